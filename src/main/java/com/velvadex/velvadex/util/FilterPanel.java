/*
 * Builds and holds the selection state for a title list and an item list, each fed by an adapter
 * that reads and writes this object's public fields. initAdapters seeds that state either from a
 * previous FilterFieldsRequest with a non-zero filter type or from defaults. It then picks the
 * item list's FlightFilterItems and, in multiSelect mode, the sort-option string array. The
 * adapters and their click listeners then change selectedTypes, selectedFilters and selectedValue
 * directly.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.widget.ListView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.model.fht.FlightFilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sets up the title list and the item list of a flight filter panel.
 */
public class FilterPanel
{
    //  Used to store the current selected filter.
    public List<String> selectedTypes;
    /**
     * Maps a filter type to its chosen value. FilterValueClickListener overwrites whichever key
     * comes first, so it expects exactly one entry.
     */
    public HashMap<String, String> selectedFilters;
    /**
     * Key of the checked sort option in multiSelect mode, compared with keys[0] of each item
     * title.
     */
    public String selectedValue = "0";
    private boolean multiSelect = true;
    private List<FlightFilter> filters;
    private ListView titleList;
    private ListView itemList;
    public FilterTitleAdapter titleAdapter;
    public FilterItemAdapter itemAdapter;
    private FilterFieldsRequest request;


    /**
     * Constructs a new filter panel.
     *
     * @param multiSelect Marks if the lists show the options from the resources instead of the filters.
     * @param filters     Optional filters values to select from.
     * @param titleList   List to display the title list.
     * @param itemList    List to display the item values.
     */
    public FilterPanel(boolean multiSelect, final List<FlightFilter> filters,
                       final FilterFieldsRequest request, Context context, ListView titleList,
                       ListView itemList)
    {
        this.titleList = titleList;
        this.itemList = itemList;
        this.multiSelect = multiSelect;
        this.filters = filters;
        this.request = request;
        initAdapters(context);
    }

    private void initAdapters(Context context)
    {
        String[] titles;
        List<FlightFilterItem> items = null;

        titles = context.getResources().getStringArray(R.array.labels_filter);
        selectedTypes = new ArrayList<>();
        selectedFilters = new HashMap<>();

        // A request with filter type 0 counts as no request, so the defaults in the else branch
        // apply.
        if (request != null && request.getFilterType() != 0)
        {
            selectedTypes.add(String.valueOf(request.getFilterType()));
            // Only the first filter value is restored, and getFilterValues must be non-empty for
            // get(0) to succeed.
            selectedFilters.put(String.valueOf(request.getFilterType()), request.getFilterValues().get(0));
            selectedValue = request.getFilterValues().get(0);

            if (!ListUtils.isEmpty(filters))
            {
                // Falls back to the first filter's items when no filter's type matches the
                // requested type as a string.
                items = filters.get(0).getItem();
                for (FlightFilter filter : filters)
                {
                    if (String.valueOf(request.getFilterType()).equals(filter.getFilterType()))
                    {
                        items = filter.getItem();
                        break;
                    }
                }
            }
        } else
        {
            if (!ListUtils.isEmpty(filters))
            {
                items = filters.get(0).getItem();
            }

            if (multiSelect)
            {
                selectedTypes.add(String.valueOf(1));
            } else
            {
                selectedTypes.add(String.valueOf(0));
            }
            selectedValue = String.valueOf(0);
        }

        titleAdapter = new FilterTitleAdapter(this, context, titles, filters, multiSelect);
        titleList.setAdapter(titleAdapter);

        String[] itemTitles = null;
        if (multiSelect)
        {
            // The request type picks the sort array for the item list. Type 2 gives sort_times and
            // 3 gives sort_prices. Type 1 or a null request gives sort_airlines. Any other type
            // gives sort_airlines and also resets selectedValue to "0". For example, type 3 shows
            // price options with selectedValue taken from the request.
            if (request != null && !String.valueOf(request.getFilterType()).equals
                    ("1"))
            {
                if (String.valueOf(request.getFilterType()).equals("2"))
                {
                    itemTitles = context.getResources().getStringArray(R.array.sort_times);
                } else if (String.valueOf(request.getFilterType()).equals("3"))
                {
                    itemTitles = context.getResources().getStringArray(R.array.sort_prices);
                } else
                {
                    itemTitles = context.getResources().getStringArray(R.array.sort_airlines);
                    selectedValue = String.valueOf(0);
                }
            } else
            {
                itemTitles = context.getResources().getStringArray(R.array.sort_airlines);
            }
        }
        // With no filters, the item adapter gets a null list, so in non-title mode it shows zero
        // rows.
        if (ListUtils.isEmpty(filters))
        {
            itemAdapter = new FilterItemAdapter(this, context, itemTitles, null, multiSelect);
        }else
        {
            itemAdapter = new FilterItemAdapter(this, context, itemTitles, items, multiSelect);
        }
        itemList.setAdapter(itemAdapter);
    }

}
