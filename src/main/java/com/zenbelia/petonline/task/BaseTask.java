/*
 * Wraps a background job with dialog handling: onPreExecute shows the dialog, the subclass's
 * doInBackground does the work, and onPostExecute dismisses the dialog before the subclass passes
 * the outcome on. A subclass that overrides onPostExecute must call super first, or the dialog
 * stays open.
 */
package com.zenbelia.petonline.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

/**
 * Base for tasks that take String params, report Integer progress and end in a Boolean handed on
 * to an OnTaskFinished listener by the subclass. It can show a progress dialog while running. The
 * type parameters only name the subclass's view of the same types.
 */
public class BaseTask<Params, Progress, Result> extends AsyncTask<String, Integer, Boolean> {
	protected Context mContext;
	protected OnTaskFinished mOnTaskFinished;
	private ProgressDialog mProgressDialog;
	private String mProgressMsg;
	private boolean mIsProgressVisiable = false;

	public BaseTask(Context context) {
		this.mContext = context;
		// The loading text is read from resources here, so the constructor needs a live Context;
		// setProgressMsg replaces the text.
		this.mProgressMsg = context.getString(R.string.progress_dialog_loading);
	}

	public void setOnTaskFinished(OnTaskFinished onTaskFinished) {
		mOnTaskFinished = onTaskFinished;
	}

	/**
	 * onPreExecute reads this flag and the message, so both must be set before execute to have any
	 * effect.
	 */
	public void setProgressVisiable(boolean isProgressVisiable) {
		this.mIsProgressVisiable = isProgressVisiable;
	}

	public void setProgressMsg(String msg) {
		this.mProgressMsg = msg;
	}

	/** Changes the text of the progress dialog while it shows. */
	public void updateText(String text) {
		if (mProgressDialog != null) {
			mProgressDialog.setMessage(text);
		}
	}

	/** Runs with no params; raw subclasses call this rather than the varargs form. */
	public BaseTask execute() {
		// An AsyncTask runs only once, so calling execute a second time on the same task throws
		// IllegalStateException; create a new task for each run.
		execute(new String[0]);
		return this;
	}

	protected void publishProgress(int value) {
		publishProgress(new Integer[] { Integer.valueOf(value) });
	}

	@Override
	protected void onPreExecute() {
		if (mIsProgressVisiable) {
			// The dialog is indeterminate and not cancelable, so Back cannot close it; only
			// onPostExecute does.
			mProgressDialog = ProgressDialog.show(mContext, null, mProgressMsg, true, false);
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// The default outcome is failure, so a subclass that does not override this method always
		// reports false.
		return Boolean.FALSE;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	/** The reply's message, or a network error when there was no reply at all. */
	protected String failureMessage(StatusResult result) {
		// A null result gives the network_error_info text; a real reply gives its own message,
		// which may itself be null.
		return result == null ? mContext.getString(R.string.network_error_info) : result.getMessage();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// With the flag off, mProgressDialog stays null and this does nothing; isShowing avoids
		// dismissing a dialog that is already gone.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
