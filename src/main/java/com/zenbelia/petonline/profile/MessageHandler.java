/*
 * Calls MessageFragment.loadUnreadCounts when what 4660 arrives (posted by UnreadCountCallback as
 * 0x1234); other messages are ignored.
 */
package com.zenbelia.petonline.profile;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler{
	
	final MessageFragment owner;

	MessageHandler(MessageFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch(message.what) {
		case 4660:
			owner.loadUnreadCounts();
			break;
		}
	}
}
