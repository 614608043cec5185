/*
 * Passes app-wide broadcasts about user, pet and video changes to a UserProfileFragment so the
 * affected views reload. Each action decides what is rebuilt: the user info, the pet list, the
 * first page of videos, or a mix of these. User and pet changes also make PetOnlineApp reload its
 * user info.
 */
package com.zenbelia.petonline.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.mode.AUser;

class ActionReceiver extends BroadcastReceiver {

	final UserProfileFragment fragment;
	ActionReceiver(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The profile tab shows "me" as the other screens changed it, also after a refresh replaced it.
		if (fragment.isInMainActivity()) {
			fragment.user = AUser.getMe();
		}
		// An action that matches no branch changes nothing here except the user reference set
		// above.
		if(action.equals("com.zenbelia.petonline.edit_user_action")) {
			// 编辑用户信息
			fragment.bindUserInfo();
		} else if(action.equals("com.zenbelia.petonline.del_pet_action")) {
			// 删除宠物
			fragment.refreshPetList();
			// Deleting a pet also reloads the videos, starting again at page 1.
			fragment.loadVideos(1);
		} else if(action.equals("com.zenbelia.petonline.add_pet_action")) {
			// 新增宠物
			fragment.refreshPetList();
		} else if(action.equals("com.zenbelia.petonline.edit_pet_action")) {
			// 编辑宠物信息
			fragment.refreshPetList();
		} else if(action.equals("com.zenbelia.petonline.add_video_action")) {
			// 新增视频
			fragment.loadVideos(1);
		} else if(action.equals("com.zenbelia.petonline.del_video_action")) {
			// 删除视频
			fragment.loadVideos(1);
		}

		// The two video actions are not in this list, so adding or deleting a video leaves the
		// app-level user info as it was.
		if(action.equals("com.zenbelia.petonline.edit_user_action") ||
				action.equals("com.zenbelia.petonline.del_pet_action") ||
				action.equals("com.zenbelia.petonline.add_pet_action") ||
				action.equals("com.zenbelia.petonline.edit_pet_action")) {
			// 编辑用户信息、删除、新增宠物时，需要刷新PetOnline.java中的用户信息
			PetOnlineApp.refreshUserInfo(fragment.getActivity().getApplicationContext());
		}
	}

}
