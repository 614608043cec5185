/*
 * Settings page of the "me" section. It sets up a title bar whose left icon goes back, wires each
 * settings row to its own listener object, and reports page views to PageTracker on resume and
 * pause. During an update check the avatar spins and the check-update row is blocked until
 * showUpdateChecking(false) restores it. clearNewFlags resets three stored timestamps.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.PreferenceHelper;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.umeng.update.UmengUpdateListener;

/**
 * @ClassName: SettingActivity 
 * @Description: 设置--我的页面
 *  
 */
public class SettingActivity extends BaseActivity {
	private ImageView avatarView;
	private LinearLayout accountLayout;
	private LinearLayout notifyLayout;
	private LinearLayout feedbackLayout;
	private LinearLayout checkUpdateLayout;
	private LinearLayout clearCacheLayout;
	private Button logoutButton;
	/**
	 * Loaded once in onCreate and reused every time showUpdateChecking(true) starts the spinner
	 * on the avatar.
	 */
	private Animation rotateAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initStatusBar();
		new TitleBarBuilder(this).setTitle(R.string.title_activity_setting)
				.setLeftIcon(R.drawable.login_back).setLeftClickListener(new SettingBackListener(this));
		// This must run before initViews and before any update check, because
		// showUpdateChecking(true) starts this animation.
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_360);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume and pause calls to PageTracker come in pairs, so each stretch of time the page is
		// visible is bracketed.
		PageTracker.onPageResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}

	private void initViews() {
		avatarView = (ImageView) findViewById(R.id.setting_my_avatar);
		accountLayout = (LinearLayout) findViewById(R.id.setting_my_account);
		// Each row's listener is given this activity and decides the action itself. Which row
		// triggers what is therefore set in those listener classes, whatever their names suggest.
		accountLayout.setOnClickListener(new FeedbackClickListener(this));
		notifyLayout = (LinearLayout) findViewById(R.id.setting_my_notify);
		notifyLayout.setOnClickListener(new MarketClickListener(this));
		feedbackLayout = (LinearLayout) findViewById(R.id.setting_my_feedback);
		feedbackLayout.setOnClickListener(new SettingHelpClickListener(this));
		checkUpdateLayout = (LinearLayout) findViewById(R.id.setting_my_check_update);
		checkUpdateLayout.setOnClickListener(new SettingSyncClickListener(this));
		clearCacheLayout = (LinearLayout) findViewById(R.id.setting_my_clear_cache);
		clearCacheLayout
				.setOnClickListener(new SettingClearCacheClickListener(this));
		findViewById(R.id.setting_my_about).setOnClickListener(
				new SettingAboutClickListener(this));
		logoutButton = (Button) findViewById(R.id.setting_my_logout);
		logoutButton.setOnClickListener(new SettingLogoutClickListener(this));
	}

	/**
	 * This field initializer runs during construction, before onCreate, so the listener exists
	 * before any view is bound.
	 */
	UmengUpdateListener updateListener = new SettingUpdateListener(this);

	final void clearNewFlags() {
		// All three keys go through the same PreferenceHelper singleton, and writing 0 to each
		// resets the official, comment and love timestamps together.
		PreferenceHelper pref = PreferenceHelper.getInstance();
		pref.putLong(this, "new_official_time", 0L);
		pref.putLong(this, "new_comment_time", 0L);
		pref.putLong(this, "new_love_time", 0L);
	}

	// 检查更新时头像转圈并禁止再次点击
	void showUpdateChecking(boolean checking) {
		if (checking) {
			avatarView.setBackgroundResource(R.drawable.layer_list_setting_ring);
			avatarView.startAnimation(rotateAnimation);
			// Clickability comes back only through showUpdateChecking(false), so every path that
			// ends a check must call it.
			checkUpdateLayout.setClickable(false);
		} else {
			// The animation is cleared before the background is reset, so the avatar stops
			// rotating and rests on its basic drawable.
			avatarView.clearAnimation();
			avatarView.setBackgroundResource(R.drawable.layer_list_setting_basic);
			checkUpdateLayout.setClickable(true);
		}
	}
}
