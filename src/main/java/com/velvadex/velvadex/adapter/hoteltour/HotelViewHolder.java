/*
 * Caches the child views of one hotel row. HotelAdapter.getView fills these fields only when it
 * inflates a row, stores the holder as the row's tag, and reads it back on reuse.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HotelViewHolder {
    ImageView hotelImage;
    ImageView selectIcon;
    TextView hotelName;
    TextView price;
    TextView location;
    RelativeLayout imageContainer;
    LinearLayout ratingLayout;
    TextView starRating;
    TextView reviewScore;
    TextView reviewCount;
    TextView reviewLabel;
    TextView reviewTitle;
    ImageView wifiIcon;

    /**
     * The adapter that created this holder, set once in the constructor.
     */
    final HotelAdapter adapter;

    HotelViewHolder(HotelAdapter adapter) {
        this.adapter = adapter;
    }
}
