/*
 * Signs a user in with Weibo. onCreate builds the auth info with the requested scopes and starts
 * web authorization at once, and this activity receives the outcome as the WeiboAuthListener. A
 * valid token goes to WeiBoTokenLoginTask. Cancellation, an invalid token or an exception each end
 * with a toast and finish.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

/**
 * @ClassName: WeiBoLoginActivity 
 * @Description: 微博登录页面
 *  
 */
public class WeiBoLoginActivity extends BaseActivity implements WeiboAuthListener {
	/**
	 * Comma-separated list of permissions sent with the authorization request.
	 */
	private final static String SCOPE = 
			"email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	private AuthInfo authInfo;
	private SsoHandler ssoHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_login);
		initStatusBar();
		new TitleBarBuilder(this).setTitle(R.string.weibo_login)
				.setLeftIcon(R.drawable.login_back)
				.setLeftClickListener(new WeiBoLoginBackClickListener(this));
		initViews();
		authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
				SCOPE);
		ssoHandler = new SsoHandler(this, authInfo);
		// authorizeWeb runs the web page authorization flow and reports back to this activity as
		// the listener.
		ssoHandler.authorizeWeb(WeiBoLoginActivity.this);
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
	}

	private RequestListener requestListener = new WeiboRequestListener(this);

	@Override
	public void onCancel() {
		finishWithMessage(R.string.weibo_login_cancel);
	}

	@Override
	public void onComplete(Bundle bundle) {
		Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
		// Only a token that isSessionValid accepts goes on to the login task; any other token ends
		// the page.
		if(accessToken.isSessionValid()){
			new WeiBoTokenLoginTask(this, this, new WeiBoLoginResultCallback(this)).execute(new Oauth2AccessToken[] { accessToken });
		}else{
			finishWithMessage(R.string.weibo_login_inactive);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		finishWithMessage(R.string.weibo_login_inactive);
	}
	/**
	 * Shows the message, then closes the page; the cancel, invalid-token and exception paths all
	 * use it.
	 */
	final void finishWithMessage(int stringRes){
		CommonUtils.showToast(this, stringRes);
		finish();
	}
}
