/*
 * Uploads the new video. The chosen cover bitmap is converted to bytes and sent together with the
 * video file, the selected pet id and the text of wordCountText. The publish task shows a progress
 * dialog while it runs and reports its outcome to PublishResultCallback.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.task.PublishVideoTask;

class PublishClickListener implements View.OnClickListener {
	final PublishVideoActivity activity;

	PublishClickListener(PublishVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PublishVideoTask task = new PublishVideoTask(activity,
				CommonUtils.bitmapToBytes(activity.bitmap),
				activity.videoFile, activity.selectedPetId,
				activity.wordCountText.getText().toString());
		task.setProgressVisiable(true);
		task.setProgressMsg("正在上传请稍候...");
		task.setOnTaskFinished(new PublishResultCallback(this));
		task.execute();
	}
}
