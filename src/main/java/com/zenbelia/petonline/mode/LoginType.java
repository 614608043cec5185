/*
 * Lists the ways a user can sign in and keeps one process-wide current choice, which starts as
 * NONE.
 */
package com.zenbelia.petonline.mode;

public enum LoginType {
    NONE,
    PHONE,
    WEIBO,
    WEIXIN,
    QQ,
    VISITOR;

    private static LoginType sLoginType = LoginType.NONE;

    public static boolean setLoginType(LoginType loginType) {
        sLoginType = loginType;
        return true;
    }

    public static LoginType getLoginType() {
        return sLoginType;
    }
}
