/*
 * Profile editing page for the user returned by AUser.getMe(). It shows nickname, sex, region,
 * signature and avatar, and each row's listener handles the editing. saveUser sends edits through
 * UserEditTask, and loadRegions fetches regions through GetRegionTask. A new avatar is picked,
 * cropped, scaled to 128 by 128 and sent with UploadBitmapTask.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.ImagePicker;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Region;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.GetRegionTask;
import com.zenbelia.petonline.task.UploadBitmapTask;
import com.zenbelia.petonline.task.UserEditTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UserEditActivity extends BaseActivity {
	private LinearLayout avatarLayout;
	private ImageView avatarView;
	private LinearLayout nicknameLayout;
	/**
	 * Package-private, like regionText and signatureText, so other classes in this package can
	 * update it.
	 */
	TextView nicknameText;
	private LinearLayout sexLayout;
	private TextView sexText;
	private LinearLayout regionLayout;
	TextView regionText;
	private LinearLayout signatureLayout;
	TextView signatureText;

	/**
	 * Captured when the activity object is constructed, before onCreate runs.
	 */
	AUser currentUser = AUser.getMe();
	void saveUser(User user){
		// Each call starts a new task, and UserEditSaveCallback handles its result.
		new UserEditTask(this, new UserEditSaveCallback(this)).execute(user);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_edit);
		initStatusBar();
		new TitleBarBuilder(this).setTitle(R.string.title_activity_profile_edit)
				.setLeftIcon(R.drawable.login_back).setLeftClickListener(new UserEditBackClickListener(this))
				.setRightText("完成")
				.setRightClickListener(new UserEditCloseClickListener(this));
		initViews();
		showUserInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void showUserInfo() {
		nicknameText.setText(currentUser.getNickname());
		showSex();
		regionText.setText(getRegionName());
		signatureText.setText(currentUser.getSignature());
		// avatar_head is shown while loading, for an empty URL and on failure. RGB_565 stores 2
		// bytes per pixel instead of the 4 of ARGB_8888, which halves bitmap memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.avatar_head)
				.showImageForEmptyUri(R.drawable.avatar_head)
				.showImageOnFail(R.drawable.avatar_head).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(currentUser.getPortraitUrl(), avatarView,
				options);
	}

	final String getRegionName() {
		return currentUser.getRegionName();
	}

	private void initViews() {
		avatarLayout = (LinearLayout) findViewById(R.id.edit_avatar);
		avatarLayout.setOnClickListener(new UserEditPortraitClickListener(this));
		avatarView = (ImageView) findViewById(R.id.edit_avatar_image);
		nicknameLayout = (LinearLayout) findViewById(R.id.edit_nickname);
		nicknameLayout.setOnClickListener(new UserEditNicknameClickListener(this));
		nicknameText = (TextView) findViewById(R.id.edit_profile_nickname);
		sexLayout = (LinearLayout) findViewById(R.id.edit_sex);
		sexLayout.setOnClickListener(new UserEditSexClickListener(this));
		sexText = (TextView) findViewById(R.id.edit_profile_sex);
		regionLayout = (LinearLayout) findViewById(R.id.edit_region);
		regionLayout.setOnClickListener(new UserEditRegionClickListener(this));
		regionText = (TextView) findViewById(R.id.edit_profile_region);
		signatureLayout = (LinearLayout) findViewById(R.id.edit_signature);
		signatureLayout.setOnClickListener(new UserEditSignatureClickListener(this));
		signatureText = (TextView) findViewById(R.id.edit_profile_signature);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result returns here, so no crop or upload follows.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// Request 1 crops temp.jpg from the root of external storage.
		if (requestCode == 1) {
			ImagePicker.startCrop(this, Uri.fromFile(new File(Environment
					.getExternalStorageDirectory()
					+ "/temp.jpg")));
		}
		if (requestCode == 3) {
			// Request 3 reads the cropped image from ImagePicker.cropPath. If the file cannot be
			// opened, bitmap stays null and nothing is shown or uploaded.
			InputStream inputStream = null;
			Bitmap bitmap = null;
			try {
				inputStream = getContentResolver().openInputStream(
						Uri.fromFile(new File(ImagePicker.cropPath)));
				bitmap = BitmapFactory.decodeStream(inputStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				// The stream is closed in finally whether decoding succeeded or not.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (bitmap != null) {
				Bitmap scaledBitmap = CommonUtils.scaleBitmap(bitmap, 128, 128);
				// The original is recycled only when scaling returned a different object, because
				// recycling the bitmap about to be displayed would break the image view.
				if (bitmap != scaledBitmap && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				avatarView.setImageBitmap(scaledBitmap);
				new UploadBitmapTask(this, new UserEditPortraitUploadCallback(this))
						.execute(scaledBitmap);
			}

		}
		// Request 2 needs the returned intent, because the picked image's Uri is read from
		// data.getData.
		if (data != null) {
			if (requestCode == 2) {
				ImagePicker.startCrop(this, data.getData());
			}
		}
	}

	final void showSex() {
		// Shows the string resource that CommonUtils.getSexLabelRes returns for the user's sex
		// value.
		sexText.setText(CommonUtils.getSexLabelRes(currentUser.getSex()));
	}

	int selectedSex = 0;
	final void loadRegions() {
		// With no region selected the task gets 0L; otherwise it gets the selected region's id, so
		// each query follows the current selection.
		new GetRegionTask(this, new UserEditRegionCallback(this))
				.execute(selectedRegion == null ? 0L : selectedRegion
						.getRegionId().longValue());
	}

	Region selectedRegion = null;
}
