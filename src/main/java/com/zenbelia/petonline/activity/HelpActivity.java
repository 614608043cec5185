/*
 * Help screen that shows a web page in a WebView under a title bar with a back button. The
 * hardware back key steps back through the page history first and only leaves the screen when
 * there is no history left.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

public class HelpActivity extends StatusBarActivity {

	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_help);
		this.initStatusBar();
		
		TitleBarBuilder builder = new TitleBarBuilder(this);
		builder.setTitle(R.string.title_help);
		builder.setLeftIcon(R.drawable.actionbar_left_return);
		builder.setLeftClickListener(new HelpCloseListener(this));
		
		this.initWebView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the activity stays open. Other keys and an empty
		// history fall through to the default handling.
		if ( KeyEvent.KEYCODE_BACK == keyCode && this.webView.canGoBack()) {
			this.webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	private void initWebView() {
		this.webView = (WebView)this.findViewById(R.id.web_help);
		this.webView.loadUrl("http:\\www.baidu.com");
		this.webView.setWebViewClient(new HelpWebViewClient(this));
	}

}
