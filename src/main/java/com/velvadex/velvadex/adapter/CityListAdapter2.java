/*
 * Lists cities by Chinese name in a reusable row layout. When highlighting is on, it marks as
 * selected the row whose own city matches the given keyword. Taps are reported through a
 * CityCallback, because each bind gives the name view a new CityClickListener carrying that row's
 * city.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCity;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter2 extends BaseAdapter {
    private List<ATCity> cities;
    /**
     * getView compares this exactly, case included, with both Chinese name fields of each city.
     */
    private String keyword = "";
    private Context context;
    CityCallback listener;
    // 当点击列表项时是否用颜色高亮显示该项
    private boolean highlightSelected;

    /**
     * Collects each distinct name view that getView hands out. The contains check keeps a reused
     * view from being added twice.
     */
    private List<TextView> cityViews = new ArrayList<>();

    public CityListAdapter2(Context context, List<ATCity> cities, String keyword, boolean isDomesticCity,
                            boolean highlightSelected, CityCallback listener) {
        this.context = context;
        this.cities = cities;
        this.keyword = keyword;
        this.listener = listener;
        this.highlightSelected = highlightSelected;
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
        CityViewHolder holder;
        if (convertView == null) {
            holder = new CityViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_name);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        if (!cityViews.contains(holder.nameView)) {
            cityViews.add(holder.nameView);
        }

        if (cities != null) {
            // Cleared first, because a reused view may still be selected from the row it showed
            // before.
            holder.nameView.setSelected(false);
            final int count = cities.size();
            final int currPosition = position;
            // The scan acts only when index equals position. So this row ends up selected exactly
            // when highlighting is on and its own city's name or normal name equals the keyword.
            // Example: if only row 2 matches, rows 0, 1 and 3 stay unselected.
            for (int index = 0; index < count; index++) {
                ATCity city = cities.get(index);
                if (city != null) {
                    String name = city.getCityChineseName();
                    String normalName = city.getCityNormalChineseName();
                    if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(normalName)) {
                        if (keyword.equals(name) || keyword.equals(normalName)) {
                            if (currPosition == index) {
                                if (highlightSelected) {
                                    holder.nameView.setSelected(true);
                                } else {
                                    holder.nameView.setSelected(false);
                                }
                                break;
                            }
                        }
                    }
                }
            }


            // A null city entry leaves the view's text and click listener unchanged.
            ATCity currCity = cities.get(position);
            if (currCity != null) {
                String name = currCity.getCityChineseName();
                holder.nameView.setText(name);
                holder.nameView.setOnClickListener(new CityClickListener(this, currCity));
            }
        }

        return convertView;
    }
}
