/*
 * Caches a filter row's child views. The title adapter fills background; the item adapter leaves
 * it null.
 */
package com.velvadex.velvadex.util;

import android.view.View;
import android.widget.TextView;

/**
 * Filter items view holder.
 */
class FilterViewHolder
{
    TextView titleView;
    View checkMark;
    View background;
    View selectedIndicator;
    final FilterPanel owner;

    FilterViewHolder(FilterPanel owner)
    {
        this.owner = owner;
    }
}
