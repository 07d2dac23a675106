/*
 * Caches the label and icon of one selectable row, together with its MultiSelectAdapter.
 */
package com.velvadex.velvadex.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class SelectableItemHolder {

    final MultiSelectAdapter adapter;

    TextView label;
    ImageView icon;

    SelectableItemHolder(MultiSelectAdapter adapter) {
        this.adapter = adapter;
    }
}
