/*
 * Caches the name, ID, label and sex texts and the remove button of one traveller row.
 */
package com.velvadex.velvadex.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class TravellerViewHolder {

    final TravellerAdapter adapter;

    TextView nameText, idText, labelText, sexText;
    ImageView removeButton;

    TravellerViewHolder(TravellerAdapter adapter) {
        this.adapter = adapter;
    }
}
