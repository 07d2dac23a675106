package com.velvadex.velvadex.adapter.traveller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATTraveller;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts to pick, built in code: a check box that selects the contact (the listener gets the
 * travellers now selected) and the name, whose tap asks the listener to edit that row.
 */
public class SelectableTravellerAdapter extends BaseAdapter {
    private final Context context;
    private final List<ATCommonTraveller> travellers;
    private final SelectableTravellerListener listener;

    public SelectableTravellerAdapter(Context context, List<ATCommonTraveller> travellers, SelectableTravellerListener listener) {
        this.context = context;
        this.travellers = travellers;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return travellers == null ? 0 : travellers.size();
    }

    @Override
    public Object getItem(int position) {
        return travellers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // A finger-sized row: the box and the name fill its height.
            row.setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
            CheckBox checkBox = new CheckBox(context);
            checkBox.setId(R.id.traveller_check_box);
            checkBox.setFocusable(false);
            row.addView(checkBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView name = new TextView(context);
            name.setId(R.id.name_text_view);
            name.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            convertView = row;
        }
        final ATCommonTraveller commonTraveller = travellers.get(position);
        ATTraveller traveller = commonTraveller.getTraveller();
        String chinese = TravellerInfoAdapter.join(traveller.getLastChineseName(), traveller.getFirstChineseName(), "");
        TextView name = (TextView) convertView.findViewById(R.id.name_text_view);
        name.setText(chinese.isEmpty() ? TravellerInfoAdapter.join(traveller.getLastName(), traveller.getFirstName(), " ") : chinese);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.traveller_check_box);
        checkBox.setChecked(commonTraveller.isSelected());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonTraveller.setSelected(!commonTraveller.isSelected());
                List<ATCommonTraveller> selections = new ArrayList<>();
                for (ATCommonTraveller item : travellers) {
                    if (item.isSelected()) {
                        selections.add(item);
                    }
                }
                listener.onSelectionChanged(selections);
            }
        });
        return convertView;
    }
}
