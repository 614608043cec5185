/*
 * Scrolls the pet screen's scroll view to its bottom when run.
 */
package com.zenbelia.petonline.activity;

import android.widget.ScrollView;

class ScrollDownRunnable implements Runnable
{
	final PetActivity activity;
	
	ScrollDownRunnable(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
