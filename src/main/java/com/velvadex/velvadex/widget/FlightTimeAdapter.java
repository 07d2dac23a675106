/*
 * Shows ATFlightfilterTimeMode entries as rows, each with a title and a check icon that appears
 * when the entry's isSelected flag is set. FlightTimePopup owns the adapter and replaces its list
 * through setItems. Because setItems only swaps the reference, the popup calls
 * notifyDataSetChanged itself afterwards.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFlightfilterTimeMode;

import java.util.List;

class FlightTimeAdapter extends BaseAdapter{

    private Context context;
    /**
     * May be null, since FlightTimePopup constructs the adapter with null; getCount then reports
     * zero rows.
     */
    private List<ATFlightfilterTimeMode> items;

    final FlightTimePopup owner;

    public FlightTimeAdapter(FlightTimePopup owner, Context context, List items) {

        this.owner = owner;
        this.context = context;
        this.items = items;
    }

    public void setItems(List<ATFlightfilterTimeMode> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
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
        FlightTimeHolder holder;

        if(convertView == null){
            holder = new FlightTimeHolder(owner);
            convertView = View.inflate(context, R.layout.popup_time_layout,null);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.icon_item_selected);
            convertView.setTag(holder);
        }else{
            holder = (FlightTimeHolder) convertView.getTag();
        }

        ATFlightfilterTimeMode item = items.get(position);

        // The title and check state come straight from the item's fields. Changing those fields
        // and then calling FlightTimePopup.refresh redraws the row.
        holder.titleView.setText(item.changeText);

        if(item.isSelected){
            holder.checkIcon.setVisibility(View.VISIBLE);}
        else{
            holder.checkIcon.setVisibility(View.GONE);
        }
        return convertView;
    }


}
