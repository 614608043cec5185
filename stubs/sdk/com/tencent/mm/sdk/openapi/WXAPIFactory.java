// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a sign-in service that is not rebuilt. WeChat
// counts as installed when the device has its package (com.tencent.mm). A sign-in request is
// answered as WeChat would: by opening the app's <package>.wxapi.WXEntryActivity with the answer,
// which handleIntent hands to the activity. The answer is the user's confirmation with a new code
// by default; a test may set answer to ERR_USER_CANCEL or ERR_AUTH_DENIED.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {

	public static int answer = BaseResp.ErrCode.ERR_OK;

	/**
	 * appId and checkSignature are ignored; WeChat's factory keeps the app id and can verify the
	 * WeChat client's signature.
	 */
	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean registerApp(String id) {
				return true;
			}

			public boolean sendReq(BaseReq req) {
				if (!(req instanceof SendAuth.Req) || !isWXAppInstalled()) {
					return false;
				}
				Intent intent = new Intent();
				intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("wechat_answer", answer);
				if (answer == BaseResp.ErrCode.ERR_OK) {
					intent.putExtra("wechat_code", UUID.randomUUID().toString().replace("-", ""));
				}
				context.startActivity(intent);
				return true;
			}

			// Reads only this stub's extras; WeChat's version can also pass requests to onReq.
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("wechat_answer")) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = intent.getIntExtra("wechat_answer", 0);
				resp.code = intent.getStringExtra("wechat_code");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
