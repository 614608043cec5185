/*
 * Copies the current user's fan, fond and focus counts from an update result onto the shared me
 * object and rebinds the profile. A null result shows the load-failure toast, and a status other
 * than "ok" (case ignored) shows the server's message.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

class UpdateUserCallback implements OnFinished {
	final UserProfileFragment fragment;

	UpdateUserCallback(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinished(Object retObj) {
		ObjectResult ret = (ObjectResult) retObj;
		if (null == ret) {
			CommonUtils.showToast(fragment.getActivity(),
					R.string.load_user_fail);
		} else if (!ret.getStatus().equalsIgnoreCase("ok")) {
			 CommonUtils.showToast(fragment.getActivity(),
					 ret.getMessage());
		} else {
			if (retObj != null) {
				User user = (User) ret.getResult();
				// update me's fans, follow and fond
				AUser me = AUser.getMe();
				// Requires a shared me object; the fragment starts this update only when the me
				// user is valid. Only these three counts are copied, and the other fields of me
				// are kept.
				me.setFan(user.getFans());
				me.setFond(user.getFond());
				me.setFocus(user.getFocus());

				fragment.bindUserInfo();
			}
		}
	}
}
