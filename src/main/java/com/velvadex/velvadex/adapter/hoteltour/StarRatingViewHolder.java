/*
 * Holds the single label view of a star-rating row and the adapter that created it.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.widget.TextView;

class StarRatingViewHolder {
    TextView label;
    final StarRatingAdapter owner;

    StarRatingViewHolder(StarRatingAdapter owner) {
        this.owner = owner;
    }
}
