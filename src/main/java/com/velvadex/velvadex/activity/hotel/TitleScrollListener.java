/*
 * Moves the hotel title bar between hidden and shown as the detail page scrolls, by changing the
 * top margin in the activity's titleLayoutParams and the alpha of hotelTitelView. All state lives
 * on the activity. onScrollSettled sets hasLocation and flagLoaded from the scroll state, and
 * onScroll reads hasLocation to snap the bar instead of sliding it. The margin runs from
 * -titleHeight (hidden) to 0 (shown), and onScrollIdle puts the bar back fully shown.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.widget.ATListenedScrollView;
import com.velvadex.velvadex.widget.OnScrollChangedListener;

/**
 * Slides and fades the hotel title bar as the detail page scrolls.
 */
class TitleScrollListener implements OnScrollChangedListener {
    final ATHotelDetailActivity activity;

    TitleScrollListener(ATHotelDetailActivity atHotelDetailActivity) {
        activity = atHotelDetailActivity;
    }

    @Override
    public void onScrollIdle() {
        activity.titleLayoutParams.topMargin = 0;
        activity.hotelTitelView.setLayoutParams(activity.titleLayoutParams);
        activity.hotelTitelView.setAlpha(1.0f);
    }

    @Override
    public void onScrollSettled(ATListenedScrollView view, int scrollState) {
        // Only state 2 sets hasLocation, which makes later onScroll calls snap the bar instead of
        // moving it with the scroll.
        activity.hasLocation = scrollState == 2;
        activity.flagLoaded = scrollState == 0;
    }

    @Override
    public void onScroll(int x, int y, int oldX, int oldY) {
        // At the very top the bar is pushed fully above the view and made transparent.
        if (y == 0) {
            activity.titleLayoutParams.topMargin = -activity.titleHeight;
            activity.hotelTitelView.setLayoutParams(activity.titleLayoutParams);
            activity.hotelTitelView.setAlpha(0f);
        } else if (activity.hasLocation && activity.titleLayoutParams.topMargin == 0) {
            activity.hotelTitelView.setAlpha(1f);
        } else if (activity.hasLocation && activity.titleLayoutParams.topMargin < 0) {
            activity.titleLayoutParams.topMargin = -activity.titleHeight;
            activity.hotelTitelView.setAlpha(0f);
            activity.hotelTitelView.setLayoutParams(activity.titleLayoutParams);
        }
        else {

            // dis is positive when scrolling back toward the top, and subtracting it hides more of
            // the bar. E.g. with titleHeight 100 and margin -40, y growing by 30 gives dis -30 and
            // margin -10.
            int dis = oldY - y;
            // Alpha uses the margin from before this event's move, so it trails by one event;
            // margin -40 of 100 passes 60 and 100 to AppUtils.divide.
            activity.hotelTitelView.setAlpha(AppUtils.divide(activity.titleHeight - Math.abs(activity.titleLayoutParams.topMargin),
                    activity.titleHeight));
            // A margin pushed past 0 by the previous event is clamped here; one pushed below
            // -titleHeight is clamped by the nested branch below.
            if (activity.titleLayoutParams.topMargin > 0) {
                activity.titleLayoutParams.topMargin = 0;
                activity.hotelTitelView.setLayoutParams(activity.titleLayoutParams);
            } else if ((dis < 0 && activity.titleLayoutParams.topMargin == 0)
                    || (dis > 0 && activity.titleLayoutParams.topMargin == -activity.titleHeight)) {
                // already at the limit in the scroll direction
            } else {
                if (activity.titleLayoutParams.topMargin >= -activity.titleHeight && activity.titleLayoutParams.topMargin <= 0){
                    activity.titleLayoutParams.topMargin = activity.titleLayoutParams.topMargin - dis;
                } else if (activity.titleLayoutParams.topMargin > 0){
                    activity.titleLayoutParams.topMargin = 0;
                } else if (activity.titleLayoutParams.topMargin < -activity.titleHeight){
                    activity.titleLayoutParams.topMargin = -activity.titleHeight;
                }
                activity.hotelTitelView.setLayoutParams(activity.titleLayoutParams);
            }
        }
    }
}
