/*
 * Single-method callback whose implementers supply onClick.
 */
package com.zenbelia.petonline.task;

public interface OnCancel {
	public void onClick();
}
