/*
 * Keeps the tutorial's dot indicator in step with the pager as it scrolls; the selected and state
 * callbacks do nothing.
 */
package com.velvadex.velvadex;

import android.view.View;

class TutorialPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final VelvaDexTutorialActivity activity;

    TutorialPageChangeListener(VelvaDexTutorialActivity activity)
    {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int arg0)
    {
    }

    public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels)
    {
        // For example, with pageCount 4, scrolling from pages 0 to 2 shows the dots with that
        // page's dot selected, while reaching page 3 hides them so the start button page stands
        // alone.
        if (pageIndex != activity.pageCount - 1)
        {
            activity.mATDotPointView.setVisibility(View.VISIBLE);
            activity.mATDotPointView.setDotPointSelecedByInDex(pageIndex);
        } else
        {
            activity.mATDotPointView.setVisibility(View.GONE);
        }
    }

    public void onPageSelected(int arg0)
    {
    }
}
