/*
 * Serves the guide pages held in the activity's pages list to the ViewPager, using each page view
 * itself as its item key. instantiateItem adds a page and destroyItem removes it. The page at
 * index 2 also gets its start button wired to the activity's clickListener.
 */
package com.zenbelia.petonline.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.zenbelia.petonline.R;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity guideActivity;

    GuidePagerAdapter(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(guideActivity.pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return guideActivity.pages.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(guideActivity.pages.get(position));
        // The button is looked up after the page is added, because findViewById on the container
        // only reaches views that are attached to it.
        if (position == 2) {
            Button guideStart = (Button) container
                    .findViewById(R.id.guide_btn_start);
            guideStart.setOnClickListener(guideActivity.clickListener);
        }
        return guideActivity.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so restoreState has nothing to read.
        return null;
    }
}
