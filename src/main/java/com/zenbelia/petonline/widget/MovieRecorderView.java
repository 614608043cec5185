/*
 * Ties a Camera preview to the lifetime of the surface. On request it hands the camera to a
 * MediaRecorder, which writes an MPEG-4 file with H.264 video and AAC sound, rotated 90 degrees
 * for portrait. Calls run in this order: surfaceCreated or openCamera, then startRecord, then
 * stopRecord or finishRecord. stopAndRelease and releaseSurfaces give the camera back.
 */
package com.zenbelia.petonline.widget;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A camera preview that records a video into a new file on external storage. It counts the
 * seconds recorded and stops by itself after MAX_TIME seconds, telling its listener (from its
 * timer thread).
 */
public class MovieRecorderView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Seconds of recording allowed. With one tick every 1000 ms, the tenth tick calls stopRecord.
	 */
	private static final int MAX_TIME = 10;

	private Camera camera;
	private MediaRecorder mediaRecorder;
	private Timer timer;
	/**
	 * Whole seconds recorded so far. The timer thread writes it and getTimeCount reads it.
	 */
	private int timeCount;
	private File mVecordFile;

	public MovieRecorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopAndRelease();
	}

	private void openCamera() {
		// Opening is skipped while a camera is already held, so surfaceCreated, startRecord and
		// finishRecord can all call this.
		if (camera != null) {
			return;
		}
		// A failure is printed, not thrown, so callers carry on whether or not the preview
		// started.
		try {
			camera = Camera.open();
			// Rotates the preview 90 degrees; setOrientationHint(90) below does the same for the
			// file.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(getHolder());
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startRecord(final OnRecordFinishListener listener) {
		openCamera();
		// Each recording goes to a record folder on external storage, with a millisecond timestamp
		// in its name so files do not overwrite each other. mkdirs does nothing when the folder
		// exists.
		File dir = new File(Environment.getExternalStorageDirectory(), "record");
		dir.mkdirs();
		mVecordFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
		timeCount = 0;
		try {
			// The camera must be unlocked before MediaRecorder.setCamera so the recorder can use
			// it. The setters then follow MediaRecorder's required order: sources, output format,
			// encoders, output file, then prepare and start.
			camera.unlock();
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setCamera(camera);
			mediaRecorder.setPreviewDisplay(getHolder().getSurface());
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.setOrientationHint(90);
			mediaRecorder.setOutputFile(mVecordFile.getAbsolutePath());
			mediaRecorder.prepare();
			mediaRecorder.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The first tick comes after one second and then one every second, so timeCount counts
		// whole seconds since startRecord.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timeCount++;
				// Uses >= so the stop happens once the count reaches MAX_TIME. stopRecord cancels
				// this timer, so no later tick runs.
				if (timeCount >= MAX_TIME) {
					stopRecord();
					if (listener != null) {
						listener.onRecordFinish();
					}
				}
			}
		}, 1000, 1000);
	}

	public int getTimeCount() {
		return timeCount;
	}

	public File getmVecordFile() {
		return mVecordFile;
	}

	/**
	 * synchronized because both the timer thread and the UI can call it. The fields are set to
	 * null, so a second call does nothing.
	 */
	public synchronized void stopRecord() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mediaRecorder != null) {
			try {
				// MediaRecorder.stop throws RuntimeException when nothing valid was recorded, for
				// example when it is stopped right after start. The recorder is released either
				// way.
				mediaRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

	public void stopAndRelease() {
		stopRecord();
		// The recorder is stopped first, so it is no longer using the camera when the camera is
		// released.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** Ready for a new recording after the last one was dropped. */
	public void finishRecord() {
		// Stops without releasing the camera and resets the count. openCamera reopens only if the
		// camera had been released.
		stopRecord();
		timeCount = 0;
		openCamera();
	}

	public void releaseSurfaces() {
		stopAndRelease();
		// Once the callback is removed, a later surfaceCreated no longer reopens the camera.
		getHolder().removeCallback(this);
	}

	public interface OnRecordFinishListener {
		void onRecordFinish();
	}
}
