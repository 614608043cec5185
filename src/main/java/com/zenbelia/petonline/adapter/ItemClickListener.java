/*
 * Turns a click on a message row's widgets into a Message on the adapter's Handler. The Message's
 * what code tells which widget was hit, and its obj is the row position.
 */
package com.zenbelia.petonline.adapter;

import android.view.View;

import com.zenbelia.petonline.R;

final class ItemClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private int position; // 点击其中的第几项

	public ItemClickListener(MessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// Quote and reply both send code 10, the delete button sends 12 and the avatar sends 11;
		// any other view id sends nothing.
		switch (v.getId()) {
		case R.id.quote:
			adapter.handler.sendMessage(adapter.handler.obtainMessage(
					10, position));
			break;
		case R.id.reply:
			adapter.handler.sendMessage(adapter.handler.obtainMessage(
					10, position));
			break;
		case R.id.delete_button:
			adapter.handler.sendMessage(adapter.handler.obtainMessage(
					12, position));
			break;
		case R.id.message_avatar:
			//点击头像
			adapter.handler.sendMessage(adapter.handler.obtainMessage(
					11, position));
			break;
		default:
			break;
		}

	}
}
