/*
 * Shows a full-screen portrait loaded from the "portrait_url" extra, with the default portrait
 * shown while loading, for an empty URL and on failure. The activity closes when a touch is
 * released without having moved. A drag of 10 px or more on either axis keeps it open.
 */
package com.zenbelia.petonline.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.PageTracker;

/**
 * 查看头像
 */
public class PortraitAcitivy extends StatusBarActivity{
	private ImageView portraitView;
	/**
	 * Where the current touch went down, in view coordinates. Later moves are measured from this
	 * point.
	 */
	private float downX,downY;
	private boolean moved=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portrait_view);
		portraitView=(ImageView)findViewById(R.id.iv_portrait_image);
		String url=getIntent().getStringExtra("portrait_url");
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_profile_portrait) // resource or drawable
		        .showImageForEmptyUri(R.drawable.ic_profile_portrait) // resource or drawable
		        .showImageOnFail(R.drawable.ic_profile_portrait) // resource or drawable
		        .cacheInMemory(true)
		        .cacheOnDisk(true)
		        .bitmapConfig(Bitmap.Config.RGB_565)
		        .build();
		ImageLoader.getInstance().displayImage(url, portraitView, options);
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
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every gesture resets moved on ACTION_DOWN, so each tap is judged on its own.
		switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				moved=false;
				downX=ev.getX();
				downY=ev.getY();
				break;
			case MotionEvent.ACTION_UP:
				if(moved){
					moved=false;
				}else {
					finish();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float currentX=ev.getX();
				float currentY=ev.getY();
				// The axes are checked separately. A down at (100, 200) and a move to (108, 211)
				// gives dx 8 and dy 11, and dy 11 counts as a move.
				if(Math.abs(currentX-downX)>=10){
					moved=true;
				}
				if(Math.abs(currentY-downY)>=10){
					moved=true;
				}
				break;
		}
		// The event is always passed on, so the child views still receive it, even on the up event
		// that calls finish.
		return super.dispatchTouchEvent(ev);
	}
	
}
