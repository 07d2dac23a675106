/*
 * Backs a grid of city names. setCities swaps in the list and redraws, and getView fills each cell
 * with the Chinese or English name chosen at construction, marking the cell whose Chinese name
 * equals the selected city. A tap passes the cell's position to the click listener.
 */
package com.velvadex.velvadex.activity.citylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of city names (hot, history, located); a tap reports the position.
 */
class CityListAdapter extends BaseAdapter {

    private final String selectedCity;
    private final boolean chineseName;
    private final boolean flight;
    private final Context context;
    private List<ATCity> cities = new ArrayList<>();
    private OnCityClickListener listener;

    CityListAdapter(String selectedCity, boolean chineseName, boolean flight, Context context) {
        this.selectedCity = selectedCity;
        this.chineseName = chineseName;
        this.flight = flight;
        this.context = context;
    }

    void setCities(List<ATCity> cities) {
        // The list is kept by reference, not copied, so the caller's later changes show up at the
        // next redraw.
        this.cities = cities;
        notifyDataSetChanged();
    }

    void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not asked for any row.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent; recycled cells are refilled instead of being inflated
            // again.
            convertView = View.inflate(context, R.layout.item_hot_city_grid, null);
        }
        ATCity city = cities.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_city_name);
        name.setText(chineseName ? city.getCityChineseName() : city.getCityEnglishName());
        // The comparison always uses the Chinese name, even when English names are shown, so the
        // selected city must be given in Chinese.
        name.setSelected(selectedCity != null && selectedCity.equals(city.getCityChineseName()));
        // A new listener is set on each bind so the position it captured matches the row a
        // recycled cell now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener set means taps do nothing.
                if (listener != null) {
                    listener.onCityClick(position);
                }
            }
        });
        return convertView;
    }

    interface OnCityClickListener {
        void onCityClick(int position);
    }
}
