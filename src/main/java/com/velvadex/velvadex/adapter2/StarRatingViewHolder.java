/*
 * Caches the text view of one star-rating chip for StarRatingAdapter.
 */
package com.velvadex.velvadex.adapter2;

import android.widget.TextView;

class StarRatingViewHolder {

    final StarRatingAdapter adapter;

    TextView starText;

    StarRatingViewHolder(StarRatingAdapter adapter) {
        this.adapter = adapter;
    }
}
