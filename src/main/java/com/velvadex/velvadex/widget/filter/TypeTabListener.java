/*
 * Handles a tap on a session option in TourSessionDialog's lower grid. It reads the session string
 * from the view's tag and makes it the selected value if it differs from the current one.
 * typeAdapter.selectedValue must be non-null for the comparison.
 */
package com.velvadex.velvadex.widget.filter;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class TypeTabListener extends ThrottledClickListener {


    final TourSessionDialog dialog;

    TypeTabListener(TourSessionDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onThrottledClick(View v) {
        if(!dialog.typeAdapter.selectedValue.equals(v.getTag())){
            dialog.typeAdapter.setSelectedValue((String)v.getTag());
        }
    }
}
