/*
 * Reads the domestic and international hotel city lists from XML resources in onCreate. It then
 * fills the list, letter index, recent-picks header and hot-city grid for the region the caller
 * asked for. Hot cities come from an AppPreferences cache when present; otherwise CityPresenter
 * fetches them, and onResponse both shows and caches them. The location header is built later,
 * when the base class reports the permission result. Selections from the list, from the search
 * results and from returning child screens go through onCityPicked, which records the pick in that
 * city's region history and finishes.
 */
package com.velvadex.velvadex.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.CityListAdapter2;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.presenter.city.CityPresenter;
import com.velvadex.velvadex.city.IndexMapTask;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.hotel.CityListView;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourDestCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hotel city picker for one region at a time: domestic or international, chosen by the
 * "isDomesticCity" extra. The picked city is returned with result code 200 under "AT_FLAG", plus
 * "isNativeCity". Recent picks are kept per region in AppPreferences.
 */
public class ATHotelCityListActivity extends ATBaseCityActivity implements CityListView {

    /**
     * Set once from the "isDomesticCity" extra and used for the list, hint, hot-city key and
     * history header. The returned "isNativeCity" is worked out from the picked city instead.
     */
    private boolean isDomesticCity;
    private List<ATCity> domesticCities = new ArrayList<>();
    private List<ATCity> internationalCities = new ArrayList<>();
    private List<ATCity> hotCities = new ArrayList<>();
    private List<ATCity> historyCities = new ArrayList<>();
    /**
     * Holds both regions together, so search and location matching reach every city whichever
     * region is shown.
     */
    private List<ATCity> allCities = new ArrayList<>();
    List<ATCity> resultCities;
    ATCity matchedCity;
    /**
     * Taken from the "searchCity" extra, so it is null when the caller did not set it. It is
     * passed to every CityListAdapter2.
     */
    private String searchCity;
    private CityPresenter cityPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListeners();
    }

    /**
     * addHeaderViews runs whatever hasPermission is, reading currentLocation as it stands.
     */
    @Override protected void onPermissionResult(boolean hasPermission) {
        addHeaderViews();
    }

    private void bindListeners() {
        regionTabLayout.setVisibility(View.GONE);
        cityListTabLine.setVisibility(View.GONE);
        noResultTextView.setText(R.string.no_match_hotel);
        cityPresenter = new CityPresenter();
        cityPresenter.setView(this);
        // A parse failure is only logged. The lists keep their initial empty values.
        try {
            domesticCities = cityPresenter.parseCitiesFromXml(R.xml.native_hotel_list);
            internationalCities = cityPresenter.parseCitiesFromXml(R.xml.international_hotel_list);
        } catch (Exception e) {
            AppLog.error(e.getMessage());
        }
        // Runs after parsing, since showPopupView copies the parsed lists into allCities and
        // cityList.
        bindSearchListener();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled. data must then hold a city under "AT_FLAG", and that
        // pick is saved and returned as if it were chosen here.
        if (resultCode == 200) {
            onCityPicked((ATCity) data.getExtras().getSerializable("AT_FLAG"));
        }
    }

    private void bindSearchListener() {
        showPopupView();
        loadHotCities();
    }

    private void showPopupView() {
        allCities.addAll(domesticCities);
        allCities.addAll(internationalCities);
        Bundle bundle = getIntent().getExtras();
        isDomesticCity = bundle.getBoolean("isDomesticCity");
        searchCity = bundle.getString("searchCity");
        bindLetterListener();
        if (isDomesticCity) {
            cityList.addAll(domesticCities);
            searchEditText.setHint(getString(R.string.search_hotel_hotel_domestic_input));
            loadCachedHotCities(ATAPICode.NATIVE_HOT_CITY.toString(), true);
        } else {
            cityList.addAll(internationalCities);
            searchEditText.setHint(getString(R.string.search_hotel_hotel_oversea_input));
            loadCachedHotCities(ATAPICode.INTERNATIONAL_HOT_CITY.toString(), false);
        }
    }

    private void addHeaderViews() {
        resultCities = new ArrayList<>();
        // The location's city is looked up in both regions, so a domestic screen can still show an
        // overseas city here.
        matchedCity = findCityByName(currentLocation.getCity(), allCities);
        if (null != matchedCity) {
            resultCities.add(matchedCity);
        } else {
            // No known city matches the location, so build one from the location data
            ATCity gpsCity = new ATCity();
            gpsCity.setCityCode(currentLocation.getCityCode());
            String city = currentLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                // Removes every occurrence of the R.string.city text from the location's name.
                city = city.replace(ResourceHelper.getString2(R.string.city), "");
            } else {
                // With no city name, the header shows the location-failure text and the user is
                // prompted about GPS.
                city = ResourceHelper.getString2(R.string.get_location_fail);
                ToastUtil.showToast(this, ResourceHelper.getString2(R.string.prompt_gps), Toast.LENGTH_SHORT);
            }
            gpsCity.setCityChineseName(city);
            gpsCity.setCityNormalChineseName(city);
            resultCities.add(gpsCity);
        }
        hotCityGrid.setAdapter(
            new CityListAdapter2(this, resultCities, searchCity, isDomesticCity, false, new HotelCityListSelectListener(this)));
    }

    void onCityPicked(ATCity city) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AT_FLAG", city);
        // Decided by Chinese name against domesticCities, so a city built from the location that
        // matches no list entry is reported as not native.
        bundle.putBoolean("isNativeCity", isDomesticCity(city));
        intent.putExtras(bundle);
        saveHistoryAndFinish(intent, city);
    }

    private boolean isDomesticCity(ATCity city) {
        boolean isDomestic = false;
        for (int i = 0; i < domesticCities.size(); i++) {
            if (city.getCityChineseName().equals(domesticCities.get(i).getCityChineseName())) {
                isDomestic = true;
                break;
            }
        }
        return isDomestic;
    }

    /**
     * History is reloaded from the preference for the picked city's region, which can differ from
     * the region on screen, instead of reusing the historyCities field.
     */
    private void saveHistoryAndFinish(Intent intent, ATCity city) {
        String jsonString;
        if (isDomesticCity(city)) {
            jsonString = (String) AppPreferences.getInstance().getValue("DomesticHistoryCity", "");
        } else {
            jsonString = (String) AppPreferences.getInstance().getValue("internationalHistoryCity", "");
        }
        if (!StringUtils.isEmpty(jsonString)) {
            historyCities = JSON.parseArray(jsonString, ATCity.class);
        } else {
            historyCities.clear();
        }
        // Drops an earlier entry with the same Chinese name so a repeat pick moves to the front
        // rather than appearing twice.
        for (int i = 0; i < historyCities.size(); i++) {
            if (city.getCityChineseName().equals(historyCities.get(i).getCityChineseName())) {
                historyCities.remove(i);
            }
        }
        // Example: stored [A, B, C] and a new pick D gives [D, A, B, C], and the next check trims
        // C. A repeat pick of B gives [B, A, C], and nothing is trimmed.
        historyCities.add(0, city);
        // Keep at most three recent cities
        if (historyCities.size() == 4) {
            historyCities.remove(3);
        }
        if (isDomesticCity(city)) {
            AppPreferences.getInstance().putValue("DomesticHistoryCity", JSON.toJSONString(historyCities));
        } else {
            AppPreferences.getInstance().putValue("internationalHistoryCity", JSON.toJSONString(historyCities));
        }
        setResult(200, intent);
        finish();
    }

    private void bindLetterListener() {
        // Both headers are removed first so repeated calls do not stack copies. overseasHeaderView
        // is re-added last, so the recent header comes before it when present.
        cityListView.removeHeaderView(recentCityHeaderView);
        cityListView.removeHeaderView(overseasHeaderView);
        String jsonString;
        if (isDomesticCity) {
            jsonString = (String) AppPreferences.getInstance().getValue("DomesticHistoryCity", "");
        } else {
            jsonString = (String) AppPreferences.getInstance().getValue("internationalHistoryCity", "");
        }
        if (!StringUtils.isEmpty(jsonString)) {
            // With no stored JSON, historyCities keeps what it already holds, which is an empty
            // list on first use.
            historyCities = JSON.parseArray(jsonString, ATCity.class);
        }
        if (!ListUtils.isEmpty(historyCities)) {
            // The letter index uses a different string array when the recent header is shown.
            letterListView.setResourceArray(getResources().getStringArray(R.array.all_letters_with_search));
            cityListView.addHeaderView(recentCityHeaderView);
            recentCityGrid.setAdapter(new CityListAdapter2(this, historyCities, searchCity, isDomesticCity, true,
                new HotelCityListDefaultSelectListener(this)));
        } else {
            letterListView.setResourceArray(getResources().getStringArray(R.array.all_letters));
        }
        cityListView.addHeaderView(overseasHeaderView);
    }

    private void loadHotCities() {
        if (!ListUtils.isEmpty(cityList)) {
            // IndexMapTask works on cityList with HotelCityListIndexListener, and the adapter is
            // notified of the filled cityList in the same call.
            new IndexMapTask(new HotelCityListIndexListener(this)).execute(new List[]{cityList});
            cityListAdapter.notifyDataSetChanged();
        }
    }

    @Override protected void onSearchTextChanged(String str) {
        // Old results are cleared first. Spaces are removed before normalizing, so "new york" and
        // "newyork" give the same search.
        if (!ListUtils.isEmpty(searchResults)) {
            searchResults.clear();
        }
        scrollToCityByName(StringUtils.normalize(str.replaceAll(" ", "")));
    }

    @Override protected void onLocationReady() {
        searchEditText.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * position indexes cityList, while onLetterSelected indexes searchResults, so each index has
     * to come from the matching list.
     */
    @Override protected void onCityItemSelected(int position) {
        onCityPicked(cityList.get(position));
    }

    @Override protected void onLocationFailed() {
        showCityList();
    }

    @Override protected void onLetterSelected(int position) {
        onCityPicked(searchResults.get(position));
    }

    private void scrollToCityByName(String cityName) {
        searchCities(cityName, allCities);
        showSearchResult(cityName);
    }

    /**
     * Caches the list under the preference key of the region passed in, so the next opening skips
     * the request. An empty list is cached too but leaves the grid untouched.
     */
    private void showHotCities(List<ATCity> cities, boolean isDomesticCity) {
        hotCities = cities;
        if (isDomesticCity) {
            AppPreferences.getInstance().putValue("nativeHotCityList", JSON.toJSONString(hotCities));
        } else {
            AppPreferences.getInstance().putValue("internationalHotCityList", JSON.toJSONString(hotCities));
        }
        if (!ListUtils.isEmpty(hotCities)) {
            overseasCityGrid.setAdapter(new CityListAdapter2(this, hotCities, searchCity, this.isDomesticCity, true,
                new HotelCityListForwardListener(this)));
        }
    }

    /**
     * Cache first: the presenter is asked only when no JSON is stored, so this class never
     * refreshes a cached list.
     */
    private void loadCachedHotCities(String urlcode, boolean isDomesticCity) {
        String jsonString;
        if (isDomesticCity) {
            jsonString = (String) AppPreferences.getInstance().getValue("nativeHotCityList", "");
        } else {
            jsonString = (String) AppPreferences.getInstance().getValue("internationalHotCityList", "");
        }
        if (!StringUtils.isEmpty(jsonString)) {
            hotCities = JSON.parseArray(jsonString, ATCity.class);
            if (!ListUtils.isEmpty(hotCities)) {
                overseasCityGrid.setAdapter(new CityListAdapter2(this, hotCities, searchCity, this.isDomesticCity, true,
                    new HotelCityListRedirectListener(this)));
            }
        } else {
            cityPresenter.loadHotelHotCities(urlcode);
        }
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Loading, error and the flight and tour callbacks do nothing on this screen, so a failed
     * hot-city request leaves the grid without an adapter.
     */
    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public void onError(Throwable e) {

    }

    /**
     * Failed responses are ignored. A successful one shows and caches the cities for the region on
     * screen.
     */
    @Override public void onResponse(ATAPIResponse<List<ATCity>> response) {
        if (response.isSuccess()) {
            showHotCities(response.getData(), isDomesticCity);
        }
    }

    @Override public void showFlightCities(ATFlightCityResponse flightCityResponse) {

    }

    @Override public void showTourDestCity(ATTourDestCity city) {

    }

    @Override public void showMessage(String msg) {
        ToastUtil.showShortMessage(this, msg);
    }

    @Override public void showTourCities(List<ATTourCity> tourCities) {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before bindListeners created the presenter.
        if (cityPresenter != null) {
            cityPresenter.detach();
        }
    }
}
