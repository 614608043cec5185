/*
 * A clickable span that SpannedMessageAdapter lays over a sender or receiver name in a reply line.
 * It keeps the reply and whether it covers the sender. It draws without an underline and does
 * nothing when clicked.
 */
package com.zenbelia.petonline.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenbelia.petonline.common.Article;

/**
 * 点击名字的事件
 * 
 * 
 */
final class NameClickSpan extends ClickableSpan {
	final SpannedMessageAdapter adapter;
	private boolean isSenderSpan;

	private Article comment;

	public NameClickSpan(SpannedMessageAdapter spannedMessageAdapter,
			boolean isSenderSpan, Article comment) {
		this.adapter = spannedMessageAdapter;
		this.isSenderSpan = isSenderSpan;
		this.comment = comment;
	}


	@Override
	public void updateDrawState(TextPaint ds) {
		// The super call applies link colour and underline; clearing the underline afterwards
		// keeps only the colour.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);

	}

	@Override
	public void onClick(View v) {
	}

}
