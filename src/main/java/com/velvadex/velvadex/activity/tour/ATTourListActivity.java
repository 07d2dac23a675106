/*
 * Shows one city's tours as a paged list, asking TourListPresenter for pages and getting them back
 * through the TourDataView callbacks, chiefly onResponse. The city comes from the "tourCity" extra
 * at start and can be replaced by the city picker's result. Price sort and theme choice are kept
 * as strings that buildRequest turns into each request. Each change of city, sort or theme goes
 * through reloadList, which restarts at page 1, while TourListRefreshListener asks for the next
 * page with refreshing set. pageIndex moves on only when a full page of 20 arrives, and theme
 * filter options are built once per city from the themes a response carries.
 */
package com.velvadex.velvadex.activity.tour;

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
import com.velvadex.velvadex.activity.hotel_tour.ATTourOrHTCityListActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.tour.ATTourListRequest;
import com.velvadex.velvadex.presenter.tour.TourListPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.model.tour.ATTourTheme;
import com.velvadex.velvadex.view.tour.TourDataView;
import com.velvadex.velvadex.widget.ATFilterDialog;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATTourListActivity extends ATBaseTourActivity implements TourDataView {

    @Bind(R.id.imageViewPM)
    ImageView pmImageView;
    @Bind(R.id.imageViewComment)
    ImageView commentImageView;
    @Bind(R.id.imageViewPriceSort)
    ImageView priceImageView;
    @Bind(R.id.imageViewPriceSortDot)
    ImageView priceDotImageView;
    @Bind(R.id.imageViewFilterDot)
    ImageView filterDotImageView;

    /**
     * Code of the city whose tours are listed; package-visible so TourListRefreshListener can send
     * it with each next-page request.
     */
    String cityCode;
    TourListPresenter presenter;

    private Dialog loadingDialog;
    private MoreManager moreManager;
    private ATFilterDialog filterPopup;
    private List<ATTourTheme> themes;
    /**
     * Toggle flags for the two label images, flipped on every click of their labels; both start
     * false, so the first click shows the image.
     */
    private boolean pmSuggestVisible;
    private boolean commentVisible;
    /**
     * Set once the theme filter options are built, so later pages don't rebuild them; a city
     * picked in the picker clears it.
     */
    private boolean filterModesBuilt;
    private TextView cityTextView;

    /**
     * Options the filter dialog shows for each filter key; only the theme key is put here, mapped
     * to "no limit" plus one entry per theme.
     */
    Map<String, List<ATFilterMode>> filterModesByKey = new HashMap<>();
    /**
     * Read by applyThemeFilter under the theme label to learn which option position is chosen.
     */
    Map<String, ATFilterMode> filterModeByKey = new HashMap<String, ATFilterMode>();
    private List<ATFilterMode> filterModes = new ArrayList<>();

    /**
     * Empty means no theme and no price sort, and buildRequest then leaves those fields off the
     * request.
     */
    private String themeId = "";
    private String priceSortType = "";
    /**
     * One-based number of the next page to request; reset to 1 by reloadList and advanced by
     * onResponse after a full page.
     */
    int pageIndex = 1;
    /**
     * True while a load-more request is pending, which keeps showLoading from covering the list
     * with a dialog.
     */
    boolean refreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.at_tour_list);
        ButterKnife.bind(this);
        AnalyticsTracker.getInstance().onPageStart("MobileAttractionList");
        presenter = new TourListPresenter();
        presenter.setView(this);

        initList();
    }

    private void initList() {
        loadCityData();

        moreManager = new MoreManager(this, getListView());
        moreManager.setLoadMoreListener(new TourListRefreshListener(this));
    }

    /**
     * Needs the "tourCity" extra; this first request carries no sort or theme, since both are
     * still empty.
     */
    private void loadCityData() {
        Bundle bundle = getIntent().getExtras();
        ATTourCity tourCity = (ATTourCity) bundle.getSerializable("tourCity");
        showCityHeader(tourCity);
        cityCode = tourCity.getCityCode();

        ATTourListRequest request = new ATTourListRequest();
        clearTours();
        refreshing = false;
        presenter.loadTourList(request, cityCode, pageIndex, ATTourHomeEnum.TOUR.getValue());
    }

    private void trackEvent(String eventLabel) {
        AnalyticsTracker.getInstance().trackEvent("attraction_list",
                "click", eventLabel);
    }

    /**
     * Retries with the current sort, theme and pageIndex, so a failed later page is asked for
     * again rather than restarting at page 1.
     */
    @Override
    public void onErrorPage(ATErrorPage page) {
        hideError();
        ATTourListRequest request = buildRequest();
        refreshing = false;
        presenter.loadTourList(request, cityCode, pageIndex, ATTourHomeEnum.TOUR.getValue());
    }

    @OnClick(R.id.imageViewLabelPM)
    void showPmSuggestData(View view) {
        if (pmSuggestVisible) {
            pmImageView.setVisibility(View.GONE);
        } else {
            pmImageView.setVisibility(View.VISIBLE);
        }

        pmSuggestVisible = !pmSuggestVisible;
    }

    @OnClick(R.id.imageViewLabelComment)
    void showCommentData(View view) {
        if (commentVisible) {
            commentImageView.setVisibility(View.GONE);
        } else {
            commentImageView.setVisibility(View.VISIBLE);
        }

        commentVisible = !commentVisible;
    }

    @OnClick(R.id.imageViewLabelPrice)
    void showPriceSortData(View view) {
        trackEvent("attraction_list_sort_label");
        // Starting from no sort, the first click picks HighToLow and each later click alternates;
        // the dot marks that a sort is active.
        if (priceSortType.equals("HighToLow")) {
            priceSortType = "LowToHigh";
            priceImageView.setImageResource(R.drawable.ok_n);
        } else {
            priceSortType = "HighToLow";
            priceImageView.setImageResource(R.drawable.ik_n);
        }
        priceDotImageView.setVisibility(View.VISIBLE);

        reloadList();
    }

    /**
     * Restarts at page 1 with an empty list; refreshing is cleared so the loading dialog shows for
     * this full reload.
     */
    private void reloadList() {
        pageIndex = 1;

        clearTours();
        moreManager.hideFooter();
        refreshing = false;
        presenter.loadTourList(buildRequest(), cityCode, pageIndex, ATTourHomeEnum.TOUR.getValue());
    }

    /**
     * Package-visible so TourListRefreshListener can build next-page requests with the same sort
     * and theme.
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

    @OnClick(R.id.imageViewLabelFilter)
    void showFilterData(View view) {
        trackEvent("attraction_list_filter_label");
        // The dialog is created once and reused on later clicks.
        if (filterPopup == null) {
            filterPopup = new ATFilterDialog(this);

        }

        // Nothing opens until a response has supplied themes, since the filter options are built
        // from them.
        if (!ListUtils.isEmpty(themes)) {
            filterPopup.show(filterModesByKey, filterModes, 1.0F, Gravity.BOTTOM,
                    2131362155, new ActivityFilterListener(this));
        }
    }

    /**
     * Maps the chosen position to a theme id using the one-entry offset that buildFilterModeList
     * creates; for example, position 3 gives themes.get(2). Any theme change reloads from page 1.
     */
    final void applyThemeFilter() {
        ATFilterMode mode = filterModeByKey.get(getString(R.string.filter_theme));
        int position = mode.getPosition();
        // Position 0 is the "no limit" entry; theme entries follow it
        if (position == 0) {
            themeId = "";
            filterDotImageView.setVisibility(View.INVISIBLE);
        } else {
            themeId = themes.get(position - 1).getThemeID();
            filterDotImageView.setVisibility(View.VISIBLE);
        }

        reloadList();
    }

    /**
     * Replaced after every response; the listener holds the same tours list that later pages keep
     * filling.
     */
    private void setItemClickListener(final List<ATTourList> tourLists) {
        getListView().setOnItemClickListener(
                new TourListItemClickListener(this, tourLists));
    }

    /**
     * The position indexes straight into the list, so it has to match the list view's item
     * positions.
     */
    void openDetail(List<ATTourList> tourLists, int position) {
        trackEvent("attraction_list_product_label");
        Intent intent = new Intent(this, ATTourDetailActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("tourListSelect", tourLists.get(position));
        intent.putExtras(data);
        startActivity(intent);
    }

    /**
     * Builds one top-level entry per filter key with the first selected; since the key array holds
     * only the theme label, filterModes ends with a single selected entry.
     */
    private void buildFilterModes(List<ATTourTheme> themes) {
        if (!filterModesBuilt) {
            if (!ListUtils.isEmpty(filterModes)) {
                filterModes.clear();
            }

            String[] filterKeys = { getString(R.string.filter_theme) };
            if (filterKeys != null) {
                boolean selected = true;
                for (String filterKey : filterKeys) {
                    ATFilterMode mode = new ATFilterMode();
                    if (selected) {
                        mode.setSelected(true);
                        selected = false;
                    }
                    mode.setDataText(filterKey);
                    filterModes.add(mode);

                    List<ATFilterMode> filterModeList = buildFilterModeList(filterKey, themes);
                    filterModesByKey.put(filterKey, filterModeList);
                }
            }

            filterModesBuilt = true;
        }
    }

    /**
     * N themes give N + 1 entries with the selected "no limit" first; for 3 themes, position 2 is
     * the second theme.
     */
    private List<ATFilterMode> buildFilterModeList(String filterKey, List<ATTourTheme> themes) {
        List<ATFilterMode> modes = new ArrayList<>();

        ATFilterMode mode = new ATFilterMode();
        mode.setSelected(true);
        mode.setKeyText(filterKey);
        mode.setDataText(getString(R.string.no_limit));
        modes.add(mode);

        for (int i = 0; i < themes.size(); i++) {
            ATFilterMode entry = new ATFilterMode();
            entry.setKeyText(filterKey);
            entry.setDataText(themes.get(i).getThemeName());
            modes.add(entry);
        }

        return modes;
    }

    /**
     * Keeps the city text view so the picker can be sent the current name and a picked city can
     * replace it.
     */
    private void showCityHeader(ATTourCity city) {
        View view = View.inflate(this, com.velvadex.velvadex.R.layout.at_tour_header_item, null);
        cityTextView = (TextView) view.findViewById(R.id.text_view_fragment_tour_header_content);
        cityTextView.setText(city.getCityName());
        showHeader(getString(R.string.search_city), view);
    }

    /**
     * 0xC8 is the request code, but onActivityResult tells a picked city by its result code.
     */
    private void openCityPicker() {
        trackEvent("attraction_list_city_label");
        Intent intent = new Intent(this, ATTourOrHTCityListActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean("isTourCity", true);
        extras.putString("FLIGHT_CITY", cityTextView.getText().toString());
        intent.putExtras(extras);
        startActivityForResult(intent, 0xC8);
    }

    /**
     * On a picked city, resets the sort, the theme, their indicators and the built flag so the
     * next response rebuilds theme options for the new city, then reloads page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city list reports a picked city with result code 200
        if (resultCode == 0xC8) {
            Bundle bundle = data.getExtras();
            ATCity endCity = (ATCity) bundle.getSerializable("selectCity");
            cityTextView.setText(endCity.getCityChineseName());
            cityCode = endCity.getCityCode();

            filterModesBuilt = false;
            priceSortType = "";
            themeId = "";
            priceDotImageView.setVisibility(View.INVISIBLE);
            filterDotImageView.setVisibility(View.INVISIBLE);
            priceImageView.setImageResource(R.drawable.ik_n);
            reloadList();
        }
    }

    /**
     * Runs the base content setup and then opens the city picker.
     */
    @Override
    public void initContent() {
        super.initContent();
        openCityPicker();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Skipped during load-more and while a dialog is already up, so at most one is shown.
        if (!refreshing && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // Nulling the reference lets the next showLoading create a fresh dialog.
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
        // A failed response or one without data shows the empty state without touching the list or
        // the page index.
        if (response.isSuccess() && response.getData() != null) {
            hideError();
            // Page 1 replaces whatever is listed; later pages append.
            if (pageIndex == 1 && tours.size() != 0) {
                tours.clear();
            }

            moreManager.showLoading();
            if (!ListUtils.isEmpty(response.getData().getLists())) {
                // A page shorter than 20 items is the last one
                if (response.getData().getLists().size() < 20) {
                    moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                } else {
                    // A full page of 20 moves pageIndex on: pages of 20 then 7 request pages 1 and
                    // 2, then stop with NO_MORE and pageIndex left at 2.
                    moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
                    pageIndex++;
                }
            } else {
                moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
            }

            if (response.getData().getLists() != null) {
                tours.addAll(response.getData().getLists());
            }
            if (!ListUtils.isEmpty(tours)) {
                showTours(tours);
                setItemClickListener(tours);
            } else {
                moreManager.hideFooter();
                showEmptyState();
            }

            // Themes are read from every response, but buildFilterModes acts only once per city.
            themes = response.getData().getThemes();
            if (!ListUtils.isEmpty(themes)) {
                buildFilterModes(themes);
            }
        } else {
            showEmptyState();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter as the screen goes away.
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileAttractionList");
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

    @Override
    public void onNoData() {
        // The presenter's no-data callback is shown as the Wi-Fi error page.
        showWifiError();
    }
}
