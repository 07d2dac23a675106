/*
 * Holds the child views of one hotel list row, filled once by HotelListAdapter.bindViews and
 * reused on every later bind of that row.
 */
package com.velvadex.velvadex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HotelListViewHolder {

    final HotelListAdapter adapter;

    ImageView image;
    TextView name;
    TextView price;

    TextView score;
    TextView reviewCount;
    TextView reviewLabel;
    TextView reviewContainer;
    TextView location;

    ImageView wifiIcon;
    ImageView transferIcon;
    ImageView cashIcon;
    ImageView tourIcon;
    ImageView giftIcon;
    ImageView transferOnlyIcon;
    TextView starRating;

    HotelListViewHolder(HotelListAdapter adapter) {
        this.adapter = adapter;
    }

}
