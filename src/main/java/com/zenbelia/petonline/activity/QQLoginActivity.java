/*
 * Signs in through the Tencent SDK. onCreate creates the static Tencent instance if there is none
 * and starts a login when there is no valid session. The SDK reports back through
 * onActivityResult, which passes request code 11101 on to QQLoginResultListener. handleJson stores
 * the token and openid and then runs QQLoginTask with openid, token and expiry. showMessage shows
 * a toast and finishes the screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

/**
 * QQ登录页
 */
public class QQLoginActivity extends StatusBarActivity {

	private IUiListener uiListener = new QQLoginResultListener(this);
	
	/**
	 * Static, so every instance of this activity reuses the one Tencent object created by the
	 * first onCreate.
	 */
	private static Tencent tencent = null;//腾讯
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qq_login);
		initStatusBar();
		TitleBarBuilder titleBar = new TitleBarBuilder(this);
		titleBar.setTitle(R.string.login_by_qq).setLeftIcon(R.drawable.canel_selector).setLeftClickListener(new QQLoginCancelListener(this));
		initViews();
		
		if(null == tencent) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		}
		login();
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this request code goes to the SDK's result handling. All results still reach the
		// superclass afterwards.
		if (11101 == requestCode) {
			Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initViews() {
		
	}
	
	private void login() {
		// A login is started only when there is no valid session, so a returning valid session
		// skips the SDK's login screen.
		if(tencent != null && !tencent.isSessionValid()) {
			tencent.login(this, "all", uiListener);
		}
	}
	
	/**
	 * Ends a valid SDK session once the login flow has finished.
	 */
	final void onLoginComplete() {
		if(tencent != null && tencent.isSessionValid()) {
			tencent.logout(this);
		}
	}

	/** 登录 */
	public void handleJson(JSONObject jsonObj) {
		try {
			// getString throws when a key is missing. The catch below then logs the error, and
			// QQLoginTask is not run.
			String token = jsonObj.getString("access_token");
			String expire = jsonObj.getString("expires_in");
			String openId = jsonObj.getString("openid");
			// The token and openid are stored only when all three values are non-empty. The login
			// task runs with these values either way.
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expire) && !TextUtils.isEmpty(openId)) {
				tencent.setAccessToken(token, expire);
				tencent.setOpenId(openId);
			}
			QQLoginTask loginTask = new QQLoginTask(this, this, new QQLoginFinishedCallback(this));
			loginTask.execute(new String[] { openId, token, expire });
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Toasts the given string resource and closes the screen, whatever the result was.
	 */
	final void showMessage(int resourceResult) {
		Toast.makeText(this, resourceResult, Toast.LENGTH_SHORT).show();
		finish();
	}

}
