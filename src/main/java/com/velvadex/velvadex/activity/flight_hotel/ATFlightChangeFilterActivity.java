/*
 * Shows the airline options handed in by the launching intent under a round-trip header with
 * outbound and return dates and weekdays. onCreate inflates the layout, binds the views and reads
 * the airways list, and it finishes at once if that list is empty or absent. Only after that check
 * are airSetId, the header, the list adapter and the select button set up. Every header text comes
 * straight from intent extras.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter2.AirwaysAdapter;
import com.velvadex.velvadex.model.flighthotel.Airways;
import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

public class ATFlightChangeFilterActivity extends ATTitleActivity {
    @Bind(R.id.start_date)
    TextView startDate;
    @Bind(R.id.start_week)
    TextView startWeek;
    @Bind(R.id.back_date)
    TextView backDate;
    @Bind(R.id.back_week)
    TextView backWeek;
    @Bind(R.id.return_show_view)
    LinearLayout returnShowView;
    @Bind(R.id.single_show_view)
    LinearLayout singleShowView;
    @Bind(R.id.select_button)
    View selectButton;
    @Bind(R.id.list)
    ListView list;
    private TextView startNameView;
    private TextView endNameView;

    private ImageView airlineLogoView;

    private List<Airways> airways;

    AirwaysAdapter adapter;

    private int airSetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_select_return);
        ButterKnife.bind(this);
        // The list is read before the check below, so a missing or empty extra ends the screen
        // before any view is filled.
        airways = getIntent().getParcelableArrayListExtra("airways");
        if (getIntent() == null || ListUtils.isEmpty(airways)) {
            finish();
            return;
        }
        // -1 is used when the caller sends no airSetId, and it reaches AirwaysAdapter unchanged.
        airSetId = getIntent().getIntExtra("airSetId", -1);
        initHeader();
        setupListeners();
    }

    private void setupListeners() {
        // The chosen airline goes back with result code 101 (AirwaysBackClickListener).
        selectButton.setOnClickListener(new AirwaysBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContent() {

    }

    private void initHeader() {
        // The route header is a separate layout added through addExtraView, and the standard title
        // bar is hidden in its place.
        View custom = View.inflate(ATFlightChangeFilterActivity.this, R.layout.item_custom_header, null);
        startNameView = (TextView) custom.findViewById(R.id.start_name);
        endNameView = (TextView) custom.findViewById(R.id.end_name);
        airlineLogoView = (ImageView) custom.findViewById(R.id.airline_logo);
        addExtraView(custom);
        findViewById(R.id.title_bar).setVisibility(View.GONE);
        startNameView.setText(getIntent().getStringExtra("startName"));
        endNameView.setText(getIntent().getStringExtra("endName"));
        airlineLogoView.setImageResource(R.drawable.swapimg);
        // This screen always shows the return-trip block and hides the one-way block.
        returnShowView.setVisibility(View.VISIBLE);
        singleShowView.setVisibility(View.GONE);

        startDate.setText(getIntent().getStringExtra("starttime"));
        startWeek.setText(getIntent().getStringExtra("startweek"));
        backDate.setText(getIntent().getStringExtra("endtime"));
        backWeek.setText(getIntent().getStringExtra("endweek"));


        // The adapter gets the same airways list read in onCreate, together with airSetId.
        adapter = new AirwaysAdapter(this, airways, airSetId);
        list.setAdapter(adapter);
    }
}
