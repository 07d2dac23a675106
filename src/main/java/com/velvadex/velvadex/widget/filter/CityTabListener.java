/*
 * Handles a tap on a tab in the upper grid of TourSessionDialog. The tab's text becomes the
 * selected value, and the lower grid is refilled with the sessions whose DateUtils.getDatePart
 * equals that text. Tapping the tab that is already selected changes nothing.
 */
package com.velvadex.velvadex.widget.filter;

import android.view.View;
import android.widget.TextView;

import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;

class CityTabListener extends ThrottledClickListener {
    final TourSessionDialog dialog;

    CityTabListener(TourSessionDialog dialog, int clickInterval) {
        super(clickInterval);
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        if(!dialog.cityAdapter.selectedValue.equals(((TextView)v).getText().toString())){
            dialog.cityAdapter.setSelectedValue(((TextView)v).getText().toString());
            // A new list is built and handed to the type adapter. When sessions is empty, the
            // lower grid ends up with no options.
            dialog.filteredSessions = new ArrayList<>();
            if(!ListUtils.isEmpty(dialog.sessions)){
                for(String session: dialog.sessions){
                    if(DateUtils.getDatePart(session).equals(dialog.cityAdapter.selectedValue)){
                        dialog.filteredSessions.add(session);
                    }
                }
            }
            dialog.typeAdapter.setItems(dialog.filteredSessions);
        }
    }



}
