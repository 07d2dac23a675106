/*
 * Caches the icon, title and container of one order cell, stored as the view tag by OrderAdapter.
 */
package com.velvadex.velvadex.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder {

    final OrderAdapter adapter;

    ImageView icon;
    TextView title;
    RelativeLayout container;

    OrderViewHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }
}
