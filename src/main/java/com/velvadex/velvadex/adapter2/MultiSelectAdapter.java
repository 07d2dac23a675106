/*
 * Shows text options with a check icon on each option found in selectedItems, matched by string
 * equality. With no default selection, selectedItems starts with only the localized "all" string,
 * so an option with that exact text appears checked. Each bound row gets a new
 * SelectToggleListener for its position.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectAdapter extends BaseAdapter {

	Context context;
	List<String> items;
	/**
	 * Public so callers can read the chosen labels directly. It is a copy, so editing it leaves
	 * the caller's defaults list unchanged.
	 */
	public List<String> selectedItems;
	
	public MultiSelectAdapter(Context context, List<String> items, List<String> defaultItems) {
		this.context = context;
		this.items = items;
		if (!ListUtils.isEmpty(defaultItems)) {
			selectedItems = new ArrayList<>(defaultItems);
		} else {
			selectedItems = new ArrayList<>();
			selectedItems.add(context.getString(R.string.all));
		}
	}

	@Override
	public int getCount() {
		if (ListUtils.isEmpty(items)) {
			return 0;
		}
		return items.size();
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
		SelectableItemHolder holder;
		if (convertView == null) {
			holder = new SelectableItemHolder(this);
			convertView = View.inflate(context, R.layout.item_label_selectable, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_option_selected);
			holder.label = (TextView) convertView.findViewById(R.id.tv_option_text);
			convertView.setTag(holder);
		} else {
			holder = (SelectableItemHolder) convertView.getTag();
		}
		
		// Membership uses equals on the label text, so duplicate labels in items are checked or
		// unchecked together.
		if (selectedItems.contains(items.get(position))) {
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.INVISIBLE);
		}
		holder.label.setText(items.get(position));
		
		convertView.setOnClickListener(new SelectToggleListener(this, position));
		
		return convertView;
	}	
}
