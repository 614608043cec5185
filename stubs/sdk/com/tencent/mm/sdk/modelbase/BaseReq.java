// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: a request to WeChat.
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here; WeChat's BaseReq carries transaction and openId fields.
 */
public abstract class BaseReq {
}
