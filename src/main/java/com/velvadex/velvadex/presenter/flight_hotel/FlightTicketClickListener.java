/*
 * Opens the flight ticket detail screen when the ticket link built by
 * OrderDetailPresenter.addFlightView is tapped. The flight detail and a total price of 0 travel as
 * intent extras, and the presenter's view is read at click time for the Context.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightTicketDetailActivity;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;

class FlightTicketClickListener implements View.OnClickListener {
    final OrderDetailPresenter presenter;

    final ATFHFlightDetail detail;

    FlightTicketClickListener(OrderDetailPresenter presenter, ATFHFlightDetail detail) {
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(presenter.view.getContext(), ATFlightTicketDetailActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires ATFHFlightDetail to be Serializable; the flight goes under the
        // key "flightticket", and totalPrice is always 0 from this listener.
        bundle.putSerializable("flightticket", detail);
        bundle.putInt("totalPrice", 0);

        intent.putExtras(bundle);
        presenter.view.getContext().startActivity(intent);
    }
}
