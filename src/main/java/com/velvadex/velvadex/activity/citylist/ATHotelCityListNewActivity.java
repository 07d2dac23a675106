/*
 * A hotel city picker screen that works in either domestic or international mode. Above a
 * letter-indexed list of cities parsed from a bundled XML file, it shows headers for the current
 * location, search history and hot cities. onCreate first reads the intent extras and builds the
 * presenters and adapters, then picks the hot-city type and search hint, and only then sends
 * requests, checks location permission, builds the headers and starts the XML parse. History and
 * hot cities are cached in preferences as JSON, under keys kept apart by mode. Each pick is
 * recorded in history and returned with result code 200.
 */
package com.velvadex.velvadex.activity.citylist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.cityandcountry.ATNewCityRequestFactory;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.cityandcountry.ATNewCity;
import com.velvadex.velvadex.model.tour.ATTourDestCityNew;
import com.velvadex.velvadex.presenter.city.CityListPresenter;
import com.velvadex.velvadex.presenter.newcity.NewCityPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.view.newcity.NewCityView;
import com.velvadex.velvadex.view.tour.TourCityView;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ATHotelCityListNewActivity extends ATBaseCityAndCountryActivity
    implements NewCityView, TourCityView {
  /**
   * Parses the bundled city XML and loads hot cities from the network; its results return through
   * onHotCitiesLoaded.
   */
  private CityListPresenter cityXmlPresenter;
  /**
   * Sends the new-city request; its response is only logged, in onNewCitiesLoaded.
   */
  private NewCityPresenter cityListPresenter;
  private List<ATCity> nativeCityList;
  private List<ATCity> internationalCityList;
  private String searchKeyword;
  /**
   * Comes from the "isDomesticCity" intent extra and is false when the extra is absent; it selects
   * the XML file, the cache keys and the search hint.
   */
  private boolean isDomesticCity;

  private ATCity searchDestCity;
  private String hotCityCacheType;

  /**
   * Becomes true only when cached history is non-empty, and decides which letter array the index
   * view shows.
   */
  private boolean hasHistoryCities;
  private CityListAdapter cityList;
  private CityListAdapter searchList;
  private CityListAdapter hotCityList;

  /**
   * Null whenever no loading dialog is showing.
   */
  private Dialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initData must run first, because isDomesticCity is read from the intent there and the next
    // two calls depend on it.
    initData();
    // Sets hotCityCacheType, which restoreHotCities needs when setupItemListeners builds the
    // headers.
    addLetterOverlay();
    setupItemListeners();
  }

  private void setupItemListeners() {
    // Requests new cities with no last time.
    cityListPresenter.requestNewCities(
        new ATNewCityRequestFactory.Builder("102").lastTime(null).build().getCityRequest());
    checkLocationPermission();
    setupLetterListener();
  }

  private void addLetterOverlay() {
    if (isDomesticCity) {
      hotCityCacheType = ATAPICode.NATIVE_HOT_CITY.toString();
      setSearchHint(ResourceHelper.getString2(R.string.city_list_native_search));
    } else {
      hotCityCacheType = ATAPICode.INTERNATIONAL_HOT_CITY.toString();
      setSearchHint(ResourceHelper.getString2(R.string.city_list_international_search));
    }
  }

  private void setupLetterListener() {
    // The headers are built before the XML parse starts, so the letter index set up after the
    // parse sees the final hasHistoryCities value.
    setupSections();
    hideKeyboard();
  }

  private void hideKeyboard() {
    loadXmlCities();
  }

  /** Parses the bundled city XML off the main thread, then refreshes the list and letter index. */
  private void loadXmlCities() {
    Observable.create(new Observable.OnSubscribe<Object>() {
      @Override public void call(Subscriber<? super Object> subscriber) {
        try {
          if (isDomesticCity) {
            nativeCityList = cityXmlPresenter.parseCityXml(R.xml.hotel_native_city);
            // allCities grows by appending, so the list holds only the cities of the current
            // mode's XML.
            allCities.addAll(nativeCityList);
          } else {
            internationalCityList = cityXmlPresenter.parseCityXml(R.xml.hotel_international_city);
            allCities.addAll(internationalCityList);
          }

          // onCompleted is reached only on success; after an exception it is only logged, so the
          // list and the letter index are never refreshed.
          subscriber.onCompleted();
        } catch (Exception e) {
          AppLog.error(e.toString());
        }
      }
    }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
      @Override public void onCompleted() {
        refreshCityList();
        setupLetterIndex();
      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(Object o) {

      }
    });
  }

  private void setupSections() {
    // Removing the headers first means a repeat call does not duplicate them; the order is current
    // city, then history (added inside the restore only if history exists), then hot cities.
    removeHeaders();
    addHeader(currentCityView);
    restoreHistoryCitiesFromCache();
    addHeader(hotCityView);
    restoreHotCities();
  }

  /** Shows cached hot cities, or requests them when the cache is empty or unreadable. */
  private void restoreHotCities() {
    String hotCitiesJson =
        (String) AppPreferences.getInstance().getValue(buildCacheKey(isDomesticCity, "hot_city_flag"), "");
    // An absent key yields the "" default, which leads to a network load.
    if (StringUtils.isEmpty(hotCitiesJson)) {
      cityXmlPresenter.loadHotCities(hotCityCacheType);
    } else {
      try {
        List<ATCity> citiesCache = JSON.parseArray(hotCitiesJson, ATCity.class);
        cachedCities.clear();
        cachedCities.addAll(citiesCache);
        showHotCities();
      } catch (Exception e) {
        // A cache that cannot be parsed falls back to the same network load.
        cityXmlPresenter.loadHotCities(hotCityCacheType);
      }
    }
  }

  private void restoreHistoryCitiesFromCache() {
    String cityList =
        (String) AppPreferences.getInstance().getValue(buildCacheKey(isDomesticCity, "history_city_flag"), "");
    try {
      // Any exception while parsing or copying the history leaves hasHistoryCities false, with no
      // history header.
      List<ATCity> citiesCache = JSON.parseArray(cityList, ATCity.class);
      recentCities.clear();
      recentCities.addAll(citiesCache);
      // Empty history adds no history header, and hasHistoryCities stays false.
      if (ListUtils.isEmpty(recentCities)) {

      } else {
        addHeader(historyView);
        showHistoryCities(recentCities);
        hasHistoryCities = true;
      }
    } catch (Exception e) {
      hasHistoryCities = false;
      AppLog.error(e.toString());
    }
  }

  private void requestLocation() {
    Intent intent = getIntent();

    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        // Missing extras leave the defaults: false, null and null.
        isDomesticCity = bundle.getBoolean("isDomesticCity");
        searchKeyword = bundle.getString("searchCity");
        searchDestCity = (ATCity) bundle.getSerializable("search_de_city");
      }
    }
  }

  private void initData() {
    cityXmlPresenter = new CityListPresenter();
    cityXmlPresenter.attachView(this);
    cityListPresenter = new NewCityPresenter();
    cityListPresenter.attachView(this);
    requestLocation();
    // Runs before the adapters are built, so the searched destination is already in history when
    // the headers are drawn.
    restoreHistoryCities(searchDestCity);
    hotCityList = new CityListAdapter(searchKeyword, true, false, this);
    searchList = new CityListAdapter(searchKeyword, false, false, this);
    cityList = new CityListAdapter(searchKeyword, true, false, this);
  }

  /** Loads the history cities and adds the searched city when it matches the domestic/international mode. */
  private void restoreHistoryCities(ATCity searchDestCity) {
    String cityList =
        (String) AppPreferences.getInstance().getValue(buildCacheKey(isDomesticCity, "history_city_flag"), "");
    try {
      List<ATCity> citiesCache = JSON.parseArray(cityList, ATCity.class);
      // An empty cache leaves recentCities as it is rather than clearing it.
      if (!ListUtils.isEmpty(citiesCache)) {
        recentCities.clear();
        recentCities.addAll(citiesCache);
      }
      if (searchDestCity != null) {
        // The searched city is stored only if it fits the mode: in domestic mode its country code
        // must match the country_code_cn resource, and in international mode it must differ.
        if (isDomesticCity) {
          if (searchDestCity.getCountryCode()
              .equalsIgnoreCase(ResourceHelper.getString2(R.string.country_code_cn))) {
            addRecentCity(searchDestCity);
            saveHistoryCities();
          }
        } else {
          if (!searchDestCity.getCountryCode()
              .equalsIgnoreCase(ResourceHelper.getString2(R.string.country_code_cn))) {
            addRecentCity(searchDestCity);
            saveHistoryCities();
          }
        }
      }
    } catch (Exception e) {
      AppLog.error(e.toString());
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (cityXmlPresenter != null) {
      cityXmlPresenter.detachView();
    }
  }

  @Override protected void onLocationResult(boolean backInfo) {
    // Picks from the location header return with locationResult true, so isNativeCity decides by
    // country code; a picked name is first resolved to a city through loadCityByName.
    loadHeaderCities(searchList, false, new CityPickListener() {
      @Override public void onCityPicked(ATCity city) {
        finishWithCity(city, true);
      }

      @Override public void onNamePicked(String cityName) {
        loadCityByName(cityName, new CitySelectListener() {
          @Override public void onCitySelected(ATCity city) {
            finishWithCity(city, true);
          }
        });
      }
    });
  }

  @Override void onCityItemSelected(int position) {
    if (!ListUtils.isEmpty(allCities)) {
      // The position indexes allCities directly, so the list adapter must present cities in the
      // same order.
      ATCity city = allCities.get(position);
      finishWithCity(city, false);
    }
  }

  @Override void onSearchResultSelected(int position) {
    if (!ListUtils.isEmpty(citySearchResults)) {
      ATCity city = citySearchResults.get(position);
      finishWithCity(city, false);
    }
  }

  @Override public void onFlightCityLoaded(ATFlightCityResponse flightCityResponse) {

  }

  @Override public void onTourDestCityLoaded(ATTourDestCityNew tourDestCityResponse) {

  }

  @Override public void onResult(String result) {

  }

  @Override public void onTourDestCityRefreshed(ATTourDestCityNew tourDestCityResponse) {

  }

  @Override public void onNewCitiesLoaded(List<ATNewCity> newCityList) {
    Logger.d(newCityList.toString(), new Object[0]);
  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override public void onLoadStart() {
    showLoading();
  }

  @Override public void onLoadFinish() {
    hideLoading();
  }

  @Override public void onLoadError(Throwable throwable) {
    hideLoading();
  }

  @Override public void showEmptyView() {

  }

  @Override public void hideEmptyView() {

  }

  @Override public void onHotCitiesLoaded(ATAPIResponse<List<ATCity>> result) {
    // Only a successful, non-empty response replaces the shown hot cities and overwrites the
    // cache, so on failure the current display stays.
    if (result != null && result.isSuccess()) {
      List<ATCity> data = result.getData();
      if (!ListUtils.isEmpty(data)) {
        cachedCities.clear();
        cachedCities.addAll(data);
        showHotCities();
        saveCities(cachedCities, buildCacheKey(isDomesticCity, "hot_city_flag"));
      }
    }
  }

  private void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      // Clearing the reference makes a second hideLoading, e.g. after onLoadError, do nothing.
      loadingDialog = null;
    }
  }

  private void showLoading() {
    if (loadingDialog != null) {
      // Any earlier dialog is dismissed before it is replaced, so no dialog is left showing
      // without a reference to it.
      loadingDialog.dismiss();
    }
    loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
  }

  /** Cache keys are kept apart for domestic and international city lists. */
  private String buildCacheKey(boolean isDomesticCity, String cacheKey) {
    String nativeCityCacheKey;
    if (isDomesticCity) {
      // The key joins a fixed prefix, a mode flag and the suffix; changing any of these strings
      // changes the key, and values saved earlier are no longer found.
      nativeCityCacheKey =
          StringUtils.concat(new String[] { "ATHotelCityListNewActiv", "domrstic_flag", cacheKey });
    } else {
      nativeCityCacheKey = StringUtils.concat(
          new String[] { "ATHotelCityListNewActiv", "international_flag", cacheKey });
    }

    return nativeCityCacheKey;
  }

  private void showHotCities() {
    bindHotCityGrid(hotCityList, hotCityHeader.cityHeaderCitys, cachedCities,
        new CitySelectListener() {
          @Override public void onCitySelected(ATCity city) {
            finishWithCity(city, false);
          }
        });
  }

  private void finishWithCity(ATCity city, boolean locationResult) {
    // The pick is saved to history before the screen closes.
    addRecentCity(city);
    saveHistoryCities();
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The caller receives the city under "AT_FLAG" and the native flag under "isNativeCity".
    bundle.putSerializable("AT_FLAG", city);
    bundle.putBoolean("isNativeCity", isNativeCity(city, locationResult));
    intent.putExtras(bundle);
    setResult(200, intent);
    finish();
  }

  /** A located city is native by country code; otherwise it must appear in the native city list. */
  private boolean isNativeCity(ATCity city, boolean loca) {
    // For a located city, native means its country code equals country_code_cn, ignoring case.
    // Otherwise the city is native only when its cityCode equals that of an entry in
    // nativeCityList, which is assigned only in domestic mode after the XML parse. For example, a
    // domestic list pick whose code appears in the parsed native list returns true.
    boolean flag = false;
    if (loca && city != null) {
      String cityCode = city.getCountryCode();
      if (ResourceHelper.getString2(R.string.country_code_cn).equalsIgnoreCase(cityCode)) {
        flag = true;
      }
    } else {
      if (!ListUtils.isEmpty(nativeCityList)) {
        int size = nativeCityList.size();
        for (int i = 0; i < size; i++) {
          ATCity thisCity = nativeCityList.get(i);
          if (thisCity != null && city != null && city.getCityCode().equals(thisCity.getCityCode())) {
            flag = true;
            break;
          }
        }
      }
    }
    return flag;
  }

  private void saveHistoryCities() {
    // The whole recentCities list is rewritten under the current mode's history key.
    AppPreferences.getInstance()
        .putValue(buildCacheKey(isDomesticCity, "history_city_flag"), JSON.toJSONString(recentCities));
  }

  private void showHistoryCities(List<ATCity> recentCities) {
    // History uses the cityList adapter, while hot cities use hotCityList.
    bindHotCityGrid(cityList, historyHeader.cityHeaderCitys, recentCities, new CitySelectListener() {
      @Override public void onCitySelected(ATCity city) {
        finishWithCity(city, false);
      }
    });
  }

  private void saveCities(List<ATCity> cachedCities, String savePath) {
    AppPreferences.getInstance().putValue(savePath, JSON.toJSONString(cachedCities));
  }

  private void setupLetterIndex() {
    // The index is built from allCities, so it is only correct once the XML parse has filled that
    // list.
    buildLetterIndex(allCities, R.array.city_list_letter_no_history_header,
        R.array.city_list_letter_header, new IndexCallback() {
          @Override public void onIndexReady(LetterIndex index) {
            // A null index leaves the previous letters and positions in place.
            if (index != null) {
              String[] letters = index.getIndexLetters();
              String[] headers = index.getDisplayLetters();
              Map<String, Integer> positions = index.getLetterPositions();
              // When the history header is shown, the view uses the display letters; otherwise it
              // uses the plain index letters. The positions map is stored either way.
              if (hasHistoryCities) {
                letterIndexView.setResourceArray(headers);
              } else {
                letterIndexView.setResourceArray(letters);
              }
              letterPositions = positions;
            }
          }
        });
  }
}
