/*
 * Adapter for ATFilterDialog's city list, tracking the one selected mode so the owner's type list
 * can show that city's group. setItems takes the first flagged item as selectedMode. getView
 * styles each row by its selected flag and tags the row with its mode, and FilterItemClickListener
 * reads that tag to move the selection. refreshTypeList points the owner's typeAdapter at the
 * groupedModes entry for selectedMode's data text.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFilterMode;

import java.util.List;

/**
 * 筛选分组列表的适配器
 */
class FilterItemAdapter extends BaseAdapter {
    /**
     * Package-visible so FilterItemClickListener can reach the owner's typeAdapter and
     * groupedModes.
     */
    final ATFilterDialog owner;
    private Context context;
    private List<ATFilterMode> cities;
    /**
     * The mode whose row is styled as selected; FilterItemClickListener updates it together with
     * the items' selected flags.
     */
    ATFilterMode selectedMode;

    public FilterItemAdapter(ATFilterDialog owner, Context context, List<ATFilterMode> items) {
        this.owner = owner;
        this.context = context;
        this.cities = items;
    }

    /**
     * items must not be null. If no item is flagged, selectedMode keeps its old value; if several
     * are, the first one wins.
     */
    public void setItems(List<ATFilterMode> items) {
        this.cities = items;
        if (cities.size() > 0) {
            for (ATFilterMode item : cities) {
                if (item.isSelected()) {
                    selectedMode = item;
                    break;
                }
            }
        }
    }

    /**
     * 按当前选中的分组刷新类型列表
     */
    public void refreshTypeList() {
        // Needs a selectedMode. The lookup key is its data text, the same key ATFilterDialog uses
        // in show.
        owner.typeAdapter.setModes(owner.groupedModes.get(selectedMode.getDataText()));
        owner.typeAdapter.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which is the state right after ATFilterDialog constructs
        // the adapter.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FilterModeHolder holder;
        // Rows are recycled: on the first inflate the holder with its found views is stored as the
        // view's tag, and later binds reuse it.
        if (view == null) {
            holder = new FilterModeHolder(owner);
            view = View.inflate(context, R.layout.item_filter_city_of_gone_with_cards, null);
            holder.titleView =
                    (TextView) view
                            .findViewById(R.id.com_at_item_filter_city_of_gone_with_cards_title);
            holder.rootLayout =
                    (RelativeLayout) view
                            .findViewById(R.id.com_at_item_filter_city_of_gone_with_cards_root_layout);
            holder.badgeView = view
                    .findViewById(R.id.com_at_item_filter_city_of_gone_with_cards_badge);
            holder.placeholderView =
                    view.findViewById(R.id.com_at_item_filter_city_of_gone_with_cards_placehoder);
            holder.dividerView = view.findViewById(R.id.com_at_divider_v);
            view.setTag(holder);
        } else {
            holder = (FilterModeHolder) view.getTag();
        }

        // Reset on every bind because a recycled row may still carry another item's state; city
        // rows always hide the badge and the placeholder.
        holder.badgeView.setVisibility(View.GONE);
        holder.placeholderView.setVisibility(View.GONE);
        holder.titleView.setGravity(Gravity.CENTER);

        ATFilterMode mode = cities.get(i);

        holder.titleView.setText(mode.getDataText());

        // A selected row gets a white background, blue text and a visible divider. Other rows get
        // grey, black text and an INVISIBLE divider, which still takes its space so rows do not
        // shift.
        if (mode.isSelected()) {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.rootLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.com_custom_blue));
        } else {
            holder.dividerView.setVisibility(View.INVISIBLE);
            holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.com_grey_f1));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.com_black));
        }

        // The mode is stored on the row under a tag key so the click listener can tell which city
        // was tapped; a new listener is set on each bind.
        holder.rootLayout.setTag(R.id.tag_filter_city_of_gone_with_card, mode);
        holder.rootLayout.setOnClickListener(new FilterItemClickListener(this));
        return view;
    }
}
