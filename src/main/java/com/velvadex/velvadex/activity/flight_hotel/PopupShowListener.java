/*
 * On click, shows a LayoutPopupWindow centred horizontally just above anchorView.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;
import android.widget.ImageView;

import com.velvadex.velvadex.view.popup.LayoutPopupWindow;

class PopupShowListener implements View.OnClickListener {
    final ImageView anchorView;
    final ATFlightHotelDataInputActivity activity;

    PopupShowListener(ATFlightHotelDataInputActivity activity, ImageView anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View view) {
        LayoutPopupWindow popupWindow = new LayoutPopupWindow(activity);
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size before it
        // is shown.
        popupWindow.popupView.measure(0, 0);
        int popupHeight = popupWindow.popupView.getMeasuredHeight();
        int popupWidth = popupWindow.popupView.getMeasuredWidth();
        int[] location = new int[2];
        // Screen coordinates of the anchor's top-left corner; e.g. anchor x 100, width 40 and
        // popup width 60 give x = 100 + 20 - 30 = 90.
        anchorView.getLocationOnScreen(location);
        // show the popup directly above the anchor
        popupWindow.showAtLocation(anchorView, 0, location[0] + anchorView.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
    }
}
