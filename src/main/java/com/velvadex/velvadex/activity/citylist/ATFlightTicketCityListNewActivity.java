/*
 * A flight city picker screen with two tabs, international at position 0 and domestic at position
 * 1. On creation it reads the start city, destination city, flight city name and mode from the
 * intent, then seeds the recent-city history for that mode. Next it parses both city XML resources
 * off the main thread and picks the tab by whether the flight city name appears in the domestic
 * list. Hot cities come from a cached JSON preference or, failing that, a presenter request, and
 * are split by country code per tab. The shared nativeMode flag decides which history key, filter
 * and list each step uses, and choosing a city saves it to that tab's history and returns it to
 * the caller.
 */
package com.velvadex.velvadex.activity.citylist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.tour.ATTourDestCityNew;
import com.velvadex.velvadex.presenter.city.CityListPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.view.tour.TourCityView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ATFlightTicketCityListNewActivity extends ATBaseCityAndCountryActivity implements TourCityView {
    private CityListAdapter hotCityAdapter;
    private CityListAdapter historyAdapter;
    private CityListAdapter searchAdapter2;
    private CityListPresenter presenter;
    private Dialog loadingDialog;
    /**
     * True means the domestic tab. It is set from the intent extra, by tab selection and by the
     * background parse, and it selects the "nativeHistory" or "internationalHistory" key and the
     * country-code filter.
     */
    private boolean nativeMode;
    /**
     * This list and internationalCities are replaced only by loadCityDataAsync and stay empty
     * until it finishes.
     */
    private List<ATCity> nativeCities = new ArrayList<>();
    private List<ATCity> internationalCities = new ArrayList<>();
    /**
     * Chooses which letter array setupLetterIndex shows: display letters when history exists,
     * otherwise the plain index letters.
     */
    private boolean hasHistory;
    /**
     * Chinese city name from the "FLIGHT_CITY" extra; it is passed to every adapter and compared
     * in containsFlightCity to choose the starting tab.
     */
    private String flightCity;
    private ATCity startCity;
    private ATCity destCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: extras are read before the adapters are built, and the tab listener
        // is registered before requestLocation starts the async load that selects a tab.
        super.onCreate(savedInstanceState);
        initListeners();
        initData();
        requestLocation();
    }

    private void initListeners() {
        presenter = new CityListPresenter();
        presenter.attachView(this);
        // Runs before the adapters are constructed so that they receive the flightCity read from
        // the extras.
        initHeaderViews();
        // Initialize with both tabs
        tabNames.add(ResourceHelper.getString2(R.string.international));
        tabNames.add(ResourceHelper.getString2(R.string.country));
        // Initialize adapters
        hotCityAdapter = new CityListAdapter(flightCity, true, false, this);
        searchAdapter2 = new CityListAdapter(flightCity, false, false, this);
        historyAdapter = new CityListAdapter(flightCity, true, false, this);
    }

    private void initHeaderViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                flightCity = bundle.getString("FLIGHT_CITY");
                startCity = (ATCity) bundle.getSerializable("search_de_city_start");
                destCity = (ATCity) bundle.getSerializable("search_de_city");
                nativeMode = bundle.getBoolean("search_de_city_start_flag");
            }
        }
    }

    private void initData() {
        addHeader(currentCityView);
        setSearchHint(ResourceHelper.getString2(R.string.city_list_native_search));
        setupTabs(tabNames, new TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared first so the newly chosen tab does not append to the previous tab's
                // cities.
                allCities.clear();
                switch (tab.getPosition()) {
                    case 0:
                        nativeMode = false;
                        if (!ListUtils.isEmpty(recentCities)) {
                            // When history holds exactly one entry, the history is reloaded from
                            // this tab's preference key and destCity is added if it is not a CN
                            // city.
                            if (recentCities.size() == 1) {
                                initHistory(destCity, false);
                            }
                        }
                        break;
                    case 1:
                        nativeMode = true;
                        if (!ListUtils.isEmpty(recentCities)) {
                            if (recentCities.size() == 1) {
                                initHistory(startCity, true);
                            }
                        }
                        break;
                }
                // Rebuilds the headers for the current mode: removes them all, reloads history and
                // adds the hot-city header.
                setupItemListeners();
                if (nativeMode) {
                    // Both lists are filled by loadCityDataAsync and stay empty until it
                    // finishes.
                    allCities.addAll(nativeCities);
                } else {
                    allCities.addAll(internationalCities);
                }
                refreshCityList();
                setupLetterIndex();
            }
        });
    }

    private void requestLocation() {
        // Seeds history using the mode from the intent, before the background parse can change
        // nativeMode.
        if (nativeMode) {
            initHistory(startCity, true);
        } else {
            initHistory(destCity, false);
        }
        checkLocationPermission();
        addLetterOverlay();
    }

    private void addLetterOverlay() {
        setupLetterListener();
    }

    private void setupItemListeners() {
        removeHeaders();
        hideKeyboard();
        addHeader(hotCityView);
        loadHotCities();
    }

    private void setupLetterListener() {
        loadCityDataAsync();
    }

    /**
     * Loads history for the current mode from preferences and adds the history header only when
     * the list is non-empty. Any parse exception leaves hasHistory false.
     */
    private void hideKeyboard() {
        // Load history
        String historyJson = nativeMode ?
                (String) AppPreferences.getInstance().getValue("nativeHistory", "") :
                (String) AppPreferences.getInstance().getValue("internationalHistory", "");
        try {
            List<ATCity> historyCities = JSON.parseArray(historyJson, ATCity.class);
            recentCities.clear();
            recentCities.addAll(historyCities);
            if (!ListUtils.isEmpty(recentCities)) {
                addHeader(historyView);
                setupHistoryList(recentCities);
                hasHistory = true;
            }
        } catch (Exception e) {
            hasHistory = false;
            AppLog.debug(e.toString());
        }
    }

    private void setupHistoryList(List<ATCity> historyCities) {
        bindHotCityGrid(historyAdapter, historyHeader.cityHeaderCitys, historyCities, new CitySelectListener() {
            @Override
            public void onCitySelected(ATCity city) {
                ATFlightTicketCityListNewActivity.this.onCitySelected(city);
            }
        });
    }

    private void loadHotCities() {
        // The cache holds the unfiltered list for both tabs, and each call filters it for the
        // current tab. When the cache is empty or fails to parse, the presenter request is
        // answered in onFlightCityLoaded, which fills the cache.
        String hotCitiesJson = (String) AppPreferences.getInstance().getValue("allFlightHotCity", "");
        if (StringUtils.isEmpty(hotCitiesJson)) {
            presenter.requestHotCities(ATAPICode.FLIGHT_HOT_CITY_CODE.toString());
        } else {
            try {
                List<ATCity> cities = JSON.parseArray(hotCitiesJson, ATCity.class);
                List<ATCity> filteredCities;
                if (nativeMode) {
                    filteredCities = filterChinaCities(cities);
                } else {
                    filteredCities = filterNonChinaCities(cities);
                }
                cachedCities.clear();
                if (!ListUtils.isEmpty(filteredCities)) {
                    cachedCities.addAll(filteredCities);
                }
                setupHotCityList();
            } catch (Exception e) {
                presenter.requestHotCities(ATAPICode.FLIGHT_HOT_CITY_CODE.toString());
            }
        }
    }

    /**
     * Keeps only non-null cities whose country code equals the china_country_code resource
     * exactly, case-sensitively. Null or empty input yields an empty list.
     */
    private List<ATCity> filterChinaCities(List<ATCity> cities) {
        List<ATCity> filtered = new ArrayList<>();
        if (!ListUtils.isEmpty(cities)) {
            for (ATCity city : cities) {
                if (city != null && ResourceHelper.getString2(R.string.china_country_code).equals(city.getCountryCode())) {
                    filtered.add(city);
                }
            }
        }
        return filtered;
    }

    /**
     * The complement of filterChinaCities, so a city with a null country code lands here, because
     * equals against null is false.
     */
    private List<ATCity> filterNonChinaCities(List<ATCity> cities) {
        List<ATCity> filtered = new ArrayList<>();
        if (!ListUtils.isEmpty(cities)) {
            for (ATCity city : cities) {
                if (city != null && !ResourceHelper.getString2(R.string.china_country_code).equals(city.getCountryCode())) {
                    filtered.add(city);
                }
            }
        }
        return filtered;
    }

    // Parses the city XML files in the background, then selects the matching tab on the main thread
    private void loadCityDataAsync() {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Runs on the io scheduler. nativeMode becomes true only if flightCity exactly
                    // equals a domestic city's Chinese name. If an exception occurs it is only
                    // logged, onCompleted is not called, and no tab gets selected.
                    nativeCities = presenter.parseCityXml(R.xml.flight_native_city);
                    internationalCities = presenter.parseCityXml(R.xml.flight_international_city);
                    nativeMode = containsFlightCity(nativeCities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    AppLog.debug(e.toString());
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // For domestic mode, selecting tab 1 lets the tab listener fill the list. For
                // international mode, the list, headers and index are filled here directly instead
                // of relying on the listener.
                if (nativeMode) {
                    selectTab(1);
                } else {
                    setupItemListeners();
                    selectTab(0);
                    allCities.addAll(internationalCities);
                    refreshCityList();
                    setupLetterIndex();
                }
                // Ends the subscription after the one-shot load completes.
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    private boolean containsFlightCity(List<ATCity> cities) {
        if (!ListUtils.isEmpty(cities)) {
            for (ATCity city : cities) {
                // An exact, case-sensitive comparison of the Chinese name against the intent's
                // flight city.
                if (city != null && city.getCityChineseName().equals(flightCity)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setupLetterIndex() {
        // The callback delivers two letter arrays plus a letter-to-position map. hasHistory picks
        // which array the side index shows, and the map is stored in letterPositions for jumping
        // within the list.
        buildLetterIndex(allCities, R.array.city_list_letter_no_history_header,
                R.array.city_list_letter_header, new IndexCallback() {
                    @Override
                    public void onIndexReady(LetterIndex index) {
                        if (index != null) {
                            String[] indexLetters = index.getIndexLetters();
                            String[] displayLetters = index.getDisplayLetters();
                            Map<String, Integer> letterPositionMap = index.getLetterPositions();
                            if (hasHistory) {
                                letterIndexView.setResourceArray(displayLetters);
                            } else {
                                letterIndexView.setResourceArray(indexLetters);
                            }
                            letterPositions = letterPositionMap;
                        }
                    }
                });
    }

    private void setupHotCityList() {
        bindHotCityGrid(hotCityAdapter, hotCityHeader.cityHeaderCitys, cachedCities, new CitySelectListener() {
            @Override
            public void onCitySelected(ATCity city) {
                ATFlightTicketCityListNewActivity.this.onCitySelected(city);
            }
        });
    }

    /**
     * Tags the city as domestic or not from the current tab, records it in history and persists it
     * under that tab's key. It then returns the city as extra "selectCity" with result code 200
     * and finishes. A null city is ignored.
     */
    private void onCitySelected(ATCity flightCityIntent) {
        if (flightCityIntent != null) {
            flightCityIntent.setIsDomesticCity(nativeMode);
            addRecentCity(flightCityIntent);
            saveHistory();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectCity", flightCityIntent);
            intent.putExtras(bundle);
            setResult(200, intent);
            finish();
        }
    }

    private void saveHistory() {
        if (nativeMode) {
            AppPreferences.getInstance().putValue("nativeHistory", JSON.toJSONString(recentCities));
        } else {
            AppPreferences.getInstance().putValue("internationalHistory", JSON.toJSONString(recentCities));
        }
    }

    @Override
    protected void onLocationResult(boolean hasCityList) {
        // The name path resolves a plain city name to a city with loadCityByName before the shared
        // selection flow runs.
        loadHeaderCities(searchAdapter2, false, new CityPickListener() {
            @Override
            public void onCityPicked(ATCity city) {
                onCitySelected(city);
            }

            @Override
            public void onNamePicked(String cityName) {
                loadCityByName(cityName, new CitySelectListener() {
                    @Override
                    public void onCitySelected(ATCity city) {
                        ATFlightTicketCityListNewActivity.this.onCitySelected(city);
                    }
                });
            }
        });
    }

    @Override
    void onCityItemSelected(int position) {
        // position indexes allCities directly, so the list adapter must show allCities in the same
        // order.
        if (!ListUtils.isEmpty(allCities)) {
            onCitySelected(allCities.get(position));
        }
    }

    @Override
    void onSearchResultSelected(int position) {
        // position indexes citySearchResults, the list backing the search results.
        if (!ListUtils.isEmpty(citySearchResults)) {
            onCitySelected(citySearchResults.get(position));
        }
    }

    @Override
    public void onFlightCityLoaded(ATFlightCityResponse cityResponse) {
        if (cityResponse != null) {
            List<ATCity> cityList = cityResponse.getCities();
            if (!ListUtils.isEmpty(cityList)) {
                List<ATCity> filteredCities;
                if (nativeMode) {
                    filteredCities = filterChinaCities(cityList);
                } else {
                    filteredCities = filterNonChinaCities(cityList);
                }
                cachedCities.clear();
                if (!ListUtils.isEmpty(filteredCities)) {
                    cachedCities.addAll(filteredCities);
                }
                setupHotCityList();
                // Caches the full unfiltered response rather than filteredCities, so the other tab
                // can filter the same data without a new request. It is written only when the list
                // is non-empty.
                AppPreferences.getInstance().putValue("allFlightHotCity", JSON.toJSONString(cityResponse.getCities()));
            }
        }
    }

    @Override
    public void onResult(String response) {
    }

    @Override
    public void onHotCitiesLoaded(ATAPIResponse<List<ATCity>> response) {
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onLoadStart() {
        showLoading();
    }

    @Override
    public void onLoadFinish() {
        hideLoading();
    }

    @Override
    public void onLoadError(Throwable e) {
        hideLoading();
    }

    @Override
    public void onTourDestCityLoaded(ATTourDestCityNew response) {
    }

    @Override
    public void onTourDestCityRefreshed(ATTourDestCityNew response) {
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showLoading() {
        // An earlier dialog is dismissed before replacing the reference, so a second onLoadStart
        // does not leave it showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches the view attached in initListeners.
            presenter.detachView();
        }
    }

    /**
     * typeOfTransport true means domestic. The city is added to history only when a domestic city
     * matches the country_code_cn resource case-insensitively, or an international city does not
     * match it. saveHistory picks its key from nativeMode, so callers set nativeMode to match
     * typeOfTransport first, as both callers here do.
     */
    private void initHistory(ATCity city, boolean typeOfTransport) {
        recentCities.clear();
        String typeRecentCities = (String) AppPreferences.getInstance().getValue(typeOfTransport ? "nativeHistory" : "internationalHistory", "");
        try {
            // Parse failures are logged and leave recentCities cleared by the preceding line.
            List<ATCity> flightCities = JSON.parseArray(typeRecentCities, ATCity.class);
            if (!ListUtils.isEmpty(flightCities)) {
                recentCities.clear();
                recentCities.addAll(flightCities);
            }
            if (city != null && typeOfTransport && city.getCountryCode().equalsIgnoreCase(ResourceHelper.getString2(R.string.country_code_cn))) {
                addRecentCity(city);
                saveHistory();
            } else if (city != null && !typeOfTransport && !city.getCountryCode().equalsIgnoreCase(ResourceHelper.getString2(R.string.country_code_cn))) {
                addRecentCity(city);
                saveHistory();
            }
        } catch (Exception e) {
            AppLog.debug(e.toString());
        }
    }
}
