/*
 * Tour home screen: it binds its views, creates a TourHomePresenter that calls back through
 * HotTourView, and loads the hot cities and the first page of hot tours. Hot cities come from a
 * JSON string cached in AppPreferences when one is present and parses, otherwise from the
 * presenter. They are shown in a grid inside a ListView header that is added at most once.
 * onResponse appends each page of tours to scenicList and advances currentPage. A city picked from
 * the grid or returned by the selector opens ATTourListActivity with that city and the whole
 * hot-city list.
 */
package com.velvadex.velvadex.activity.tour;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATTourOrHTCityListActivity;
import com.velvadex.velvadex.adapter.PlayerRecommendAdapter;
import com.velvadex.velvadex.adapter.city.CityAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.model.tour.ATHotTour;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.presenter.tour.TourHomePresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.view.tour.HotTourView;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ATTourActivity extends ATTitleActivity implements HotTourView {

    private Dialog loadingDialog;
    private TextView cityNameView;
    private CityAdapter hotCityAdapter;
    private GridView cityGridView;

    /**
     * Next page to request: after a successful response it advances only while below the server's
     * page count. With pageCount 3 it goes 1→2→3 and then stays at 3.
     */
    int currentPage = 1;
    TourHomePresenter tourPresenter;
    private PlayerRecommendAdapter tourAdapter;
    List<ATPlayerRecommend> scenicList = new ArrayList<>();
    private List<ATTourCity> hotCityList = new ArrayList<>();
    /**
     * Read by showLoading to keep the loading dialog hidden, and cleared by onErrorPage before it
     * retries.
     */
    boolean hasError;
    /**
     * Guards addGridHeader, which both showHotCities and updateTourList call.
     */
    private boolean headerAdded;
    private MoreManager moreManager;

    @Bind(R.id.button_oversea) Button overseaButton;
    @Bind(R.id.button_domestic) Button domesticButton;
    @Bind(R.id.view_domestic) View domesticView;
    @Bind(R.id.view_oversea) View overseaView;
    @Bind(R.id.list_tour) ListView tourListView;
    @Bind(R.id.outerLayout) LinearLayout outerLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The content view must be set before ButterKnife.bind, because binding looks the ids up
        // in this layout.
        setContentView(R.layout.activity_tour);
        ButterKnife.bind(this);
        AnalyticsTracker.getInstance().onPageStart("MobileAttractionHomePage");
        tourPresenter = new TourHomePresenter();
        // The view is attached before any load call so that the presenter's callbacks reach this
        // activity.
        tourPresenter.setView(this);

        initTitle();
        loadData();
    }

    private void loadData() {
        setListeners();
        // Stays hidden until hideLoading makes it visible.
        outerLayout.setVisibility(View.INVISIBLE);
        // An empty cache or a cache that fails to parse falls back to a network fetch. A cache
        // that parses fills the grid with no request.
        String cities = (String) AppPreferences.getInstance().getValue("attractionsHotCity", "");
        if (StringUtils.isEmpty(cities)) {
            tourPresenter.loadHotTourCities(ATTourHomeEnum.TOUR.getValue());
        } else {
            try{
                List<ATTourCity> hotCities = JSON.parseArray(cities, ATTourCity.class);
                showHotCities(hotCities);
            } catch (Exception e) {
                tourPresenter.loadHotTourCities(ATTourHomeEnum.TOUR.getValue());
            }
        }
        // Tours are requested on every start, whichever way the cities were obtained.
        tourPresenter.loadHotTours(ATTourHomeEnum.TOUR.getValue(), currentPage);
        moreManager = new MoreManager(this, tourListView);
        moreManager.setLoadMoreListener(new TourRefreshListener(this));
    }

    private void addGridHeader() {
        if (headerAdded) {
            return;
        }
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_tour_header, null);
        cityGridView = (GridView) headerView.findViewById(R.id.grid_city);
        // The header is added only to a list that has none yet, and only then is headerAdded set.
        if (tourListView.getHeaderViewsCount() < 1) {
            tourListView.addHeaderView(headerView);
            headerAdded = true;
        }
    }

    /**
     * The adapter gets scenicList once. Later calls only notify, so onResponse must change that
     * same list in place before calling here.
     */
    private void updateTourList() {
        addGridHeader();
        if (tourAdapter == null) {
            tourAdapter = new PlayerRecommendAdapter(this);
            tourAdapter.setRecommends(scenicList);
            // setAdapter comes after addGridHeader because older ListView versions reject
            // addHeaderView once an adapter is set.
            tourListView.setAdapter(tourAdapter);
            tourListView.setOnItemClickListener(new TourItemClickListener(this));
        } else {
            tourAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Retry: clears the error flag, then reloads both the cities and the tours at the current
     * page.
     */
    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        hideError();
        hasError = false;
        tourPresenter.loadHotTourCities(ATTourHomeEnum.TOUR.getValue());
        tourPresenter.loadHotTours(ATTourHomeEnum.TOUR.getValue(), currentPage);
    }

    void openCityTourList(ATTourCity city) {
        trackEvent("attraction_home_page_hot_city_label");
        Intent intent = new Intent(this, ATTourListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("tourCity", city);
        // The cast holds because hotCityList is always the ArrayList created at its declaration,
        // which is only cleared and refilled.
        bundle.putSerializable("tourHotCity", (Serializable) hotCityList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setListeners() {
        // Only the oversea button gets a listener here.
        overseaButton.setOnClickListener(new TourClickListener(this));
    }

    /**
     * The disabled button marks the active tab, and the other one is re-enabled.
     */
    final void showOverseaTab() {
        trackEvent("attraction_home_page_international_tab_label");
        overseaButton.setEnabled(false);
        domesticButton.setEnabled(true);
    }

    /**
     * All events share one category and the action "click", so only the label varies.
     */
    void trackEvent(String label) {
        AnalyticsTracker.getInstance().trackEvent("attraction_home_page", "click", label);
    }

    private void initTitle() {
        setTitle(R.string.tour_activity_title);
        View customView = View.inflate(this, R.layout.header_city_select, null);
        cityNameView = (TextView) customView.findViewById(R.id.tv_hotel_city);
        cityNameView.setText(getString(R.string.atractions));
        addCustomView(customView);
    }

    private void openCitySelector() { //跳转城市选择页面
        Intent intent = new Intent(ATTourActivity.this, ATTourOrHTCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTourCity", true);
        // The title text is sent as the current city. initTitle sets it to the attractions label.
        bundle.putString("FLIGHT_CITY", cityNameView.getText().toString());
        bundle.putSerializable("tourHotCity", (Serializable) hotCityList);
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch tests resultCode, not requestCode, so the selector must finish with result
        // 200 and put an ATCity under "selectCity".
        if (resultCode == 200) {
            ATCity selectedCity = (ATCity) data.getExtras().getSerializable("selectCity");
            if (selectedCity != null) {
                ATTourCity city = new ATTourCity();
                city.setCityCode(selectedCity.getCityCode());
                // The tour city takes its name from the Chinese city name.
                city.setCityName(selectedCity.getCityChineseName());
                openCityTourList(city);
            }
        }
    }

    /**
     * initContent opens the city selector.
     */
    @Override public void initContent() {
        openCitySelector();
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void showLoading() {
        if (!hasError) {
            // A new dialog is created only when none is showing, so overlapping city and tour
            // loads don't stack dialogs.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
            }
        }
    }

    @Override public void hideLoading() {
        outerLayout.setVisibility(View.VISIBLE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override public void onError(String messsage) {
        showServerErrorMessage(messsage);
    }

    /**
     * A thrown failure and an empty result both show the same wifi error.
     */
    @Override public void onError(Throwable e) {
        showWifiError();
    }

    @Override public void onNoData() {
        showWifiError();
    }

    @Override public void onTourCities(List<ATTourCity> cityList) {
        // A null or empty list is ignored, so the cities already shown and the cache are kept.
        if (ListUtils.isEmpty(cityList)) return;
        showHotCities(cityList);
    }

    private void showHotCities(List<ATTourCity> cityList) {
        // Replaces the held list with this batch, which is then written back to the cache below.
        hotCityList.clear();
        hotCityList.addAll(cityList);
        // addGridHeader must run first, because it assigns cityGridView, which the adapter is set
        // on below.
        addGridHeader();
        updateTourList();
        if (hotCityAdapter == null) {
            hotCityAdapter = new CityAdapter(this, cityList, new TourCitySelectListener(this));
            cityGridView.setAdapter(hotCityAdapter);
        } else {
            hotCityAdapter.notifyDataSetChanged();
        }
        // Every non-empty batch is cached, so the next launch can skip the city request.
        AppPreferences.getInstance().putValue("attractionsHotCity", JSON.toJSONString(hotCityList));
    }

    @Override
    public void onResponse(ATAPIResponse<ATHotTour> response) {
        if (response.isSuccess()) {
            List<ATPlayerRecommend> list = response.getData().getHotScenicList();
            // Page 1 replaces the list instead of appending, so a retry at page 1 doesn't
            // duplicate items.
            if (currentPage == 1 && !ListUtils.isEmpty(scenicList))  {
                scenicList.clear();
            }
            moreManager.showLoading();
            // With pageCount 1 (or 0), page 1 goes straight to NO_MORE. With pageCount 3 and
            // currentPage 1, currentPage becomes 2 and the mode is HAVE_MORE.
            if (currentPage < response.getData().getPageCount()) {
                currentPage++;
                moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
            } else {
                moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
            }
            if (!ListUtils.isEmpty(list)) {
                scenicList.addAll(list);
            }
            // The empty-error page shows only when the merged list, not just this page, is empty.
            if (!ListUtils.isEmpty(scenicList)) {
                updateTourList();
            } else {
                showEmptyError();
            }
        } else {
            // A failed response goes to the message-based error with the server's message.
            onError(response.getMessage());
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileAttractionHomePage");
        // The presenter is detached to pair the setView call made in initViews.
        if (tourPresenter != null) {
            tourPresenter.detachView();
        }
    }
}
