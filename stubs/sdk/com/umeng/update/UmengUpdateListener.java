// Stand-in for the Umeng update SDK (com.umeng.update), which no registry serves: the listener the
// app's update check reports to. Status 0 = update, 1 = latest, 2 = no Wi-Fi, 3 = timeout.
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
