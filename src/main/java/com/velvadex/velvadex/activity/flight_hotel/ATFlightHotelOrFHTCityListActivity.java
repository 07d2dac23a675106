/*
 * Lets the user pick a city for a flight-hotel or FHT booking flow and returns it to the caller
 * with result code 200. On creation it reads the intent extras. The city type (domestic or
 * international) and the isFlightHotelCity flag then pick one of four sets of preference keys and
 * cache file names. If no hot-city JSON is stored, it shows the loading dialog and asks the
 * presenter to fetch the hot cities. Presenter callbacks either store hot cities in preferences
 * and rebuild the list headers, or convert a full city list into the inherited cityList in the
 * background and save it to a cache file. Choosing a city adds it to a history of at most three
 * entries, kept in preferences, before the activity finishes.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.activity.hotel.ATBaseCityActivity;
import com.velvadex.velvadex.adapter.CityListAdapter;
import com.velvadex.velvadex.flight.select.CityAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATFlightHotelCityTypeEnum;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelCityCallback;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCity;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCityResponse;
import com.velvadex.velvadex.presenter.flight_hotel.FlightHotelCityPresenter;
import com.velvadex.velvadex.city.CityConvertTask;
import com.velvadex.velvadex.city.IndexMapTask;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.dialog.cache.CacheFacade;
import com.velvadex.velvadex.widget.ATCommonLoadingDialog;
import com.velvadex.velvadex.widget.LoadingDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class ATFlightHotelOrFHTCityListActivity extends ATBaseCityActivity implements FlightHotelCityCallback {

	/**
	 * Holds the single entry shown in the current-location grid; setupCurrentCity clears and
	 * refills it on each call.
	 */
	List<ATCity> currentCityList = new ArrayList<ATCity>();
	/**
	 * Hot-city JSON read from preferences; an empty value starts a presenter fetch and keeps the
	 * hot-city header from being added.
	 */
	private String hotCitiesJson;
	/**
	 * JSON of recently chosen cities; whether it is empty decides which letter-index array is used
	 * and whether the recent-city header is shown.
	 */
	private String historyCitiesJson;
	private List<ATCity> historyCities = new ArrayList<>();
	private String flightCity;
	int cityType;
	/**
	 * Shown before presenter requests and dismissed by each presenter result callback; it is
	 * separate from the dialog that showLoading and hideLoading manage.
	 */
	private ATCommonLoadingDialog loadingDialog;
	FlightHotelCityPresenter presenter;
	/**
	 * Full city list JSON; processCachedCities parses it only when it is non-empty.
	 */
	String cachedCitiesJson;
	private boolean isFlightHotelCity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindListeners();
	}

	/**
	 * Runs once the permission result is known, whatever it is, so the current-city grid is filled
	 * either from location data or from the fallback entry.
	 */
	@Override
	protected void onPermissionResult(boolean result) {
		setupCurrentCity();
	}

	private void bindListeners() {
		loadingDialog = new LoadingDialogBuilder(this).setCancelable(true).create();
		presenter = new FlightHotelCityPresenter();
		// The presenter reports back through this activity's FlightHotelCityCallback methods, so
		// the view must be set before any load call.
		presenter.setView(this);
		bindSearchListener();
	}

	private void bindSearchListener() {
		noResultTextView.setText(getString(2131166096));
		searchEditText.setHint(getString(2131165742));
		regionTabLayout.setVisibility(View.GONE);
		cityListTabLine.setVisibility(View.GONE);
		// Extras must be read first, because cityType and isFlightHotelCity choose the branch
		// below and the keys used inside it.
		readIntentExtras();
		if (cityType == ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue()) {
			addHeaderViews();
		} else {
			showPopupView();
		}
	}

	/**
	 * International branch: loads the stored hot and history JSON, fetches hot cities only when
	 * none are stored, and always starts a background load of the international cache file.
	 */
	private void showPopupView() {
		if (isFlightHotelCity) {
			hotCitiesJson = (String) AppPreferences.getInstance().getValue("flightHotelInternationalHotCity", "");
			historyCitiesJson = (String) AppPreferences.getInstance().getValue("flightHotelInternationalHistoryCity", "");
			// The presenter fetch happens only when preferences hold no hot cities; the cache file
			// load below runs in both cases.
			if (StringUtils.isEmpty(hotCitiesJson)) {
				loadingDialog.show();
				presenter.loadHotCities(cityType);
			}
			CacheFacade.loadAsync("flight_hotel_international_city.txt", this, new CitySelectCallback(this));
		} else {
			hotCitiesJson = (String) AppPreferences.getInstance().getValue("fhtInternationalHotCity", "");
			historyCitiesJson = (String) AppPreferences.getInstance().getValue("fhtInternationalHistoryCity", "");
			if (StringUtils.isEmpty(hotCitiesJson)) {
				loadingDialog.show();
				presenter.loadTourHotCities(cityType);
			}
			CacheFacade.loadAsync("fhtInternationalCity.txt", this, new CityNameLoadCallback(this));
		}
	}

	/**
	 * Domestic counterpart of showPopupView, using the domestic preference keys and cache file
	 * names.
	 */
	private void addHeaderViews() {
		if (isFlightHotelCity) {
			hotCitiesJson = (String) AppPreferences.getInstance().getValue("flightHotelDomesticHotCity", "");
			historyCitiesJson = (String) AppPreferences.getInstance().getValue("flightHotelDomesticHistoryCity", "");
			if (StringUtils.isEmpty(hotCitiesJson)) {
				loadingDialog.show();
				presenter.loadHotCities(cityType);
			}
			CacheFacade.loadAsync("flight_hotel_domestic_city.txt", this, new CityNameRefreshCallback(this));
		} else {
			hotCitiesJson = (String) AppPreferences.getInstance().getValue("fhtDomesticHotCity", "");
			historyCitiesJson = (String) AppPreferences.getInstance().getValue("fhtDomesticHistoryCity", "");
			if (StringUtils.isEmpty(hotCitiesJson)) {
				loadingDialog.show();
				presenter.loadTourHotCities(cityType);
			}
			CacheFacade.loadAsync("fhtDomesticCity.txt", this, new CityNameRetryCallback(this));
		}
	}

	/**
	 * Rebuilds the lists from scratch. Headers are removed first so showCityLists can add them
	 * again without duplicates, then any cached full list is parsed.
	 */
	final void bindLetterListener() {
		clearCityLists();
		showCityLists(true);
		processCachedCities();
	}

	/**
	 * canSearch only controls whether headers are added to the list view; the grids and the letter
	 * index are set in either case.
	 */
	private void showCityLists(boolean canSearch) {
		if (!StringUtils.isEmpty(historyCitiesJson)) {
			letterListView.setResourceArray(ResourceHelper.getStringArray2(2131492874));
			if (canSearch) {
				cityListView.addHeaderView(recentCityHeaderView);
			}
			historyCities = JSON.parseArray(historyCitiesJson, ATCity.class);
			recentCityGrid.setAdapter(new CityAdapter(this, historyCities, flightCity, true, true, new CityClickRelay(this)));
		} else {
			letterListView.setResourceArray(ResourceHelper.getStringArray2(2131492875));
		}
		if (!StringUtils.isEmpty(hotCitiesJson)) {
			if (canSearch) {
				cityListView.addHeaderView(overseasHeaderView);
			}
			// Hot cities are converted in the background, and the result goes to
			// HotelCityListLoadedCallback.
			CityConvertTask task = new CityConvertTask(new HotelCityListLoadedCallback(this));
			task.execute(JSON.parseArray(hotCitiesJson, ATFlightHotelCity.class));
		}
	}

	private void processCachedCities() {
		if (!StringUtils.isEmpty(cachedCitiesJson)) {
			List<ATFlightHotelCity> cityList = JSON.parseArray(cachedCitiesJson, ATFlightHotelCity.class);
			parseCityList(cityList);
		}
	}

	/**
	 * Can be called before the headers exist, because each removal first checks that both the list
	 * view and the header are non-null.
	 */
	private void clearCityLists() {
		searchResultCities.clear();
		historyCities.clear();
		if (cityListView != null && overseasHeaderView != null) {
			cityListView.removeHeaderView(overseasHeaderView);
		}
		if (cityListView != null && recentCityHeaderView != null) {
			cityListView.removeHeaderView(recentCityHeaderView);
		}
	}

	@Override
	protected void onLetterSelected(int position) {
		// Search results and the full list are separate lists, so the position is looked up in
		// searchResults here and in cityList in onCityItemSelected.
		finishWithCity(searchResults.get(position));
	}

	@Override
	protected void onCityItemSelected(int position) {
		finishWithCity(cityList.get(position));
	}

	@Override
	protected void onLocationFailed() {
		showCityList();
	}

	@Override
	protected void onSearchTextChanged(String search) {
		if (!StringUtils.isEmpty(search)) {
			if (!ListUtils.isEmpty(searchResults)) {
				searchResults.clear();
			}
			// Spaces are stripped before normalization, so "New York" becomes "NewYork".
			search = search.replaceAll(" ", "");
			showMessage(StringUtils.normalize(search));
		}
	}

	@Override
	protected void onLocationReady() {
		searchEditText.setTextColor(getResources().getColor(2131558423));
	}

	/**
	 * Fills the current-location grid. It prefers the matching entry in cityList; otherwise it
	 * builds an ATCity from the location's code and name.
	 */
	private void setupCurrentCity() {
		if (currentCityList.size() != 0) {
			currentCityList.clear();
		}
		ATCity atCityList = findCityByName(currentLocation.getCity(), cityList);
		if (atCityList != null) {
			currentCityList.add(atCityList);
		} else {
			ATCity atCity = new ATCity();
			atCity.setCityCode(currentLocation.getCityCode());
			String currentCityName = currentLocation.getCity();
			if (!TextUtils.isEmpty(currentCityName)) {
				// Removes a fixed resource string from the located city name before it is
				// displayed.
				currentCityName = currentCityName.replace(ResourceHelper.getString2(2131166296), "");
			} else {
				// When there is no located name, a placeholder name is used and a toast is shown.
				currentCityName = ResourceHelper.getString2(2131166046);
				ToastUtil.showToast(this, ResourceHelper.getString2(2131166047), Toast.LENGTH_SHORT);
			}
			atCity.setCityChineseName(currentCityName);
			atCity.setCityNormalChineseName(currentCityName);
			currentCityList.add(atCity);
		}
		// The listener receives the matched city, which is null when the fallback entry was built
		// instead.
		hotCityGrid.setAdapter(new CityAdapter(this, currentCityList, flightCity, true, false, new CityChoiceListener(this, atCityList)));
	}


	/**
	 * Recomputes the letter index map in the background. The list adapter is created on first use;
	 * after that it is only notified that cityList changed.
	 */
	final void updateCityAdapter() {
		IndexMapTask indexMapTask = new IndexMapTask(new CityIndexMapCallback(this));
		indexMapTask.execute(cityList);
		if (cityAdapter == null) {
			cityAdapter = new CityListAdapter(ATFlightHotelOrFHTCityListActivity.this, cityList);
			cityListView.setAdapter(cityAdapter);
		} else {
			cityAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * Expects the launching intent to carry an extras bundle with "FLIGHT_CITY",
	 * "flightHotelCityTag" and "isFlightHotelCity"; missing int and boolean keys read as 0 and
	 * false.
	 */
	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		flightCity = bundle.getString("FLIGHT_CITY");
		cityType = bundle.getInt("flightHotelCityTag");
		isFlightHotelCity = bundle.getBoolean("isFlightHotelCity");
	}


	/**
	 * The history is saved before setResult and finish, so the next time the picker opens it shows
	 * this city. The keyboard is hidden using the search field's window token.
	 */
	void finishWithCity(ATCity city) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("selectCity", city);
		intent.putExtras(bundle);
		saveHistoryCity(city);
		setResult(200, intent);
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		finish();
	}

	/**
	 * Moves the chosen city to the front of the history, first dropping any earlier entry with the
	 * same Chinese name.
	 */
	private void saveHistoryCity(ATCity searchCity) {
		// In the international list, a city whose name matches this resource string is treated as
		// domestic, so the domestic history is loaded in place of the current one.
		if (cityType == ATFlightHotelCityTypeEnum.INTERNATIONAL_CITY.getValue() && getString(2131165698).equals(searchCity.getCityChineseName())) {
			String key;
			if (isFlightHotelCity) {
				key = "flightHotelDomesticHistoryCity";
			} else {
				key = "fhtDomesticHistoryCity";
			}
			String temp = (String) AppPreferences.getInstance().getValue(key, "");
			if (!StringUtils.isEmpty(temp)) {
				historyCities = JSON.parseArray(temp, ATCity.class);
			} else {
				historyCities.clear();
			}
		}
		if (!ListUtils.isEmpty(historyCities)) {
			for (int i = 0; i < historyCities.size(); i++) {
				if (searchCity.getCityChineseName().equals(historyCities.get(i).getCityChineseName())) {
					historyCities.remove(i);
					break;
				}
			}
		}
		// Example: [A, B, C] plus D becomes [D, A, B, C] and loses C. [D, A, B] plus B first
		// removes B and becomes [B, D, A].
		historyCities.add(0, searchCity);
		// The size == 4 check trims exactly one entry, so the three-entry cap holds only if the
		// list had at most three entries before the insert.
		if (historyCities.size() == 4) {
			historyCities.remove(3);
		}
		// The same rule picks the key: domestic lists and the matching city write to the domestic
		// history key, and all other cities write to the international one.
		if (cityType == ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue() || getString(2131165698).equals(searchCity.getCityChineseName())) {
			String key;
			if (isFlightHotelCity) {
				key = "flightHotelDomesticHistoryCity";
			} else {
				key = "fhtDomesticHistoryCity";
			}
			AppPreferences.getInstance().putValue(key, JSON.toJSONString(historyCities));
		} else {
			String key;
			if (isFlightHotelCity) {
				key = "flightHotelInternationalHistoryCity";
			} else {
				key = "fhtInternationalHistoryCity";
			}
			AppPreferences.getInstance().putValue(key, JSON.toJSONString(historyCities));
		}
	}

	/**
	 * Binds the search-result cities to the overseas grid, with CityPickListener handling taps.
	 */
	final void setupSearchResultAdapter() {
		overseasCityGrid.setAdapter(new CityAdapter(ATFlightHotelOrFHTCityListActivity.this, searchResultCities, flightCity, true, true, new CityPickListener(this)));
	}

	/**
	 * Filters cityList by the processed query, then shows the result view for that query.
	 */
	private void showMessage(String message) {
		searchCities(message, cityList);
		showSearchResult(message);
	}

	//-----------------------------------下面是网络请求获取城市的回调---------------------------------------

	List<ATCity> searchResultCities = new ArrayList<>();
	private CityListAdapter cityAdapter;
	private Dialog dialog;

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Reuses a dialog that is already showing, so repeated calls do not stack dialogs.
	 */
	@Override
	public void showLoading() {
		if ((dialog == null || !dialog.isShowing())) {
			dialog = DialogFactory.getInstance().showLoadingDialog(this);
		}
	}

	/**
	 * The reference is cleared after dismissing, so the next showLoading creates a new dialog.
	 */
	@Override
	public void hideLoading() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Shows the error as a toast only when its message is non-empty.
	 */
	@Override
	public void onError(Throwable e) {
		loadingDialog.dismiss();
		if (e != null && !StringUtils.isEmpty(e.getMessage())) {
			ToastUtil.showToast(this, e.getMessage(), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Parses the returned list into cityList and writes it as JSON to the domestic flight-hotel
	 * cache file. A null response, null data or empty list changes nothing except dismissing the
	 * dialog.
	 */
	@Override
	public void onResponse(ATAPIResponse<ATFlightHotelCityResponse> response) {
		loadingDialog.dismiss();
		if (response != null) {
			ATFlightHotelCityResponse body = response.getData();
			if (body != null) {
				List<ATFlightHotelCity> cityList = body.getCitys();
				if (!ListUtils.isEmpty(cityList)) {
					parseCityList(cityList);
					CacheFacade.saveAsync("flight_hotel_domestic_city.txt", JSON.toJSONString(cityList), this,
							new DomesticCitySaveCallback(this));
				}
			}
		}
	}

	/**
	 * Parses the list into cityList and writes it to the international flight-hotel cache file.
	 */
	@Override
	public void onHotCities(List<ATFlightHotelCity> hotCityList) {
		loadingDialog.dismiss();
		if (!ListUtils.isEmpty(hotCityList)) {
			parseCityList(hotCityList);
			CacheFacade.saveAsync("flight_hotel_international_city.txt", JSON.toJSONString(hotCityList), this,
					new InternationalCitySaveCallback(this));
		}
	}

	/**
	 * cityList is emptied before the background conversion starts, and CityListAppender receives
	 * the converted result.
	 */
	private void parseCityList(List<ATFlightHotelCity> cities) {
		if (!ListUtils.isEmpty(cityList)) {
			cityList.clear();
		}
		CityConvertTask task = new CityConvertTask(new CityListAppender(this));
		task.execute(cities);
	}

	/**
	 * Stores the list as hot cities under the flight-hotel domestic or international key, chosen
	 * by cityType. It then reads that key back and rebuilds the headers and grids.
	 */
	@Override
	public void onDomesticCities(List<ATFlightHotelCity> cityList) {
		loadingDialog.dismiss();
		if (!ListUtils.isEmpty(cityList)) {
			if (cityType == ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue()) {
				AppPreferences.getInstance().putValue("flightHotelDomesticHotCity", JSON.toJSONString(cityList));
				clearCityLists();
				hotCitiesJson = (String) AppPreferences.getInstance().getValue("flightHotelDomesticHotCity", "");
				showCityLists(true);
			} else {
				AppPreferences.getInstance().putValue("flightHotelInternationalHotCity", JSON.toJSONString(cityList));
				clearCityLists();
				hotCitiesJson = (String) AppPreferences.getInstance().getValue("flightHotelInternationalHotCity", "");
				showCityLists(true);
			}
		}
	}


	/**
	 * Parses the list and writes it to "fhtDomesticCity.txt", the file that the domestic FHT
	 * branch loads from.
	 */
	@Override
	public void onOverseasCities(List<ATFlightHotelCity> cityList) {
		loadingDialog.dismiss();
		if (!ListUtils.isEmpty(cityList)) {
			parseCityList(cityList);
			CacheFacade.saveAsync("fhtDomesticCity.txt", JSON.toJSONString(cityList), this,
					new DomesticCityListSaveCallback(this));
		}
	}


	/**
	 * Parses the list and writes it to "fhtInternationalCity.txt", the file that the international
	 * FHT branch loads from.
	 */
	@Override
	public void onPopularCities(List<ATFlightHotelCity> cityList) {
		loadingDialog.dismiss();
		if (!ListUtils.isEmpty(cityList)) {
			parseCityList(cityList);
			CacheFacade.saveAsync("fhtInternationalCity.txt", JSON.toJSONString(cityList), this,
					new InternationalCityListSaveCallback(this));
		}
	}

	/**
	 * Stores hot cities under the FHT domestic key whatever the cityType, then rebuilds the
	 * headers.
	 */
	@Override
	public void onCountryCities(List<ATFlightHotelCity> cityList) {
		loadingDialog.dismiss();
		if (!ListUtils.isEmpty(cityList)) {
			AppPreferences.getInstance().putValue("fhtDomesticHotCity", JSON.toJSONString(cityList));
			clearCityLists();
			hotCitiesJson = (String) AppPreferences.getInstance().getValue("fhtDomesticHotCity", "");
			showCityLists(true);
		}
	}

	/**
	 * FHT international counterpart of onCountryCities.
	 */
	@Override
	public void onAllCities(List<ATFlightHotelCity> cityList) {
		loadingDialog.dismiss();
		if (!ListUtils.isEmpty(cityList)) {
			AppPreferences.getInstance().putValue("fhtInternationalHotCity", JSON.toJSONString(cityList));
			clearCityLists();
			hotCitiesJson = (String) AppPreferences.getInstance().getValue("fhtInternationalHotCity", "");
			showCityLists(true);
		}
	}

	/**
	 * Releases the presenter after the base class teardown.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.release();
		}
	}

}
