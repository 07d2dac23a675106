/*
 * Base screen for tour lists. onCreate inflates activity_tour and keeps the list view,
 * empty-result hint and pull-to-refresh layout. Subclasses fill the shared tours list and switch
 * between showTours, clearTours and showEmptyState. showHeader adds a title bar and an optional
 * custom view above the content.
 */
package com.velvadex.velvadex.activity.tour;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.city.TourListAdapter;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;

import java.util.ArrayList;
import java.util.List;

public class ATBaseTourActivity extends ATTitleActivity
{

    /**
     * Subclasses fill and change this list. clearTours and showEmptyState empty it.
     */
    protected List<ATTourList> tours = new ArrayList<>();

    private TourListAdapter adapter;
    private ListView listView;
    private TextView emptyView;
    private View headerView;
    private PtrLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getContext();

    }

    /**
     * Despite its name, this method sets the layout and looks up views. It must run before any
     * show method, because those methods use the fields it assigns.
     */
    private void getContext()
    {
        setContentView(R.layout.activity_tour);
        listView = (ListView) findViewById(R.id.listView);
        emptyView = (TextView) findViewById(R.id.et_tour_result_hint);
        refreshLayout = (PtrLayout) findViewById(R.id.tour_ptr_layout);
    }

    @Override
    public void initContent()
    {

    }

    protected void showHeader(String title, View customView)
    {
        headerView = View.inflate(this, R.layout.view_top_bar_top_extra, null);
        TextView tv = (TextView) headerView.findViewById(R.id.tour_header_title_txt);
        // A null or empty title becomes an empty string.
        tv.setText(StringUtils.isEmpty(title) ? "" : title);
        addExtraView(headerView);

        if (customView != null)
        {
            addCustomView(customView);
        }
    }

    /**
     * The adapter is built only once, from the first non-empty list passed in. Later calls only
     * notify it, so later lists must be that same instance for changes to appear. An empty list
     * still shows the refresh layout and hides the hint.
     */
    protected void showTours(List<ATTourList> list)
    {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(list))
        {
            if (adapter == null)
            {
                adapter = new TourListAdapter(ATBaseTourActivity.this, list);
                listView.setAdapter(adapter);
            }
            else
            {
                adapter.notifyDataSetChanged();
            }
        }
    }

    protected void clearTours()
    {
        // The adapter sees the cleared data only if it was built on tours.
        tours.clear();
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Hides the list area, shows the hint, clears tours, and registers the hint as the list's
     * empty view.
     */
    protected void showEmptyState()
    {
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        tours.clear();
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
        listView.setEmptyView(emptyView);
    }

    protected ListView getListView()
    {
        return listView;
    }
}
