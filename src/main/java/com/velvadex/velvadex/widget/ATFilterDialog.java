/*
 * A filter dialog with a city list on one side and a type list on the other, built once in the
 * constructor and shown through DialogHelper. show works on a deep copy of the caller's grouped
 * modes, selects the first city and points the type list at that city's group. FilterItemAdapter
 * and FilterItemClickListener then swap the type list as cities are tapped, reading groupedModes
 * and typeAdapter directly, which is why both are package-visible. Confirm passes the edited copy
 * and selectedModes to the listener, reset picks the first mode of every group, and cancel only
 * dismisses.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 筛选对话框
 */
public class ATFilterDialog extends DialogHelper implements View.OnClickListener{
    private Context context;
    /**
     * -100 in both is DialogHelper's marker for leaving the window size alone, so showDialog does
     * not call setLayout while these keep their start values.
     */
    private int height = -100;
    private int width = -100;
    private View view;
    private TextView cancelView;
    private TextView resetView;
    private TextView confirmView;
    private ListView cityList;
    private ListView typeList;
    private FilterItemAdapter cityAdapter;
    FilterModeAdapter typeAdapter;
    private FilterConfirmListener listener;
    /**
     * 保存所有类型筛选选项
     */
    Map<String, List<ATFilterMode>> groupedModes;
    /**
     * resetSelection fills this with one mode per group, keyed by getKeyText; confirm hands it to
     * the listener as the chosen modes.
     */
    Map<String, ATFilterMode> selectedModes = new HashMap<>();
    /**
     * Both start at 0, which DialogHelper treats as no offset.
     */
    private int xOffset;
    private int yOffset;
    /**
     * The map last passed to show, replaced by the edited copy after a confirm.
     */
    private Map<String, List<ATFilterMode>> pendingModes;

    public ATFilterDialog(Context context) {
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.layout_filter_tab, null);
        cancelView = (TextView) view.findViewById(R.id.com_at_dialog_cancel);
        resetView = (TextView) view.findViewById(R.id.com_at_dialog_reset);
        confirmView = (TextView) view.findViewById(R.id.com_at_dialog_confirm);
        cityList = (ListView) view.findViewById(R.id.com_at_filter_dialog_city_list_view);
        typeList = (ListView) view.findViewById(R.id.com_at_filter_dialog_type_list_view);
        // The adapters start with no items; show supplies them before the lists are displayed.
        cityAdapter = new FilterItemAdapter(this, context, null);
        typeAdapter = new FilterModeAdapter(this, context, null);

        cityList.setAdapter(cityAdapter);
        typeList.setAdapter(typeAdapter);

        bindListeners();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * cities must hold at least one entry, because its first item names the group shown in the
     * type list. dialogWidth is the screen-width ratio, dialogPosition the gravity and dialogStyle
     * the window animation that DialogHelper.showDialog receives.
     */
    public void show(Map<String, List<ATFilterMode>> filterMap, List<ATFilterMode> cities,
                     float dialogWidth, int dialogPosition, int dialogStyle, FilterConfirmListener filterConfirmListener) {
        pendingModes = filterMap;
        listener = filterConfirmListener;
        // Editing a deep copy keeps the caller's map unchanged until confirm. If copying fails,
        // the error is only logged and groupedModes keeps its previous value.
        try {
            groupedModes = AppUtils.deepCopy(filterMap);
        } catch (IOException e) {
            AppLog.debug(e.getMessage());
        } catch (ClassNotFoundException e) {
            AppLog.debug(e.getMessage());
        }

        // Clearing every flag and then setting the first leaves exactly one city selected, and
        // setItems picks that city up as the adapter's selected mode.
        if (cities.size() > 0) {
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setSelected(false);
            }
            cities.get(0).setSelected(true);
        }

        cityAdapter.setItems(cities);
        // groupedModes is keyed by each city's getDataText, so this shows the first city's modes.
        typeAdapter.setModes(groupedModes.get(cities.get(0).getDataText()));
        cityAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
        // Both lists scroll back to the top on every show.
        cityList.setSelection(0);
        typeList.setSelection(0);
        // Once the dialog exists it is reused. resume only shows it again, so the width, gravity
        // and animation from the first call stay in effect and later values are ignored; the
        // adapters above are already refreshed.
        if (getContentView() != null && getDialog() != null) {
            AppLog.debug("getContentView != null");
            resume();
        } else {
            showDialog(context, view, dialogWidth, dialogPosition, height, width, dialogStyle, xOffset, yOffset);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel dismisses without calling the listener; the edits are dropped on the next
            // show, which copies filterMap again.
            case R.id.com_at_dialog_cancel:
                dismissDialog();
                break;
            case R.id.com_at_dialog_reset:
                resetSelection();
                break;
            case R.id.com_at_dialog_confirm:
                // saveSelection runs before groupedModes and selectedModes are reported.
                typeAdapter.saveSelection();
                if (listener != null) {
                    listener.onFilter(groupedModes, selectedModes);
                }
                // Remembers the confirmed copy as the pending map.
                pendingModes = groupedModes;
                dismissDialog();
                break;
        }
    }

    /**
     * Example: a group [A, B, C] ends with only A selected, and selectedModes holds A under A's
     * key text; an empty group adds nothing. Every group is reset, not only the visible one, and
     * refreshTypeList then rebinds the type list to the current city's group.
     */
    private void resetSelection() {
        this.selectedModes.clear();
        Set<Map.Entry<String, List<ATFilterMode>>> groups =
                groupedModes.entrySet();
        for (Map.Entry<String, List<ATFilterMode>> group : groups) {
            boolean first = true;
            for (ATFilterMode item : group.getValue()) {
                item.setSelected(false);
                if (first) {
                    selectedModes.put(item.getKeyText(), item);
                    item.setSelected(true);
                    first = false;
                }
            }
        }
        cityAdapter.refreshTypeList();
    }
}
