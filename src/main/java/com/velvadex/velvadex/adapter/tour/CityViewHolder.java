/*
 * RecyclerView holder for one city chip. It keeps the tv_destination TextView so binds skip the
 * lookup.
 */
package com.velvadex.velvadex.adapter.tour;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velvadex.velvadex.R;

class CityViewHolder extends RecyclerView.ViewHolder {
    TextView cityName;
    public CityViewHolder(View view) {
        super(view);
        cityName = (TextView) view.findViewById(R.id.tv_destination);
    }

}
