/*
 * Shows two tabbed pages for a destination city passed in the intent. The city object under
 * "AT_FLAG" supplies the city code given to both fragments and the screen title. Tab labels and
 * fragments are built as parallel lists in the same order, so tab i names page i. Analytics calls
 * bracket the screen: page start in onCreate, appear and disappear events on resume and pause, and
 * page end on destroy.
 */
package com.velvadex.velvadex.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.HotDestinationPagerAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.fragment.ATHotDestinationFragment;
import com.velvadex.velvadex.model.ATHomeHotDestinationCity;
import com.velvadex.velvadex.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class ATHotDestinationActivity extends ATTitleActivity {
    /**
     * Starting values only; onCreate overwrites both from the intent's city object before either
     * is used.
     */
    private String cityCode = "SIN";
    private String cityCategory = "新加坡";
    @Bind(R.id.tab_region_title)
    TabLayout regionTitle;
    @Bind(R.id.vp_hot_play_oversea)
    ViewPager hotDesViewPager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_athome_page_hot_play);
        // Binding must follow setContentView so that regionTitle and hotDesViewPager exist before
        // the tab setup below uses them.
        ButterKnife.bind(this);
        ATHomeHotDestinationCity city =
            (ATHomeHotDestinationCity) getIntent().getSerializableExtra("AT_FLAG");
        cityCategory = city.getCityCategory();
        cityCode = city.getCityCode();

        List<String> listTab = new ArrayList<>();
        listTab.add(getString(R.string.hot_des_tour));
        listTab.add(getString(R.string.hotel_attraction));
        regionTitle.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < listTab.size(); i++) {
            regionTitle.addTab(regionTitle.newTab().setText(listTab.get(i)));
        }
        // The order must match listTab: the first fragment gets the tour list code and the second
        // the hotel tour list code, both for the same cityCode.
        List<ATHotDestinationFragment> listFruitFmgs = new ArrayList<ATHotDestinationFragment>();
        listFruitFmgs.add(ATHotDestinationFragment.newInstance(ATAPICode.TOUR_LIST_CODE.toString(), cityCode));
        listFruitFmgs.add(ATHotDestinationFragment.newInstance(ATAPICode.HOTEL_TOUR_LIST.toString(), cityCode));
        HotDestinationPagerAdapter mAdapter =
            new HotDestinationPagerAdapter(getSupportFragmentManager(), listFruitFmgs, listTab);
        hotDesViewPager.setAdapter(mAdapter);
        // Links tab taps and page swipes in both directions, with labels taken from the adapter's
        // title list.
        regionTitle.setupWithViewPager(hotDesViewPager);
        regionTitle.setTabsFromPagerAdapter(mAdapter);
        setTitle(cityCategory);
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourLocationBasedPackage");
    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override public void initContent() {

    }

    @Override protected void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackEvent("app_page_view", "pageViewAppear", "MobileHotelTourLocationBasedPackage");
    }

    @Override protected void onPause() {
        super.onPause();
        AnalyticsTracker.getInstance().trackEvent("app_page_view", "pageViewDisappear", "MobileHotelTourLocationBasedPackage");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourLocationBasedPackage");
    }
}
