/*
 * Activity that receives login responses from the WeChat SDK and completes the login. onCreate
 * builds the title bar and hands the launching intent to the SDK, which calls onResp. The code
 * from a successful response becomes a token request URL, which AccessTokenTask downloads off the
 * main thread through downloadString, and LoginFinishedCallback acts on the outcome. Cancel and
 * denial show a message and close the activity.
 */
package com.zenbelia.petonline.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.activity.StatusBarActivity;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends StatusBarActivity implements IWXAPIEventHandler {

	/** The app id registered with WeChat, the same in every call. */
	public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

	/**
	 * Held so that onDestroy can cancel it; it is replaced on each token request.
	 */
	private AccessTokenTask loginTask;

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxentry);
		initStatusBar();
		new TitleBarBuilder(this)
				.setTitle(R.string.wx_login_title)
				.setLeftIcon(R.drawable.ic_close)
				.setLeftClickListener(new CloseClickListener(this));

		wxApi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
		// Passes the launching intent to the SDK, which reports back through onReq or onResp on
		// this activity.
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only success, user cancel and auth denied are acted on; any other error code leaves the
		// activity open with no message.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			requestAccessToken(((SendAuth.Resp) resp).code);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			showMessageAndFinish(R.string.cancel_login_wxaccount);
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			showMessageAndFinish(R.string.cancel_auth_wxaccount);
			break;
		default:
			break;
		}
	}

	private void requestAccessToken(String code) {
		StringBuilder sb = new StringBuilder();
		// The URL carries the app id, the secret, the authorization code and the
		// authorization_code grant type as query parameters.
		sb.append("https://api.weixin.qq.com/sns/oauth2/access_token?appid=")
			.append(WEIXIN_APP_ID)
			.append("&secret=")
			.append("YOUR_WEIXIN_APP_SECRET")
			.append("&code=")
			.append(code)
			.append("&grant_type=authorization_code");
		// This activity serves both as the owner whose downloadString the task calls and as the
		// task's Context.
		loginTask = new AccessTokenTask(this, this, new LoginFinishedCallback(this));
		loginTask.execute(new String[]{sb.toString()});
	}

	/**
	 * Runs on the task's background thread. It returns the response body joined without line
	 * breaks, or an empty string on a non-200 status or on any exception.
	 */
	String downloadString(String url) {
		HttpClient client = null;
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            HttpGet httpGet = new HttpGet(url);
            client = new DefaultHttpClient();
            HttpResponse response = client.execute(httpGet);
            StringBuilder stringBuilder = new StringBuilder();
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                inputStream = entity.getContent();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line = reader.readLine();
                // Reading stops at the end of the stream or at the first empty line, so text after
                // a blank line is not included.
                while (!TextUtils.isEmpty(line)) {
                    stringBuilder.append(line);
                    line = reader.readLine();
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(client != null){
                client.getConnectionManager().shutdown();
            }
        }
		return "";
	}

	void showMessageAndFinish(int messageRes) {
		CommonUtils.showToast(this, messageRes);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancels with interruption, so the task's isCancelled checks make it return false.
		if (loginTask != null && !loginTask.isCancelled()) {
			loginTask.cancel(true);
		}
	}

}
