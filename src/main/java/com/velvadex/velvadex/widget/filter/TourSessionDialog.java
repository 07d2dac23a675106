/*
 * Lets the user pick one session string in two steps. An upper grid shows the distinct date parts
 * of the sessions, and a lower grid shows the sessions sharing the chosen date part. The
 * constructor builds both lists from sessions and the preselected value, then wires the grids and
 * buttons. CityTabListener refills the lower grid, TypeTabListener changes the chosen session, and
 * SessionActionListener writes it back to the TourPackageAdapter. The inflated layout is exposed
 * through the public view field.
 */
package com.velvadex.velvadex.widget.filter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.tour.StringOptionAdapter;
import com.velvadex.velvadex.adapter.tour.TourPackageAdapter;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class TourSessionDialog extends DialogHelper {

    private GridView cityGrid;
    private GridView typeGrid;
    private List<String> cityNames;
    public View view;
    StringOptionAdapter cityAdapter;
    StringOptionAdapter typeAdapter;
    List<String> sessions;
    List<String> filteredSessions;
    Context context;
    TourPackageAdapter packageAdapter;
    String key;
    public TourSessionDialog(Context context, List<String> sessions, String selectedValue, TourPackageAdapter packageAdapter, String key) {
        this.context = context;
        this.sessions = sessions;
        this.packageAdapter = packageAdapter;
        this.key = key;
        view = View.inflate(context, R.layout.popup_session_layout,null);
        cityGrid = (GridView) view.findViewById(R.id.city_grid);
        typeGrid = (GridView) view.findViewById(R.id.type_grid);
        cityNames = new ArrayList<>();
        filteredSessions = new ArrayList<>();
        // A single pass builds both lists: the distinct date parts in first-seen order, and the
        // sessions matching the date part of selectedValue. For example, sessions s1, s2 and s3
        // with date parts d1, d1 and d2, and a selectedValue in d1, give cityNames [d1, d2] and
        // filteredSessions [s1, s2].
        if(!ListUtils.isEmpty(sessions)){
            for(String session:sessions){
                if(!cityNames.contains(DateUtils.getDatePart(session))){
                    cityNames.add(DateUtils.getDatePart(session));
                }
                if(DateUtils.getDatePart(session).equals(DateUtils.getDatePart(selectedValue))){
                    filteredSessions.add(session);
                }
            }
        }
        cityAdapter = new StringOptionAdapter(context,cityNames,DateUtils.getDatePart(selectedValue),true);
        cityGrid.setAdapter(cityAdapter);
        // The listener fields below are initialized before the constructor body runs, so they
        // already exist when they are attached here.
        cityAdapter.setClickListener(cityTabListener);

        typeAdapter = new StringOptionAdapter(context,filteredSessions,selectedValue,false);
        typeGrid.setAdapter(typeAdapter);
        typeAdapter.setClickListener(typeTabListener);

        view.findViewById(R.id.action_cancel).setOnClickListener(actionListener);
        view.findViewById(R.id.action_confirm).setOnClickListener(actionListener);


    }

    private ThrottledClickListener typeTabListener = new TypeTabListener(this);

    private ThrottledClickListener actionListener = new SessionActionListener(this);

    private ThrottledClickListener cityTabListener = new CityTabListener(this, 10);

}
