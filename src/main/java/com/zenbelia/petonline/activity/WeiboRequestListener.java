/*
 * Receives the Weibo user profile response and copies it into the static current AUser. The screen
 * name becomes the nickname, and gender "m" or "f" in any case maps to male or female, anything
 * else to unknown. The user id is fixed at 1 and the avatar URL is stored. An unparsable response
 * or a Weibo exception ends the login screen with a load-failure message.
 */
package com.zenbelia.petonline.activity;

import android.text.TextUtils;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.ASex;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.social.weibo.model.WeiboUser;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 类名: WeiboRequestListener
 * 说明: 微博请求监听器(取得采集的用户信息)
 */
class WeiboRequestListener implements RequestListener {

    final WeiBoLoginActivity activity;

    WeiboRequestListener(WeiBoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        // An empty response is ignored without any message or finish.
        if (!TextUtils.isEmpty(response)) {
            WeiboUser user = WeiboUser.parse(response);
            if (user != null) {
                AUser auser = AUser.getMe();
                auser.setNickname(user.screenName);
                // gender must be non-null, since equalsIgnoreCase is called on it directly.
                String gender = user.gender;
                if (gender.equalsIgnoreCase("m")) {
                    auser.setSex(ASex.MALE);
                } else if (gender.equalsIgnoreCase("f")) {
                    auser.setSex(ASex.FEMALE);
                } else {
                    auser.setSex(ASex.UNKNOWN);
                }

                //设置用户ID为1
                auser.setUserId(1L);
                auser.setPortraitUrl(user.avatarUrl);
            } else {
                activity.finishWithMessage(R.string.load_micro_blog_fail);
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException wbException) {
        activity.finishWithMessage(R.string.load_micro_blog_fail);
    }
}
