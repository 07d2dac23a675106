/*
 * Runs a searchable, letter-indexed list of cities or countries that subclasses fill with data and
 * react to. onCreate creates empty lists, inflates the layout and headers, and wires list clicks,
 * letter touches and search text. Subclasses then supply data, tabs and headers through the
 * package methods and receive picks through the abstract callbacks. Typing two or more characters
 * filters cities or countries and switches among three panels: full list, search results and a
 * no-result message. Locating goes through a loading dialog and LocationService, stores
 * currentLocation and reports through onLocationResult, after which loadHeaderCities can fill the
 * current-city grid.
 */
package com.velvadex.velvadex.activity.citylist;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.activity.ATTranslucentActivity;
import com.velvadex.velvadex.adapter.CityAdapter;
import com.velvadex.velvadex.adapter.base.BaseListAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATHotCityGridView;
import com.velvadex.velvadex.widget.ATLetterListView;
import com.velvadex.velvadex.widget.StatusBarTint;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.common.util.location.LocationService;
import com.velvadex.common.util.thread.BackgroundExecutor;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * <p>
 * 公共的城市列表和国家列表
 */
public abstract class ATBaseCityAndCountryActivity extends

        ATTranslucentActivity implements PageIndexListener {
    /**
     * The search box is shared by city and country modes; its text drives the filtering set up in
     * setupSearchListener.
     */
    @Bind(R.id.search_editText)
    EditText searchCityOrCountry;

    @OnClick(R.id.iv_clear)
    void clearSearchEdit() {
        // Clearing the text fires afterTextChanged with an empty string, which brings back the
        // full list and hides the clear icon.
        if (searchCityOrCountry != null) {
            searchCityOrCountry.setText("");
        }
    }

    /**
     * The tabs start hidden and only appear once setupTabs is called.
     */
    @Bind(R.id.tab_nav_internal_seleced)
    TabLayout cityCountryTabs;
    /**
     * This is the main list; header views added to it shift item positions, which
     * setupItemListeners and scrollToCityLetter correct for.
     */
    @Bind(R.id.lv_city_country_list)
    ListView cityOrCountryList;
    @Bind(R.id.letter_index_view)
    ATLetterListView letterIndexView;
    @Bind(R.id.ll_city_list_parent)
    LinearLayout cityListParent;
    @Bind(R.id.lv_search_city_and_country)
    ListView searchCityAndCountry;
    @Bind(R.id.no_result_textView)
    TextView noSearchResult;
    @Bind(R.id.iv_clear)
    ImageView searchCityClear;

    /**
     * Each of the three panel methods leaves exactly one of the list container, the search results
     * or the no-result text visible, so two panels never show at once.
     */
    private void showSearchResults() {
        cityListParent.setVisibility(View.GONE);
        noSearchResult.setVisibility(View.GONE);
        searchCityAndCountry.setVisibility(View.VISIBLE);
    }

    private void showNoResult() {
        searchCityAndCountry.setVisibility(View.GONE);
        cityListParent.setVisibility(View.GONE);
        noSearchResult.setVisibility(View.VISIBLE);
    }

    private void showCityList() {
        searchCityAndCountry.setVisibility(View.GONE);
        noSearchResult.setVisibility(View.GONE);
        cityListParent.setVisibility(View.VISIBLE);
    }

    /**
     * 字母选择项覆盖控件
     */
    private TextView letterOverlay;
    /**
     * The window manager hosts letterOverlay from onResume to onPause.
     */
    private WindowManager windowManager;
    /**
     * One shared hide task lets each new letter touch cancel the pending hide before reposting it.
     */
    private OverlayHider hideOverlayTask;
    private Handler handler;
    /**
     * The TreeSet keeps a city that matched several fields only once, and it orders results by
     * ATCity's natural ordering before they are copied into citySearchResults.
     */
    private Set<ATCity> matchedCities;
    /**
     * This is the same list object that searchAdapter is built on in initData.
     */
    List<ATCity> citySearchResults;
    private CityAdapter searchAdapter;

    /**
     * 最近一次定位结果
     */
    private BDLocation currentLocation;
    /**
     * These rows are shown by the main list adapter; refreshCityLists may empty the list and later
     * restore it from backupCities.
     */
    List<ATCity> allCities;
    /**
     * Holds the one city shown in the current-city header: either a match from allCities or a city
     * built from the raw location.
     */
    private List<ATCity> locatedCities;
    /**
     * Only the history and hot city headers are registered here, so removeHeaders detaches just
     * those two.
     */
    private List<View> headerViews;
    View currentCityView;
    View historyView;
    View hotCityView;
    View hotCountryView;
    CityListHeader hotCityHeader;
    private CityListHeader currentCityHeader;
    CityListHeader historyHeader;
    /**
     * 城市的最近使用记录
     */
    List<ATCity> recentCities;
    List<ATCity> cachedCities;
    /**
     * When not empty, city search runs over this list instead of allCities.
     */
    List<ATCity> filteredCities;
    /**
     * A copy of allCities, kept so the list can be restored after refreshCityLists(true) empties
     * it.
     */
    private List<ATCity> backupCities;
    List<ATCountryModel> allCountries;
    List<ATCountryModel> countrySearchResults;
    /**
     * 字母索引在列表中的位置
     */
    Map<String, Integer> letterPositions;
    protected List<String> tabNames;
    /**
     * The adapter for the main list; refreshCityList creates it again if it is ever null.
     */
    private CityListAdapter2 cityAdapter;

    /**
     * Receives the item position with the header rows already subtracted.
     */
    abstract void onCityItemSelected(int pos);

    /**
     * Receives the raw position in the search result list, which has no headers.
     */
    abstract void onSearchResultSelected(int pos);

    /**
     * 定位结果回调
     */
    protected abstract void onLocationResult(boolean done);

    /**
     * 为true时定位城市必须在城市列表中，否则提示没有产品
     */
    private boolean tourProductRequired;

    /**
     * 国家搜索模式
     */
    private boolean countrySearchMode;
    /**
     * Decides whether the country search rows show the phone code.
     */
    private boolean showPhoneCode;

    public StatusBarTint statusBarTint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted with the transparent navigation colour while this screen lives,
        // and onDestroy turns the tint off.
        statusBarTint = new StatusBarTint(this);
        statusBarTint.setTintEnabled(true);
        statusBarTint.setTintResource(R.color.at_color_top_navigation_bar_transparent);
        // The order matters here. initData creates headerViews and the adapters before
        // initHeaderViews fills them, and initHeaderViews sets the content view and binds the
        // fields before initListeners touches those views.
        initData();

        // header views of city list
        initHeaderViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        statusBarTint.setTintEnabled(false);
    }

    private void initListeners() {
        setupItemListeners();
        setupLetterListener();
        setupSearchListener();
    }

    /**
     * On M and above this asks for the runtime permission with request code 7. If it is granted
     * later, onPermissionResult gets the same code and starts locating. Below M the check and
     * dialog go through PermissionHelper instead.
     */
    void checkLocationPermission() {
        // Registers this activity for permission results, so that a later grant reaches
        // onPermissionGranted.
        setPermissionCallback(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When this returns true, locating starts at once; otherwise it waits for
            // onPermissionGranted with the same code.
            boolean hasPermission = checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 7);
            if (hasPermission) {
                requestLocation();
            }
        } else {
            boolean hasPermission = PermissionHelper.getInstance().hasPermission(1);
            if (hasPermission) {
                requestLocation();
            } else {
                PermissionHelper.getInstance().showPermissionDialog(getString(R.string.at_need_location_permission), this);
            }
        }
    }

    /**
     * When true, a located city that is missing from the list is refused with a no-product toast
     * instead of being passed on by name.
     */
    void setTourProductRequired(boolean mandatory) {
        tourProductRequired = mandatory;
    }

    private void initHeaderViews() {
        // The content view is set here rather than in onCreate, so the bound fields exist only
        // from this point on.
        setContentView(R.layout.activity_city_and_country_list);
        ButterKnife.bind(this);
        cityCountryTabs.setVisibility(View.GONE);

        noSearchResult.setText(ResourceHelper.getString2(R.string.no_more_result));
        // Inflating with the list as parent but without attaching gives the headers the list's
        // layout params; they only join the list through addHeader.
        currentCityView = LayoutInflater.from(this).inflate(R.layout.header_citylist, cityOrCountryList, false);
        historyView = LayoutInflater.from(this).inflate(R.layout.header_citylist, cityOrCountryList, false);
        hotCityView = LayoutInflater.from(this).inflate(R.layout.header_citylist, cityOrCountryList, false);
        // The hot country header is inflated but is not wrapped in a CityListHeader and not
        // registered in headerViews, so removeHeaders never detaches it.
        hotCountryView = LayoutInflater.from(this).inflate(R.layout.header_hot_country, cityOrCountryList, false);
        // The three city headers share one layout and differ only by title.
        currentCityHeader = new CityListHeader(currentCityView, ResourceHelper.getString2(R.string.city_native_current_text));
        historyHeader = new CityListHeader(historyView, ResourceHelper.getString2(R.string.history_choose));
        hotCityHeader = new CityListHeader(hotCityView, ResourceHelper.getString2(R.string.city_native_hot_city));

        headerViews.add(historyView);
        headerViews.add(hotCityView);
    }

    private void initData() {
        filteredCities = new ArrayList<>();
        backupCities = new ArrayList<>();
        tabNames = new ArrayList<>();
        allCities = new ArrayList<>();
        locatedCities = new ArrayList<>();
        recentCities = new ArrayList<>();
        cachedCities = new ArrayList<>();
        allCountries = new ArrayList<>();
        countrySearchResults = new ArrayList<>();
        headerViews = new ArrayList<>();
        letterPositions = new HashMap<>();
        matchedCities = new TreeSet<>();
        citySearchResults = new ArrayList<>();
        // The handler is created on the main thread, so the delayed overlay hide runs there.
        handler = new Handler();
        hideOverlayTask = new OverlayHider();
        cityAdapter = new CityListAdapter2(this);
        searchAdapter = new CityAdapter(this, citySearchResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only code 7, the location request made in checkLocationPermission, starts locating.
        if (requestCode == 7) {
            requestLocation();
        }
    }

    private Dialog locationDialog;

    private void requestLocation() {
        // The dialog is kept in a field so the callback can dismiss it; nulling it after dismissal
        // keeps a later result from dismissing it twice.
        locationDialog = DialogFactory.getInstance().showLoadingDialog(this, ResourceHelper.getString2(R.string.location_desc));
        LocationService.start(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (locationDialog != null) {
                    locationDialog.dismiss();
                    locationDialog = null;
                }
                currentLocation = bdLocation;
                // GPS and network fixes show a success toast and report true, offline fixes report
                // true silently, and the three error types report false. Any other code calls
                // nothing, so the subclass gets no result for it.
                int code = bdLocation.getLocType();
                /**
                 * 定位SDK返回定位结果为成功
                 */
                if (code == BDLocation.TypeGpsLocation) {
                    ToastUtil.showToast(ATBaseCityAndCountryActivity.this,
                            ResourceHelper.getString2(R.string.location_success),
                            Toast.LENGTH_SHORT);
                    onLocationResult(true);
                } else if (code == BDLocation.TypeNetWorkLocation) {
                    ToastUtil.showToast(ATBaseCityAndCountryActivity.this,
                            ResourceHelper.getString2(R.string.location_success),
                            Toast.LENGTH_SHORT);
                    onLocationResult(true);
                } else if (code == BDLocation.TypeOffLineLocation) {
                    onLocationResult(true);
                } else if (code == BDLocation.TypeServerError) {
                    onLocationResult(false);
                } else if (code == BDLocation.TypeNetWorkException) {
                    onLocationResult(false);
                } else if (code == BDLocation.TypeCriteriaException) {
                    onLocationResult(false);
                }
                // Locating stops after the first result of any type, so each request yields at
                // most one callback.
                LocationService.stop();
            }
        });
    }

    /**
     * Tabs are appended, so calling this twice adds the names twice; the listener hears new
     * selections only, not reselections.
     */
    void setupTabs(List<String> tabs, final TabSelectListener listener) {
        if (!ListUtils.isEmpty(tabs)) {
            TabLayout.Tab tab;
            for (String tabName : tabs) {
                tab = cityCountryTabs.newTab();
                cityCountryTabs.addTab(tab.setText(tabName));
            }
        }
        if (null != cityCountryTabs) {
            cityCountryTabs.setVisibility(View.VISIBLE);
            cityCountryTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (listener != null) {
                        listener.onTabSelected(tab);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Each added header shifts item positions by one, which the click and letter handlers account
     * for through getHeaderViewsCount.
     */
    protected void addHeader(View v) {
        cityOrCountryList.addHeaderView(v);
    }

    /**
     * Removes only the views listed in headerViews.
     */
    void removeHeaders() {
        if (cityOrCountryList != null && !ListUtils.isEmpty(headerViews)) {
            for (View header : headerViews) {
                cityOrCountryList.removeHeaderView(header);
            }
        }
    }

    void setSearchHint(String hint) {
        if (searchCityOrCountry != null) {
            searchCityOrCountry.setHint(hint);
        }
    }

    /**
     * Binds only when both the adapter and the cities are present; otherwise the grid keeps
     * whatever adapter it had before.
     */
    void bindHotCityGrid(final CityListAdapter adapter, GridView gridView,
                         final List<ATCity> cities, final CitySelectListener listener) {
        if (null != adapter) {
            if (!ListUtils.isEmpty(cities)) {
                adapter.setCities(cities);
                if (gridView != null) {
                    gridView.setAdapter(adapter);
                    adapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                        @Override
                        public void onCityClick(int position) {
                            if (listener != null && !ListUtils.isEmpty(cities)) {
                                // The grid position indexes straight into the cities list passed
                                // here, so the adapter's items must follow that same order.
                                ATCity city = cities.get(position);
                                listener.onCitySelected(city);
                            }
                        }
                    });
                }
            }
        }
    }

    private void addLetterOverlay() {
        // Inflated with no parent because the overlay lives in its own window, not in the activity
        // layout.
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.city_native_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    private void showLetterOverlay(float textSize) {
        if (letterOverlay != null) {
            letterOverlay.setTextSize(textSize);
            letterOverlay.setVisibility(View.VISIBLE);
        }
        // Removing the pending hide before reposting it keeps the overlay up while letters keep
        // changing; it hides 500 ms after the last change.
        handler.removeCallbacks(hideOverlayTask);
        handler.postDelayed(hideOverlayTask, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the window here pairs with addLetterOverlay in onResume, so each resume adds
        // one overlay window and each pause takes it away.
        if (letterOverlay != null) {
            windowManager.removeView(letterOverlay);
            letterOverlay = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        addLetterOverlay();
    }

    /**
     * Hides the overlay with GONE; it starts INVISIBLE, and showLetterOverlay makes it visible
     * again.
     */
    private class OverlayHider implements Runnable {
        @Override
        public void run() {
            if (letterOverlay != null) {
                letterOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据城市列表构造列表页中的字母索引
     */
    void buildLetterIndex(final List<ATCity> cities, final int indexId,
                          final int displayId, final IndexCallback callback) {
        // The index is built off the main thread and handed back on the UI thread, so callers must
        // not expect it to be ready when this method returns.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final LetterIndex letter = new LetterIndex();
                final List<String> indexes = new ArrayList<>();
                final List<String> displays = new ArrayList<>();
                // This local map is separate from the letterPositions field and reaches callers
                // only through the LetterIndex.
                final Map<String, Integer> letterPositions = new HashMap<>();
                String[] indexLetters = ResourceHelper.getStringArray2(indexId);
                String[] displayLetters = ResourceHelper.getStringArray2(displayId);
                // The fixed letters from resources come first, and letters found in the cities are
                // appended after them.
                Collections.addAll(indexes, indexLetters);
                Collections.addAll(displays, displayLetters);
                if (null != cities) {
                    int count = cities.size();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            try {
                                ATCity city = cities.get(i);
                                if (null != city) {
                                    String current = city.getIndexLetter();
                                    // For the first city the previous slot is the city itself, but
                                    // last is forced to a space, so its letter is always recorded
                                    // unless that letter is a space.
                                    int previousIndex = (i - 1) >= 0 ? (i - 1) : 0;
                                    ATCity previous = cities.get(previousIndex);
                                    if (null != previous) {
                                        String last = (i - 1) >= 0 ? previous.getIndexLetter() : " ";
                                        // A letter is recorded where it first differs from the one
                                        // before, so cities must be grouped by index letter.
                                        // Example: letters A, A, B, B, C give positions A to 0, B
                                        // to 2 and C to 4, and append A, B, C to both arrays.
                                        if (!last.equals(current)) {
                                            letterPositions.put(current, i);
                                            indexes.add(current);
                                            displays.add(current);
                                        }
                                    }
                                }
                            } catch (IndexOutOfBoundsException e) {
                                AppLog.error(e.toString());
                            }
                        }
                    }
                }
                letter.setIndexLetters(indexes.toArray(new String[indexes.size()]));
                letter.setDisplayLetters(displays.toArray(new String[displays.size()]));
                letter.setLetterPositions(letterPositions);
                if (null != callback) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onIndexReady(letter);
                        }
                    });
                }
            }
        });
    }

    /**
     * 通过中文名在城市列表中查找指定城市
     */
    private ATCity findCityByName(String nameCn, List<ATCity> cities) {
        ATCity matchedCity = null;
        if (TextUtils.isEmpty(nameCn)) {
            return matchedCity;
        }
        String cityNameCn;
        if (!ListUtils.isEmpty(cities)) {
            for (ATCity city : cities) {
                if (null != city) {
                    cityNameCn = city.getCityChineseName();
                    if (!TextUtils.isEmpty(cityNameCn)) {
                        // Containment lets a located name with an extra suffix still match a
                        // shorter list name, and the first city in list order wins. Cities with an
                        // empty Chinese name are skipped, since an empty string is contained in
                        // every name.
                        if (nameCn.contains(cityNameCn) || nameCn.equals(cityNameCn)) {
                            matchedCity = city;
                            break;
                        }
                    }
                }
            }
        }
        return matchedCity;
    }

    void setupSearchListener() {
        //输入框监听
        searchCityOrCountry.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty box restores the full list and hides the clear icon; any non-empty text
                // only shows the icon.
                if (TextUtils.isEmpty(s.toString())) {
                    showCityList();
                    searchCityClear.setVisibility(View.GONE);
                } else {
                    searchCityClear.setVisibility(View.VISIBLE);
                }
                int count = StringUtils.getLength(s.toString());
                // Searching starts at a length of two as StringUtils measures it; a single
                // character leaves the panels as they were.
                if (count >= 2) {
                    //国家搜索
                    if (countrySearchMode) {
                        // filterCountries only appends to the results, so they are cleared first.
                        countrySearchResults.clear();
                        filterCountries(s.toString(), allCountries);
                        if (ListUtils.isEmpty(countrySearchResults)) {
                            showNoResult();
                        } else {
                            showSearchResults();
                            showCountrySearchResults(s.toString());
                        }
                    } else {//城市搜索
                        // City search uses the narrowed filteredCities when a subclass has filled
                        // it, and the whole list otherwise; filterCities clears its own results.
                        if (ListUtils.isEmpty(filteredCities)) {
                            filterCities(s.toString(), allCities);
                        } else {
                            filterCities(s.toString(), filteredCities);
                        }
                        if (ListUtils.isEmpty(citySearchResults)) {
                            showNoResult();
                        } else {
                            showSearchResults();
                            showCitySearchResults(s.toString());
                        }
                    }
                }
            }
        });
    }

    private void showCountrySearchResults(final String query) {
        // A new adapter is made for each query, so convert sees the current query when
        // highlighting.
        BaseListAdapter<ATCountryModel> countrySearchAdapter = new BaseListAdapter<ATCountryModel>(this, countrySearchResults, R
                .layout.country_code_search_item) {
            @Override
            public void convert(ViewHolder viewHolder, ATCountryModel model) {
                TextView tv_country_name = (TextView) viewHolder.getConvertView().findViewById(R.id
                        .country_name_textView);
                TextView tv_phone_code = (TextView) viewHolder.getConvertView().findViewById(R.id
                        .phone_code_textView);
                View mDivider = viewHolder.getConvertView().findViewById(R.id.view_hot_country_line);
                tv_country_name.setText(StringUtils.highlight(ResourceHelper.getColor2(R.color.at_color_default), model
                        .getChineseName(), query));
                tv_phone_code.setText(model.getPhoneCode());
                if (showPhoneCode) {
                    tv_phone_code.setVisibility(View.VISIBLE);
                } else {
                    tv_phone_code.setVisibility(View.GONE);
                }
                // The last row gets a full-width divider 1 dp high, and every other row gets a 15
                // dp left indent.
                if (viewHolder.getPosition() == countrySearchResults.size() - 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            mDivider.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    layoutParams.height = ScreenUtils.dpToPx(1.0F);
                    mDivider.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            mDivider.getLayoutParams();
                    layoutParams.leftMargin = ScreenUtils.dpToPx(15.0F);
                    mDivider.setLayoutParams(layoutParams);
                }
            }
        };
        searchCityAndCountry.setAdapter(countrySearchAdapter);
    }

    private void filterCountries(String keyword, List<ATCountryModel> list) {

        if (!ListUtils.isEmpty(list)) {
            String cn, fpy, spy, epy;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ATCountryModel model = list.get(i);
                cn = model.getChineseName();//中文
                fpy = model.getFullPinYin();//拼音
                spy = model.getSimplePinYin();//拼音首字母
                epy = model.getEnglishName();//英文

                // A country matches on its raw Chinese name, or on its normalized Chinese name,
                // full pinyin with or without spaces, pinyin initials or English name. The keyword
                // is compared as typed, without normalizing.
                if (cn.contains(keyword) || StringUtils.normalize(cn).contains(keyword) || StringUtils
                        .normalize(fpy).replaceAll(" ", "").contains(keyword) ||
                        StringUtils.normalize(spy).contains(keyword) || StringUtils.normalize(fpy)
                        .contains(keyword) || StringUtils.normalize(epy).contains(keyword)) {
                    countrySearchResults.add(model);
                }
            }
        }
    }

    private void showCitySearchResults(final String key) {
        // searchAdapter is created in initData, so the update branch is the usual one; both
        // branches set the keyword used for highlighting.
        if (searchAdapter == null) {
            searchAdapter = new CityAdapter(this, citySearchResults);
            searchAdapter.setKeyword(key);
            searchCityAndCountry.setAdapter(searchAdapter);
        } else {
            searchAdapter.setData(citySearchResults);
            searchAdapter.setKeyword(key);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is reused but set on the list again, which makes the list reload from allCities.
     */
    void refreshCityList() {
        if (null == cityAdapter) {
            cityAdapter = new CityListAdapter2(this);
        }
        cityAdapter.setCities(allCities);
        cityOrCountryList.setAdapter(cityAdapter);
    }

    /**
     * Builds an ATCity from the location itself, for use when the located city is not in the list.
     */
    private void updateLocatedCity(BDLocation location) {
        if (null != location) {
            locatedCities.clear();
            ATCity city = new ATCity();
            city.setCityCode(location.getCityCode());
            String locatedName = location.getCity();
            String localName;
            if (!TextUtils.isEmpty(locatedName)) {
                // The city suffix text is stripped from the located name. Without a city name, the
                // failure text becomes the name, and loadHeaderCities later recognizes that text
                // as a cue to retry locating.
                localName = locatedName.replace(ResourceHelper.getString2(R.string.text_city), "");

            } else {
                localName = ResourceHelper.getString2(R.string.location_failed);
                ToastUtil.showToast(this, ResourceHelper.getString2(R.string.location_failed_notice), Toast.LENGTH_SHORT);
            }
            city.setCityChineseName(localName);
            city.setCityNormalChineseName(localName);
            locatedCities.add(city);
        }
    }

    private void setupItemListeners() {
        cityOrCountryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                // Positions count the header rows first. Example: with 2 headers, a tap at
                // position 5 reports item 3, and taps at positions 0 or 1 are ignored.
                int headerPos = cityOrCountryList.getHeaderViewsCount();
                int i = position - headerPos;
                if (position > headerPos || position == headerPos) {
                    onCityItemSelected(i);
                }
            }
        });
        // Attaching the search adapter here lets city results show without showCitySearchResults
        // having to set it again.
        searchCityAndCountry.setAdapter(searchAdapter);
        searchCityAndCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                onSearchResultSelected(position);
                hideKeyboard();
            }
        });

    }

    private void setupLetterListener() {
        if (letterIndexView != null) {
            letterIndexView.setOnTouchingLetterChangedListener(new ATLetterListView.OnLetterTouchListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    // A letter found in letterPositions scrolls to that item; any other letter is
                    // treated as a fixed tag and looked up in the resource arrays.
                    if (letterPositions != null) {
                        if (letterPositions.get(s) != null) {
                            scrollToCityLetter(s);
                        } else {
                            scrollToChineseLetter(s);
                        }
                    }
                }
            });
        }
    }

    private void scrollToCityLetter(String key) {
        if (letterPositions != null) {
            // Example: a letter stored at 3 with 2 header rows selects row 5.
            int index = letterPositions.get(key);
            cityOrCountryList.setSelection(index + cityOrCountryList.getHeaderViewsCount());
            if (letterOverlay != null) {
                letterOverlay.setText(key);
            }
            // Letter scrolls use a 30 sp overlay, while tag scrolls through scrollToPosition use
            // 20.
            showLetterOverlay(30.0f);
        }
    }

    private void scrollToChineseLetter(String key) {
        String[] chineseKeys;
        int headerCount = cityOrCountryList.getHeaderViewsCount();
        // Two headers pick the Chinese tag array, and any other count picks the choose array. The
        // matched index is passed as the row directly, without adding the header count.
        if (headerCount == 2) {
            chineseKeys = ResourceHelper.getStringArray2(R.array.city_list_chinese_tag);
        } else {
            chineseKeys = ResourceHelper.getStringArray2(R.array.city_list_choose_arr);
        }
        int len = chineseKeys.length;
        for (int i = 0; i < len; i++) {
            if (key.equals(chineseKeys[i])) {
                scrollToPosition(key, i);
                break;
            }
        }
    }

    private void scrollToCountryLetter(String key) {
        // Works like scrollToChineseLetter but always uses the country tag array.
        String[] chineseKeys = ResourceHelper.getStringArray2(R.array.country_list_chinese_tag);
        int len = chineseKeys.length;
        for (int i = 0; i < len; i++) {
            if (key.equals(chineseKeys[i])) {
                scrollToPosition(key, i);
                break;
            }
        }
    }

    void setupCountryLetterListener() {
        if (letterIndexView != null) {
            // Same as setupLetterListener, except that unknown letters are looked up in the
            // country tag array.
            letterIndexView.setOnTouchingLetterChangedListener(new ATLetterListView.OnLetterTouchListener() {

                @Override
                public void onTouchingLetterChanged(String s) {

                    if (letterPositions != null) {
                        if (letterPositions.get(s) != null) {
                            scrollToCityLetter(s);
                        } else {
                            scrollToCountryLetter(s);
                        }
                    }
                }
            });
        }
    }

    private void scrollToPosition(String key, int index) {
        // Selects the raw row with no header offset.
        cityOrCountryList.setSelection(index);
        if (letterOverlay != null) {
            letterOverlay.setText(key);
        }
        showLetterOverlay(20.0f);
    }

    /**
     * 选择的城市存入最近使用列表
     */
    void addRecentCity(ATCity city) {
        if (null == recentCities || null == city) {
            return;
        }
        String target = city.getCityCode();
        String code;
        int pos = -1;

        int size = recentCities.size();
        ATCity c;
        for (int i = 0; i < size; i++) {
            c = recentCities.get(i);
            if (null != c) {
                code = c.getCityCode();
                if (target.equals(code)) {
                    pos = i;
                    break;
                }
            }
        }
        // An existing entry with the same city code is moved to the front, and the list is capped
        // at three. Example: [X, Y, Z] plus W gives [W, X, Y Z], then the fourth entry is dropped
        // to leave [W, X, Y]; [W, X, Y] plus X gives [X, W, Y].
        if (-1 != pos) {
            recentCities.remove(pos);
        }
        recentCities.add(0, city);
        if (recentCities.size() == 4) {
            recentCities.remove(3);
        }
    }

    private void filterCities(String keyword, List<ATCity> list) {
        // Both collections are cleared first, so each call replaces the previous results.
        matchedCities.clear();
        citySearchResults.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ATCity city = list.get(i);
            if (null != city) {
                String code = city.getCityCode();
                if (!TextUtils.isEmpty(code)) {
                    // Code and Chinese name match raw or normalized; the later fields match only
                    // in normalized form, and the English name also has its spaces removed.
                    if ((code.contains(keyword)) || (StringUtils.normalize(code).contains(keyword))) {
                        matchedCities.add(city);
                    }
                }
                String cn = city.getCityChineseName();
                if (!TextUtils.isEmpty(cn)) {
                    if ((cn.contains(keyword)) || (StringUtils.normalize(cn).contains(keyword))) {
                        matchedCities.add(city);
                    }
                }
                String en = city.getCityEnglishName();
                if (!TextUtils.isEmpty(en)) {
                    if (StringUtils.normalize(en).replaceAll(" ", "").contains(keyword)) {
                        matchedCities.add(city);
                    }
                }
                String spy = city.getSimpleSpellingName();
                if (!TextUtils.isEmpty(spy)) {
                    if (StringUtils.normalize(spy).contains(keyword)) {
                        matchedCities.add(city);
                    }
                }
                String fpy = city.getFullSpellingName();
                if (!TextUtils.isEmpty(fpy)) {
                    if (StringUtils.normalize(fpy).contains(keyword)) {
                        matchedCities.add(city);
                    }
                }
                // Country code and country Chinese name count too, so a country keyword lists
                // every city of that country.
                String ccc = city.getCountryCode();
                if (!TextUtils.isEmpty(ccc)) {
                    if (StringUtils.normalize(ccc).contains(keyword)) {
                        matchedCities.add(city);
                    }
                }
                String ccn = city.getCountryChineseName();
                if (!TextUtils.isEmpty(ccn)) {
                    if (StringUtils.normalize(ccn).contains(keyword)) {
                        matchedCities.add(city);
                    }
                }
            }
        }
        // Copying from the TreeSet gives the results in its sort order, not in list order.
        for (ATCity matchedCity : matchedCities) {
            citySearchResults.add(matchedCity);
        }
    }

    /**
     * 加载定位区域列表
     */
    void loadHeaderCities(final CityListAdapter adapter, final boolean searching, final
    CityPickListener listener) {
        // currentLocation must already hold a result, since its city is read directly. A match
        // from allCities is preferred over a city built from the location.
        if (!ListUtils.isEmpty(locatedCities)) {
            locatedCities.clear();
        }
        ATCity city = findCityByName(currentLocation.getCity(), allCities);
        if (null != city) {
            locatedCities.add(city);
        } else {
            updateLocatedCity(currentLocation);
        }


        bindHotCityGrid(adapter, currentCityHeader.cityHeaderCitys, locatedCities,
                new CitySelectListener() {

                    @Override
                    public void onCitySelected(ATCity city) {
                        if (listener != null) {
                            if (null != locatedCities && locatedCities.size() > 0) {
                                ATCity c = locatedCities.get(0);
                                if (null != c) {
                                    String cn = c.getCityChineseName();
                                    // A located entry carrying the failure text means locating
                                    // failed, so a tap retries locating instead of picking.
                                    if (!TextUtils.isEmpty(cn) && cn.equals(ResourceHelper.getString2(R.string.location_failed))) {
                                        ToastUtil.showToast(ATBaseCityAndCountryActivity.this,
                                                ResourceHelper.getString2(R.string.location_failed_notice), Toast.LENGTH_SHORT);
                                        requestLocation();
                                        return;
                                    }
                                }
                            }
                            ATCity matched;
                            // The pick is looked up again by the located name, in filteredCities
                            // while searching and in allCities otherwise, so the grid's own entry
                            // is not what gets passed on.
                            if (searching) {
                                matched = findCityByName(currentLocation.getCity(), filteredCities);
                            } else {
                                matched = findCityByName(currentLocation.getCity(), allCities);
                            }
                            // With no match, required mode only shows a toast; otherwise the raw
                            // located name goes to onNamePicked.
                            if (tourProductRequired) {
                                if (null != matched) {
                                    listener.onCityPicked(matched);
                                } else {
                                    ToastUtil.showShortToast(ATBaseCityAndCountryActivity.this, ResourceHelper
                                            .getString2(R.string.no_tour_product));
                                }
                            } else {
                                if (null != matched) {
                                    listener.onCityPicked(matched);
                                } else {
                                    listener.onNamePicked(currentLocation.getCity());
                                }
                            }
                        }
                    }
                });
    }

    void selectTab(int pos) {
        if (cityCountryTabs != null) {
            // An out-of-range position gives no tab, and nothing happens.
            TabLayout.Tab tab = cityCountryTabs.getTabAt(pos);
            if (tab != null) {
                tab.select();
            }
        }

    }

    /**
     * set country searching mode, other than city searching mode.
     */
    void setCountrySearchMode(boolean using) {
        countrySearchMode = using;
    }

    void setShowPhoneCode(boolean show) {
        showPhoneCode = show;
    }


    void loadCityByName(final String cityName, final CitySelectListener
            listener) {
        // Reads the full city list cached as JSON in preferences; when nothing is cached, the
        // method returns and the listener is never called.
        String json = (String) AppPreferences.getInstance().getValue("all_local_xml_city",
                "");
        final Map<String, ATCity> citiesMap = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The JSON is parsed on the calling thread while the observable is built; only the
        // emission runs on the io scheduler, and results arrive on the main thread.
        Observable.from(JSON.parseArray(json, ATCity.class))
                .filter(new Func1<ATCity, Boolean>() {
                    @Override
                    public Boolean call(ATCity atCity) {
                        return (atCity != null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATCity>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                        // The city suffix text is stripped and the name trimmed before lookup; a
                        // name not in the map gives the listener null.
                        String simCityName = cityName.replace(ResourceHelper.getString2(R.string.text_city), "").trim();
                        ATCity city = citiesMap.get(simCityName);
                        if (listener != null) {
                            listener.onCitySelected(city);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ATCity o) {
                        // Keyed by Chinese name, so a later city with the same name replaces an
                        // earlier one.
                        citiesMap.put(o.getCityChineseName(), o);
                    }
                });
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // The keyboard is hidden only when some view has focus, since the window token comes from
        // it.
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    protected void setLetterIndexHidden(boolean hide) {
        if (letterIndexView != null) {
            if (hide) {
                // INVISIBLE keeps the index's layout space, so the list does not shift width.
                letterIndexView.setVisibility(View.INVISIBLE);
            } else {
                letterIndexView.setVisibility(View.VISIBLE);
            }
        }
    }


    protected void refreshCityLists(boolean vague) {
        // Example: true copies allCities into backupCities and empties the list, and a later false
        // finds allCities empty, keeps the backup and restores it. A second true in a row leaves
        // the backup untouched, because allCities is already empty.
        if (!ListUtils.isEmpty(allCities)) {
            backupCities.clear();
            backupCities.addAll(allCities);
        }
        if (cityOrCountryList != null) {
            if (vague) {
                allCities.clear();
            } else {
                cityOrCountryList.setVisibility(View.VISIBLE);
                allCities.clear();
                allCities.addAll(backupCities);
            }
            /**
             * 热门城市分隔线显示与隐藏
             */
            if (hotCityView != null) {
                // The hot city divider shows only when the full list is shown.
                hotCityHeader.setHeaderLineVisible(!vague);
            }

            refreshCityList();
        }
    }

    /**
     * Wraps one inflated header layout, binding its grid, title and divider and setting the title
     * once.
     */
    class CityListHeader {
        @Bind(R.id.gv_header_citys)
        ATHotCityGridView cityHeaderCitys;
        @Bind(R.id.tv_city_header_title)
        TextView cityHeaderTitle;
        @Bind(R.id.view_header_city_line)
        View headerViewLine;

        CityListHeader(View headerView, String title) {
            ButterKnife.bind(this, headerView);
            if (cityHeaderTitle != null) {
                cityHeaderTitle.setText(title);
            }
        }

        void setHeaderLineVisible(boolean visible) {
            if (null != headerViewLine) {
                if (visible) {
                    headerViewLine.setVisibility(View.VISIBLE);
                } else {
                    headerViewLine.setVisibility(View.GONE);
                }
            }
        }
    }

    public interface OnDoneListener {
        void onDone();
    }

    /**
     * 城市/国家页面取消
     */
    @OnClick(R.id.iv_city_country_back)
    void cityListAndCountryListFinish() {
        // The keyboard is hidden first so it is not left open after the screen closes.
        hideKeyboard();
        finish();
    }


    /**
     * onCityPicked receives a city from the list; onNamePicked receives only the located name,
     * when no list city matches and no product is required.
     */
    interface CityPickListener {
        void onCityPicked(ATCity city);

        void onNamePicked(String cityName);
    }

    interface CitySelectListener {
        void onCitySelected(ATCity city);
    }

    interface TabSelectListener {
        void onTabSelected(TabLayout.Tab tab);
    }

    /**
     * Called on the UI thread once buildLetterIndex finishes.
     */
    interface IndexCallback {
        void onIndexReady(LetterIndex index);
    }

    /**
     * Holds the result of buildLetterIndex: the index letters, the display letters and the first
     * row of each city letter.
     */
    static class LetterIndex {
        private String[] indexLetters;
        private String[] displayLetters;
        private Map<String, Integer> letterPositions;

        String[] getIndexLetters() {
            return indexLetters;
        }

        void setIndexLetters(String[] indexLetters) {
            this.indexLetters = indexLetters;
        }

        String[] getDisplayLetters() {
            return displayLetters;
        }

        void setDisplayLetters(String[] displayLetters) {
            this.displayLetters = displayLetters;
        }

        Map<String, Integer> getLetterPositions() {
            return letterPositions;
        }

        void setLetterPositions(Map<String, Integer> letterPositions) {
            this.letterPositions = letterPositions;
        }
    }
}
