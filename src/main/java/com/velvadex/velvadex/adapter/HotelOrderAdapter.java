/*
 * Shows hotel order options, each row with a title and a check icon that is visible only when that
 * order is selected. Rows are recycled through a HotelOrderViewHolder kept in the view's tag.
 */
package com.velvadex.velvadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATHotelOrderModel;
import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

public class HotelOrderAdapter extends BaseAdapter {

    private Context context;
    private List<ATHotelOrderModel> orders;

    public HotelOrderAdapter(Context context, List<ATHotelOrderModel> orders) {
        this.context = context;
        // The list is kept by reference, so selection changes made on these models appear on the
        // next redraw.
        this.orders = orders;

    }

    @Override
    public int getCount() {
        // Reporting zero rows for an empty list means getItem and getView are never asked for a
        // position, which is why they index the list without a check.
        if (!ListUtils.isEmpty(orders)) {

            return orders.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelOrderViewHolder holder;
        if (convertView == null) {
            holder = new HotelOrderViewHolder(this);

            convertView = View.inflate(context,
                    R.layout.adapter_hotel_order_item, null);
            holder.checkIcon = (ImageView) convertView
                    .findViewById(R.id.checkIcon);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.container = (RelativeLayout) convertView
                    .findViewById(R.id.layout);

            convertView.setTag(holder);
        } else {
            holder = (HotelOrderViewHolder) convertView.getTag();
        }

        ATHotelOrderModel order = orders.get(position);
        // INVISIBLE keeps the icon's space in the layout, so the row does not change size when its
        // selection toggles.
        if (order.isSelect()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

        holder.titleView.setText(order.getOrderTitle());
        return convertView;
    }

}
