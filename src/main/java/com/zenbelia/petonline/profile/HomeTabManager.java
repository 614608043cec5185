/*
 * Owns the home screen's four tab fragments as a lazily created singleton. The constructor adds
 * all of them to one container in a single transaction. Tabs are then switched by hiding every
 * fragment and showing the one at a list position: 0 videos, 1 device, 2 messages, 3 the profile
 * set to the current user id. release drops the list and the singleton, so the next getInstance
 * builds a fresh set.
 */
package com.zenbelia.petonline.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenbelia.petonline.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeTabManager {

	private static HomeTabManager instance;

	private int containerId;

	private FragmentManager fragmentManager;

	private ArrayList fragments;

	public static HomeTabManager getInstance(FragmentActivity activity,
			int container) {
		// Arguments matter only on first creation; later calls return the existing manager even
		// for another activity or container.
		if (instance == null) {
			instance = new HomeTabManager(activity, container);
		}

		return instance;
	}

	private HomeTabManager(FragmentActivity activity, int container) {
		this.containerId = container;
		this.fragmentManager = activity.getSupportFragmentManager();

		setupFragments();
	}

	private void setupFragments() {
		fragments = new ArrayList();
		fragments.add(new VideoListFragment());
		fragments.add(new DeviceFragment());
		fragments.add(new MessageFragment());

		UserProfileFragment profileFragment = new UserProfileFragment();
		profileFragment.setUserState(CommonUtils.getCurrentUserId(), false,
				false);
		fragments.add(profileFragment);

		FragmentTransaction ft = fragmentManager.beginTransaction();
		Iterator it = fragments.iterator();
		while (it.hasNext()) {
			Fragment fragment = (Fragment) it.next();
			ft.add(containerId, fragment);
		}
		ft.commit();
	}

	public void showFragment(int position) {
		hideAllFragments();
		Fragment fragment = (Fragment) fragments.get(position);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.show(fragment);
		transaction.commit();
	}

	public void hideAllFragments() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Iterator it = fragments.iterator();
		while (it.hasNext()) {
			Fragment fragment = (Fragment) it.next();
			if (fragment != null) {
				transaction.hide(fragment);
			}
		}
		// Hiding is committed in its own transaction before showFragment's show, and allows state
		// loss so it does not throw after state is saved.
		transaction.commitAllowingStateLoss();
	}

	public void release() {
		fragments.clear();
		instance = null;
	}

}
