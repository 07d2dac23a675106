package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

/**
 * City search results, the keyword highlighted in the name.
 */
public class CityAdapter extends BaseAdapter {

    private final Context context;
    private List<ATCity> cities;
    private String keyword;

    public CityAdapter(Context context, List<ATCity> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setData(List<ATCity> cities) {
        this.cities = cities;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
            convertView = View.inflate(context, R.layout.layout_search_city_item, null);
        }
        ATCity city = cities.get(position);
        ((TextView) convertView.findViewById(R.id.city_name_view)).setText(StringUtils.highlight(
                ResourceHelper.getColor2(R.color.at_color_default), city.getCityChineseName(), keyword));
        ((TextView) convertView.findViewById(R.id.pinyin_view)).setText(city.getCityEnglishName());
        return convertView;
    }
}
