/*
 * Lists cities for selection, showing either each city's normal or its standard Chinese name. A
 * city whose name equals the keyword can be marked selected. getView caches each row's label in a
 * CityViewHolder stored as the row's tag. It attaches a CityClickListener that passes the row's
 * city to the CitySelectListener given at construction.
 */
package com.velvadex.velvadex.flight.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<ATCity> cities;
    /**
     * Name to match against both Chinese names of each city. An empty keyword skips all binding in
     * getView.
     */
    private String keyword;
    private boolean showNormalName;
    /**
     * Selected state given to the label of the row whose city matches the keyword.
     */
    private boolean selected;
    /**
     * Package-visible so that CityClickListener can forward taps to it.
     */
    CitySelectListener listener;

    public CityAdapter(Context context, List<ATCity> cities, String keyword, boolean showNormalName, boolean selected, CitySelectListener listener) {
        this.context = context;
        this.cities = cities;
        this.keyword = keyword;
        this.listener = listener;
        this.showNormalName = showNormalName;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return cities.size();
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
        CityViewHolder holder = null;
        if (convertView == null) {
            holder = new CityViewHolder(this);
            convertView = View.inflate(context, R.layout.item_city, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
            // The position tag is set only when the row is first inflated, so a reused row keeps
            // the position it was created for.
            holder.label.setTag(position);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // Text, selection state and the click listener are all set inside this branch, so each of
        // them depends on the keyword being non-empty.
        if (!StringUtils.isEmpty(keyword) && cities != null) {
            int size = cities.size();
            // Scans for a city whose normal or standard name equals the keyword. Null entries and
            // entries with both names empty are skipped. Only a match at i == position changes
            // this row's selection, to the value of selected. For example, with the keyword
            // matching the city at index 3, row 3's label takes the flag and other rows are left
            // untouched.
            for (int i = 0; i < size; i++) {
                ATCity ATCity = cities.get(i);
                if (ATCity == null) {
                    continue;
                }
                String cityNormalName = ATCity.getCityNormalChineseName();
                String cityName = ATCity.getCityChineseName();
                if (TextUtils.isEmpty(cityNormalName) && TextUtils.isEmpty(cityName)) {
                    continue;
                }
                if ((keyword.equals(cityNormalName) || keyword.equals(cityName)) && position == i) {
                    if (selected) {
                        holder.label.setSelected(true);
                        break;
                    } else {
                        holder.label.setSelected(false);
                        break;
                    }
                }
            }
            ATCity ATCity = this.cities.get(position);
            if (ATCity != null) {
                String cityName = ATCity.getCityChineseName();
                String cityNormalName = ATCity.getCityNormalChineseName();
                // showNormalName picks which of the two names the label shows. A null city leaves
                // the text unchanged.
                if (showNormalName) {
                    holder.label.setText(cityNormalName);
                } else {
                    holder.label.setText(cityName);
                }
            }
            holder.label.setOnClickListener(new CityClickListener(this, ATCity));
        }
        return convertView;
    }


}
