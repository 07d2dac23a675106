/*
 * Shows a list of selectable filter tags, one per label. Each bind sets a tag view's selected
 * state from selectedStates and attaches a SelectableFilterClickListener. That listener then edits
 * the selected array, selectedValues and the tagViews list collected here. commitSelection has to
 * run before any click, because the listener writes into selected, which is null until then.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectableFilterAdapter extends BaseAdapter {

	private Context context;
	private String[] labels;
	/**
	 * getView unboxes selectedStates[position], so by the time of binding this array must cover
	 * every label and hold no nulls. The default array holds five nulls.
	 */
	private Boolean[] selectedStates = new Boolean[5];
    Boolean[] selected;
	/**
	 * Collects each distinct tag view as rows are bound, up to labels.length views. The listener
	 * treats index i as label i, which holds when rows are first bound in position order.
	 */
	List<TextView> tagViews = new ArrayList<>();
	List<Boolean> tagStates =new ArrayList<>();

	List<String> selectedValues;

	public SelectableFilterAdapter(Context context,
			List<String> selectedValues, String[] labels) {
		this.context = context;
		this.labels = labels;
		try {
			// If deepCopy throws, the error is logged and selectedValues stays null.
			this.selectedValues = AppUtils.deepCopy(selectedValues);
		} catch (Exception e) {
			AppLog.error(e.getMessage());
		}
	}

	public void setSelectedStates(Boolean[] selectedStates) {
		this.selectedStates = selectedStates;
	}

	public void commitSelection() {
		try {
			this.selected = (Boolean[]) AppUtils.deepCopy(this.selectedStates);
		} catch (Exception e) {
			AppLog.error(e.getMessage());
		}
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectableFilterViewHolder holder;

		if (convertView == null) {
			holder = new SelectableFilterViewHolder(this);

			convertView = View.inflate(context,
					R.layout.adapter_selectable_tag_item, null);
			holder.tagView = (TextView) convertView.findViewById(R.id.tag);
			convertView.setTag(holder);
			// The tag holds the position of the current bind, also when the view is reused.
			holder.tagView.setTag(position);
		} else {
			holder = (SelectableFilterViewHolder) convertView.getTag();
			holder.tagView.setTag(position);
		}

		holder.tagView.setSelected(selectedStates[position]);
		holder.tagView.setText(labels[position]);
		// The tag was just set to position, so tag equals position at this point.
		int tag = (int) holder.tagView.getTag();
		if (tag < labels.length) {
			if (tagViews.size() < labels.length) {
				if (!tagViews.contains(holder.tagView)) {
					tagViews.add(holder.tagView);
				}
			}
		}
        holder.tagView.setOnClickListener(new SelectableFilterClickListener(this, tag, holder));
		return convertView;
	}

	public Boolean[] getSelected() {
		return this.selected;
	}

	public List<String> getSelectedValues(){
		return selectedValues;
	}


}
