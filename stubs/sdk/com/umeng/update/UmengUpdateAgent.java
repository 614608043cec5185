// Stand-in for the Umeng update SDK (com.umeng.update), which no registry serves. An update
// service with no newer version than the installed one: a check answers 1 ("latest") to the
// registered listener on the main thread; the update dialog is a plain alert.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	private static UmengUpdateListener listener;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void forceUpdate(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					// Always 1 here; Umeng's forceUpdate asks its server, which can report an
					// update or time out.
					listener.onUpdateReturned(1, new UpdateResponse());
				}
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setMessage("update").setPositiveButton(android.R.string.ok, null).show();
	}
}
