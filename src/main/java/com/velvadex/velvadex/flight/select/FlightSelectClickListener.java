/*
 * Handles taps on flight list rows. Only a view with ID fl_image reacts: it logs an analytics
 * event, then opens ATPositionActivity with the ticket from the view's tag and the adapter's
 * order.
 */
package com.velvadex.velvadex.flight.select;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight.ATPositionActivity;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.util.AnalyticsTracker;

class FlightSelectClickListener implements View.OnClickListener {
    final FlightTicketAdapter adapter;

    FlightSelectClickListener(FlightTicketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_image:
                AnalyticsTracker.getInstance().trackEventWithExtra(
                        "flight_list",
                        "click", "flight_list_select_label", null);
                // The ticket must have been attached with setTag under select_flight_parcelable on
                // this same view; otherwise getTag returns null and null is passed on.
                ATSelectFlightTicket selectFlightTicket = (ATSelectFlightTicket) view
                        .getTag(R.id.select_flight_parcelable);
                Intent intent;
                intent = new Intent(adapter.context,
                        ATPositionActivity.class);
                intent.putExtra("flight_detail_tag", selectFlightTicket);
                intent.putExtra("at_flight_search_bean", adapter.order);
                // NEW_TASK lets startActivity work even when adapter.context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                break;
        }
    }
}
