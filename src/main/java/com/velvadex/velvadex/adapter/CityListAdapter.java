/*
 * Lists cities in recycled rows that show the Chinese name under an index-letter header. A row
 * shows its letter only when the letter differs from the row above, so the list needs to be sorted
 * by letter for each letter to head a single group. The divider is hidden on the last row of a
 * group.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCity;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private Context context;
    private List<ATCity> cities;

    public CityListAdapter(Context context, List<ATCity> cities) {
        this.cities = cities;
        this.context = context;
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
        CitySearchViewHolderB holder;

        // Only a freshly inflated row looks up its children; a reused row takes the holder stored
        // in its tag.
        if (convertView == null) {
            holder = new CitySearchViewHolderB(this);

            convertView = View.inflate(context,
                    R.layout.adapter_city_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.subNameView = (TextView) convertView
                    .findViewById(R.id.sub_name);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (CitySearchViewHolderB) convertView.getTag();

        }


        holder.subNameView.setText(cities.get(position).getCityChineseName());

        String currentIndex = cities.get(position).getIndexLetter();
        String previousIndex;
        String nextIndex;
        if ((position - 1) >= 0) {
            previousIndex = cities.get(position - 1).getIndexLetter();
        } else {
            // Using a space here makes the first row show its header unless its own letter is also
            // a space.
            previousIndex = " ";
        }

        if ((position + 1) >= cities.size()) {
            // The last row compares with itself, so it never counts as the end of a group and
            // keeps its divider.
            nextIndex = cities.get(position).getIndexLetter();
        } else {
            nextIndex = cities.get(position + 1).getIndexLetter();
        }


        if (!previousIndex.equals(currentIndex)) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(currentIndex);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Example: with letters A, B, B, C, row 2 (the second B) matches the row above and differs
        // from C below, so its divider is hidden.
        if (currentIndex.equals(previousIndex)
                && (!currentIndex.equals(nextIndex))) {
            holder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }

}
