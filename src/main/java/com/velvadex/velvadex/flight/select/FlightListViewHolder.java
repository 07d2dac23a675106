/*
 * Plain holder of view references for one flight list row. The constructor stores only the owning
 * FlightTicketAdapter, so every view field is null until it is assigned after construction. The
 * fields have package access and, apart from adapter, are not final, so code in this package reads
 * and reassigns them directly.
 */
package com.velvadex.velvadex.flight.select;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FlightListViewHolder {
    final FlightTicketAdapter adapter;

    TextView departTime;
    TextView airline;
    TextView duration;
    ImageView airlineLogo;
    FrameLayout imageFrame;

    TextView departAirport;
    TextView cabin;
    ImageView leaveIcon;
    TextView departTerminal;
    TextView departLabel;

    TextView arriveTime;
    TextView flightNo;
    TextView stops;
    TextView arriveAirport;
    TextView arriveTerminal;
    ImageView returnIcon;
    TextView returnLabel;
    View divider;
    TextView priceLabel;
    RelativeLayout priceLayout;
    TextView priceValue;
    TextView departTimeText;
    TextView arriveTimeText;
    TextView durationText;
    View leaveRow;
    View returnRow;
    TextView dateText;
    TextView stopsText;
    TextView priceText;
    TextView cabinText;
    TextView flightNoText;
    TextView airportText;
    TextView terminalText;
    TextView taxText;
    TextView discountText;
    TextView discountValue;
    TextView remarkText;
    TextView leaveRemarkText;
    TextView departDate;
    TextView arriveDate;
    View rowTop;
    View rowMiddle;
    View rowBottom;
    ImageView shareIcon;
    ImageView arrowIcon;
    ImageView checkIcon;
    ImageView tagIcon;
    LinearLayout detailLayout;

    /**
     * The adapter reference is fixed at construction and cannot be replaced later.
     */
    FlightListViewHolder(FlightTicketAdapter adapter) {
        this.adapter = adapter;
    }
}
