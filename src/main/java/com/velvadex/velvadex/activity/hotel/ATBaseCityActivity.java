/*
 * Abstract base for a hotel city picker screen: a city list with a hot-city header grid, a letter
 * index bar with a floating letter popup, a search box with its own results list, and a location
 * lookup gated on permission. onCreate binds the views, builds the adapters, headers and
 * listeners, then asks for the location permission. searchCities fills searchResults,
 * showSearchResult swaps the search views in, and showCityList switches back. The popup window is
 * added in onStart or onRestart and removed in onPause. Subclasses supply the city data through
 * the abstract hooks.
 */
package com.velvadex.velvadex.activity.hotel;

import android.Manifest;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTranslucentActivity;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.adapter.CityListAdapter;
import com.velvadex.velvadex.adapter.CitySearchAdapter;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.LocationHelper;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.ATHotCityGridView;
import com.velvadex.velvadex.widget.ATLetterListView;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 酒店选择城市的抽象类
 */
public abstract class ATBaseCityActivity extends ATTranslucentActivity implements PageIndexListener {
	/**
	 * These view fields are set by ATBaseCityActivity$$ViewBinder.bind and cleared by its unbind.
	 */
	@Bind(R.id.cityListView)
	protected ListView cityListView;
	@Bind(R.id.letterListView)
	protected ATLetterListView letterListView;
	@Bind(R.id.searchEditText)
	public EditText searchEditText;
	@Bind(R.id.searchListView)
	protected ListView searchListView;
	@Bind(R.id.noResultTextView)
	protected TextView noResultTextView;
	@Bind(R.id.regionTabLayout)
	protected TabLayout regionTabLayout;
	@Bind(R.id.cityListTabLine)
	protected View cityListTabLine;

	public Map<String, Integer> letterPositionMap = new HashMap<>();
	/**
	 * Backs searchResultAdapter. searchCities only appends to it, so it keeps earlier results
	 * unless a caller clears it first.
	 */
	protected List<ATCity> searchResults = new ArrayList<>();
	public List<ATCity> cityList = new ArrayList<>();
	/**
	 * A TreeSet with no comparator needs ATCity to be Comparable, or the first add fails with
	 * ClassCastException. It also stores a city matched by several fields only once.
	 */
	protected Set<ATCity> matchedCities = new TreeSet<>();

	protected ATHotCityGridView recentCityGrid;
	protected ATHotCityGridView hotCityGrid;
	protected ATHotCityGridView overseasCityGrid;
	protected View recentCityHeaderView;// 最近选择城市的headerView

	protected View overseasHeaderView;// 海外的headerView
	public CityListAdapter cityListAdapter;
	protected CitySearchAdapter searchResultAdapter;

	/**
	 * Created in getContext and used by flashPopupText to hide the letter popup after a delay.
	 */
	private Handler handler;
	protected TextView popupTextView;
	private WindowManager windowManager;
	private CityHideViewRunnable hidePopupRunnable;

