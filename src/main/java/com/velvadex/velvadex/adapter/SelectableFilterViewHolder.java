/*
 * Caches the tag view of one filter row, stored as that row's view tag.
 */
package com.velvadex.velvadex.adapter;

import android.widget.TextView;

class SelectableFilterViewHolder {

    final SelectableFilterAdapter adapter;
    TextView tagView;

    SelectableFilterViewHolder(SelectableFilterAdapter adapter) {
        this.adapter = adapter;
    }

}
