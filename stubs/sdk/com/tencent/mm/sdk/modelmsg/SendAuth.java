// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: the sign-in request
// and its answer, which carries a one-time code on success.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {

	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	/**
	 * Lacks state here; WeChat's Resp echoes the request's state back.
	 */
	public static class Resp extends BaseResp {
		public String code;
	}
}
