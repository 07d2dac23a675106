/*
 * Holds the child views of one hotel cell, found once by HotelInfoAdapter and kept in the view's
 * tag so recycled rows skip repeated lookups, plus the adapter that made it.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HotelViewHolder {

    final HotelInfoAdapter adapter;

    ImageView photo, wifiIcon, selectedIcon;
    TextView nameText, priceText, starText, reviewCountText, locationText, reviewScoreText, subtitleText;
    RelativeLayout container;
    LinearLayout row;
    View reviewsRow;

    HotelViewHolder(HotelInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
