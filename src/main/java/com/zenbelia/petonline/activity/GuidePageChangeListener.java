/*
 * Keeps the guide page indicator dots in step with the ViewPager. On each page selection the
 * selected dot gets the focused background and every other dot gets the unfocused one.
 */
package com.zenbelia.petonline.activity;

import android.support.v4.view.ViewPager;

import com.zenbelia.petonline.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: with three dots and position 1, dot 1 is focused and dots 0 and 2 are
        // unfocused.
        for (int i = 0; i < activity.dots.length; i++) {
            activity.dots[position].setBackgroundResource(R.drawable.page_indicator_focused);
            if (position != i) {
                activity.dots[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }
}
