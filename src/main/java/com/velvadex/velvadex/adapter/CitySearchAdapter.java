/*
 * Shows city search results with the current keyword highlighted in both the Chinese name and the
 * full spelling, and shapes each row's divider by whether it is the last row. setKeyword
 * normalises the term that bindItem passes to StringUtils.highlightKeyword. A new keyword shows up
 * when rows are next bound.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class CitySearchAdapter extends BaseAdapter {
    private List<ATCity> cities;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Set only through setKeyword, so it stays null until that method is called.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        // Trimmed and lower-cased, so " Bei " becomes "bei". The argument must be non-null for
        // trim to run.
        this.keyword = keyword.trim().toLowerCase();
    }

    public CitySearchAdapter(Context context, List<ATCity> cities) {
        this.context = context;
        this.cities = cities;
        inflater = LayoutInflater.from(context);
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
        CitySearchViewHolder holder;
        if (convertView == null) {
            holder = new CitySearchViewHolder(this);
            convertView = inflater.inflate(R.layout.layout_search_city_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_name_view);
            holder.pinyinView = (TextView) convertView.findViewById(R.id.pinyin_view);
            // bindItem casts the divider's params to RelativeLayout.LayoutParams, so the divider
            // must sit directly inside a RelativeLayout in the row layout.
            holder.divider = convertView.findViewById(R.id.city_search_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (CitySearchViewHolder) convertView.getTag();
        }

        bindItem(holder, position);

        return convertView;
    }

    private void bindItem(CitySearchViewHolder holder, int position) {
        // The position must lie within cities. getView is only asked for positions below getCount.
        final ATCity currCity = cities.get(position);

        String name = currCity.getCityChineseName();
        String pinyin = currCity.getFullSpellingName();

        SpannableString spannableValue1 = StringUtils.highlightKeyword(ResourceHelper.getColor2(R.color.at_c_main_blue)
                , name, keyword);
        SpannableString spannableValue2 = StringUtils.highlightKeyword(ResourceHelper.getColor2(R.color.at_c_main_blue)
                , pinyin, keyword);

        holder.nameView.setText(spannableValue1);
        holder.pinyinView.setText(spannableValue2);

        // The last row's divider starts at the left edge and is 1dp tall. Every other row's
        // divider is indented 15dp, and its height stays whatever its layout params already hold.
        if (position == cities.size() - 1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
            lp.leftMargin = 0;
            lp.height = ScreenUtils.dpToPx(1.0F);
            holder.divider.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
            lp.leftMargin = ScreenUtils.dpToPx(15.0F);
            holder.divider.setLayoutParams(lp);
        }
    }
}
