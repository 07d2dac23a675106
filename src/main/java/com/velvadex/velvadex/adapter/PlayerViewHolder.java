/*
 * Caches the container, picture, name, description and price views of one PlayerRecommendAdapter
 * row between binds.
 */
package com.velvadex.velvadex.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PlayerViewHolder {
    RelativeLayout container;
    ImageView imageView;
    TextView nameView;
    TextView descView;
    TextView priceView;
    final PlayerRecommendAdapter owner;

    PlayerViewHolder(PlayerRecommendAdapter owner) {
        this.owner = owner;
    }
}
