/*
 * Shows airway options in a list: each row has a logo, a name, and a tag and price colored by the
 * price's sign, plus a check mark on the row whose set ID equals selectedSetId. Tapping a row goes
 * through AirwaySelectClickListener, which writes selectedSetId and selectedPosition back into
 * this adapter and redraws. getSelectedAirways then reads the stored position.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.flighthotel.Airways;
import com.velvadex.velvadex.util.ListUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class AirwaysAdapter extends BaseAdapter {
    private List<Airways> airways;

    private Context context;

    /**
     * Stays -1 until a row is tapped, even when the constructor's selectedSetId already marks a
     * row, so getSelectedAirways returns null until the first tap.
     */
    int selectedPosition = -1; // no choice yet
    /**
     * Package-visible, like selectedPosition, so AirwaySelectClickListener can write both
     * directly.
     */
    int selectedSetId;

    public AirwaysAdapter(Context context, List<Airways> airways, int selectedSetId) {
        this.context = context;
        this.airways = airways;
        this.selectedSetId = selectedSetId;
    }

    public Airways getSelectedAirways() {
        if (selectedPosition == -1) {
            return null;
        }
        return airways.get(selectedPosition);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the list shows nothing instead of failing.
        if (ListUtils.isEmpty(airways)) {
            return 0;
        }
        return airways.size();
    }

    @Override
    public Object getItem(int i) {
        return airways.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AirwaysViewHolder holder;
        if (convertView == null) {
            holder = new AirwaysViewHolder(this);
            convertView = View.inflate(context, R.layout.item_airways_entry, null);
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_tag_name);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_tag_label);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_tag_price);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.icon_selected);
            convertView.setTag(holder);
        } else {
            holder = (AirwaysViewHolder) convertView.getTag();
        }

        Airways item = airways.get(position);
        holder.nameView.setText(item.getChineseName());
        // A price of zero or more gets the upgrade tag in orange; a negative price gets the
        // downgrade tag in green.
        if (item.getAdditionalPrice() >= 0) {
            holder.labelView.setText(context.getResources().getString(R.string.airway_tag_upgrade));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.orange));
            holder.labelView.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.labelView.setText(context.getResources().getString(R.string.airway_tag_downgrade));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.green));
            holder.labelView.setTextColor(context.getResources().getColor(R.color.green));
        }

        // The tag and color carry the sign, so only the magnitude is printed: -150 shows as 150
        // under the downgrade tag.
        holder.priceView.setText(String.valueOf(Math.abs(item.getAdditionalPrice())));
        // The check mark follows set ID, not position, so it stays on the right row if the list
        // order changes.
        if (item.getAirwaySetID() == selectedSetId) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(item.getAirwayLogo())
                .placeholder(R.drawable.default_logo).error(R.drawable.default_logo).into(holder.logoView);

        // Each binding gets a fresh listener holding this row's item and position, because a
        // recycled view may last have shown another row.
        convertView.setOnClickListener(new AirwaySelectClickListener(this, item, position));

        return convertView;
    }
}
