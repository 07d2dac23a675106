/*
 * Fills an adapter view with icon-and-title entries from HomeEntry items. Entries that are null or
 * not flagged are bound as hidden rows rather than removed, so row positions still match the item
 * list.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.fragment.HomeEntry;

import java.util.List;

public class IconTextAdapter extends BaseAdapter {
    private List<HomeEntry> items;
    private Context context;

    public IconTextAdapter(Context context, List<HomeEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null item list is treated as having no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconTextViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new IconTextViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_tab_one_itme4, null);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.imageview);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IconTextViewHolder) convertView.getTag();
        }

        HomeEntry item = items.get(position);
        if (item != null && item.isFlagged()) {
            // Set to VISIBLE explicitly, because a reused view may have been hidden by an earlier
            // unflagged entry.
            convertView.setVisibility(View.VISIBLE);
            // getType is used as a drawable resource id for the icon.
            viewHolder.iconView.setImageResource(item.getType());
            viewHolder.titleView.setText(item.getTitle());
        } else {
            // Hidden rows keep their old icon and title. These are only set again when the row is
            // shown.
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
