/*
 * Base for the app's AsyncTasks: it can show a cancelable progress dialog before the work runs,
 * dismisses it afterwards and hands the result to an OnFinished callback. Subclasses override
 * doInBackground, whose default returns null. Visibility, message and callbacks must be set before
 * execute, because onPreExecute reads them then. Building any instance also installs a StrictMode
 * policy on the constructing thread and a process-wide VM policy.
 */
package com.zenbelia.petonline.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.StrictMode;

import com.zenbelia.petonline.R;

public class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected Context mContext;
    protected OnFinished mOnFinished;
    protected OnCancel mOnCancel;
    private ProgressDialog mProgressDialog;
    /**
     * Replaced in the constructor by the loading string from resources, and later by
     * setProgressMessage if called.
     */
    private String mProgressMessage = "";
    private boolean mIsProgressVisiable = false;

    public BaseAsyncTask(Context context) {
        this.mContext = context;
        this.mProgressMessage = mContext.getString(R.string.progress_dialog_loading);
        // The dialog is created for every task but shown only after setProgressVisiable(true).
        mProgressDialog = new ProgressDialog(mContext);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        // penaltyDeath makes a leaked SQLite or closable object end the process, not just log it.
        StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().penaltyDeath().build();
        StrictMode.setVmPolicy(vmpolicy);
    }

    public BaseAsyncTask(Context context, OnFinished onFinished) {
        this(context);
        mOnFinished = onFinished;
    }

    @Override
    protected Result doInBackground(Params... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        try {
            // Dismiss runs even if the dialog was never shown, and exceptions are caught and
            // printed so the callback below still fires.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is passed as Object, so listeners cast it back to the task's Result type.
        if (mOnFinished != null) {
            mOnFinished.onFinished(result);
        }
    }

    public void setProgressVisiable(boolean isProgressVisiable) {
        this.mIsProgressVisiable = isProgressVisiable;
    }

    public void setProgressMessage(String message) {
        this.mProgressMessage = message;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            if (mIsProgressVisiable) {
                mProgressDialog
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // cancel(true) means AsyncTask skips onPostExecute, so OnFinished
                                // is not called and only mOnCancel hears of it.
                                cancel(true);
                                if (mOnCancel != null) {
                                    mOnCancel.onCancel();
                                }
                            }
                        });
                mProgressDialog.setCancelable(true);
                // The back key cancels the task, but a touch outside the dialog does not.
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setMessage(mProgressMessage);
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnTaskFinished(OnFinished onFinished) {
        mOnFinished = onFinished;
    }

    public void setOnCancel(OnCancel onCancel) {
        mOnCancel = onCancel;
    }

    public interface OnFinished {
        void onFinished(Object result);
    }

    public interface OnCancel {
        void onCancel();
    }
}
