/*
 * Filter dialog with one list of filter categories, one list of values for the current category,
 * and reset, cancel and confirm buttons. selectedFilters is shared state: the adapters read it to
 * draw checks and the click listeners change it, mapping a filter type to one chosen value. show
 * records the listener that receives this map on confirm, then resumes the existing dialog or
 * creates it through DialogHelper. filters must be non-empty, because the value list starts on the
 * first category's items.
 */
package com.velvadex.velvadex.widget.filter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.widget.DialogHelper;

import java.util.HashMap;
import java.util.List;

public class FlightFilterDialog extends DialogHelper {

    private Context context;
    private View view;
    private TextView cancelView;
    private TextView resetView;
    private TextView confirmView;
    private ListView categoryList;
    private ListView valueList;
    FilterCategoryAdapter categoryAdapter;
    FilterValueAdapter valueAdapter;
    List<FlightFilter> filters;
    OnFilterSelectedListener listener;
    /**
     * Keyed by filter type as text; the key set in the constructor comes from String.valueOf on
     * the request's filter type.
     */
    public HashMap<String,String> selectedFilters = new HashMap<>();

    private int width = -100;
    private int height = -100;
    private int xOffset;
    private int yOffset;

    public FlightFilterDialog(Context context, List<FlightFilter> filters, List<FilterFieldsRequest> selectedFilters) {
        this.filters = filters;
        // Preselect the first value of the first requested filter
        if (!ListUtils.isEmpty(selectedFilters)) {
            // Only the first value of the first request is kept. For example, a request list
            // holding type T with values a and b gives {"T" -> a}.
            this.selectedFilters.put(String.valueOf(selectedFilters.get(0).getFilterType()),selectedFilters.get(0).getFilterValues().get(0));
        }
        initViews(context, filters);
    }

    private void initViews(Context context, List<FlightFilter> filters) {
        this.context = context;

        this.view = View.inflate(context, R.layout.holder_filter, null);
        this.cancelView = (TextView) view.findViewById(R.id.btn_cancel);
        this.resetView = (TextView) view.findViewById(R.id.btn_reset);
        this.confirmView = (TextView) view.findViewById(R.id.btn_confirm);
        categoryList = (ListView) view.findViewById(R.id.category_list);
        valueList = (ListView) view.findViewById(R.id.value_list);

        categoryAdapter = new FilterCategoryAdapter(this, context);
        // The value pane always opens on the first category, whichever key was preselected.
        valueAdapter = new FilterValueAdapter(this, context, filters.get(0).getItem(), filters.get(0).getFilterType());

        categoryList.setAdapter(categoryAdapter);
        valueList.setAdapter(valueAdapter);

        bindListeners();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(actionListener);
        resetView.setOnClickListener(actionListener);
        confirmView.setOnClickListener(actionListener);

    }

    public void show( float alpha, int offsetX, int offsetY,OnFilterSelectedListener listener) {

        this.listener = listener;
        // Both lists are scrolled back to the top on every show.
        categoryList.setSelection(0);
        valueList.setSelection(0);

        if (getContentView() != null && getDialog() != null) {
            resume();
        } else {
            showDialog(context, view, alpha, offsetX, width, height, offsetY, xOffset, yOffset);
        }


    }

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * initViews calls bindListeners and when the adapters bind rows.
     */
    ThrottledClickListener actionListener = new FilterActionListener(this);


    /**
     * The 10 passed here goes to ThrottledClickListener's constructor as its click interval.
     */
    ThrottledClickListener categoryListener = new FilterCategoryClickListener(this,10);

    ThrottledClickListener valueListener = new FilterValueClickListener(this,10);

}
