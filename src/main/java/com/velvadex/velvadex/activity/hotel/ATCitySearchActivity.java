/*
 * Lets the user type a city name and returns the chosen city to the caller with result code 200
 * under "AT_FLAG". The domestic and international lists arrive as intent extras and are merged for
 * filtering. Earlier picks are kept as a JSON list in AppPreferences under "citySearchHistory" and
 * shown while the search box is empty. onCreate binds views through ButterKnife before initialize
 * runs, because every later step reads the bound views. The history list hosts both empty
 * messages, which are swapped in through setEmptyView.
 */
package com.velvadex.velvadex.activity.hotel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.CitySearchAdapter;
import com.velvadex.velvadex.activity.ATBaseActivity;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.model.ATCity;

import java.util.ArrayList;
import java.util.List;

public class ATCitySearchActivity extends ATBaseActivity {
    @Bind(R.id.lv_serach_result) ListView resultListView;
    @Bind(R.id.lv_search_history) ListView historyListView;
    @Bind(R.id.et_search_input) EditText searchEditText;
    @Bind(R.id.tv_no_history_message) TextView noHistoryTextView;
    @Bind(R.id.tv_no_serach_result) TextView noResultTextView;
    private View historyFooterView;
    /**
     * Stays empty unless both intent lists are non-empty, and filterCities does nothing while it
     * is empty.
     */
    private List<ATCity> allCities = new ArrayList<>();
    private List<ATCity> searchResults = new ArrayList<>();
    List<ATCity> historyCities = new ArrayList<>();
    /**
     * Becomes true when a pick's Chinese name is already in the history. Nothing in this class
     * sets it back to false.
     */
    private boolean isInHistory;
    private List<ATCity> nativeCities = new ArrayList<>();
    private List<ATCity> internationalCities = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_hotel_city_search);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        readCityListsFromIntent();
        loadHistory();
        setSearchTextWatcher();
        setResultItemClickListener();
        setHistoryItemClickListener();
    }

    private void readCityListsFromIntent() {
        // getExtras is dereferenced directly, so this screen must be started with an extras bundle
        // holding both lists.
        nativeCities = (List<ATCity>) getIntent().getExtras().getSerializable("nativeCityList");
        internationalCities =
            (List<ATCity>) getIntent().getExtras().getSerializable("internationalCityList");
        if (!ListUtils.isEmpty(nativeCities) && !ListUtils.isEmpty(internationalCities)) {
            allCities.addAll(nativeCities);
            allCities.addAll(internationalCities);
        }
    }

    private void loadHistory() {
        String jsonString = (String) AppPreferences.getInstance().getValue("citySearchHistory", "");
        if (!StringUtils.isEmpty(jsonString)) {
            historyCities = JSON.parseArray(jsonString, ATCity.class);
            historyListView.setAdapter(new CitySearchAdapter(this, historyCities));
            // The footer must be added before setClearHistoryListener, which looks up its click
            // target inside historyFooterView.
            addHistoryFooter();
            setClearHistoryListener();
        } else {
            showNoHistory();
        }
    }

    private void setHistoryItemClickListener() {
        historyListView.setOnItemClickListener(new CitySearchItemClickListener(this));
    }

    private void addHistoryFooter() {
        historyFooterView = View.inflate(this, R.layout.view_hotel_city_search_history_footer, null);
        historyListView.addFooterView(historyFooterView);
    }

    private void setClearHistoryListener() {
        historyFooterView.findViewById(R.id.ll_city_history_parent).setOnClickListener(
            new CitySearchClearHistoryListener(this));
    }

    private void setResultItemClickListener() {
        resultListView.setOnItemClickListener(new CitySearchResultClickListener(this));
    }

    void selectCity(int position) {
        // position indexes searchResults, so this path serves taps on the result list, not the
        // history list.
        saveToHistory(position);
        returnCity(searchResults, position);
    }

    void returnCity(List<ATCity> cities, int position) {
        Intent intent = new Intent(this, ATHotelSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AT_FLAG", cities.get(position));
        intent.putExtras(bundle);
        setResult(200, intent);
        finish();
    }

    private void saveToHistory(int position) {
        // Duplicates are detected by Chinese name only. A match returns early, so the stored
        // history stays as it was.
        if (!ListUtils.isEmpty(historyCities)) {
            for (int i = 0; i < historyCities.size(); i++) {
                if (historyCities.get(i)
                    .getCityChineseName()
                    .equals(searchResults.get(position).getCityChineseName())) {
                    isInHistory = true;
                    return;
                }
            }
        }
        if (!isInHistory) {
            // The newest pick goes first and the whole list is written back. No size limit is
            // applied here.
            historyCities.add(0, searchResults.get(position));
            AppPreferences.getInstance().putValue("citySearchHistory", JSON.toJSONString(historyCities));
        }
    }

    private void setSearchTextWatcher() {
        searchEditText.addTextChangedListener(new CitySearchTextWatcher(this));
    }

    void filterCities(String str) {
        if (!ListUtils.isEmpty(allCities)) {
            if (!StringUtils.isEmpty(str)) {
                // Results are rebuilt from scratch on each query so entries from the previous
                // query do not linger.
                if (!ListUtils.isEmpty(searchResults)) {
                    searchResults.clear();
                }
                // A city matches on its Chinese name or on its normalized English name, with or
                // without spaces. For a normalized name such as "new york", the query "newy" fails
                // the second test but passes the third.
                for (int i = 0; i < allCities.size(); i++) {
                    ATCity city = allCities.get(i);
                    if (city.getCityChineseName().contains(str)
                        || StringUtils.normalize(city.getCityEnglishName()).contains(str)
                        || StringUtils.normalize(city.getCityEnglishName()).replaceAll(" ", "").contains(str)) {
                        searchResults.add(city);
                    }
                }
                if (ListUtils.isEmpty(searchResults)) {
                    // The text colour is parsed from a string resource: one resource is used when
                    // nothing matches and another when there are results.
                    searchEditText.setTextColor(Color.parseColor(getString(2131165750)));
                    showNoResult();
                } else {
                    historyListView.setVisibility(View.GONE);
                    resultListView.setVisibility(View.VISIBLE);
                    searchEditText.setTextColor(Color.parseColor(getString(2131165749)));
                    resultListView.setAdapter(new CitySearchAdapter(this, searchResults));
                }
            } else {
                // An empty query brings back the history list, or the no-history message when
                // there is none.
                if (!ListUtils.isEmpty(historyCities)) {
                    historyListView.setVisibility(View.VISIBLE);
                    resultListView.setVisibility(View.GONE);
                    historyListView.setAdapter(new CitySearchAdapter(this, historyCities));
                    setClearHistoryListener();
                } else {
                    showNoHistory();
                }
            }
        }
    }

    /**
     * The history list stays visible with no adapter, so its empty view, here the no-result text,
     * is what appears.
     */
    private void showNoResult() {
        historyListView.setVisibility(View.VISIBLE);
        resultListView.setVisibility(View.GONE);
        historyListView.setAdapter(null);
        noResultTextView.setVisibility(View.VISIBLE);
        historyListView.setEmptyView(noResultTextView);
        noHistoryTextView.setVisibility(View.GONE);
    }

    /**
     * Mirror of showNoResult, with the no-history text as the empty view.
     */
    final void showNoHistory() {
        historyListView.setAdapter(null);
        historyListView.setVisibility(View.VISIBLE);
        resultListView.setVisibility(View.GONE);
        noHistoryTextView.setVisibility(View.VISIBLE);
        noResultTextView.setVisibility(View.GONE);
        historyListView.setEmptyView(noHistoryTextView);
    }

    /**
     * Click target for the cancel view. The view argument is unused and the call goes to
     * Activity.finish().
     */
    @OnClick(R.id.ll_search_cancel) void finish(View view) {
        finish();
    }
}
