/*
 * Lists filter modes as rows in a single-choice pane inside an ATFilterDialog. The selected mode
 * shows a check icon and a red title. setModes supplies the list and picks up the first mode
 * already flagged selected. Each bound row's root layout carries its mode as a tag and gets a
 * FilterModeClickListener, which moves the selection and writes it into the dialog's selectedModes
 * map. selectedMode is shared with that listener, so setModes must find a selected mode before
 * taps can change anything.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFilterMode;

import java.util.List;
import java.util.ArrayList;

class FilterModeAdapter extends BaseAdapter {

    private Context context;

    /**
     * Replaced wholesale by setModes, which keeps the caller's list reference rather than a copy,
     * so the caller's later edits to it appear on the next redraw.
     */
    private List<ATFilterMode> modes = new ArrayList<>();

    final ATFilterDialog panel;

    /**
     * Read and written by FilterModeClickListener. It stays null until setModes finds a mode
     * flagged selected.
     */
    ATFilterMode selectedMode;

    public FilterModeAdapter(ATFilterDialog panel, Context context, List list) {
        this.context = context;
        this.panel = panel;
    }

    /**
     * If no mode in the new list is flagged selected, selectedMode keeps whatever value it had
     * before.
     */
    public void setModes(List<ATFilterMode> buttonArray) {
        modes = buttonArray;
        if (modes.size() > 0) {
            // Remember the first mode that is already selected
            for (ATFilterMode mode : modes) {
                if (mode.isSelected()) {
                    selectedMode = mode;
                    break;
                }
            }
        }
    }

    /**
     * Copies the current choice into the dialog's map, keyed by its key text. selectedMode must be
     * non-null when this is called.
     */
    public void saveSelection() {
        panel.selectedModes.put(selectedMode.getKeyText(), selectedMode);
    }

    @Override
    public int getCount() {
        return modes == null ? 0 : modes.size();
    }

    @Override
    public Object getItem(int position) {
        return modes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FilterModeHolder holder;
        if (convertView == null) {
            holder = new FilterModeHolder(panel);
            convertView = View.inflate(context, R.layout.holder_filter_button, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.filter_button_title);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.icon_item_selected);
            holder.arrowView = convertView.findViewById(R.id.right_arrow);
            holder.badgeView = convertView.findViewById(R.id.red_badge);
            holder.placeholderView = convertView.findViewById(R.id.placeholder_view);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
            holder.dividerView = convertView.findViewById(R.id.divider);

            convertView.setTag(holder);
        } else {
            holder = (FilterModeHolder) convertView.getTag();
        }

        // Recycled rows come back in whatever state their last bind left, so every optional view
        // is reset before this model is applied.
        holder.arrowView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
        holder.placeholderView.setVisibility(View.INVISIBLE);
        holder.dividerView.setVisibility(View.GONE);

        ATFilterMode model = modes.get(position);
        holder.titleView.setText(model.getDataText());

        if (model.isSelected()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.font_red));

        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.button_title_gray));
        }

        // FilterModeClickListener reads the mode back from this tag, not from the adapter's list.
        holder.rootLayout.setTag(R.id.filter_key, model);
        holder.rootLayout.setOnClickListener(new FilterModeClickListener(this, position));

        return convertView;
    }


}
