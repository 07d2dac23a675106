/*
 * Shows the hotel-tour product list for one city, with a price sort toggle, a theme filter and
 * paged loading. The city comes from the launching intent or from the city picker's result. Any
 * change of city, sort or theme goes through reloadList, which resets to page 1 and asks
 * TourListPresenter for a new list. Results arrive in onResponse, which appends pages of up to 20
 * items, advances page and builds the theme filter once from the themes in the response.
 * priceSortType and themeId hold the current filters, and buildRequest reads them on every reload.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.tour.ATBaseTourActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.api.request.tour.ATTourListRequest;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.model.tour.ATTourTheme;
import com.velvadex.velvadex.presenter.tour.TourListPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.view.tour.TourDataView;
import com.velvadex.velvadex.widget.ATFilterDialog;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATHotelTourListActivity extends ATBaseTourActivity implements TourDataView {

    @Bind(R.id.flight_iv_filter_price)
    ImageView priceImageView;
    @Bind(R.id.cursor_filter_price)
    ImageView priceDotImageView;
    @Bind(R.id.cursor_filter_more)
    ImageView filterDotImageView;
    /**
     * Filter entries for each filter title, shown by the filter dialog; setupFilters fills it,
     * with an "all" entry first.
     */
    Map<String, List<ATFilterMode>> filterModesMap = new HashMap<>();
    /**
     * Selected filter entry for each title; onThemeSelected reads the entry stored under the theme
     * title.
     */
    Map<String, ATFilterMode> filterKeyMap = new HashMap<>();
    private MoreManager loadMoreManager;
    private ATFilterDialog filterPopup;
    private List<ATFilterMode> filterModes = new ArrayList<>();
    private List<ATTourTheme> themeList;
    /**
     * Set once the theme filter is built; a city change resets it so the next response rebuilds
     * the filter.
     */
    private boolean themesLoaded;
    private TextView cityTextView;
    private Dialog loadingDialog;
    TourListPresenter presenter;
    String cityCode;
    /**
     * Next page to request; it is 1 after a reset, and onResponse advances it only when a full
     * page arrives.
     */
    int page = 1;
    /**
     * Empty means no sort; buildRequest then leaves the request's sort field unset, and themeId
     * works the same way.
     */
    private String priceSortType = "";
    private String themeId = "";
    /**
     * While true, showLoading shows no dialog; loadData and reloadList clear it before each
     * request.
     */
    boolean loading;

    // Bridge for the listener classes to the private openDetail.
    static void accessOpenDetail(ATHotelTourListActivity activity, int position) {
        activity.openDetail(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_ht_list);
        ButterKnife.bind(this);
        presenter = new TourListPresenter();
        presenter.setView(this);
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourList");
        loadData();

    }

    /**
     * The header runs first so cityCode is filled before the first request. That request is blank
     * because no sort or theme is chosen yet. loadMoreManager is created only after it, and
     * reloadList needs it for hideFooter.
     */
    private void loadData() {
        initCityHeader();
        ATTourListRequest request = new ATTourListRequest();
        loading = false;
        presenter.loadTourList(request, cityCode, page, ATTourHomeEnum.HOTEL_TOUR.getValue());
        setItemClickListener();
        loadMoreManager = new MoreManager(this, getListView());
        loadMoreManager.setLoadMoreListener(new HotelTourListRefreshListener(this));
    }

    /**
     * Only non-empty filters are copied, so empty strings send an unfiltered, unsorted request.
     */
    final ATTourListRequest buildRequest() {
        ATTourListRequest request = new ATTourListRequest();
        if (!StringUtils.isEmpty(priceSortType)) {
            request.setPriceSortType(priceSortType);
        }
        if (!StringUtils.isEmpty(themeId)) {
            request.setThemeID(themeId);
        }
        return request;
    }

    private void setItemClickListener() {
        getListView().setOnItemClickListener(new HotelTourListItemClickListener(ATHotelTourListActivity.this));
    }

    /**
     * position indexes tours directly; the chosen tour goes to the detail screen under the
     * "hotelTourSelect" extra.
     */
    private void openDetail(int position) {
        logClick("hotel_tour_list_product_label");
        Intent intent = new Intent(ATHotelTourListActivity.this, ATHotelTourDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hotelTourSelect", tours.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Without an "AT_FLAG" city in the intent, cityCode stays null and the header city text is not
     * set.
     */
    private void initCityHeader() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        ATTourCity city = (ATTourCity) bundle.getSerializable("AT_FLAG");
        View headerView = View.inflate(this, R.layout.hotel_tour_list_header, null);
        cityTextView = (TextView) headerView.findViewById(R.id.tv_list_hlist_city);

        if(city != null){
            cityCode = city.getCityCode();
            cityTextView.setText(city.getCityName());
        }

        showHeader(getString(R.string.attractions_detail_info_tour_notes_title), headerView);
    }

    private void logClick(String event) {
        AnalyticsTracker.getInstance().trackEvent("hotel_tour_list", "click", event);
    }

    /**
     * Asks the picker for hotel-tour cities (isTourCity false) and passes the current city name;
     * the reply comes back to onActivityResult.
     */
    private void openCityList() {
        logClick("hotel_tour_list_city_label");
        Intent intent = new Intent(this, ATTourOrHTCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTourCity", false);
        bundle.putString("FLIGHT_CITY", cityTextView.getText()
                .toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker finishes with result code 200 and the chosen ATCity under "selectCity".
        // A new city clears sort and theme, hides both dots and resets the arrow, so the bar
        // matches the blank request that reloadList builds.
        if (resultCode == 200) {
            Bundle bundle = data.getExtras();
            ATCity city = (ATCity) bundle.getSerializable("selectCity");
            cityTextView.setText(city.getCityChineseName());
            cityCode = city.getCityCode();
            themesLoaded = false;
            priceSortType = "";
            themeId = "";
            priceDotImageView.setVisibility(View.INVISIBLE);
            filterDotImageView.setVisibility(View.INVISIBLE);
            priceImageView.setImageResource(R.drawable.filter_arrow_down);
            reloadList();
        }
    }

    /**
     * Toggles between two orders. From no sort or LowToHigh it goes to HighToLow with a down
     * arrow; from HighToLow it goes to LowToHigh with an up arrow. Example: the first tap gives
     * HighToLow, the second LowToHigh, the third HighToLow again.
     */
    @OnClick(R.id.flight_tv_filter_price)
    void priceFilter(View view) {
        logClick("hotel_tour_list_sort_label");
        if (priceSortType.equals("HighToLow")) {
            priceSortType = "LowToHigh";
            priceImageView.setImageResource(R.drawable.filter_arrow_up);
        } else {
            priceSortType = "HighToLow";
            priceImageView.setImageResource(R.drawable.filter_arrow_down);
        }
        priceDotImageView.setVisibility(View.VISIBLE);
        reloadList();
    }

    @OnClick(R.id.flight_tv_filter_more)
    void showFilterView(View view) {
        logClick("hotel_tour_list_filter_label");
        // The dialog is created once and reused; it opens only after a response has supplied
        // themes.
        if (filterPopup == null) {
            filterPopup = new ATFilterDialog(this);
        }
        if (!ListUtils.isEmpty(themeList)) {
            filterPopup.show(filterModesMap, filterModes, 1f, Gravity.BOTTOM, R.style.filterAnimation, new FilterResultListener(ATHotelTourListActivity.this));
        }
    }

    /**
     * Position 0 is the "all" entry that buildFilterModes puts first, so theme positions are
     * shifted by one: position 3 maps to themeList.get(2), and position 0 clears the theme.
     */
    final void onThemeSelected() {
        int selectedIndex = filterKeyMap.get(getString(R.string.filter_popup_title_theme)).getPosition();
        if (selectedIndex == 0) {
            themeId = "";
            filterDotImageView.setVisibility(View.INVISIBLE);
        } else {
            themeId = themeList.get(selectedIndex - 1).getThemeID();
            filterDotImageView.setVisibility(View.VISIBLE);
        }
        reloadList();
    }

    /**
     * Clears the shown tours and the footer before requesting page 1 with the current filters, so
     * onResponse starts a fresh list.
     */
    private void reloadList() {
        page = 1;
        clearTours();
        loadMoreManager.hideFooter();
        loading = false;
        presenter.loadTourList(buildRequest(), cityCode, page, ATTourHomeEnum.HOTEL_TOUR.getValue());
    }

    /**
     * Builds the filter tabs and their entries only once per city; later pages skip this while
     * themesLoaded is true. One filter title, the theme title, is used, and its tab starts
     * selected.
     */
    private void setupFilters(List<ATTourTheme> themes) {
        if (!themesLoaded) {
            if (!ListUtils.isEmpty(filterModes)) {
                filterModes.clear();
            }
            String[] filters = new String[] {getString(R.string.filter_popup_title_theme)};
            if (filters != null) {
                boolean isFirst = true;
                for (String filter : filters) {
                    ATFilterMode filterMode = new ATFilterMode();
                    if (isFirst) {
                        filterMode.setSelected(true);
                        isFirst = false;
                    }
                    filterMode.setDataText(filter);
                    filterModes.add(filterMode);
                    filterModesMap.put(filter, buildFilterModes(filter, themes));
                }
            }
            themesLoaded = true;
        }
    }

    /**
     * Returns an "all" entry marked selected, followed by one entry per theme in list order, each
     * keyed by the filter title. Two themes give three entries.
     */
    private List<ATFilterMode> buildFilterModes(String filter, List<ATTourTheme> themes) {
        List<ATFilterMode> modes = new ArrayList<>();
        ATFilterMode mode = new ATFilterMode();
        mode.setSelected(true);
        mode.setKeyText(filter);
        mode.setDataText(getString(R.string.filter_first_one));
        modes.add(mode);
        for (int i = 0; i < themes.size(); i++) {
            ATFilterMode mode1 = new ATFilterMode();
            mode1.setKeyText(filter);
            mode1.setDataText(themes.get(i).getThemeName());
            modes.add(mode1);
        }
        return modes;
    }

    @Override
    public void initContent() {
        super.initContent();
        openCityList();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        if (!loading) {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        showServerError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATTourData> response) {
        // A failed response or one without data shows the empty state and leaves the list as it
        // was.
        if (response.isSuccess() && response.getData() != null) {
            hideError();
            // A first page replaces anything still shown, for example after a reload.
            if (page == 1 && tours.size() != 0) {
                tours.clear();
            }
            if (!ListUtils.isEmpty(response.getData().getLists())) {
                loadMoreManager.showLoading();
                // 20 is the page size: a shorter page means there are no more pages, and a full
                // page advances page. Example: 20 items on page 1 set page to 2; 12 items set
                // NO_MORE and page stays 1.
                if (response.getData().getLists().size() < 20) {
                    loadMoreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                } else {
                    loadMoreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
                    page++;
                }
                tours.addAll(response.getData().getLists());
                if (!ListUtils.isEmpty(tours)) {
                    showTours(tours);
                } else {
                    loadMoreManager.hideFooter();
                    showEmptyState();
                }
            } else {
                // An empty page stops further loading and shows the empty state only when nothing
                // was loaded before.
                loadMoreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                if (ListUtils.isEmpty(tours)) {
                    loadMoreManager.hideFooter();
                    showEmptyState();
                }
            }

            // Themes are read on every successful response, but setupFilters builds the filter
            // only the first time.
            themeList = response.getData().getThemes();
            if (!ListUtils.isEmpty(themeList)) {
                setupFilters(themeList);
            }
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onNoData() {
        showWifiError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the analytics page started in initViews and detaches this view from the presenter.
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourList");
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
