/*
 * Backs the full city list. Each row shows the Chinese name, and the index letter shows only on
 * the first row of a run of equal letters, found by comparing each row with the one before it.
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
 * The full city list; the first row of each index letter shows the letter.
 */
class CityListAdapter2 extends BaseAdapter {

    private final Context context;
    private List<ATCity> cities = new ArrayList<>();

    CityListAdapter2(Context context) {
        this.context = context;
    }

    void setCities(List<ATCity> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_city_list_item, null);
        }
        ATCity city = cities.get(position);
        TextView letter = (TextView) convertView.findViewById(R.id.name);
        ((TextView) convertView.findViewById(R.id.sub_name)).setText(city.getCityChineseName());
        String current = city.getIndexLetter();
        // Row 0 compares against a single space, so it shows its letter whenever the letter is not
        // null. Example: letters A, A, B show the letter on rows 0 and 2.
        String previous = position > 0 ? cities.get(position - 1).getIndexLetter() : " ";
        // A null letter always hides the header text.
        letter.setVisibility(current != null && !current.equals(previous) ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a recycled view never keeps another
        // row's letter.
        letter.setText(current);
        return convertView;
    }
}
