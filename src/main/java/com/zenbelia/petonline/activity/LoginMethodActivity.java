/*
 * Start screen offering five sign-in routes, each a button handled by one onClick switch. QQ,
 * Weibo and phone open their own login activities. WeChat sends an authorization request through
 * the WeChat SDK when the app is installed. Visitor stores the visitor login type with an empty
 * account, opens MainActivity and closes this screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.LoginType;
import com.zenbelia.petonline.wxapi.WXEntryActivity;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.PreferenceHelper;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LoginMethodActivity extends StatusBarActivity implements View.OnClickListener {

	private Button qqButton;
	
	private Button wechatButton;
	
	private Button weiboButton;
	
	private Button phoneButton;
	
	private Button visitorButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, which follows two lines below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.activity_login_method);
		this.initViews();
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
	
	private void initViews() {
		this.qqButton = (Button)this.findViewById(R.id.button_login_qq);
		this.qqButton.setOnClickListener(this);
		this.wechatButton = (Button)this.findViewById(R.id.button_login_wechat);
		this.wechatButton.setOnClickListener(this);
		this.weiboButton = (Button)this.findViewById(R.id.button_login_weibo);
		this.weiboButton.setOnClickListener(this);
		this.phoneButton = (Button)this.findViewById(R.id.button_login_phone);
		this.phoneButton.setOnClickListener(this);
		this.visitorButton = (Button)this.findViewById(R.id.button_login_visitor);
		this.visitorButton.setOnClickListener(this);
	}
	
	private void openActivity(Class activityClass) {
		this.startActivity(new Intent(this, activityClass));
	}
	
	private void loginWechat() {
		// The app id comes from WXEntryActivity, and the same id is registered before the request
		// is sent.
		IWXAPI api = WXAPIFactory.createWXAPI(this, WXEntryActivity.WEIXIN_APP_ID, false);
        boolean enable = api.isWXAppInstalled();
        // Without WeChat installed, only a toast is shown and no request is made.
        if(!enable) {
        	CommonUtils.showToast(this, R.string.tips_need_wechat_installed);
        } else {
        	api.registerApp(WXEntryActivity.WEIXIN_APP_ID);
        	final SendAuth.Req req = new SendAuth.Req();
        	// The scope asks for user info access. The state string is sent with the request and
        	// returned with the response.
        	req.scope = "snsapi_userinfo";
        	req.state = "wechat_sdk_demo_test";
        	api.sendReq(req);
        }
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_login_qq:
			this.openActivity(QQLoginActivity.class);
			break;
		case R.id.button_login_wechat:
			this.loginWechat();
			break;
		case R.id.button_login_weibo:
			this.openActivity(WeiBoLoginActivity.class);
			break;
		case R.id.button_login_phone:
			this.openActivity(LoginActivity.class);
			break;
		case R.id.button_login_visitor:
			// Both the in-memory login type and the saved preferences are set, and the saved
			// account is an empty string.
			LoginType.setLoginType(LoginType.VISITOR);
        	PreferenceHelper helper = PreferenceHelper.getInstance();
        	helper.saveLoginType(this, LoginType.VISITOR);
        	helper.saveLoginAccount(this, "");
        	this.startActivity(new Intent(this, MainActivity.class));
        	// finish removes this screen, so pressing back from MainActivity does not return to
        	// the login choices.
        	this.finish();
			break;
		}
		
	}
	
}
