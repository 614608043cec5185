/*
 * Callback for BaseTask subclasses: onSucc receives the raw server result and onFail receives it
 * on failure, possibly null.
 */
package com.zenbelia.petonline.task;

public interface OnTaskFinished {
	public void onSucc(Object object);
	public void onFail(Object object);
}
