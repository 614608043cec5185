/*
 * Plays the video named by the "URL" intent extra full screen, starting at the "TIME" extra (0 if
 * absent). onCreate wires the close and play buttons to one click listener and the seek bar to a
 * seek listener. playVideo then sets the source, starts playback and seeks. It also attaches
 * prepared, completion and error listeners and starts a progress-updating thread.
 */
package com.zenbelia.petonline.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.VideoView;

import com.zenbelia.petonline.R;

public class FullScreenPlayActivity extends Activity implements OnPreparedListener {
	
	ImageButton playButton;
	
	ProgressBar loadingBar;

	SeekBar progressSeekBar;
	
	VideoView videoView;
	
	private int startTime;
	
	private String url;

	private final String tag = "main";
	
	boolean started;
	
	/**
	 * Package-visible flag that begins true. started has no initializer, so it begins false.
	 */
	boolean autoPlay = true;
	
	private OnSeekBarChangeListener seekListener = new FullScreenSeekBarListener(this);
	
	private OnClickListener clickListener = new FullScreenControlListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_fullscreen_video);
		Intent intent = this.getIntent();
		this.url = intent.getStringExtra("URL");
		this.startTime = intent.getIntExtra("TIME", 0);
		this.setUpViews();
		this.playVideo(this.startTime);
	}
	
	private void setUpViews() {
		this.findViewById(R.id.close).setOnClickListener(this.clickListener);
		this.loadingBar = (ProgressBar)this.findViewById(R.id.loading_bar);
		this.progressSeekBar = (SeekBar)this.findViewById(R.id.seekbar_time);
		this.videoView = (VideoView)this.findViewById(R.id.video_view);
		this.playButton = (ImageButton)this.findViewById(R.id.button_play);
		this.playButton.setOnClickListener(this.clickListener);
		this.progressSeekBar.setOnSeekBarChangeListener(this.seekListener);
	}
	
	protected void playVideo(int time) {
		Log.i(this.tag, " 获取视频文件地址");
		Uri uri = Uri.parse(this.url);
		this.videoView.setVideoURI(uri);
		Log.i(this.tag, "开始播放");
		// start is called before seekTo, so playback begins at 0 and then jumps to time; seekTo
		// takes milliseconds. With a time of 0 the seek leaves the position unchanged.
		this.videoView.start();
		this.videoView.seekTo(time);
		this.videoView.setOnPreparedListener(new FullScreenPreparedListener(this));
		// Every call starts a new ProgressUpdateThread bound to this activity.
		new ProgressUpdateThread(this).start();
		// The play button stays disabled until the video is prepared.
		this.playButton.setEnabled(false);
		this.videoView.setOnCompletionListener(new FullScreenCompletionListener(this));
		this.videoView.setOnErrorListener(new FullScreenErrorListener(this));
	} 

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Hides the loading bar once the media player reports it is ready.
		loadingBar.setVisibility(View.GONE);
	}
	

}
