/*
 * Caches the tag view of one row built by SelectableTagAdapter.
 */
package com.velvadex.velvadex.adapter;

import android.widget.TextView;

class SelectableTagViewHolder {

    final SelectableTagAdapter adapter;
    TextView tagView;

    SelectableTagViewHolder(SelectableTagAdapter adapter) {
        this.adapter = adapter;
    }

}
