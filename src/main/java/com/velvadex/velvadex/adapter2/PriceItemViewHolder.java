/*
 * Finds the price header row's label, value and check icon once, so bindPriceItem only sets the
 * text and the icon image when a row is rebound.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;

class PriceItemViewHolder {
    final FlightDetailAdapter adapter;

    TextView priceLabel;
    TextView priceValue;
    ImageView checkIcon;

    public PriceItemViewHolder(FlightDetailAdapter adapter, View rootView) {
        this.adapter = adapter;
        priceLabel = (TextView) rootView.findViewById(R.id.tv_flight_price);
        priceValue = (TextView) rootView.findViewById(R.id.tv_tag_price);
        checkIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
    }
}
