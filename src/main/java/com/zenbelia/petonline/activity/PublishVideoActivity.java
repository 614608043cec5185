/*
 * Lets the user describe a video before publishing it. The video URI and an optional pet id come
 * from the intent extras. If no pet id is given, a horizontal picker of the current user's pets is
 * built, and tapping one stores its id through petIds. A 300 x 300 thumbnail is made from the
 * video's local path, and the screen closes if none can be made. The publish and cancel buttons
 * are handled by listener objects that hold this activity.
 */
package com.zenbelia.petonline.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.adapter.ImageAdapter;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.widget.IosIconImageView;
import com.zenbelia.petonline.widget.PsHorizontalScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 发布视频时输入描述
 */
public class PublishVideoActivity extends StatusBarActivity implements
		View.OnClickListener {

	EditText wordCountText;

	TextView videoContentText;
	private IosIconImageView videoThumbnailView;
	private PsHorizontalScrollView imageScrollView;
	private ImageAdapter imageAdapter;
	Bitmap bitmap;
	/**
	 * 0 means no pet is chosen. It is replaced by the intent extra and later by selectPet.
	 */
	Long selectedPetId = 0L;
	// 视频的url
	private String videoUrl;
	File videoFile;
	/**
	 * Filled in the same order as me_pets and petIds, so one index refers to the same pet in all
	 * three.
	 */
	private List listUrl = new ArrayList();
	private List me_pets;
	private ImageView iv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_video);
		initStatusBar();

		TitleBarBuilder builder = new TitleBarBuilder(this);
		builder.setTitle(R.string.publish_photo);
		builder.setRightText("完成");
		builder.setRightClickListener(new PublishClickListener(this));
		builder.setLeftIcon(R.drawable.canel_selector);
		builder.setLeftClickListener(new PublishCancelListener(this));

		// Assumes the intent has extras. getExtras() is used without a null check.
		Bundle bundle = getIntent().getExtras();
		videoUrl = bundle.getString("video_uri");
		// getLong gives 0 when "publish_pet_id" is missing, and then the pet picker is loaded.
		selectedPetId = bundle.getLong("publish_pet_id");

		if (selectedPetId == 0L) {
			loadPets();
		}
		 Uri uri = Uri.parse(videoUrl);
		 videoFile = CommonUtils.uriToFile(uri, PublishVideoActivity.this);

		initViews();
	}

	/**
	 * Turns a URI into a file path. A URI with no scheme or the file scheme gives its path. A
	 * content URI gives the DATA column of the first row of its query. A null URI, any other
	 * scheme or an empty query result gives null. The cursor is closed once it has been read.
	 */
	public static String getVideoPath(Context context, Uri uri) {
		String videoPath = null;
		if (uri == null) {
			return null;
		}
		String scheme = uri.getScheme();
		if (scheme == null) {
			videoPath = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			videoPath = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			ContentResolver cr = context.getContentResolver();
			Cursor cur = cr.query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					int idx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (idx > -1) {
						videoPath = cur.getString(idx);
					}
				}
				cur.close();
			}
		}
		return videoPath;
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

	private void initViews() {
		wordCountText = (EditText) findViewById(R.id.editText);
		videoContentText = (TextView) findViewById(R.id.textView1);
		wordCountText.addTextChangedListener(new PublishTextWatcher(this));
		videoThumbnailView = (IosIconImageView) findViewById(R.id.publish_video_imageView);
		videoThumbnailView.setOnClickListener(this);
		String videoPath = getVideoPath(PublishVideoActivity.this, Uri.parse(videoUrl));
		// The thumbnail is requested as MINI_KIND and then cropped to 300 x 300.
		bitmap = videoPath == null ? null : getVideoThumbnail(videoPath,
				300, 300, MediaStore.Images.Thumbnails.MINI_KIND);
		// No path or a null thumbnail is treated as an unreadable video: the user is told and the
		// screen closes.
		if (bitmap == null) {
			com.zenbelia.petonline.util.CommonUtils.showToast(this, R.string.error_video_parser_FileNotFound);
			finish();
		} else {
			videoThumbnailView.setImageBitmap(bitmap);
		}
	}

	private void loadPets() {
		imageScrollView = (PsHorizontalScrollView) findViewById(R.id.image_scroll);
		
		// The pets come from the current user's profile. Each pet adds its id to petIds and its
		// portrait URL to listUrl.
		me_pets = AUser.getMe().getPets();
		// 加载宠物
		for (APet pet : (List<APet>) me_pets) {
			petIds.add(Long.valueOf(pet.getId()));
			listUrl.add(pet.getPortraitUrl());
		}
		imageAdapter = new ImageAdapter(PublishVideoActivity.this, me_pets);
		imageScrollView
				.setCurrentImageChangeListener(new PublishImageChangeListener(
						this));
		imageScrollView
				.setOnItemClickListener(new PublishImageItemClickListener(this));
		imageScrollView.setAdapter(imageAdapter);

		// Each portrait URL is sent to the slot with the same index in the scroll view.
		for (int i = 0; i < listUrl.size(); i++) {
			imageScrollView.setImage(i, (String) listUrl.get(i));
		}
	}

	/**
	 * Static entry point so the listener classes can reach the private selectPet.
	 */
	static void onImageSelected(PublishVideoActivity activity, View target, int position) {
		activity.selectPet(target, position);
	}

	/* 选中宠物 */
	private void selectPet(View target, int position) {
		target.setAlpha(255);
		iv = (ImageView) target.findViewById(R.id.picture_icon);
		iv.setImageResource(R.drawable.pet_select);
		// position indexes petIds, which must follow the adapter's order over me_pets.
		selectedPetId = (Long) petIds.get(position);
	}
	
	private Bitmap getVideoThumbnail(String uri, int width, int height,
			int kind) {
		// 获取视频的缩略图
		Bitmap thumb = ThumbnailUtils.createVideoThumbnail(uri, kind);
		if (thumb != null) {
			System.out.println("w" + thumb.getWidth());
			System.out.println("h" + thumb.getHeight());
			// The frame is center-cropped to the requested size. OPTIONS_RECYCLE_INPUT recycles
			// the full-size bitmap, so only the cropped one stays valid.
			thumb = ThumbnailUtils.extractThumbnail(thumb, width, height,
					ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

		}
		return thumb;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_video_imageView:
			// Tapping the thumbnail opens the original video URI in an external viewer as
			// "video/mp4".
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(videoUrl);
			intent.setDataAndType(uri, "video/mp4");
			startActivity(intent);
			break;
		}
	}

	
	
	/**
	 * Although it is declared last, this list is created when the object is built, so it is ready
	 * before onCreate calls loadPets.
	 */
	private List petIds = new ArrayList();
}
