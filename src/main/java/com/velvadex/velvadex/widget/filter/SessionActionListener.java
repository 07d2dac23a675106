/*
 * Handles the confirm and cancel buttons of TourSessionDialog; both close the dialog. Confirm
 * first copies the chosen session into the package adapter's selectedDates under the dialog's key.
 * If that value changed, it also redraws the package list and asks the hosting activity for new
 * prices.
 */
package com.velvadex.velvadex.widget.filter;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTDetailActivity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class SessionActionListener extends ThrottledClickListener {

    final TourSessionDialog dialog;

    SessionActionListener(TourSessionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (v.getId()){
            case R.id.action_confirm:
                if(dialog.typeAdapter.selectedValue != null){
                    // selectedDates must already hold an entry for key, because equals is called
                    // on it.
                    if(!dialog.packageAdapter.selectedDates.get(dialog.key).equals(dialog.typeAdapter.selectedValue)){
                        // Only an actual change triggers the redraw and the price request. The
                        // cast that follows requires the dialog's context to be an
                        // ATFHTDetailActivity.
                        dialog.packageAdapter.selectedDates.put(dialog.key,dialog.typeAdapter.selectedValue);
                        dialog.packageAdapter.notifyDataSetChanged();
                        ((ATFHTDetailActivity)dialog.context).requestPrices();
                    }
                }

                dialog.dismissDialog();
                break;
            case R.id.action_cancel:
                dialog.dismissDialog();
                break;
        }
    }
}
