/*
 * Shows the hotel-tour home screen: a list of recommended hotel and scenic offers, with a grid of
 * hot cities in the list header. Data comes from TourHomePresenter, which calls back into the
 * HotTourView methods here. Hot cities are read first from a JSON cache in AppPreferences, and are
 * fetched only when that cache is empty or fails to parse; every city list that is shown is
 * written back to the cache. Offers are paged: page starts at 1, onResponse moves it forward while
 * pages remain, and MoreManager's load-more callback requests whatever page is current. Picking a
 * city opens ATHotelTourListActivity and picking an offer opens ATHotelTourDetailActivity.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.velvadex.velvadex.adapter.PlayerRecommendAdapter;
import com.velvadex.velvadex.adapter.city.CityAdapter;
import com.velvadex.velvadex.adapter.city.CityGridViewClickCallBack;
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
import com.velvadex.velvadex.widget.pulltorefresh.LoadListener;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tour Home Activity
 */
public class ATHotelTourActivity extends ATTitleActivity implements HotTourView {


    /**
     * City label in the custom title bar. Its text is passed to the city picker as FLIGHT_CITY.
     */
    private TextView cityTextView;

    @Bind(R.id.button_domestic)
    Button domesticButton;
    @Bind(R.id.button_overseas)
    Button overseaButton;
    @Bind(R.id.view_domestic_indicator)
    View domesticView;
    @Bind(R.id.view_overseas_indicator)
    View overseaView;
    @Bind(R.id.listview_hot_tour)
    ListView tourListView;
    @Bind(R.id.ll_tour)
    LinearLayout outerLayout;

    /**
     * Lives inside the list header view and stays null until addGridHeader inflates that header.
     */
    private GridView hotCityGrid;
    /**
     * Created once, on the first showHotCities; later calls only notify it of changes.
     */
    private CityAdapter cityAdapter;


    /**
     * Set only after the city header is attached to tourListView; bindAdapter will not set an
     * adapter before that.
     */
    private boolean headerAdded;

    private MoreManager moreManager;
    private PlayerRecommendAdapter recommendAdapter;

    TourHomePresenter presenter;

    /**
     * The adapter holds this same list, so onResponse changes it in place and then notifies the
     * adapter.
     */
    List<ATPlayerRecommend> recommends = new ArrayList<>();
    /**
     * Handed to CityAdapter and passed on to the list and city-picker screens. It is cleared and
     * refilled in place so the adapter keeps seeing the same instance.
     */
    private List<ATTourCity> hotCities = new ArrayList<>();
    private List<ATCity> cityList = new ArrayList<>();

    private Dialog loadingDialog;
    /**
     * When true, showLoading creates no dialog.
     */
    boolean isLoadingSuppressed;

