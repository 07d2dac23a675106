/*
 * List of flight filter options, with multi-selection matched by label text. The constructor
 * builds the labels, with the fht_all entry first and the first filter's item texts after it. It
 * seeds the selection from the given requests' values or, when there are no requests, from the
 * fht_all entry. getView marks a row selected when its label is in selectedItems and attaches a
 * new ToggleClickListener built with this adapter and the row index.
 */
package com.velvadex.velvadex.adapter.tour;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.model.fht.FlightFilterItem;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此adapter为机票筛选参数的adapter
 */
public class FlightFilterAdapter extends BaseAdapter {

	Context context;
	List<String> displayItems;
	/**
	 * Compared with labels by equals, so request values must equal the display texts to show as
	 * selected.
	 */
	public List<String> selectedItems;
	
	public FlightFilterAdapter(Context context, List<FlightFilter> filters, List<FilterFieldsRequest> filterRequests)
	{
		super();
		this.context = context;
		displayItems = new ArrayList<>();

		// add `ALL` item
		if(ListUtils.isEmpty(filters) || ListUtils.isEmpty(filters.get(0).getItem())){
			displayItems.add(context.getString(R.string.fht_all));
		}else{
			displayItems.add(context.getString(R.string.fht_all));
			for(FlightFilterItem item : filters.get(0).getItem()){
				// set item
				displayItems.add(item.getFilterText());
			}
		}
		selectedItems = new ArrayList<>();
		// set default selected item
		if(!ListUtils.isEmpty(filterRequests)){
			for(FilterFieldsRequest request : filterRequests){
				selectedItems.addAll(request.getFilterValues());
			}
		}else{
			selectedItems.add(context.getString(R.string.fht_all));
		}
	}
	
	@Override
	public int getCount(){
		return displayItems.size();
	}

	@Override
	public Object getItem(int index){
		// Returns null for every index, and getView reads displayItems directly.
		return null;
	}

	@Override
	public long getItemId(int index){
		return index;
	}

	@Override
	public View getView(int index, View retView, ViewGroup viewGroup){
		ViewHolder holder;
		if (retView == null){
			holder = new ViewHolder(this);
			retView = View.inflate(context, R.layout.item_option, null);
			holder.label = (TextView)retView.findViewById(R.id.tv_label);
			retView.setTag(holder);
			((TextView) (holder.label)).setTag(index);
		}else {
			holder = (ViewHolder)retView.getTag();
		}
		holder.label.setText(AppUtils.getStarText(context, displayItems.get(index)));
		// Selection is set on every bind, not only at creation, so a recycled row does not keep
		// another row's selected state.
		if(selectedItems.contains(displayItems.get(index))){
			holder.label.setSelected(true);
		}else {
			holder.label.setSelected(false);
		}
		holder.label.setOnClickListener(new ToggleClickListener(this, index));
		return retView;
	}
	
}
