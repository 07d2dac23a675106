/*
 * Holds the horizontal city RecyclerView for the package list's first row and fixes its height to
 * dimen_90 when the row is created.
 */
package com.velvadex.velvadex.adapter.tour;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvadex.velvadex.R;

class CityListHolder {

    final TourPackageListAdapter adapter;

    RecyclerView cityRecycler;

    public CityListHolder(TourPackageListAdapter tourpackagelistadapter, View view)
    {
        adapter = tourpackagelistadapter;
        cityRecycler = (RecyclerView)view.findViewById(R.id.rv_destination);
        cityRecycler.getLayoutParams().height = tourpackagelistadapter.context.getResources().getDimensionPixelOffset(R.dimen.dimen_90);
    }

}
