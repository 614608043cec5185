/*
 * Keeps one shared list that activities join with addActivity and leave with removeActivity, with
 * the newest at the end. An activity added twice appears twice, and remove takes out only its
 * first entry.
 */
package com.zenbelia.petonline.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created, so that a flow can close several
 * screens at once.
 */
public class ActivityStack {

	private static final ActivityStack instance = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every activity in the stack now; ones started after this call are kept. */
	public void finishAll() {
		// Loops over a copy, so changes to the list while activities finish cannot break the loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	/** Finishes the top count activities. */
	public void finishTo(int count) {
		// For example, with A, B and C and a count of 2, C then B finish and A stays. A count
		// above the size stops once the list is empty, and zero or less does nothing.
		for (int i = 0; i < count && !activities.isEmpty(); i++) {
			activities.remove(activities.size() - 1).finish();
		}
	}
}
