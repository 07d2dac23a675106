/*
 * Lists order options, each row showing the option's title and a tick when its order method equals
 * the method passed to the constructor. getView inflates the cell only when no recycled view is
 * given, caching its views in an OrderViewHolder kept as the view tag.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFlightHotelOrderModel;
import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private Context context;
    private List<ATFlightHotelOrderModel> orders;
    /**
     * This is set at construction and nothing in this class changes it, so a different selection
     * needs a new adapter.
     */
    private int selectedMethod;

    public OrderAdapter(Context context, List<ATFlightHotelOrderModel> orders, int selectedMethod) {
        this.context = context;
        this.orders = orders;
        this.selectedMethod = selectedMethod;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return ListUtils.isEmpty(orders) ? 0 : orders.size();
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
    public View getView(final int position, View v, ViewGroup parent) {

        OrderViewHolder holder;
        if (v == null) {
            holder = new OrderViewHolder(this);
            v = View.inflate(context, R.layout.cell_label_selection, null);
            holder.icon = (ImageView) v.findViewById(R.id.icon);
            holder.title = (TextView) v.findViewById(R.id.title);
            holder.container = (RelativeLayout) v.findViewById(R.id.container);
            v.setTag(holder);
        } else {
            holder = (OrderViewHolder) v.getTag();
        }

        ATFlightHotelOrderModel atOrderModel = orders.get(position);
        // INVISIBLE, not GONE, keeps the icon's space so titles stay aligned across chosen and
        // unchosen rows.
        if (atOrderModel.getOrderMethod() == selectedMethod) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }

        holder.title.setText(atOrderModel.getOrderTitle());
        return v;
    }
}
