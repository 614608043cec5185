/*
 * Drives a full-screen video recording page for one pet, whose id arrives in the "publish_pet_id"
 * extra. A touch listener on the record button works with the MovieRecorderView, and stopRecording
 * then disables that button and shows the delete and submit buttons. Delete removes the file and
 * restores the starting button state, while submit hands the file to ClipVideoTask only when
 * hasRecording and readyToPublish allow it. onResume discards any recording that already exists,
 * and onSaveInstanceState stops the recorder and finishes the page, so a recording never outlives
 * the page being left.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.ClipVideoTask;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.widget.MovieRecorderView;
import com.zenbelia.petonline.widget.MyTitle;

import java.io.File;

/**
 * 视频录制页
 */
public class MoveRecorderActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 录制控件
	 */
	MovieRecorderView recorder;
	/**
	 * 宠物ID
	 */
	Long petId;
	/**
	 * 录制按钮
	 */
	Button recordButton;
	/**
	 * 取消录制按钮
	 */
	private ImageView deleteButton;
	/**
	 * 提交录制按钮
	 */
	private ImageView submitButton;
	/**
	 * 是否可以开始发布
	 */
	private boolean readyToPublish = true;
	/**
	 * Must be true for a submit tap to do anything. Delete, clipAndPublish and saving state all
	 * clear it, so a second submit tap is ignored until it is set true again.
	 */
	boolean hasRecording = false;

	/**
	 * 异步处理机制
	 */
	Handler handler = new RecorderHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movie_recorder);

		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bundle bundle = getIntent().getExtras();
		petId = bundle.getLong("publish_pet_id");

		MyTitle title = (MyTitle) this.findViewById(R.id.ma_ctrls);
		title.setLeftOnclickListener(new RecorderButtonClickListener(this));

		recorder = (MovieRecorderView) this.findViewById(R.id.mvr_view);

		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		LinearLayout bottomBar = (LinearLayout) this.findViewById(R.id.ma_fabars);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
		// Pushing the bottom bar down by the screen width leaves a width-by-width square above it.
		// On a 1080-pixel-wide display the bar starts 1080 pixels down.
		param.topMargin = screenWidth;

		recordButton = (Button) this.findViewById(R.id.ma_record_start);
		deleteButton = (ImageView) this.findViewById(R.id.ma_delete);
		deleteButton.setOnClickListener(this);
		submitButton = (ImageView) this.findViewById(R.id.ma_submit);
		submitButton.setOnClickListener(this);
		recordButton.setOnTouchListener(new RecordTouchListener(this));
	}

	/**
	 * 停止录制
	 */
	final void stopRecording() {
		recordButton.setBackgroundResource(R.drawable.recorder_movie_finish_btn_selector);
		recorder.stopAndRelease();

		deleteButton.setVisibility(View.VISIBLE);
		submitButton.setVisibility(View.VISIBLE);
		recordButton.setEnabled(false);
	}

	/**
	 * 页面恢复
	 */
	public void onResume() {
		super.onResume();

		PageTracker.onPageResume(this);

		// Resets to a fresh recording session. The old file, if there is one, is deleted from
		// disk, and the controls return to their state before recording.
		readyToPublish = true;
		if (recorder.getmVecordFile() != null) {
			recorder.getmVecordFile().delete();
		}
		recordButton.setBackgroundResource(R.drawable.recorder_movie_btn_selector);
		deleteButton.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		recordButton.setEnabled(true);
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Clearing readyToPublish before finishing means clipAndPublish starts no clip task while
		// the page is going away.
		readyToPublish = false;
		hasRecording = false;
		recorder.stopAndRelease();
		finish();
	}

	public void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}

	public void onDestroy() {
		super.onDestroy();
		if (recorder != null) {
			recorder.releaseSurfaces();
		}
	}

	/**
	 * 转化视频并进入发布
	 */
	private void clipAndPublish() {
		// readyToPublish decides whether the clip task starts, but hasRecording is cleared either
		// way.
		if (readyToPublish) {
			ClipVideoTask task = new ClipVideoTask(this, recorder.getmVecordFile());
			task.setProgressVisiable(true);
			task.setProgressMsg("视频转换初始化...");
			task.setOnTaskFinished(new RecordResultCallback(this));
			task.execute();
		}
		hasRecording = false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnSuper = true;
		// Back is consumed here so the user is asked before a finished recording is thrown away.
		// Every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			returnSuper = false;
		}
		if (returnSuper) {
			returnSuper = super.onKeyDown(keyCode, event);
		}
		return returnSuper;
	}

	/**
	 * 是否放弃录制
	 */
	final void confirmExit() {
		if (recorder != null) {
			File file = recorder.getmVecordFile();
			// The dialog appears only when a recorded file exists on disk. With no recorder or no
			// file, the page closes at once.
			if (file != null && file.exists()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.conflict_confirm_title);
				builder.setMessage(R.string.video_record_exit_tips_dialog);
				builder.setPositiveButton(R.string.conflict_confirm_yes, new RecorderFinishClickListener(this));
				builder.setNegativeButton(R.string.conflict_confirm_no, null);
				builder.create().show();
			} else {
				this.finish();
			}
		} else {
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ma_delete) {
			// The file is deleted and finishRecord is called before the buttons are reset, so the
			// user starts over from an empty recording.
			hasRecording = false;
			if (recorder.getmVecordFile() != null) {
				recorder.getmVecordFile().delete();
			}
			recorder.finishRecord();

			Toast.makeText(this, "视频已删除请重新录制", Toast.LENGTH_SHORT).show();

			deleteButton.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			recordButton.setBackgroundResource(R.drawable.recorder_movie_btn_selector);
			recordButton.setEnabled(true);
		} else if (v.getId() == R.id.ma_submit) {
			if (hasRecording) {
				clipAndPublish();
			}
		}
	}

	/**
	 * Callback for the outcome of a shoot: success reports a path and an int second value, and
	 * failure reports nothing.
	 */
	public interface OnShootCompletionListener {
		public void OnShootSuccess(String path, int second);

		public void OnShootFailure();
	}
}