    /**
     * Page to request next. Example with pageCount 3: the first response moves it to 2 and the
     * second moves it to 3; the third leaves it at 3 and switches to NO_MORE.
     */
    int page = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The layout must be set and bound before anything reads the @Bind fields. The presenter
        // must get its view before loadData makes requests through it.
        setContentView(R.layout.hotel_tour_home);
        ButterKnife.bind(this);
        presenter = new TourHomePresenter();
        presenter.setView(this);
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourHomePage");
        initTitle();
        loadData();
        // Stays hidden until the first hideLoading makes it visible.
        outerLayout.setVisibility(View.INVISIBLE);
    }

    private void loadData() {
        // Both calls use the bound buttons, and selectOverseaTab also logs a tab click at startup.
        bindListeners();
        selectOverseaTab();
        String data = (String) AppPreferences.getInstance().getValue("hotelTourHotCity", "");
        if (StringUtils.isEmpty(data)) {
            presenter.loadHotTourCities(ATTourHomeEnum.HOTEL_TOUR.getValue());
        } else {
            try {
                List<ATTourCity> localHotCities = JSON.parseArray(data, ATTourCity.class);
                showHotCities(localHotCities);
            } catch (Exception e) {
                presenter.loadHotTourCities(ATTourHomeEnum.HOTEL_TOUR.getValue());
            }
        }
        // Offers are requested no matter where the cities came from.
        presenter.loadHotTours(ATTourHomeEnum.HOTEL_TOUR.getValue(), page);
        moreManager = new MoreManager(this, tourListView);
        moreManager.setLoadMoreListener(new LoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page was already advanced by the previous onResponse, so this asks for the next
                // page.
                presenter.loadHotTours(ATTourHomeEnum.HOTEL_TOUR.getValue(), page);
            }
        });
    }

    /**
     * A header is inflated only until one is attached. It is attached only if the list has no
     * header yet, so repeated calls never stack headers.
     */
    private void addGridHeader() {
        if (headerAdded) {
            return;
        }
        View cityHeaderView = LayoutInflater.from(this).inflate(R.layout.hottourlist_city_header, null);
        hotCityGrid = (GridView) cityHeaderView.findViewById(R.id.grid_city);
        if (tourListView.getHeaderViewsCount() < 1) {
            tourListView.addHeaderView(cityHeaderView);
            headerAdded = true;
        }
    }

    /**
     * Requires the header to be attached before setAdapter, because older ListView versions reject
     * addHeaderView once an adapter is set.
     */
    private void bindAdapter() {
        addGridHeader();
        if (headerAdded) {
            if (recommendAdapter == null) {
                recommendAdapter = new PlayerRecommendAdapter(this);
                recommendAdapter.setRecommends(recommends);
                tourListView.setAdapter(recommendAdapter);
                tourListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int headerCount = tourListView.getHeaderViewsCount();
                        // position counts header rows. With the single city header, a tap at
                        // position 3 maps to offer index 2.
                        int selectPosition = position - headerCount;
                        final ATPlayerRecommend recommend = (ATPlayerRecommend) recommendAdapter.getItem(selectPosition);

                        logClick("hotel_tour_home_page_offer_label");

                        Intent intent = new Intent(ATHotelTourActivity.this,
                                ATHotelTourDetailActivity.class);
                        intent.putExtra("hotelTourSelect", recommend.getConvertTourList());
                        startActivity(intent);
                    }
                });
            } else {
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * start tour list activity
     * @param selectCity selected city
     */
    void openTourList(ATTourCity selectCity) {
        logClick("hotel_tour_home_page_hot_city_label");
        Intent intent = new Intent(ATHotelTourActivity.this,
                ATHotelTourListActivity.class);
        Bundle bundle = new Bundle();
        // The picked city goes under AT_FLAG, together with the full hot-city list.
        bundle.putSerializable("AT_FLAG", selectCity);
        bundle.putSerializable("tourHotCity", (Serializable) hotCities);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @SuppressLint("InflateParams")
    private void initTitle() {
        // The title bar gets a custom view holding the city label; the picker opened through
        // initContent reads that label.
        setTitle(R.string.hotel_tour_home_title);
        View healthView = View.inflate(this, R.layout.at_title_bar_hotel, null);
        cityTextView = (TextView) healthView.findViewById(R.id.title_tv_city);
        cityTextView.setText(getString(R.string.tour_city_list_title));
        addCustomView(healthView);
    }


    private void openCityList() {
        Intent intent = new Intent(ATHotelTourActivity.this, ATTourOrHTCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTourCity", false);
        bundle.putString("FLIGHT_CITY", cityTextView.getText().toString());
        bundle.putSerializable("tourHotCity", (Serializable) hotCities);
        intent.putExtras(bundle);
        // Request code 200; onActivityResult checks the result code for the same value.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 is handled. The chosen ATCity is turned into an ATTourCity
        // that carries just its code and Chinese name, and is then opened like a grid tap.
        if (resultCode == 200) {
            ATCity selectCity = (ATCity) data.getExtras().getSerializable("selectCity");
            if (selectCity != null) {
                ATTourCity atTourCity = new ATTourCity();
                atTourCity.setCityCode(selectCity.getCityCode());
                atTourCity.setCityName(selectCity.getCityChineseName());
                openTourList(atTourCity);
            }
        }
    }

    void logClick(String label) {
        AnalyticsTracker.getInstance().trackEvent("hotel_tour_home_page", "click", label);
    }



    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // Retrying from the error page refetches the cities from the server, ignoring the cache,
        // and requests the current page of offers again.
        hideError();
        presenter.loadHotTourCities(ATTourHomeEnum.HOTEL_TOUR.getValue());
        presenter.loadHotTours(ATTourHomeEnum.HOTEL_TOUR.getValue(), page);
    }

    /**
     * Bind click listener to views
     */
    private void bindListeners() {
        overseaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOverseaTab();
            }
        });
    }

    /**
     * Select overseas tour tab
     */
    final void selectOverseaTab() {
        // Disabling the overseas button marks it as the selected tab, and enabling the domestic
        // button makes it selectable.
        logClick("hotel_tour_home_page_international_tab_label");
        overseaButton.setEnabled(false);
        domesticButton.setEnabled(true);
    }


    @Override
    public void initContent() {
        // Opens the city picker for a result.
        openCityList();
    }


    @Override
    public void onTourCities(List<ATTourCity> tourCities) {
        // A null or empty list is ignored, so the grid and the cache keep their previous cities.
        if (!ListUtils.isEmpty(tourCities)) {
            showHotCities(tourCities);
        }
    }

    /**
     * Order matters: addGridHeader sets hotCityGrid before it gets an adapter. New cities replace
     * the old ones, and the whole list is then written back to the cache.
     */
    private void showHotCities(List<ATTourCity> tourCities) {
        addGridHeader();
        bindAdapter();
        hotCities.clear();
        hotCities.addAll(tourCities);
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(this, hotCities, new CityGridViewClickCallBack() {
                @Override
                public void onCityGridViewClick(final ATTourCity bean) {
                    openTourList(bean);
                }
            });
            hotCityGrid.setAdapter(cityAdapter);
        } else {
            // hotCities was refilled in place, so notifying the existing adapter is enough.
            cityAdapter.notifyDataSetChanged();
        }
        AppPreferences.getInstance().putValue("hotelTourHotCity", JSON.toJSONString(hotCities));
    }

    @Override
    public void onError(final String error) {
        showServerErrorMessage(error);
    }


    @Override
    public void onNoData() {
        showWifiError();
    }


    @Override
    public void hideLoading() {
        // Reveals the content hidden in initViews, whether or not a dialog was open.
        outerLayout.setVisibility(View.VISIBLE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is created only when none is showing, so overlapping city and offer
        // requests share one dialog.
        if (!isLoadingSuppressed &&
                (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void onError(final Throwable ex) {
        showServerError();
    }

    @Override
    public void onResponse(final ATAPIResponse<ATHotTour> response) {
        if (response.isSuccess()) {
            List<ATPlayerRecommend> list = response.getData().getHotelAndScenicList();
            // Page 1 starts fresh, so a retry at page 1 does not append duplicates.
            if (page == 1 && !ListUtils.isEmpty(recommends)) {
                recommends.clear();
            }
            moreManager.showLoading();
            // Moves page forward only while it is below the server's page count, and tells
            // MoreManager whether more can load.
            if (page < response.getData().getPageCount()) {
                page++;
                moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
            } else {
                moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
            }
            if (!ListUtils.isEmpty(list)) {
                recommends.addAll(list);
            }
            // The empty state shows only when no offers exist at all, counting earlier pages too.
            if (!ListUtils.isEmpty(recommends)) {
                bindAdapter();
            } else {
                showEmptyError();
            }
        } else {
            // A failed response goes to the string error handler, which shows the server message.
            onError(response.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourHomePage");
        if (presenter != null) {
            // Detaches the view so the presenter stops calling back into this activity.
            presenter.detachView();
        }
    }

}
