/*
 * Receives the DevInfoUpdateTask reply for DeviceFragment. A null wrapper means the request
 * failed. A status other than "ok" (in any letter case) shows the server's message. On success,
 * the returned Dev replaces the fragment's device and is saved through PetOnlineApp.saveDev.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

class DeviceInfoCallback implements BaseAsyncTask.OnFinished {

	final DeviceFragment fragment;

	DeviceInfoCallback(DeviceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinished(Object result) {
		ObjectResult wrapper = (ObjectResult) result;
		if (wrapper == null) {
			// 请求失败
			CommonUtils.showToast(fragment.getActivity(), R.string.network_error);
		} else if (!wrapper.getStatus().equalsIgnoreCase("ok")) {
			CommonUtils.showToast(fragment.getActivity(), wrapper.getMessage());
		} else {
			fragment.device = (Dev) wrapper.getResult();
			PetOnlineApp.saveDev(fragment.getActivity(), fragment.device);
		}

	}
}
