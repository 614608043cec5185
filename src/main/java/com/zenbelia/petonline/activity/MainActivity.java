/*
 * Home screen with four bottom tabs and a camera button, all handled by one MainTabClickListener.
 * Fragments are shown in the petrank container through HomeTabManager, starting with tab 0, and
 * the manager is released in onDestroy. Each resume fetches ranks through PetLv. A result for
 * request code 1 carries a picked video, which opens in PublishVideoActivity when it is under 30
 * MB.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.mode.PetLv;
import com.zenbelia.petonline.profile.HomeTabManager;
import com.zenbelia.petonline.util.PageTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MainActivity extends BaseFragmentActivity {

	private LinearLayout firstTab;
	
	private LinearLayout secondTab;
	
	private LinearLayout thirdTab;
	
	private LinearLayout fourthTab;
	
	TextView firstLabel;
	
	TextView secondLabel;
	
	TextView thirdLabel;
	
	TextView fourthLabel;

	ImageView firstIcon;
	
	ImageView secondIcon;
	
	ImageView thirdIcon;
	
	ImageView fourthIcon;
	
	private ImageView cameraButton;
	
	HomeTabManager tabManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		this.initStatusBar();
		this.initViews();

		// The manager is obtained for this activity and the container id, and showFragment(0)
		// shows the first tab.
		this.tabManager = HomeTabManager.getInstance(this, R.id.petrank_fragment_container);
		this.tabManager.showFragment(0);
		// App-launch tracking is recorded only here in onCreate, apart from the per-page resume
		// and pause tracking.
		PageTracker.onAppLaunch(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
		PetLv.getRanks(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}
	
	private void initViews() {
		this.firstLabel = (TextView)this.findViewById(R.id.first_label);
		this.secondLabel = (TextView)this.findViewById(R.id.second_label);
		this.thirdLabel = (TextView)this.findViewById(R.id.third_label);
		this.fourthLabel = (TextView)this.findViewById(R.id.fourth_label);
		
		this.firstIcon = (ImageView)this.findViewById(R.id.first_icon);
		this.secondIcon = (ImageView)this.findViewById(R.id.second_icon);
		this.thirdIcon = (ImageView)this.findViewById(R.id.third_icon);
		this.fourthIcon = (ImageView)this.findViewById(R.id.fourth_icon);
		
		this.cameraButton = (ImageView)this.findViewById(R.id.button_camera);
		this.firstTab = (LinearLayout)this.findViewById(R.id.first_tab);
		this.secondTab = (LinearLayout)this.findViewById(R.id.second_tab);
		this.thirdTab = (LinearLayout)this.findViewById(R.id.third_tab);
		this.fourthTab = (LinearLayout)this.findViewById(R.id.fourth_tab);
		
		MainTabClickListener tabListener = new MainTabClickListener(this);
		this.firstTab.setOnClickListener(tabListener);
		this.secondTab.setOnClickListener(tabListener);
		this.thirdTab.setOnClickListener(tabListener);
		this.fourthTab.setOnClickListener(tabListener);
		this.cameraButton.setOnClickListener(tabListener);

	}

	/**
	 * Sets all four labels to the same golden color and singles none of them out.
	 */
	final void setLabelColors() {
		this.firstLabel.setTextColor(this.getResources().getColor(R.color.text_golden));
		this.secondLabel.setTextColor(this.getResources().getColor(R.color.text_golden));
		this.thirdLabel.setTextColor(this.getResources().getColor(R.color.text_golden));
		this.fourthLabel.setTextColor(this.getResources().getColor(R.color.text_golden));
	}

	/**
	 * Gives each of the four tab icons its fixed image.
	 */
	final void setTabIcons() {
		this.firstIcon.setImageResource(R.drawable.ic_action_exercise);
		this.secondIcon.setImageResource(R.drawable.ic_action_day);
		this.thirdIcon.setImageResource(R.drawable.ic_action_week);
		this.fourthIcon.setImageResource(R.drawable.ic_action_month);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && null != data) {
			Uri uri = data.getData();
			// The chosen video's URI is converted to a File so it can be measured.
			File file = CommonUtils.uriToFile(uri, this);
			
			long fileSize = 0 ;
			
			try {
				FileInputStream fis = new FileInputStream(file); 
				// The count from available() is used as the size. If opening or reading throws,
				// fileSize stays 0 and the video is accepted.
				fileSize = fis.available(); 
				fis.close(); 
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Integer division floors to whole megabytes. For example, 31457279 bytes gives 29 and
			// passes, while 31457280 gives 30 and is refused.
			if (fileSize / 1024 / 1024 < 30) { 
				Intent intent = new Intent(this, PublishVideoActivity.class); 
				Bundle bundle = new Bundle(); 
				// The URI is passed as a string, and PublishVideoActivity receives 0 under
				// "publish_pet_id".
				bundle.putString("video_uri", uri.toString()); 
				bundle.putLong("publish_pet_id", 0);
				intent.putExtras(bundle); 
				this.startActivity(intent); 
			} else { 
				CommonUtils.showToast(this, "请选择小于30M的视频文件"); 
			} 
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the manager obtained in onCreate.
		this.tabManager.release();
	}
}
