/*
 * Handles the loaded current-user record. On success it stores it as the shared "me" user, saves
 * the current user id and notifies the app. It then rebinds the profile, refreshes the pet list
 * and starts loading the first video page. A null result only shows the load-failure toast.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

class MeLoadedCallback implements OnFinished {
	final UserProfileHandler handler;

	MeLoadedCallback(UserProfileHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onFinished(Object retObj) {
		if (null != retObj) {
			AUser user = (AUser) retObj;
			AUser.setMe(user);
			PetOnlineApp.saveUserId(handler.fragment.getActivity(), Long.valueOf(ApiClient
					.getCurrentUserId()));
			PetOnlineApp.onUserLoaded(handler.fragment.getActivity());

			handler.fragment.user = user;
			handler.fragment.bindUserInfo();
			handler.fragment.refreshPetList();
			handler.fragment.loadVideos(1);
		} else {
			CommonUtils.showToast(handler.fragment.getActivity(),
					R.string.load_user_fail);
		}
	}
}
