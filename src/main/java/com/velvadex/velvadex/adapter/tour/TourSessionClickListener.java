/*
 * Handles taps on a tour row in TourPackageAdapter and chooses the action by the view's id. A
 * session chip changes the tour's chosen session and asks the detail activity for new prices. The
 * date text or icon opens the session dialog with the tour's travel dates and current date, and
 * the description area opens the tour's detail. The adapter's context must be an
 * ATFHTDetailActivity, and taps on other ids are ignored.
 */
package com.velvadex.velvadex.adapter.tour;

import android.view.View;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTDetailActivity;
import com.velvadex.velvadex.model.fht.ATTourFromPackage;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class TourSessionClickListener extends ThrottledClickListener {
    final TourPackageAdapter adapter;

    TourSessionClickListener(TourPackageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onThrottledClick(View v) {
        int id = v.getId();
        int i = 0;
        switch (id) {
            case R.id.tv_session_1:
            case R.id.tv_session_2:
                // The tour id comes from the tag keyed by the chip's own id, which bindSession
                // sets.
                i = (Integer) v.getTag(v.getId());
                // Tapping the session that is already chosen does nothing, so there is no redraw
                // or price request.
                if (!adapter.selectedSessions.get(String.valueOf(i)).equals(((TextView) v).getText().toString())) {
                    adapter.selectedSessions.put(String.valueOf(i), ((TextView) v).getText().toString());

                    adapter.notifyDataSetChanged();
                    // load new price
                    ((ATFHTDetailActivity) adapter.context).requestPrices();
                }
                break;
            case R.id.tv_:
            case R.id.iv_pick_date:
                ATTourFromPackage at = (ATTourFromPackage) v.getTag();
                ((ATFHTDetailActivity) adapter.context).showSessionDialog(
                        at.getTravelDates(),
                        adapter.selectedDates.get(String.valueOf(at.getTourID())), adapter, String.valueOf(at.getTourID()));
                break;
            case R.id.rl_desc:
                ((ATFHTDetailActivity) adapter.context).openTourDetail((ATTourFromPackage) v.getTag(R.id.rl_desc));
                break;

            default:
                return;
        }
    }
}
