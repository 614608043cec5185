/*
 * Single-method callback that receives an untyped object through onStart.
 */
package com.zenbelia.petonline.task;

public interface OnTaskStart {
	public void onStart(Object object);
}
