/*
 * Lists sort options taken either from a string array of labels or from a list of FlightSortType,
 * chosen by useLabels, and ticks rows whose key is in selected. Each bind attaches a
 * SortClickListener carrying that row's key and text; the listener edits selected and redraws the
 * adapter.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.fht.FlightSortType;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter {

    /**
     * Holds the keys of ticked rows as strings. It is public and edited by SortClickListener, and
     * getSelected returns this same list.
     */
    public List<String> selected;
    private String[] labels;
    private Context context;
    private boolean useLabels;
    private List<FlightSortType> sortTypes;

    public SortAdapter(Context context, String[] labels, List<FlightSortType> sortTypes, boolean useLabels, ArrayList<Integer> selectedSortTypes){
        this.context = context;
        this.labels = labels;
        this.sortTypes = sortTypes;
        this.useLabels = useLabels;
        selected = new ArrayList<>();
        // Given sort types become strings. With none, the default key is the string of 7 in label
        // mode, or of 0 otherwise.
        if (!ListUtils.isEmpty(selectedSortTypes)) {
            for (Integer selectedSortType : selectedSortTypes) {
                selected.add(String.valueOf(selectedSortType));
            }
        }else {
            if (useLabels) {
                selected.add(String.valueOf(7));
            } else {
                selected.add(String.valueOf(0));
            }
        }
    }

    public List<String> getSelected(){
        return selected;
    }

    @Override public int getCount(){
        int count = 0;
        if (useLabels) {
            if (labels != null) {
                count = labels.length;
            }
        } else {
            if (sortTypes != null) {
                count = sortTypes.size();
            }
        }

        return count;
    }

    /**
     * Returns null for every position; rows are read straight from labels or sortTypes.
     */
    @Override public Object getItem(int position){
        return null;
    }

    @Override public long getItemId(int position){
        return position;
    }

    @Override public View getView(int position, View v, ViewGroup parent){

        SortViewHolder holder;

        if (v == null) {
            holder = new SortViewHolder(this);
            v = View.inflate(context, R.layout.cell_label_filter, null);
            holder.icon = (ImageView) v.findViewById(R.id.filter_icon);
            holder.label = (TextView) v.findViewById(R.id.label);
            v.setTag(holder);
        } else {
            holder = (SortViewHolder) v.getTag();
        }

        final String[] sortPair;
        if (useLabels) {
            // Each label is split around the colon string resource into a key and a text. For
            // example, if that resource is ':', the label 'a:b' gives key 'a' and text 'b', so
            // each label must contain that separator.
            sortPair = labels[position].split(context.getResources().getString(R.string.colon));
        } else {
            // In type mode, the key is the sort value as a string and the text is the sort text.
            sortPair = new String[] {
                    String.valueOf(sortTypes.get(position).getSortValue()), sortTypes.get(position).getSortText()
            };
        }

        if (selected.contains(sortPair[0])) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }

        holder.label.setText(sortPair[1]);
        v.setOnClickListener(new SortClickListener(this, sortPair));
        return v;
    }
}
