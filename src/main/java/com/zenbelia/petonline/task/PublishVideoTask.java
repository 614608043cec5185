/*
 * Publishes a video with three server calls: it uploads the thumbnail bytes, uploads the movie
 * file, then creates a Video record that refers to both stored names and the pet id. The
 * constructor holds every input. doInBackground sets the result field, which onPostExecute passes
 * to mOnTaskFinished.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.client.model.TextPair;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

import java.io.File;

import org.apache.http.entity.mime.content.ByteArrayBody;

public class PublishVideoTask extends BaseTask<String, Void, Boolean> {

	private byte[] dataVideoShot;
	private File movie;
	private long id;
	private String descr;
	/**
	 * Holds only the addVideo response. It stays null when either upload fails, so onFail then
	 * receives null.
	 */
	private StatusResult result;

	public PublishVideoTask(Context context, byte[] dataVideoShot,
							File movie, long id, String descr) {
		super(context);
		this.dataVideoShot = dataVideoShot;
		this.movie = movie;
		this.id = id;
		this.descr = descr;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Both uploads run before either is checked, so the movie is uploaded even when the
		// thumbnail upload failed. The thumbnail is always sent under the fixed name "temp.png".
		ObjectResult result = ApiClient.uploadContent(new ByteArrayBody(dataVideoShot, "temp.png"));		
		ObjectResult resultVideo = ApiClient.uploadFile(movie);
		if (result == null || result.getResult() == null || resultVideo == null || resultVideo.getResult() == null) {
			return false;
		}
		// Each upload payload is a TextPair, and its second element is used as the stored name.
		String videoName = ((TextPair)resultVideo.getResult()).getSecond();
		
		Video video = new Video();
		video.setDescr(descr);
		// A new Pet with only its id set is enough to link the video to an existing pet.
		Pet pet = new Pet();
		pet.setPetId(id);
		video.setPet(pet);
		video.setPic(((TextPair)result.getResult()).getSecond());
		// Size and time length are sent as 0 and not measured from the file.
		video.setSize(0);
		video.setTimeLength(0);
		video.setVideo(videoName);
		
		this.result = ApiClient.addVideo(video);
        // The status check is case-sensitive.
        return this.result != null && this.result.getStatus().equals("ok");
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (mOnTaskFinished != null) {
			if (result) {
				mOnTaskFinished.onSucc(this.result);
			} else {
				mOnTaskFinished.onFail(this.result);
			}
		}
	}
}
