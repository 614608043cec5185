/*
 * Sends the single user passed to execute to the edit call on a background thread. Any exception,
 * including a network one, is printed and becomes a null result, so whoever receives the result
 * must treat null as failure.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

/**
 * Saves the fields set on a partial user for the signed-in user. The result holds the whole user
 * as saved, or is null when the call fails.
 */
public class UserEditTask extends BaseAsyncTask<User, Void, ObjectResult> {

    public UserEditTask(Context context, OnFinished onFinished) {
        super(context, onFinished);
    }

    @Override
    protected ObjectResult doInBackground(User... params) {
        try {
            return ApiClient.editUser(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
