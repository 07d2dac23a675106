/*
 * Lets the user pick a city for either the tour list or the hotel-tour list and returns it to the
 * caller. The isTourCity extra chooses the preference keys for hot and recent cities and the cache
 * file of destination cities, so the two lists keep separate data. Hot cities come from
 * preferences or CityPresenter, destination cities come from the presenter or the file cache, and
 * the current location fills the top grid. A choice is saved to the recent history and returned
 * with result code 200 under "selectCity", and then the screen closes.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.hotel.ATBaseCityActivity;
import com.velvadex.velvadex.adapter.CityListAdapter;
import com.velvadex.velvadex.flight.select.CityAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.city.IndexMapTask;
import com.velvadex.velvadex.city.TourCityConvertTask;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.presenter.city.CityPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.dialog.cache.CacheFacade;
import com.velvadex.velvadex.view.hotel2.CityListCallback;
import com.velvadex.velvadex.widget.ATCommonLoadingDialog;
import com.velvadex.velvadex.widget.LoadingDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class ATTourOrHTCityListActivity extends ATBaseCityActivity implements CityListCallback {
    /**
     * City from cityList whose name matches the located city, or null when none matches.
     */
    ATCity selectedCity;
    ATCommonLoadingDialog loadingDialog;
    CityPresenter presenter;
    /**
     * JSON list of tour cities; when it is non-empty, bindLists converts it through
     * TourCityConvertTask.
     */
    String cachedHotCityJson;
    /**
     * Read from the "isTourCity" extra in loadHotCities: true for tour cities, false for
     * hotel-tour cities.
     */
    boolean isTourCity;
    boolean hasSearched;
    /**
     * Holds the single location city shown in the top grid.
     */
    List<ATCity> resultCities = new ArrayList<>();
    /**
     * Hot cities converted from ATTourCity, shown in the overseas grid by bindLists.
     */
    private List<ATCity> hotCities = new ArrayList<>();
    private CityListAdapter cityAdapter;
    /**
     * Recent picks, newest first; saveHistory keeps at most three.
     */
    private List<ATCity> historyCities = new ArrayList<>();
    private String flightCity;
    private Dialog progressDialog;
    /**
     * Recent-city JSON that loadCityData reads from preferences; bindLists parses it.
     */
    private String historyCityJson;

    // Bridges for the listener classes to the private methods below.
    static void accessSelectCity(ATTourOrHTCityListActivity activity, ATCity city) {
        activity.selectCity(city);
    }

    static void accessLoadCityData(ATTourOrHTCityListActivity activity, String cacheFileName, String historyCityTag) {
        activity.loadCityData(cacheFileName, historyCityTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListeners();
    }

    @Override
    protected void onPermissionResult(boolean enabled) {
        addHeaderViews();
    }

    private void bindListeners() {
        // The presenter has to exist before bindSearchListener, because loadHotCities may ask it
        // for hot cities.
        presenter = new CityPresenter();
        presenter.setView(this);
        loadingDialog = new LoadingDialogBuilder(this).setCancelable(true).create();

        bindSearchListener();
    }


    private void bindSearchListener() {
        noResultTextView.setText(getString(R.string.search_no_result));
        searchEditText.setHint(getString(R.string.flight_airport_search_hint));

        showPopupView();
        // This must run before the branch below because it reads isTourCity from the intent; until
        // then the flag is still false.
        loadHotCities();

        if(isTourCity){
            loadCityData("tour_city.txt", "tourHistoryCity");
        }else {
            loadCityData("hotel_tour_city.txt", "hotelTourHistoryCity");
        }

    }

    /**
     * Starts an async read of the city cache file, handled by CitySearchListener, and reads the
     * recent-city JSON stored under historyCityTag, with empty as the default.
     */
    void loadCityData(String cacheFileName, String historyCityTag) {
        CacheFacade.loadAsync(cacheFileName, this, new CitySearchListener(ATTourOrHTCityListActivity.this));
        historyCityJson = (String) AppPreferences.getInstance().getValue(historyCityTag, "");
    }

    /**
     * Both tabs are added, but the tab layout and its line stay hidden.
     */
    private void showPopupView() {
        regionTabLayout.setVisibility(View.GONE);
        cityListTabLine.setVisibility(View.GONE);
        regionTabLayout.addTab(regionTabLayout.newTab().setText(R.string.search_popup_starting_point_label));
        regionTabLayout.addTab(regionTabLayout.newTab().setText(R.string.search_popup_city_list_label));
    }

    /**
     * Rebuilds the location grid whenever a permission result arrives. A city in cityList whose
     * name matches the located city is used as it is. Otherwise a new ATCity is built from the
     * location's city code and name, with the desc_city_char string removed; an empty name falls
     * back to the title_beijing_name string and shows a toast.
     */
    private void addHeaderViews() {
        if (resultCities.size() != 0) {
            resultCities.clear();
        }
        selectedCity = findCityByName(currentLocation.getCity(), cityList);
        if (selectedCity != null) {
            resultCities.add(selectedCity);
        } else {
            ATCity tempCity = new ATCity();
            tempCity.setCityCode(currentLocation.getCityCode());
            String cityName = currentLocation.getCity();
            String temp;
            if (!TextUtils.isEmpty(cityName)) {
                temp = cityName.replace(ResourceHelper.getString2(R.string.desc_city_char), "");
            } else {
                temp = ResourceHelper.getString2(R.string.title_beijing_name);
                //定位失败提示
                ToastUtil.showToast(this, ResourceHelper.getString2(R.string.toast_msg_locate_fail), Toast.LENGTH_SHORT);
            }
            tempCity.setCityChineseName(temp);
            tempCity.setCityNormalChineseName(temp);
            resultCities.add(tempCity);
        }
        hotCityGrid.setAdapter(new CityAdapter(this, resultCities, flightCity, false, false, new CitySelectListener2(this)));
    }

    /**
     * Copies the code, the name, the getCityNamePY value as full spelling, and the country code
     * and name.
     */
    private void copyCityFields(ATTourCity fromCity, ATCity toCity) {
        toCity.setCityCode(fromCity.getCityCode());
        toCity.setCityChineseName(fromCity.getCityName());
        toCity.setFullSpellingName(fromCity.getCityNamePY());
        toCity.setCountryCode(fromCity.getCountryCode());
        toCity.setCountryChineseName(fromCity.getCountryName());
    }

    @Override
    protected void onSearchTextChanged(String s) {
        if (!StringUtils.isEmpty(s)) {
            if (!ListUtils.isEmpty(searchResults)) {
                searchResults.clear();
            }
            scrollToCityByName(StringUtils.normalize(s.replaceAll(" ", "")));
        }
    }

    @Override
    protected void onLocationReady() {
        searchEditText.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    protected void onCityItemSelected(int position) {
        selectCity(cityList.get(position));
    }

    @Override
    protected void onLocationFailed() {
        showCityList();
    }

    @Override
    protected void onLetterSelected(int position) {
        // position indexes searchResults, not cityList.
        selectCity(searchResults.get(position));
    }

    /**
     * Indexes cityList in the background through IndexMapTask. The adapter is created on the first
     * call and is only notified on later calls.
     */
    final void bindLetterListener() {
        new IndexMapTask(new CityCountListener(this)).execute(cityList);
        if (cityAdapter == null) {
            cityAdapter = new CityListAdapter(this, cityList);
            cityListView.setAdapter(cityAdapter);
        } else {
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These file names match the ones bindSearchListener reads, so saved destination cities are
     * found on the next visit.
     */
    private void cacheCities(List<ATTourCity> cities) {
        if(isTourCity){
            CacheFacade.saveAsync("tour_city.txt", JSON.toJSONString(cities), this, new CityHistoryListener(this));
        }else {
            CacheFacade.saveAsync("hotel_tour_city.txt", JSON.toJSONString(cities), this, new TourCityHistoryListener(this));
        }
    }

    /**
     * Expects the "FLIGHT_CITY" and "isTourCity" extras. Hot-city JSON cached in preferences is
     * used when present; otherwise the presenter loads hot cities for the chosen flag, and
     * showTourCities stores the answer. If parsing the cached JSON throws, the presenter is asked
     * to load hot cities instead.
     */
    private void loadHotCities() {
        Bundle bundle = getIntent().getExtras();
        flightCity = bundle.getString("FLIGHT_CITY");
        isTourCity = bundle.getBoolean("isTourCity");

        String hotCityJson;
        int tourFlag;
        if(isTourCity){
            hotCityJson = (String) AppPreferences.getInstance().getValue("attractionsHotCity", "");
            tourFlag = ATTourHomeEnum.TOUR.getValue();
        }else {
            tourFlag = ATTourHomeEnum.HOTEL_TOUR.getValue();
            hotCityJson = (String) AppPreferences.getInstance().getValue("hotelTourHotCity", "");
        }

        if (StringUtils.isEmpty(hotCityJson)) {
            presenter.loadHotTourCities(tourFlag);
        } else {
            try{
                convertHotCities(JSON.parseArray(hotCityJson, ATTourCity.class));
            }catch (Exception e){
                presenter.loadHotTourCities(ATTourHomeEnum.TOUR.getValue());
            }
        }
    }

    /**
     * Appends converted copies to hotCities; null or empty input adds nothing.
     */
    private void convertHotCities(List<ATTourCity> cityList) {
        if (!ListUtils.isEmpty(cityList)) {
            for (int i = 0; i < cityList.size(); i++) {
                ATCity tempCity = new ATCity();
                copyCityFields(cityList.get(i), tempCity);

                hotCities.add(tempCity);
            }
        }
    }

    /**
     * ATHotelTourListActivity.onActivityResult reads the 200 result and the "selectCity" key. The
     * keyboard is hidden before finish.
     */
    void selectCity(ATCity city) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectCity", city);
        intent.putExtras(bundle);
        saveHistory(city);
        setResult(200, intent);
        //收起键盘
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        finish();
    }

    /**
     * Moves the city to the front, or adds it there, matching entries by Chinese name, and keeps
     * at most three. Example: [A, B, C] plus D gives [D, A, B, C], and then C is dropped; picking
     * B instead gives [B, A, C]. The list is saved as JSON under the key that matches isTourCity.
     */
    private void saveHistory(ATCity city) {
        if (!ListUtils.isEmpty(historyCities)) {
            for (int j = 0; j < historyCities.size(); j++) {
                if (city.getCityChineseName()
                        .equals(historyCities.get(j).getCityChineseName())) {
                    historyCities.remove(j);
                    break;
                }
            }
        }
        historyCities.add(0, city);
        if(historyCities.size() == 4){
            historyCities.remove(3);
        }
        if(isTourCity){
            AppPreferences.getInstance().putValue("tourHistoryCity", JSON.toJSONString(historyCities));
        }else {
            AppPreferences.getInstance().putValue("hotelTourHistoryCity", JSON.toJSONString(historyCities));
        }

    }

    /**
     * Both headers are removed first so repeated calls do not stack them. With recent cities, the
     * recent header and grid are added and the letter bar uses letters_no_city; without them it
     * uses letters. The overseas header is always added last, even when hotCities is empty.
     */
    final void bindLists() {
        cityListView.removeHeaderView(recentCityHeaderView);
        cityListView.removeHeaderView(overseasHeaderView);
        if (!StringUtils.isEmpty(cachedHotCityJson)) {
            searchHotCities(JSON.parseArray(cachedHotCityJson, ATTourCity.class));
        }
        if (!StringUtils.isEmpty(historyCityJson)) {
            historyCities = JSON.parseArray(historyCityJson, ATCity.class);
            letterListView.setResourceArray(getResources().getStringArray(R.array.letters_no_city));
            cityListView.addHeaderView(recentCityHeaderView);
            recentCityGrid.setAdapter(new CityAdapter(this, historyCities, flightCity, false, true, new TourCitySelectListener(this)));
        }else{
            letterListView.setResourceArray(getResources().getStringArray(R.array.letters));
        }

        if(!ListUtils.isEmpty(hotCities)){
            overseasCityGrid.setAdapter(new CityAdapter(this, hotCities, flightCity, false, true, new HotelCitySelectListener(this)));
        }
        cityListView.addHeaderView(overseasHeaderView);
    }

    private void scrollToCityByName(String query) {
        searchCities(query, cityList);
        showSearchResult(query);
    }

    private void searchHotCities(List<ATTourCity> cities) {
        new TourCityConvertTask(new CityListLoadListener(this)).execute(cities);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShortMessage(this, msg);
    }

    /**
     * An empty result changes nothing. Otherwise the cities go to the hot grid and are stored
     * under the preference key that loadHotCities reads next time.
     */
    @Override
    public void showTourCities(List<ATTourCity> cityList) {
        if (!ListUtils.isEmpty(cityList)) {
            convertHotCities(cityList);
            bindLists();

            if(isTourCity){
                AppPreferences.getInstance().putValue("attractionsHotCity", JSON.toJSONString(cityList));
            }else {
                AppPreferences.getInstance().putValue("hotelTourHotCity", JSON.toJSONString(cityList));
            }
        }
    }

    @Override
    public void showFlightCities(ATFlightCityResponse response) {

    }

    @Override
    public void showTourDestCity(ATTourDestCity cityResponse) {
        loadingDialog.dismiss();
        if (!ListUtils.isEmpty(cityResponse.getDestCities())) {
            List<ATTourCity> cities = cityResponse.getDestCities();
            if (!ListUtils.isEmpty(cities)) {
                if (!ListUtils.isEmpty(cityList)) {
                    cityList.clear();
                }
                for (int i = 0; i < cities.size(); i++) {
                    ATCity tempCity = new ATCity();
                    copyCityFields(cities.get(i), tempCity);
                    cityList.add(tempCity);
                }

                cacheCities(cityResponse.getDestCities());
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is created only when none is showing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResponse(ATAPIResponse<List<ATCity>> response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