	protected BDLocation currentLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_at_city);
		// Binding must come after setContentView and before getContext, because every step of
		// getContext uses bound views.
		ButterKnife.bind(this);
		// Builds the handler, hide runnable, letter listener, header views, both adapters and the
		// list listeners; it does not return a Context.
		getContext();
		// 设置权限申请回调
		setPermissionCallback(this);

		// On API 23 and later, request code 7 is used. A true result starts location now;
		// otherwise location starts from onPermissionGranted when it is called with 7.
		if (Build.VERSION.SDK_INT >= 23) {
			if (checkOrRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 7)) {
				requestLocation();
			}
		} else {
			// Below API 23 the app's own PermissionHelper flag at index 1 decides. When it is off,
			// only a tip is shown and no location is requested.
			if (PermissionHelper.getInstance().isPermissionGranted(1)) {
				requestLocation();
			} else {
				PermissionHelper.getInstance().showPermissionTip(getString(R.string.HOTEL_PERMISSION_LOCATION), this);
			}
		}
	}

	Dialog locationDialog;

	public void requestLocation() {
		// Each call builds a new loading dialog and overwrites the field. The listener is handed
		// this activity to report back to.
		locationDialog = DialogFactory.getInstance().createLoadingDialog(this, ResourceHelper.getString2(R.string.CITY_LOCATING));
		LocationHelper.startLocation(this, new CityActivityLocationListener(this));
	}

	private void getContext() {
		handler = new Handler();
		// 初始化 延迟隐藏字母提示
		hidePopupRunnable = new CityHideViewRunnable(this);

		bindLetterListener();
		// Headers are added before either adapter is set, since ListView on older Android rejects
		// addHeaderView after setAdapter.
		addHeaderViews();
		hideLoading();
		showLoading();
		// 绑定输入框文字变化的监听
		bindSearchListener();
		bindListeners();
	}

	/**
	 * Despite the name, this only attaches a CityListAdapter over cityList to the city list.
	 */
	private void showLoading() {
		cityListAdapter = new CityListAdapter(this, cityList);
		cityListView.setAdapter(cityListAdapter);
	}

	/**
	 * Despite the name, this only attaches a CitySearchAdapter over searchResults to the search
	 * list.
	 */
	private void hideLoading() {
		searchResultAdapter = new CitySearchAdapter(this, searchResults);
		searchListView.setAdapter(searchResultAdapter);
	}

	private void bindListeners() {
		cityListView.setOnItemClickListener(new CityListItemClickListener(this));
		searchListView.setOnItemClickListener(new CityListSelectListener(this));
	}

	private void bindSearchListener() {
		searchEditText.addTextChangedListener(new CitySearchTextWatcher(this));
	}

	/**
	 * Subclass hook for search text; the CitySearchTextWatcher that feeds it is attached in
	 * bindSearchListener.
	 */
	protected abstract void onSearchTextChanged(String str);

	/**
	 * 比较名字是否存在
	 */
	protected void searchCities(String searchText, List<ATCity> cities) {
		// Only the set is reset here; searchResults keeps whatever it already held.
		matchedCities.clear();
		int count = cities.size();
		for (int i = 0; i < count; i++) {
			ATCity city = cities.get(i);
			if (city != null) {
				String cityChineseName = city.getCityChineseName();
				if (!TextUtils.isEmpty(cityChineseName)) {
					// The Chinese name matches raw or normalized. The other fields match only in
					// normalized form, and the English name also has its spaces removed, so a
					// query typed without spaces can still match it.
					if (cityChineseName.contains(searchText) || StringUtils.normalize(cityChineseName).contains(searchText)) {
						matchedCities.add(city);
					}
				}

				String cityEnglishName = city.getCityEnglishName();
				if (!TextUtils.isEmpty(cityEnglishName)) {
					if (StringUtils.normalize(cityEnglishName).replaceAll(" ", "").contains(searchText)) {
						matchedCities.add(city);
					}
				}

				String simpleSpellingName = city.getSimpleSpellingName();
				if (!TextUtils.isEmpty(simpleSpellingName)) {
					if (StringUtils.normalize(simpleSpellingName).contains(searchText)) {
						matchedCities.add(city);
					}
				}

				String fullSpellingName = city.getFullSpellingName();
				if (!TextUtils.isEmpty(fullSpellingName)) {
					if (StringUtils.normalize(fullSpellingName).contains(searchText)) {
						matchedCities.add(city);
					}
				}

				String countryCode = city.getCountryCode();
				if (!TextUtils.isEmpty(countryCode)) {
					if (StringUtils.normalize(countryCode).contains(searchText)) {
						matchedCities.add(city);
					}
				}

				String countryChineseName = city.getCountryChineseName();
				if (!TextUtils.isEmpty(countryChineseName)) {
					if (StringUtils.normalize(countryChineseName).contains(searchText)) {
						matchedCities.add(city);
					}
				}
			}
		}
		// Matches are appended in the set's sort order, not in the order of the input list.
		for (ATCity city : matchedCities) {
			searchResults.add(city);
		}
	}

	/**
	 * With results, the search list shows and the query text turns checked_blue; with none, the
	 * no-result text shows and the query turns title_blue. In both cases the index bar, city list,
	 * tabs and tab line are hidden.
	 */
	protected void showSearchResult(String searchText) {
		if (!ListUtils.isEmpty(searchResults)) {
			searchEditText.setTextColor(getResources().getColor(R.color.checked_blue));
			searchListView.setVisibility(View.VISIBLE);
			noResultTextView.setVisibility(View.GONE);
		} else {
			searchEditText.setTextColor(getResources().getColor(R.color.title_blue));
			searchListView.setVisibility(View.GONE);
			noResultTextView.setVisibility(View.VISIBLE);
		}
		searchResultAdapter.setKeyword(searchText);
		searchResultAdapter.notifyDataSetChanged();
		letterListView.setVisibility(View.GONE);
		cityListView.setVisibility(View.GONE);
		regionTabLayout.setVisibility(View.GONE);
		cityListTabLine.setVisibility(View.GONE);
	}

	/**
	 * Leaves regionTabLayout and cityListTabLine visibility unchanged.
	 */
	protected void showCityList() {
		cityListView.setVisibility(View.VISIBLE);
		letterListView.setVisibility(View.VISIBLE);
		noResultTextView.setVisibility(View.GONE);
		searchListView.setVisibility(View.GONE);
	}

	/**
	 * The letter popup lives in its own application-level window. It cannot be touched or focused,
	 * so touches reach the list beneath it, and it stays invisible until flashPopupText shows it.
	 */
	private void showPopupView() {
		popupTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.a_popup_city_letter, null);
		popupTextView.setVisibility(View.INVISIBLE);

		int width = WindowManager.LayoutParams.WRAP_CONTENT;
		int height = WindowManager.LayoutParams.WRAP_CONTENT;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		windowManager.addView(popupTextView, lp);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The window is removed and the field set to null so that onStart or onRestart can add a
		// new one.
		if (popupTextView != null) {
			windowManager.removeView(popupTextView);
			popupTextView = null;
		}
	}

	/**
	 * All three header layouts are inflated and their grids looked up, but only the hot-city
	 * header is added to the list here.
	 */
	private void addHeaderViews() {
		View hotCityHeaderView = View.inflate(this, R.layout.item_hotel_city_header, null);
		overseasHeaderView = View.inflate(this, R.layout.item_hotel_overseas, null);
		recentCityHeaderView = View.inflate(this, R.layout.item_hotel_recent_city, null);

		hotCityGrid = (ATHotCityGridView) hotCityHeaderView.findViewById(R.id.hot_city_grid);
		overseasCityGrid = (ATHotCityGridView) overseasHeaderView.findViewById(R.id.overseas_hotel_grid);
		recentCityGrid = (ATHotCityGridView) recentCityHeaderView.findViewById(R.id.hot_recent_city_grid);

		cityListView.addHeaderView(hotCityHeaderView);
	}

	private void bindLetterListener() {
		letterListView.setOnTouchingLetterChangedListener(new CityIndexLetterListener(this));
	}

	void scrollToIndexLetter(String s) {
		String[] letters;
		// With two headers the hotel index array is used, otherwise the domestic one. The letter's
		// position in that array is used directly as the list position.
		if (cityListView.getHeaderViewsCount() == 2) {

			letters = getResources().getStringArray(R.array.hotel_section_index);

		} else {

			letters = getResources().getStringArray(R.array.domestic_section_index);
		}

		// If the third entry equals s, item 2 is selected. A letter found in neither array leaves
		// the list and popup unchanged.
		for (int i = 0; i < letters.length; i++) {
			if (s.equals(letters[i])) {
				scrollToPosition(s, i);
				break;
			}
		}
	}

	private void scrollToPosition(String s, int index) {
		cityListView.setSelection(index);
		if (popupTextView != null) {
			popupTextView.setText(s);
		}
		flashPopupText(20);
	}

	void scrollToLetterPosition(String name) {

		// The map value is unboxed, so a name with no entry throws NullPointerException. A stored
		// 5 with one header selects item 6.
		int position = letterPositionMap.get(name);
		cityListView.setSelection(position + cityListView.getHeaderViewsCount());
		if (popupTextView != null) {
			popupTextView.setText(name);
		}
		flashPopupText(30);
	}

	/**
	 * Index-array jumps show the popup text at size 20 and map-based jumps at size 30.
	 */
	private void flashPopupText(float size) {
		if (popupTextView != null) {

			popupTextView.setTextSize(size);
			popupTextView.setVisibility(View.VISIBLE);
		}
		// Removing the pending hide before posting a new one restarts the 500 ms timer, so fast
		// letter changes keep the popup visible until 500 ms after the last change.
		handler.removeCallbacks(hidePopupRunnable);
		handler.postDelayed(hidePopupRunnable, 500);
	}

	@OnClick(R.id.finishIV)
	void finishThisPage(View view) {
		finish();
	}

	/**
	 * onRestart is followed by onStart, so both check for null to avoid adding the popup window
	 * twice.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (popupTextView == null) {
			showPopupView();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (popupTextView == null) {
			showPopupView();
		}
	}

	@Override
	public void onPermissionGranted(int index) {
		// Only request code 7, the one used in onCreate, starts location.
		if (index == 7) {
			requestLocation();
		}
	}

	/**
	 * Hooks each subclass implements for permission results, letter and city selection, and the
	 * outcome of location lookup.
	 */
	protected abstract void onPermissionResult(boolean allow);

	protected abstract void onLetterSelected(int index);

	protected abstract void onCityItemSelected(int index);

	protected abstract void onLocationReady();

	protected abstract void onLocationFailed();


	/**
	 * Returns the first city in list order whose non-empty Chinese name occurs inside cityName,
	 * such as "上海" for "上海市"; the equals check is already covered by contains. An empty cityName
	 * returns null, and a null list throws.
	 */
	protected ATCity findCityByName(String cityName, List<ATCity> favoriteCityList) {
		if (!TextUtils.isEmpty(cityName)) {
			for (ATCity favorite : favoriteCityList) {
				if (favorite != null) {
					String name = favorite.getCityChineseName();
					if (!TextUtils.isEmpty(name)) {
						if (cityName.contains(name) || cityName.equals(name)) {
							return favorite;
						}
					}
				}
			}
			return null;
		}
		return null;
	}
}
