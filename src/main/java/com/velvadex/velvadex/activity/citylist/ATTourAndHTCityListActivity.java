/*
 * Presents a city picker with overseas and domestic tabs for either ticket-only tour searches or
 * combined hotel-and-tour searches, and returns the chosen city to the caller. onCreate reads the
 * launching intent, creates the presenter and adapters, and wires the tabs. It then builds the
 * history and hot-city headers and the letter index from AppPreferences and loads the full city
 * list from a cached file. When that file is missing or unreadable, the presenter fetches the list
 * and the view callbacks group it, display it, and write the file, the letter index and the
 * hot-city lists back for later launches. The inherited lists allCities, filteredCities,
 * cachedCities and recentCities are shared by all these steps, and the pair
 * isTourCity/isInternational selects which cache keys and files are used.
 */
package com.velvadex.velvadex.activity.citylist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourDestCityNew;
import com.velvadex.velvadex.presenter.city.CityListPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.dialog.cache.CacheFacade;
import com.velvadex.velvadex.dialog.cache.LoadCallback;
import com.velvadex.velvadex.dialog.cache.SaveCallback;
import com.velvadex.velvadex.view.tour.TourCityView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ATTourAndHTCityListActivity extends ATBaseCityAndCountryActivity implements TourCityView {
    private CityListPresenter presenter;

    /**
     * Domestic cities grouped by onTourDestCityLoaded; they are persisted as the domestic hot list
     * and shown in the hot header on the domestic tab.
     */
    private List<ATCity> hotCities;

    // intent info
    private ATCity currentCity;
    /**
     * Sent to presenter.loadHotCities: TOUR in ticket mode, HOTEL_TOUR otherwise, and left at 0
     * when the intent carries no extras.
     */
    private int homeType;

    // adapters
    private CityListAdapter internationalCityAdapter;
    /**
     * Receives location-based header cities in onLocationResult.
     */
    private CityListAdapter domesticCityAdapter;
    /**
     * Fills the history header grid; the overseas adapter fills the hot-city grid for both tabs.
     */
    private CityListAdapter historyCityAdapter;

    // data info
    private boolean isTourCity;// 为true 是门票城市列表，false是酒店和门票城市列表
    private boolean hasHistory;// 是否有历史记录

    private boolean isInternational;// 当前是否为海外（国际）tab

    /**
     * Holds at most one loading dialog; showLoadingDialog and dismissLoading keep this reference
     * in step with what is open.
     */
    private Dialog loadingDialog;

    /**
     * Set from the intent before the adapters are built, so the adapters receive it instead of
     * null.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initListeners reads the intent flags that initData's tab setup and
        // requestLocation's cache lookups depend on.
        initListeners();
        initData();
        requestLocation();
    }

    /**
     * 初始化列表、tab、presenter 与适配器
     */
    private void initListeners() {
        filteredCities.clear();
        hotCities = new ArrayList<>();

        // The overseas tab is the default; initHeaderViews may switch it to domestic based on the
        // current city's country code.
        isInternational = true;
        tabNames.add(ResourceHelper.getString2(R.string.over_sea));
        tabNames.add(ResourceHelper.getString2(R.string.country));

        presenter = new CityListPresenter();
        presenter.attachView(this);

        // Must run before the adapters below are created, because it sets cityName, which they
        // take as an argument.
        initHeaderViews();

        internationalCityAdapter = new CityListAdapter(cityName, true, false, this);
        domesticCityAdapter = new CityListAdapter(cityName, false, false, this);
        historyCityAdapter = new CityListAdapter(cityName, true, false, this);
    }

    private void initHeaderViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                currentCity = (ATCity) bundle.getSerializable("current_city");
                if (currentCity != null) {
                    cityName = currentCity.getCityChineseName();
                    // A current city whose country code matches the country_code_cn resource opens
                    // on the domestic tab. The comparison ignores case, and a null country code
                    // leaves the overseas tab selected.
                    if (ResourceHelper.getString2(R.string.country_code_cn).equalsIgnoreCase(currentCity.getCountryCode())) {
                        isInternational = false;
                    }
                } else {
                    // Without a serialized current city, only the display name is taken from the
                    // FLIGHT_CITY extra, and the tab stays overseas.
                    cityName = bundle.getString("FLIGHT_CITY");
                }
                // A missing flag reads as false, which selects hotel-and-tour mode.
                isTourCity = bundle.getBoolean("isTourCity");
                // 是门票城市则为 TOUR，否则为 HOTEL_TOUR
                if (isTourCity) {
                    homeType = ATTourHomeEnum.TOUR.getValue();
                } else {
                    homeType = ATTourHomeEnum.HOTEL_TOUR.getValue();
                }
            }
        }
    }

    private void initData() {
        setSearchHint(ResourceHelper.getString2(R.string.tour_city_search));
        addHeader(currentCityView);
        checkLocationPermission();
        // Each tab switch flips isInternational and then rebuilds the headers, because the history
        // key and the hot-city cache both depend on it. The letter index is shown on the overseas
        // tab and hidden on the domestic tab.
        setupTabs(tabNames, new TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0: // 国际
                        isInternational = true;
                        refreshCityLists(false);
                        setLetterIndexHidden(false);
                        break;
                    case 1: // 国内
                        isInternational = false;
                        refreshCityLists(true);
                        setLetterIndexHidden(true);
                        break;
                    default:
                        break;
                }

                setupItemListeners();
                updateLetterIndex(hasHistory);
            }
        });
    }

    private void requestLocation() {
        // Uses only data stored in AppPreferences and the cache file; no location lookup happens
        // on this path.
        addLetterOverlay();
    }

    private void addLetterOverlay() {
        setupItemListeners();
        updateLetterIndex(hasHistory);
        hideKeyboard();
    }

    private void setupItemListeners() {
        // Clears the headers first so that switching tabs does not stack duplicate history or
        // hot-city headers.
        removeHeaders();
        setupLetterListener();
        addHeader(hotCityView);
        loadHotCities();
    }

    /**
     * Loads the history for the current mode and tab and adds the history header only when the
     * list has entries. Any exception during parsing or copying is caught and sets hasHistory to
     * false.
     */
    private void setupLetterListener() {
        //历史搜索记录
        String historyCityData = (String) AppPreferences.getInstance().getValue(getHistoryKey(isTourCity, isInternational), "");
        List<ATCity> mRecentCitys;
        try {
            mRecentCitys = JSON.parseArray(historyCityData, ATCity.class);

            recentCities.clear();
            recentCities.addAll(mRecentCitys);

            if (!ListUtils.isEmpty(recentCities)) {
                addHeader(historyView);
                showHistoryCities(recentCities);
                hasHistory = true;
            }
        } catch (Exception e) {
            hasHistory = false;
            AppLog.debug(e.toString());
        }
    }

    private void updateLetterIndex(boolean hasHistory) {
        // Chooses the letter arrays saved by onTourDestCityLoaded under the mode's prefix, using
        // the with-history variant when a history header is present. The letter-to-position map is
        // read from the prefix joined with tag_map_flag.
        if (isTourCity) {
            if (hasHistory) {
                letterIndexView.setResourceArray(AppPreferences.getInstance().getObject("tour_city_list_letters_with_history", String[].class));
            } else {
                letterIndexView.setResourceArray(AppPreferences.getInstance().getObject("tour_city_list_letters", String[].class));
            }
            letterPositions = AppPreferences.getInstance().getObject(StringUtils.join("tour_city_list_letters", "tag_map_flag"), Map.class);
        } else {
            if (hasHistory) {
                letterIndexView.setResourceArray(AppPreferences.getInstance().getObject("htour_city_list_letters_with_history", String[].class));
            } else {
                letterIndexView.setResourceArray(AppPreferences.getInstance().getObject("htour_city_list_letters", String[].class));
            }
            letterPositions = AppPreferences.getInstance().getObject(StringUtils.join("htour_city_list_letters", "tag_map_flag"), Map.class);
        }
    }

    private void hideKeyboard() {
        if (isTourCity) {
            showCitySearchResults("tour_city.txt");
        } else {
            showCitySearchResults("hotel_tour_city.txt");
        }
    }

    /**
     * Reads the city list saved by an earlier onTourDestCityLoaded. On success, the domestic hot
     * list is placed ahead of all cities in filteredCities. Both a parse exception and a load
     * error fall back to presenter.loadCities, whose result arrives in onTourDestCityLoaded.
     */
    private void showCitySearchResults(String tourCityFileName) {
        CacheFacade.loadAsync(tourCityFileName, this, new LoadCallback() {
            @Override
            public void onSuccess(String respond) {
                try {
                    allCities.clear();

                    List<ATCity> allTourCitys = JSON.parseArray(respond, ATCity.class);
                    List<ATCity> cachedTourCitys;
                    if (isTourCity) {
                        String historyCityData = (String) AppPreferences.getInstance().getValue("attractions_do_citys_hot", "");
                        cachedTourCitys = JSON.parseArray(historyCityData, ATCity.class);
                    } else {
                        String historyCityData = (String) AppPreferences.getInstance().getValue("hotel_tour_do_citys_hot", "");
                        cachedTourCitys = JSON.parseArray(historyCityData, ATCity.class);
                    }
                    allCities.addAll(allTourCitys);

                    filteredCities.addAll(cachedTourCitys);
                    filteredCities.addAll(allCities);
                    refreshCityList();

                    // On the domestic tab, the displayed list has to be refreshed again after the
                    // asynchronous load replaces the data.
                    if (!isInternational) {
                        refreshCityLists(true);
                        setLetterIndexHidden(true);
                    }
                } catch (Exception e) {
                    AppLog.debug(e.toString());
                    presenter.loadCities(isTourCity);
                }
            }

            @Override
            public void onError(String msg) {
                AppLog.debug(msg);
                presenter.loadCities(isTourCity);
            }
        });
    }

    /**
     * Prefers the cached hot list for the current mode and tab. An empty cache requests hot cities
     * for homeType, and a parse failure requests them with the TOUR value whatever the mode.
     */
    private void loadHotCities() {
        String hotCityCache = getHotCityCache();
        if (StringUtils.isEmpty(hotCityCache)) {//没有热门城市数据缓存
            presenter.loadHotCities(homeType);
        } else {//有热门城市数据缓存
            List<ATCity> cityList;
            try {
                cityList = JSON.parseArray(hotCityCache, ATCity.class);
                cachedCities.clear();
                cachedCities.addAll(cityList);
                showCityHeaders();
            } catch (Exception e) {
                presenter.loadHotCities(ATTourHomeEnum.TOUR.getValue());
            }
        }
    }

    /**
     * Selects one of four keys. For example, hotel-and-tour mode on the domestic tab reads
     * hotel_tour_do_citys_hot, the same key that onTourDestCityLoaded writes from hotCities. The
     * overseas keys are written by onTourDestCityRefreshed.
     */
    private String getHotCityCache() {
        String hotCityCache = "";
        if (isTourCity) {
            if (isInternational) {
                hotCityCache = (String) AppPreferences.getInstance().getValue("attractions_international_hot_ity", "");
            } else {
                hotCityCache = (String) AppPreferences.getInstance().getValue("attractions_do_citys_hot", "");
            }
        } else {
            if (isInternational) {
                hotCityCache = (String) AppPreferences.getInstance().getValue("hotel_tour_international_hot_city", "");
            } else {
                hotCityCache = (String) AppPreferences.getInstance().getValue("hotel_tour_do_citys_hot", "");
            }
        }
        return hotCityCache;
    }

    private void showCityHeaders() {
        // Binds cachedCities into the hot-city grid through the overseas adapter on both tabs,
        // then selects the tab that matches isInternational: 0 for overseas and 1 for domestic.
        bindHotCityGrid(internationalCityAdapter, hotCityHeader.cityHeaderCitys, cachedCities, new CitySelectListener() {
            @Override
            public void onCitySelected(ATCity city) {
                selectCity(city);
            }
        });

        int pos = 0;
        if (isInternational) {
            pos = 0;
            selectTab(pos);
        } else {
            pos = 1;
            selectTab(pos);
        }
    }

    private void showHistoryCities(List<ATCity> cities) {
        bindHotCityGrid(historyCityAdapter, historyHeader.cityHeaderCitys, cities, new CitySelectListener() {
            @Override
            public void onCitySelected(ATCity city) {
                selectCity(city);
            }
        });
    }

    /**
     * 获取定位城市数据
     */
    @Override
    protected void onLocationResult(boolean located) {
        // The located flag is not used. Location header cities go to the domestic adapter, a
        // picked city is returned like any other selection, and picking only a name does nothing.
        loadHeaderCities(domesticCityAdapter, true, new CityPickListener() {
            @Override
            public void onCityPicked(ATCity city) {
                selectCity(city);
            }

            @Override
            public void onNamePicked(String name) {

            }
        });
    }

    @Override
    void onCityItemSelected(int position) {
        // The guard covers an empty list only; position is used as an index into allCities without
        // a range check.
        if (ListUtils.isEmpty(allCities)) {
            return;
        }

        selectCity(allCities.get(position));
    }

    @Override
    void onSearchResultSelected(int position) {
        // Returns without selecting when there are no search results.
        if (ListUtils.isEmpty(citySearchResults)) {
            return;
        }

        selectCity(citySearchResults.get(position));
    }

    @Override
    public void onTourDestCityLoaded(final ATTourDestCityNew tourDestCity) {
        // International cities fill allCities and domestic cities fill hotCities. The domestic
        // grouping runs inside the international onDone, so an empty international list is still
        // grouped when domestic cities came.
        if (tourDestCity == null) return;
        final List<ATTourCity> atTourCityList = tourDestCity.getInternationalCities();
        final List<ATTourCity> doCityList = tourDestCity.getDomesticCities();

        // Grouping runs when the international list is non-null and either list has entries.
        // allCities is cleared first so that a reload replaces the list instead of appending to
        // it.
        if (atTourCityList != null && (!atTourCityList.isEmpty() || !ListUtils.isEmpty(doCityList))) {
            allCities.clear();
            CityGrouper.group(atTourCityList, allCities, new OnDoneListener() {
                @Override
                public void onDone() {
                    filteredCities.addAll(allCities);
                    refreshCityList();
                    dismissLoading();
                    // 构建字母索引
                    if (isTourCity) {
                        // The letter index is shown right away and persisted under the tour
                        // prefix, which is what updateLetterIndex reads on later launches.
                        buildLetterIndex(allCities, R.array.city_list_letter_no_history_header, R.array.city_list_letter_header, new IndexCallback() {
                            @Override
                            public void onIndexReady(LetterIndex letterIndex) {
                                if (letterIndex != null) {
                                    String[] letterIndexs = letterIndex.getIndexLetters();
                                    String[] showLetterIndexs = letterIndex.getDisplayLetters();
                                    Map<String, Integer> letterPositions = letterIndex.getLetterPositions();

                                    letterIndexView.setResourceArray(letterIndexs);
                                    ATTourAndHTCityListActivity.this.letterPositions = letterPositions;
                                    AppPreferences.getInstance().putObject("tour_city_list_letters", letterIndexs);
                                    AppPreferences.getInstance().putObject("tour_city_list_letters_with_history", showLetterIndexs);
                                    AppPreferences.getInstance().putObject(StringUtils.join("tour_city_list_letters", "tag_map_flag"), letterPositions);
                                }
                            }
                        });
                        // Writes the grouped list to the file that showCitySearchResults reads
                        // first next time. Save results are ignored.
                        CacheFacade.saveAsync("tour_city.txt", JSON.toJSONString(allCities), ATTourAndHTCityListActivity.this, new SaveCallback() {
                            @Override
                            public void onFailure(String respond) {
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    } else {
                        // Same as the ticket branch, but the index is persisted under the htour
                        // prefix.
                        buildLetterIndex(allCities, R.array.city_list_letter_no_history_header, R.array.city_list_letter_header, new IndexCallback() {
                            @Override
                            public void onIndexReady(LetterIndex letterIndex) {
                                if (letterIndex != null) {
                                    String[] letterIndexs = letterIndex.getIndexLetters();
                                    String[] showLetterIndexs = letterIndex.getDisplayLetters();
                                    Map<String, Integer> letterPositions = letterIndex.getLetterPositions();

                                    letterIndexView.setResourceArray(letterIndexs);
                                    ATTourAndHTCityListActivity.this.letterPositions = letterPositions;
                                    AppPreferences.getInstance().putObject("htour_city_list_letters", letterIndexs);
                                    AppPreferences.getInstance().putObject("htour_city_list_letters_with_history", showLetterIndexs);
                                    AppPreferences.getInstance().putObject(StringUtils.join("htour_city_list_letters", "tag_map_flag"), letterPositions);
                                }
                            }
                        });
                        CacheFacade.saveAsync("hotel_tour_city.txt", JSON.toJSONString(allCities), ATTourAndHTCityListActivity.this, new SaveCallback() {
                            @Override
                            public void onFailure(String respond) {
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    }

                    if (!isInternational) {
                        refreshCityLists(true);
                        setLetterIndexHidden(true);
                    }

                    // Domestic cities are grouped only after the international grouping has
                    // finished. The result is stored under the domestic hot key that
                    // getHotCityCache and showCitySearchResults read.
                    CityGrouper.group(doCityList, hotCities, new OnDoneListener() {
                        @Override
                        public void onDone() {
                            filteredCities.addAll(hotCities);
                            if (isTourCity) {
                                AppPreferences.getInstance().putValue("attractions_do_citys_hot", JSON.toJSONString(hotCities));
                            } else {
                                AppPreferences.getInstance().putValue("hotel_tour_do_citys_hot", JSON.toJSONString(hotCities));
                            }

                            if (!isInternational) {
                                cachedCities.clear();
                                cachedCities.addAll(hotCities);
                                showCityHeaders();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onTourDestCityRefreshed(ATTourDestCityNew tourDestCity) {
        if (tourDestCity == null) {
            return;
        }

        final List<ATTourCity> atTourCityList = tourDestCity.getInternationalCities();

        // Only a non-empty international list replaces cachedCities. The grid is redrawn only
        // while the overseas tab is showing, but the list is always persisted under the overseas
        // hot key for the current mode.
        if (!ListUtils.isEmpty(atTourCityList)) {
            cachedCities.clear();
            CityGrouper.group(atTourCityList, cachedCities, new OnDoneListener() {
                @Override
                public void onDone() {
                    if (isInternational) {
                        showCityHeaders();
                    }

                    AppPreferences.getInstance().putValue(isTourCity ? "attractions_international_hot_ity" : "hotel_tour_international_hot_city", JSON.toJSONString(cachedCities));
                }
            });
        }
    }

    @Override
    public void onResult(String filter) {

    }

    @Override
    public void onFlightCityLoaded(ATFlightCityResponse response) {
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onLoadStart() {
        // Replaces any open loading dialog; onTourDestCityLoaded or onLoadError dismisses it
        // later.
        showLoadingDialog();
    }

    @Override
    public void onLoadFinish() {
    }

    @Override
    public void onLoadError(Throwable error) {
        // Closes the dialog on failure so it does not stay up; the error is only logged.
        dismissLoading();
        AppLog.debug(error.toString());
    }

    @Override
    public void onHotCitiesLoaded(ATAPIResponse<List<ATCity>> response) {
    }

    private void dismissLoading() {
        // Clearing the reference after dismissing makes repeated calls harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showLoadingDialog() {
        // Dismisses the previous dialog before replacing the reference, so no dialog is left
        // without a reference.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
    }

    /**
     * 选择城市回调
     */
    private void selectCity(ATCity city) {
        // The history is updated and saved under the current mode and tab key before finishing, so
        // the next launch shows this city in the history header.
        addRecentCity(city);
        saveHistoryCities();

        final Intent intent = new Intent();
        final Bundle mBundle = new Bundle();
        mBundle.putSerializable("selectCity", city);
        intent.putExtras(mBundle);
        // The caller receives result code 200 with the city under the selectCity extra.
        setResult(200, intent);
        finish();
    }

    private void saveHistoryCities() {
        AppPreferences.getInstance().putValue(getHistoryKey(isTourCity, isInternational), JSON.toJSONString(recentCities));
    }

    /**
     * 获取历史城市缓存的 key
     */
    public static String getHistoryKey(boolean isTourCity, boolean isInternational) {
        // Public and static so other code can use the same key. The key is built from a mode
        // prefix, tourHistoryCity or hotelTourHistoryCity, and a tab suffix: isInternational true
        // adds domrstic_flag and false adds international_flag. For example, (true, false) joins
        // tourHistoryCity with international_flag.
        return StringUtils.join(isTourCity ? StringUtils.join("tourHistoryCity") : StringUtils.join("hotelTourHistoryCity"),
                (isInternational ? "domrstic_flag" : "international_flag"));

    }

}
