/*
 * Pages the tutorial through the activity's pageViews list. Each page object is the view itself,
 * added to the container when the page is created and removed when it is destroyed.
 */
package com.velvadex.velvadex;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TutorialPagerAdapter extends PagerAdapter {

    final VelvaDexTutorialActivity activity;

    TutorialPagerAdapter(VelvaDexTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This is an identity check, and it works because instantiateItem returns the same view it
        // adds to the container.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

}
