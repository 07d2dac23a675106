/*
 * Lets the user pick a city for a flight-hotel or other travel product, split into an
 * international tab and a domestic tab, and returns the choice to the calling screen. Intent
 * extras set the product flag, the scope, a preselected city and a JSON list of free-travel
 * cities. Each tab switch recomputes cityType, isDomestic and searchCity, then rebuilds the page
 * through requestLocation. City lists come first from caches keyed by buildCacheKey and are
 * fetched through FlightHotelCityPresenter when a cache is empty or unreadable; presenter
 * callbacks then render and re-cache the data. Every selection path ends in finishWithCity, which
 * records the city in the scope's history and finishes.
 */
package com.velvadex.velvadex.activity.citylist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATFlightHotelCityTypeEnum;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCity;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCityResponse;
import com.velvadex.velvadex.presenter.flight_hotel.FlightHotelCityPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.dialog.cache.CacheFacade;
import com.velvadex.velvadex.dialog.cache.LoadCallback;
import com.velvadex.velvadex.dialog.cache.SaveCallback;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelCityCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ATFHAndFHTCityListActivity extends ATBaseCityAndCountryActivity implements FlightHotelCityCallback {
    /**
     * Read from the "FLIGHT_CITY" extra and handed to all three adapters when they are built, so
     * it must be set before they are created.
     */
    private String flightCity;
    private CityListAdapter flightCityAdapter, domesticCityAdapter, historyCityAdapter;
    /**
     * An ATFlightHotelCityTypeEnum value; it starts from the "flightHotelCityTag" extra, is
     * replaced on every tab switch and is sent with each presenter request.
     */
    private int cityType;
    private boolean isFlightHotel;
    /**
     * Parsed from a JSON extra; stays null when the extra is empty or fails to parse, and
     * findCityByCountry then yields null.
     */
    private List<ATCity> freeTravelCities;
    private ATCity searchCity;
    private FlightHotelCityPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Set true once a non-empty history header is shown, and false when history parsing throws;
     * loadLetterIndex uses it to choose which stored letter array to show.
     */
    private boolean historyLoaded;
    private boolean isDomestic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initListeners reads the extras and builds the presenter and adapters that initData and
        // requestLocation depend on, so this order must be kept.
        initListeners();
        initData();
        requestLocation();
    }


    private void initListeners() {
        tabNames.add(ResourceHelper.getString2(R.string.international));
        tabNames.add(ResourceHelper.getString2(R.string.country));

        presenter = new FlightHotelCityPresenter();
        presenter.setView(this);

        // Must run before the adapters below so that flightCity already holds the extra's value
        // when it is passed to them.
        initHeaderViews();
        flightCityAdapter = new CityListAdapter(flightCity, true, true, this);
        domesticCityAdapter = new CityListAdapter(flightCity, false, false, this);
        historyCityAdapter = new CityListAdapter(flightCity, true, true, this);
    }

    private void initHeaderViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle b = intent.getExtras();
            if (b != null) {
                flightCity = b.getString("FLIGHT_CITY");
                cityType = b.getInt("flightHotelCityTag");
                isFlightHotel = b.getBoolean("isFlightHotelCity");
                isDomestic = b.getBoolean("is_domestic");

                searchCity = (ATCity) b.getSerializable("search_de_city");
                String freeCitiesJson = b.getString("search_de_city_free_travel");
                if (!TextUtils.isEmpty(freeCitiesJson)) {
                    try {
                        // A parse failure is only logged, which leaves freeTravelCities null.
                        freeTravelCities = JSON.parseArray(freeCitiesJson, ATCity.class);
                    } catch (Exception e) {
                        AppLog.error(e.toString());
                    }
                }
            }
        }
    }


    private void initData() {
        setSearchHint(ResourceHelper.getString2(R.string.city_list_native_search));

        addHeader(currentCityView);

        checkLocationPermission();

        // Position 0 is the international tab and position 1 the domestic tab, matching the order
        // tabNames was filled in initListeners.
        setupTabs(tabNames, new TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        cityType = ATFlightHotelCityTypeEnum.INTERNATIONAL_CITY.getValue();
                        isDomestic = false;

                        // Picks the first free-travel city whose country fits the new scope; this
                        // becomes the city that requestLocation seeds into history.
                        searchCity = findCityByCountry(false, freeTravelCities);

                        requestLocation();
                        break;
                    case 1:
                        cityType = ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue();
                        isDomestic = true;

                        searchCity = findCityByCountry(true, freeTravelCities);

                        requestLocation();
                        break;
                    default:
                        break;
                }
            }
        });

        // Seeds the history of the starting scope with the preselected city from the intent.
        cacheSelectedCity(searchCity);
    }

    @Override
    protected void onLocationResult(boolean located) {
        // The location header uses the domestic adapter; a picked city finishes at once, while a
        // picked name is first resolved to a city through loadCityByName.
        loadHeaderCities(domesticCityAdapter, false, new CityPickListener() {
            @Override
            public void onCityPicked(ATCity city) {
                finishWithCity(city);
            }

            @Override
            public void onNamePicked(String cityName) {
                loadCityByName(cityName, new CitySelectListener() {
                    @Override
                    public void onCitySelected(ATCity city) {
                        finishWithCity(city);
                    }
                });
            }
        });
    }

    @Override
    void onCityItemSelected(int position) {
        // Only an empty list is guarded; the position is taken as valid for allCities.
        if (!ListUtils.isEmpty(allCities)) {
            ATCity city = allCities.get(position);
            finishWithCity(city);
        }
    }

    @Override
    void onSearchResultSelected(int position) {
        if (!ListUtils.isEmpty(citySearchResults)) {
            ATCity city = citySearchResults.get(position);
            finishWithCity(city);
        }
    }

    private void requestLocation() {
        boolean isTour;

        // A history holding exactly one entry is dropped and re-seeded from searchCity under the
        // current scope's key, so it follows the tab that was just chosen.
        if (!ListUtils.isEmpty(recentCities) && recentCities.size() == 1) {
            recentCities.clear();
            cacheSelectedCity(searchCity);
        }

        // Tour products are required only for the non-flight-hotel international case, e.g.
        // isFlightHotel false and isDomestic false gives isTour true; any other combination gives
        // false.
        if (isFlightHotel || isDomestic) {
            isTour = false;
        } else {
            isTour = true;
        }
        setTourProductRequired(isTour);

        // Rebuilds the headers, restores the cached letter index and starts loading the city list
        // before the matching tab is selected.
        addLetterOverlay();
        selectTab(isDomestic ? 1 : 0);
    }

    private void addLetterOverlay() {
        setupLetterListener();
        loadLetterIndex();
        setupItemListeners();
    }

    private void setupItemListeners() {
        fetchCityList(cityType, isFlightHotel);
    }

    private void fetchCityList(final int cityType, final boolean isFlightHotel) {
        // The cached full list is tried first; a load error or a JSON parse failure falls back to
        // a network request for the same product and city type.
        CacheFacade.loadAsync(buildCacheKey(isFlightHotel, isDomestic, "city_list_flag"), this, new LoadCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    allCities.clear();
                    List<ATCity> cities = JSON.parseArray(json, ATCity.class);
                    allCities.addAll(cities);
                    refreshCityList();
                } catch (Exception e) {
                    AppLog.error(e.toString());
                    fetchCitiesByType(isFlightHotel, cityType);
                }
            }

            @Override
            public void onError(String error) {
                AppLog.error(error);
                fetchCitiesByType(isFlightHotel, cityType);
            }
        });
    }

    private void setupLetterListener() {
        // Headers are cleared first so that repeated tab switches don't stack history and hot-city
        // headers; history loads before loadLetterIndex runs so that historyLoaded is current.
        removeHeaders();

        loadHistoryCity();

        addHeader(hotCityView);
        loadHotCityCache();
    }

    /**
     * Presenter callbacks fall into two groups: those that call renderCityList fill the full list
     * and its letter index, and those that call renderHotCities fill only the hot-city grid, each
     * under its own cache key.
     */
    @Override
    public void onHotCities(final List<ATFlightHotelCity> hotCities) {
        renderCityList(hotCities, buildCacheKey(isFlightHotel, isDomestic, "city_list_flag"));
    }

    @Override
    public void onDomesticCities(List<ATFlightHotelCity> cities) {
        renderHotCities(cities, buildCacheKey(isFlightHotel, isDomestic, "hot_city_flag"));
    }

    public void onHotCitiesResult(List<ATFlightHotelCity> cities) {
        renderHotCities(cities, buildCacheKey(isFlightHotel, isDomestic, "hot_city_flag"));
    }

    @Override
    public void onOverseasCities(final List<ATFlightHotelCity> allCities) {
        renderCityList(allCities, buildCacheKey(isFlightHotel, isDomestic, "city_list_flag"));
    }

    @Override
    public void onPopularCities(List<ATFlightHotelCity> allCities) {
        renderCityList(allCities, buildCacheKey(isFlightHotel, isDomestic, "city_list_flag"));
    }

    @Override
    public void onCountryCities(List<ATFlightHotelCity> cities) {
        renderHotCities(cities, buildCacheKey(isFlightHotel, isDomestic, "hot_city_flag"));
    }

    @Override
    public void onAllCities(List<ATFlightHotelCity> cities) {
        renderHotCities(cities, buildCacheKey(isFlightHotel, isDomestic, "hot_city_flag"));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightHotelCityResponse> response) {
        // A null response or null data is ignored, so nothing is rendered and the loading dialog
        // stays up.
        if (response != null) {
            ATFlightHotelCityResponse cityResponse = response.getData();
            if (cityResponse != null) {
                List<ATFlightHotelCity> cities = cityResponse.getCitys();
                renderCityList(cities, buildCacheKey(isFlightHotel, isDomestic, "city_list_flag"));
            }
        }
    }

    /**
     * Binds the hot-city grid from cachedCities; a tap on a cell finishes with that city.
     */
    private void hideKeyboard() {
        bindHotCityGrid(flightCityAdapter, hotCityHeader.cityHeaderCitys, cachedCities, new CitySelectListener() {
            @Override
            public void onCitySelected(ATCity city) {
                finishWithCity(city);
            }
        });
    }

    /**
     * An empty or null list changes nothing, so the grid already shown stays as it is; otherwise
     * cachedCities is refilled asynchronously and saved once conversion completes.
     */
    private void renderHotCities(final List<ATFlightHotelCity> cities, final String HOT_CITY_FLAG) {
        if (!ListUtils.isEmpty(cities)) {
            cachedCities.clear();
            CityGrouper.convertCities(cities, cachedCities, new OnDoneListener() {
                @Override
                public void onDone() {
                    hideKeyboard();

                    // Hot cities go to AppPreferences, the full list to the file cache, and the
                    // letter index to AppPreferences as objects.
                    saveCityCacheLocal(cachedCities, HOT_CITY_FLAG);
                }
            });
        }
    }

    /**
     * Runs only for a non-empty list: allCities is refilled, the list refreshed, the JSON saved to
     * the file cache and a letter index built and stored.
     */
    private void renderCityList(final List<ATFlightHotelCity> cities, final String CITY_LIST_FLAG) {
        if (!ListUtils.isEmpty(cities)) {
            allCities.clear();
            CityGrouper.convertCities(cities, allCities, new OnDoneListener() {
                @Override
                public void onDone() {
                    dismissDialog();
                    refreshCityList();

                    saveCityCache(allCities, CITY_LIST_FLAG);

                    // The two array resources give the letter headers without and with a history
                    // entry; a null index leaves the letter bar and letterPositions unchanged.
                    buildLetterIndex(allCities, R.array.city_list_letter_no_history_header, R.array.city_list_letter_header, new IndexCallback() {
                        @Override
                        public void onIndexReady(LetterIndex index) {
                            if (index != null) {
                                String[] letters = index.getIndexLetters();
                                Map<String, Integer> map = index.getLetterPositions();

                                letterIndexView.setResourceArray(letters);
                                letterPositions = map;
                                saveLetterIndex(buildCacheKey(isFlightHotel, isDomestic, "letter_no_his_flag"), buildCacheKey(isFlightHotel, isDomestic, "letter_with_his_flag"), buildCacheKey(isFlightHotel, isDomestic, "hash_map_tag_flag"), index);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The write is asynchronous and both of its outcomes are ignored, so a failed save only means
     * the next open fetches from the network again.
     */
    private void saveCityCache(List<ATCity> cities, String CITY_LIST_FLAG) {
        String json = JSON.toJSONString(cities);
        CacheFacade.saveAsync(CITY_LIST_FLAG, json, this, new SaveCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Hot cities are stored in AppPreferences as a JSON string, which loadHotCityCache later reads
     * back.
     */
    private void saveCityCacheLocal(List<ATCity> cities, String HOT_CITY_FLAG) {
        String json = JSON.toJSONString(cities);
        AppPreferences.getInstance().putValue(HOT_CITY_FLAG, json);
    }

    /**
     * Stores the index letters, the display letters and the letter-to-position map under three
     * separate keys, which loadLetterIndex reads back.
     */
    private void saveLetterIndex(String LETTER_NO_HIS_FLAG, String LETTER_WITH_HIS_FLAG, String HASH_MAP_TAG_FLAG, LetterIndex result) {
        if (result != null) {
            AppPreferences.getInstance().putObject(LETTER_NO_HIS_FLAG, result.getIndexLetters());
            AppPreferences.getInstance().putObject(LETTER_WITH_HIS_FLAG, result.getDisplayLetters());
            AppPreferences.getInstance().putObject(HASH_MAP_TAG_FLAG, result.getLetterPositions());
        }
    }

    // Cache key combines product type (fh/fht), the given flag and the domestic/international scope
    private String buildCacheKey(boolean isFlightHotel, boolean isDomestic, String flag) {
        String key1 = isFlightHotel ? StringUtils.concat(new String[]{"fh_flag", flag}) : StringUtils.concat(new String[]{"fht_flag", flag});
        // These literals are part of every stored key, so changing one would leave all entries
        // saved under the old key unreachable.
        String key2 = isDomestic ? "domrstic_flag" : "international_flag";
        return StringUtils.concat(new String[]{key1, key2});
    }

    /**
     * An empty stored value or one that fails to parse triggers a hot-city request from the
     * presenter; otherwise the grid is drawn from the cache with no network call.
     */
    private void loadHotCityCache() {
        String hotCityJson = (String) AppPreferences.getInstance().getValue(buildCacheKey(isFlightHotel, isDomestic, "hot_city_flag"), "");
        if (StringUtils.isEmpty(hotCityJson)) {
            requestCityList();
        } else {
            try {
                List<ATCity> cities = JSON.parseArray(hotCityJson, ATCity.class);
                cachedCities.clear();
                cachedCities.addAll(cities);
                hideKeyboard();
            } catch (Exception e) {
                requestCityList();
            }
        }
    }

    private void loadLetterIndex() {
        if (historyLoaded) {
            // With history shown, the letter array stored under the with-history key is used;
            // otherwise the no-history array, both saved by saveLetterIndex.
            letterIndexView.setResourceArray(AppPreferences.getInstance().getObject(buildCacheKey(isFlightHotel, isDomestic, "letter_with_his_flag"), String[].class));
        } else {
            letterIndexView.setResourceArray(AppPreferences.getInstance().getObject(buildCacheKey(isFlightHotel, isDomestic, "letter_no_his_flag"), String[].class));
        }

        // Positions come from the last stored index for this scope.
        letterPositions = AppPreferences.getInstance().getObject(buildCacheKey(isFlightHotel, isDomestic, "hash_map_tag_flag"), Map.class);
    }

    private void finishWithCity(ATCity city) {
        // The city joins the history of the current scope only, because saveHistoryCity writes
        // under a key that includes isDomestic.
        addRecentCity(city);

        saveHistoryCity();

        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putSerializable("selectCity", city);
        intent.putExtras(data);
        // Result code 200 with the city under "selectCity" is what the calling screen receives.
        setResult(200, intent);
        finish();
    }

    private void saveHistoryCity() {
        String json = JSON.toJSONString(recentCities);
        AppPreferences.getInstance().putValue(buildCacheKey(isFlightHotel, isDomestic, "history_city_flag"), json);
    }

    private void loadHistoryCity() {
        // Restores history for the current product and scope; any exception while parsing or
        // copying is logged and marks historyLoaded false.
        String historyJson = (String) AppPreferences.getInstance().getValue(buildCacheKey(isFlightHotel, isDomestic, "history_city_flag"), "");
        try {
            List<ATCity> cachedRecents = JSON.parseArray(historyJson, ATCity.class);
            recentCities.clear();
            recentCities.addAll(cachedRecents);
            if (!ListUtils.isEmpty(recentCities)) {
                addHeader(historyView);
                showHistoryCities(recentCities);
                historyLoaded = true;
            }
        } catch (Exception e) {
            historyLoaded = false;
            AppLog.error(e.toString());
        }
    }

    private void showHistoryCities(List<ATCity> recentCities) {
        bindHotCityGrid(historyCityAdapter, historyHeader.cityHeaderCitys, recentCities, new CitySelectListener() {
            @Override
            public void onCitySelected(ATCity city) {
                finishWithCity(city);

            }
        });
    }

    /**
     * Full-list request: flight-hotel uses the flight-hotel endpoint, and every other product the
     * tour endpoint.
     */
    private void fetchCitiesByType(boolean isFlightHotel, int cityType) {
        if (isFlightHotel) {
            presenter.loadFlightHotelCities(cityType);
        } else {
            presenter.loadTourCities(cityType);
        }
    }

    /**
     * Hot-city request, split by product in the same way as fetchCitiesByType.
     */
    private void requestCityList() {
        if (isFlightHotel) {
            presenter.loadHotCities(cityType);
        } else {
            presenter.loadTourHotCities(cityType);
        }
    }

    private void dismissDialog() {
        // Clearing the field lets a later showDialog and another dismissDialog call see that no
        // dialog is open.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showDialog() {
        if (loadingDialog != null) {
            // Any dialog still open is dismissed before being replaced, so only one loading dialog
            // is referenced.
            loadingDialog.dismiss();
        }

        loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen returning code 200 passes its city under "AT_FLAG", and it is forwarded
        // as this screen's own result.
        if (resultCode == 200) {
            Bundle bundle = data.getExtras();
            ATCity city = (ATCity) bundle.getSerializable("AT_FLAG");
            finishWithCity(city);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed.
        if (presenter != null) {
            presenter.release();
        }
    }

    private void cacheSelectedCity(ATCity city) {
        // Stored history replaces recentCities only when it is non-empty, so a parse that yields
        // nothing keeps the entries already in memory.
        String historyJson = (String) AppPreferences.getInstance().getValue(buildCacheKey(isFlightHotel, isDomestic, "history_city_flag"), "");
        try {
            List<ATCity> cachedRecents = JSON.parseArray(historyJson, ATCity.class);
            if (!ListUtils.isEmpty(cachedRecents)) {
                recentCities.clear();
                recentCities.addAll(cachedRecents);
            }

            // The city is added only when its country code fits the scope, e.g. domestic with the
            // country_code_cn code, or international with any other code; exceptions here are
            // logged.
            if (city != null && isDomestic && city.getCountryCode().equalsIgnoreCase(ResourceHelper.getString2(R.string.country_code_cn))) {
                addRecentCity(city);

                saveHistoryCity();
            } else if (city != null && !isDomestic && !city.getCountryCode().equalsIgnoreCase(ResourceHelper.getString2(R.string.country_code_cn))) {
                addRecentCity(city);

                saveHistoryCity();
            }
        } catch (Exception e) {
            AppLog.error(e.toString());
        }
    }

    private ATCity findCityByCountry(boolean isDomestic, List<ATCity> freeCities) {
        if (!ListUtils.isEmpty(freeCities)) {
            Iterator<ATCity> iterator = freeCities.iterator();
            while (iterator.hasNext()) {
                ATCity city = iterator.next();
                if (city != null) {
                    // The constant string is the receiver of equalsIgnoreCase, so a city with a
                    // null country code never matches the domestic case but does match the
                    // international one.
                    if ((isDomestic && ResourceHelper.getString2(R.string.country_code_cn).equalsIgnoreCase(city.getCountryCode())) || (!isDomestic && !ResourceHelper.getString2(R.string.country_code_cn).equalsIgnoreCase(city.getCountryCode()))) {
                        return city;
                    }
                }
            }
        }
        return null;
    }
}
