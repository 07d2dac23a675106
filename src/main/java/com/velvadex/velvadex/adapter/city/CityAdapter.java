package com.velvadex.velvadex.adapter.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

/**
 * The hot-city grid of the tour and hotel+tour home screens: one name per cell; a tap reports
 * the city.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<ATTourCity> cities;
    private OnCitySelectListener selectListener;
    private CityGridViewClickCallBack clickCallBack;

    public CityAdapter(Context context, List<ATTourCity> cities, OnCitySelectListener listener) {
        this.context = context;
        this.cities = cities;
        this.selectListener = listener;
    }

    public CityAdapter(Context context, List<ATTourCity> cities, CityGridViewClickCallBack callBack) {
        this.context = context;
        this.cities = cities;
        this.clickCallBack = callBack;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(cities) ? 0 : cities.size();
    }

    @Override
    public ATTourCity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_hot_city_grid, null);
        }
        final ATTourCity city = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(city.getCityName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onCitySelected(city);
                } else if (clickCallBack != null) {
                    clickCallBack.onCityGridViewClick(city);
                }
            }
        });
        return convertView;
    }
}
