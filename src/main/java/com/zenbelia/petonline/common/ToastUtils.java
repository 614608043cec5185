package com.zenbelia.petonline.common;

import android.content.Context;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        CommonUtils.showToast(context, msg);
    }
}
