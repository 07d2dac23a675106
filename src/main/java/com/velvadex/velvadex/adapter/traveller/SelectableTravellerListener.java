package com.velvadex.velvadex.adapter.traveller;

import com.velvadex.velvadex.model.ATCommonTraveller;

import java.util.List;

/**
 * Told by SelectableTravellerAdapter when the selection changes (the travellers now selected) or
 * a row is tapped for editing (its position).
 */
public interface SelectableTravellerListener {
    void onSelectionChanged(List<ATCommonTraveller> selections);

    void onItemClick(int id);
}
