/*
 * Shows countries grouped by the first letter of their pinyin, with a letter header on the first
 * row of each group and, optionally, the phone prefix. The constructor builds a map from each
 * letter to the position where its group starts, and hands it straight to an IndexCallback so an
 * index can jump to a group. getView repeats the same comparison with the previous row to decide
 * headers and dividers. Both therefore depend on the list being sorted by that letter.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCountryModel;

import java.util.HashMap;
import java.util.List;

public class CountryListAdapter extends BaseAdapter {
    private List<ATCountryModel> countries;
    private Context context;
    private boolean showPhone;
    /**
     * Maps each letter to its first position. If a letter's rows are not contiguous, a later run
     * replaces the earlier start, because put overwrites.
     */
    private HashMap<String, Integer> indexMap;

    public CountryListAdapter(Context context, List<ATCountryModel> countries, boolean showPhone, IndexCallback indexCallback) {
        this.countries = countries;
        this.context = context;
        this.showPhone = showPhone;

        indexMap = new HashMap<>();

        // initialize indexMap.
        for (int i = 0; i < countries.size(); i++) {
            // get index of initial letter of name of the country.
            String currIndex = countries.get(i).getFirstPinYin();
            // get index of initial letter of name of preceding country.
            String preIndex;
            if (i - 1 >= 0) {
                preIndex = countries.get(i - 1).getFirstPinYin();
            } else {
                // A single space stands for the row before the first, so position 0 is always
                // recorded unless its own letter is a space.
                preIndex = " ";
            }

            // Example: letters A, A, B give {A=0, B=2}. Row 1 is skipped because it matches row 0.
            if (preIndex.equals(currIndex)) {
                // to skip the duplicates.
            } else {
                indexMap.put(currIndex, i);
            }
        }

        // Called before the constructor returns, so the map is delivered once, built from the list
        // given at construction.
        indexCallback.onIndexReady(indexMap);
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountryViewHolder holder;
        if (convertView == null) {
            holder = new CountryViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_country_list_item, null);
            holder.letterView = (TextView) convertView.findViewById(R.id.catalog);
            holder.nameView = (TextView) convertView.findViewById(R.id.country_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.country_mobile_prefix);
            holder.divider = convertView.findViewById(R.id.country_divider);
            convertView.setTag(holder);
        } else {
            holder = (CountryViewHolder) convertView.getTag();
        }

        ATCountryModel currCountry = countries.get(position);
        holder.nameView.setText(currCountry.getChineseName());
        holder.phoneView.setText(currCountry.getPhoneCode());

        // get and display index of initial letter of name of the country.
        String currIndex = currCountry.getFirstPinYin();
        // get index of initial letter of name of preceding country.
        String preIndex;
        if (position - 1 >= 0) {
            preIndex = countries.get(position - 1).getFirstPinYin();
        } else {
            preIndex = " ";
        }

        // get index of initial letter of name of next country.
        String nextIndex;
        // For the last row the "next" letter is its own letter, so the group-end rule below never
        // hides its divider.
        if (position + 1 >= countries.size()) {
            nextIndex = countries.get(position).getFirstPinYin();
        } else {
            nextIndex = countries.get(position + 1).getFirstPinYin();
        }

        if (!preIndex.equals(currIndex)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(currIndex);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.letterView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Hides the divider on the last row of any group with two or more rows. Example: for A, A,
        // B, row 0 shows header A and a divider, row 1 shows no header and no divider, and row 2
        // shows header B and a divider. A one-row group keeps its divider, because its previous
        // letter differs.
        if (currIndex.equals(preIndex) && (!currIndex.equals(nextIndex))) {
            holder.divider.setVisibility(View.GONE);
        }

        if (showPhone) {
            holder.phoneView.setVisibility(View.VISIBLE);
        } else {
            holder.phoneView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
