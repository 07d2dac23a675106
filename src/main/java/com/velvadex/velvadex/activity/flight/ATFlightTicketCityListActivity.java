/*
 * Lets the user pick a flight city from a domestic or an international list, with a located-city
 * grid, a recent-history grid, a hot-city grid, a letter index and keyword search, and returns the
 * pick to the caller. onCreate creates a CityPresenter, parses both city lists from XML resources
 * and adds the two tabs. Only when both lists are non-empty does it merge them into allCities,
 * read the preselected city from the intent to choose the starting tab, and build the history
 * header, letter index and hot cities. Hot cities come from the "allFlightHotCity" preference
 * cache, or else from a presenter request whose reply (showFlightCities) fills that cache. Every
 * pick ends in finishWithCity, which saves it to its region's history in preferences and finishes
 * with result code 200.
 */
package com.velvadex.velvadex.activity.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.hotel.ATBaseCityActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.view.hotel2.CityListCallback;
import com.velvadex.velvadex.flight.select.CityAdapter;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.presenter.city.CityPresenter;
import com.velvadex.velvadex.city.IndexMapTask;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.KeyboardUtil;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ATFlightTicketCityListActivity extends ATBaseCityActivity implements CityListCallback {
    /**
     * True while the domestic tab (index 1) is active; set by readIntentCity and by tab selection,
     * and it decides which list onCityItemSelected indexes, which hot cities are shown and which
     * history is read.
     */
    private boolean isDomesticTab;
    private List<ATCity> domesticCities = new ArrayList();
    private List<ATCity> internationalCities = new ArrayList();
    /**
     * Package-private so CityListSelectCallback can read it; holds only the single located-city
     * entry shown in the current-city grid.
     */
    List<ATCity> selectedCities = new ArrayList();
    /**
     * Whether the city last passed to saveHistory matched a domestic city by Chinese name;
     * finishWithCity copies it onto the returned city.
     */
    private boolean isDomesticCity;
    /**
     * Recent picks of the region whose history was last loaded, newest first, kept to at most
     * three entries by saveHistory.
     */
    private List<ATCity> historyCities = new ArrayList();
    private List<ATCity> allCities = new ArrayList();
    /**
     * City name passed in under "FLIGHT_CITY"; given to every CityAdapter and used by
     * readIntentCity to choose the starting tab.
     */
    private String currentCityName = "";
    private CityPresenter cityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before bindSearchListener runs, because showPopupView parses
        // the XML lists through it.
        bindListeners();
    }

    @Override
    protected void onPermissionResult(final boolean isHasPermissions) {
        // Builds the current-city grid from the location; allCities must already be filled,
        // because the located name is matched against it.
        setupCurrentCityAdapter(isHasPermissions);
    }

    private void bindListeners() {
        cityPresenter = new CityPresenter();
        cityPresenter.setView(this);

        bindSearchListener();
    }

    private void bindSearchListener() {
        this.searchEditText.setHint(getString(R.string.flight_ticket_hint));
        showPopupView();
        addHeaderViews();
    }

    private void setupCurrentCityAdapter(final boolean isHasPermissions) {
        // Cleared so that a repeated permission result replaces the single entry instead of adding
        // a second one.
        if (this.selectedCities.size() != 0) {
            this.selectedCities.clear();
        }
        // 获取位置城市
        ATCity localCity = this.findCityByName(this.currentLocation.getCity(), this.allCities);
        // A match from the city lists is shown as is. Otherwise a city is built from the
        // location's city code, with the localized "city" word removed from the name, or with the
        // no-location text plus a reload prompt when there is no name.
        if (localCity != null) {
            this.selectedCities.add(localCity);
        } else {
            ATCity longLatCity = new ATCity();
            longLatCity.setCityCode(this.currentLocation.getCityCode());
            String regionName = currentLocation.getCity();
            if (!TextUtils.isEmpty(regionName)) {
                regionName = regionName.replace(ResourceHelper.getString2(R.string.city), "");
            } else {
                regionName = ResourceHelper.getString2(R.string.no_location);
                ToastUtil.showToast(this, ResourceHelper.getString2(R.string.reload_location), Toast.LENGTH_SHORT);
            }
            longLatCity.setCityChineseName(regionName);
            longLatCity.setCityNormalChineseName(regionName);
            this.selectedCities.add(longLatCity);
        }
        // 设置当前城市
        this.hotCityGrid.setAdapter(new CityAdapter(this, this.selectedCities, currentCityName, false, false, new CityListSelectCallback(this, localCity)));
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A parse failure is only logged. The lists keep their earlier values, so a failed list stays
     * empty and addHeaderViews skips all of its setup.
     */
    private void showPopupView() {
        try {
            domesticCities = cityPresenter.parseCitiesFromXml(R.xml.domestic_city);
            internationalCities = cityPresenter.parseCitiesFromXml(R.xml.international_city);
        } catch (Exception e) {
            AppLog.error(e.getMessage());
        }
    }

    private void addHeaderViews() {
        setupTabs();

        // Both lists are needed; if either is empty, only the tabs appear, with no index, history
        // or hot cities.
        if (!ListUtils.isEmpty(domesticCities) && !ListUtils.isEmpty(internationalCities)) {
            // 所有城市
            allCities.addAll(domesticCities);
            allCities.addAll(internationalCities);

            // Must run before setupHistoryHeader and the tab selection, because it is what sets
            // isDomesticTab.
            readIntentCity();
            setupHistoryHeader(isDomesticTab);

            // Tab 1 is domestic and tab 0 is international, following the add order in setupTabs.
            // Selecting tab 1 makes TabLayout notify CityTabSelectedListener, which runs
            // selectDomesticTab too.
            if (isDomesticTab) {
                regionTabLayout.getTabAt(1).select();
                loadLetterIndex(domesticCities);
            } else {
                regionTabLayout.getTabAt(0).select();
                loadLetterIndex(internationalCities);
            }

            bindLetterListener();
        }
    }

    private void bindLetterListener() {
        // The cached JSON holds hot cities of both regions, so one cache serves either tab after
        // filtering. Once it is present, no request is made from here.
        String cachedHotCities = (String) AppPreferences.getInstance().getValue("allFlightHotCity", "");

        if (!StringUtils.isEmpty(cachedHotCities)) {
            List<ATCity> cacheHotCities = JSON.parseArray(cachedHotCities, ATCity.class);
            showFilteredCities(cacheHotCities, isDomesticTab);
        } else {
            // The reply arrives asynchronously in showFlightCities, which filters it for the tab
            // that is active at that moment and caches it.
            this.cityPresenter.loadFlightHotCities(ATAPICode.FLIGHT_HOT_CITY_CODE.toString());
        }
    }

    private void setupTabs() {
        // Add order fixes the positions: international is 0 and domestic is 1.
        // CityTabSelectedListener and addHeaderViews rely on this.
        this.regionTabLayout.addTab(this.regionTabLayout.newTab().setText(R.string.title_international_flight));
        this.regionTabLayout.addTab(this.regionTabLayout.newTab().setText(R.string.title_domestic_flight));
        this.regionTabLayout.setOnTabSelectedListener(new CityTabSelectedListener(this));
    }

    /**
     * Called from CityTabSelectedListener; reloads the letter index, hot cities and history for
     * the domestic region.
     */
    final void selectDomesticTab() {
        this.isDomesticTab = true;
        loadLetterIndex(domesticCities);
        bindLetterListener();
        setupHistoryHeader(true);
    }

    /**
     * Same as selectDomesticTab, but for the international list and history.
     */
    final void selectInternationalTab() {
        this.isDomesticTab = false;
        loadLetterIndex(internationalCities);
        bindLetterListener();
        setupHistoryHeader(false);
    }

    /**
     * Sets isDomesticTab only when "FLIGHT_CITY" matches a domestic Chinese name exactly; any
     * other name leaves it false, so the international tab is the default.
     */
    private void readIntentCity() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            currentCityName = getIntent().getExtras().getString("FLIGHT_CITY");
            if (!StringUtils.isEmpty(currentCityName)) {
                for (int i = 0; i < domesticCities.size(); i++) {
                    if (currentCityName.equals(domesticCities.get(i).getCityChineseName())) {
                        isDomesticTab = true;
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void onSearchTextChanged(final String keyword) {
        // Old results are cleared first so that each keystroke starts a fresh search.
        if (!ListUtils.isEmpty(searchResults)) {
            searchResults.clear();
        }
        // Spaces are removed before normalizing, e.g. " be ij " becomes "beij". The search runs
        // over allCities, so both regions match whatever tab is active.
        scrollToCityByName(StringUtils.normalize(keyword.replaceAll(" ", "")));
    }

    @Override
    protected void onLocationReady() {
        this.searchEditText.setTextColor(getResources().getColor(R.color.mainTextColor));
    }

    @Override
    protected void onLetterSelected(final int position) {
        // position indexes searchResults, the list from the most recent search.
        finishWithCity(this.searchResults.get(position));
    }

    @Override
    protected void onCityItemSelected(final int position) {
        // position indexes the active tab's full list, so it must line up with the list that
        // loadLetterIndex placed in cityList.
        finishWithCity(isDomesticTab ? this.domesticCities.get(position) : this.internationalCities.get(position));
    }

    @Override
    protected void onLocationFailed() {
        // Without a location, the city list and tabs are shown directly.
        showCityList();
        this.regionTabLayout.setVisibility(View.VISIBLE);
        this.cityListTabLine.setVisibility(View.VISIBLE);
    }

    void finishWithCity(final ATCity city) {
        // saveHistory must come first: it sets isDomesticCity, which is then stamped on the
        // returned city.
        saveHistory(city);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        city.setIsDomesticCity(isDomesticCity);
        bundle.putSerializable("selectCity", city);
        intent.putExtras(bundle);
        // Result code 200 with the city under "selectCity" is what the caller receives; the
        // keyboard is hidden before finishing.
        setResult(200, intent);
        KeyboardUtil.hideKeyboard(this, this.searchEditText);
        finish();
    }

    private void saveHistory(final ATCity city) {
        this.isDomesticCity = false;
        // No break; any domestic name match marks the city as domestic.
        for (int j = 0; j < domesticCities.size(); j++) {
            if (city.getCityChineseName().equals(domesticCities.get(j).getCityChineseName())) {
                this.isDomesticCity = true;
            }
        }
        // A pick from the other region than the active tab loads that region's cached history
        // first, so the pick is saved into that list.
        if (isDomesticTab != isDomesticCity) {
            String historyCitiesJson = (String) AppPreferences.getInstance().getValue(isDomesticCity ? "nativeHistory" : "internationalHistory", "");
            if (!StringUtils.isEmpty(historyCitiesJson)) {
                this.historyCities = JSON.parseArray(historyCitiesJson, ATCity.class);
            } else {
                this.historyCities = new ArrayList();
            }
        }
        // Removes the earlier entry with the same name, so the pick appears once after it is moved
        // to the front.
        for (int i = 0; i < this.historyCities.size(); i++) {
            if (city.getCityChineseName().equals(this.historyCities.get(i).getCityChineseName())) {
                this.historyCities.remove(i);
            }
        }
        // Newest first, capped at three. Example: [A,B,C] plus D gives [D,A,B,C], size 4, so index
        // 3 is dropped, giving [D,A,B]. Picking B from [A,B,C] removes B, then gives [B,A,C] with
        // nothing dropped.
        this.historyCities.add(0, city);
        if (this.historyCities.size() == 4) {
            historyCities.remove(3);
        }
        // The list is stored under the city's own region key, not under the active tab's key.
        if (isDomesticCity) {
            AppPreferences.getInstance().putValue("nativeHistory", JSON.toJSONString(historyCities));
        } else {
            AppPreferences.getInstance().putValue("internationalHistory", JSON.toJSONString(historyCities));
        }
    }

    /**
     * The parameter shadows the field. Both headers are removed and re-added so the recent-history
     * header always comes before the hot-city header, and no header is added twice.
     */
    private void setupHistoryHeader(final boolean isDomesticTab) {
        this.cityListView.removeHeaderView(this.recentCityHeaderView);
        this.cityListView.removeHeaderView(this.overseasHeaderView);
        String historyCitiesJson;
        if (isDomesticTab) {
            historyCitiesJson = (String) AppPreferences.getInstance().getValue("nativeHistory", "");
        } else {
            historyCitiesJson = (String) AppPreferences.getInstance().getValue("internationalHistory", "");
        }
        // The letter index gets an extra history entry only when stored history exists.
        if (!StringUtils.isEmpty(historyCitiesJson)) {
            this.cityListView.addHeaderView(this.recentCityHeaderView);
            this.letterListView.setResourceArray(ResourceHelper.getStringArray2(R.array.indexStrWithHistory));
            historyCities = JSON.parseArray(historyCitiesJson, ATCity.class);
        } else {
            this.letterListView.setResourceArray(ResourceHelper.getStringArray2(R.array.indexStr));
            // With no stored history the list is emptied, so a later saveHistory on the same
            // region starts fresh.
            this.historyCities.clear();
        }
        if (!ListUtils.isEmpty(historyCities)) {
            // The grid adapter is replaced only when there is history; otherwise the grid keeps
            // its earlier adapter.
            this.recentCityGrid.setAdapter(new CityAdapter(this, historyCities, this.currentCityName, false, true, new HistoryCitySelectListener(this)));
        }
        this.cityListView.addHeaderView(this.overseasHeaderView);
    }

    private void showFilteredCities(final List<ATCity> cities, final boolean isDomestic) {
        // 按国内/国际筛选热门城市
        List<ATCity> filteredCities = new ArrayList();
        List<ATCity> domesticCities = new ArrayList();
        for (int i = 0; i < cities.size(); i++) {
            ATCity city = cities.get(i);
            if (getString(R.string.china).equals(city.getCountryChineseName())) {
                domesticCities.add(city);
            } else {
                filteredCities.add(city);
            }
        }
        // Example: [Beijing (China), Tokyo (Japan)] shows [Beijing] on the domestic tab and
        // [Tokyo] otherwise.
        if (isDomestic) {
            filteredCities = domesticCities;
        }
        // If the chosen side is empty, the grid keeps its previous adapter.
        if (!ListUtils.isEmpty(filteredCities)) {
            this.overseasCityGrid.setAdapter(new CityAdapter(this, filteredCities, this.currentCityName, false, true, new DomesticCitySelectListener(this)));
        }
    }

    private void scrollToCityByName(String cityName) {
        // Base-class search over both regions, followed by showing the results for the same name.
        this.searchCities(cityName, this.allCities);
        this.showSearchResult(cityName);
    }

    /**
     * Replaces cityList with the given list and builds the letter-to-position map off the main
     * thread; CityIndexLoadedCallback stores the map and refreshes the adapter. An empty list
     * leaves everything unchanged.
     */
    private void loadLetterIndex(final List<ATCity> filteredCities) {
        if (!ListUtils.isEmpty(filteredCities)) {
            this.cityList.clear();
            this.cityList.addAll(filteredCities);
            IndexMapTask task = new IndexMapTask(new CityIndexLoadedCallback(this));
            task.execute(this.cityList);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTourCities(final List<ATTourCity> tourCities) {

    }

    @Override
    public void showFlightCities(final ATFlightCityResponse response) {
        // The full list of both regions is cached, so later tab switches filter it without another
        // request.
        if (!ListUtils.isEmpty(response.getCities())) {
            showFilteredCities(response.getCities(), isDomesticTab);
            // 缓存全国，不是国内
            AppPreferences.getInstance().putValue("allFlightHotCity", JSON.toJSONString(response.getCities()));
        }
    }

    @Override
    public void showMessage(final String tip) {
        ToastUtil.showShortMessage(this, tip);
    }

    @Override
    public void onResponse(final ATAPIResponse<List<ATCity>> response) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showTourDestCity(final ATTourDestCity destCity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the presenter is created in onCreate.
        cityPresenter.detach();
    }
}
