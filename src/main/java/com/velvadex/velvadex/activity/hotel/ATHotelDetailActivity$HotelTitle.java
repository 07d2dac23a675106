/*
 * Holds the custom title bar's back button and title text, bound from the view passed in, together
 * with a reference to the owning activity.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

class ATHotelDetailActivity$HotelTitle {
        @Bind(R.id.hotel_title_back)
        LinearLayout hotelTitleBack;
        @Bind(R.id.hotel_title_desc)
        TextView hotelTitleDesc;
        final ATHotelDetailActivity activity;

        public ATHotelDetailActivity$HotelTitle(ATHotelDetailActivity activity, View view) {
            this.activity = activity;
            // Binding runs inside the constructor, so both view fields are set by the time
            // construction returns.
            ButterKnife.bind(this, view);
        }
    }
