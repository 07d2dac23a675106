/*
 * Builds the home screen: a ListView whose header holds a banner pager with a dot indicator, a
 * service grid and two image tiles, and whose rows are paged player recommendations. onCreateView
 * sets up the views, then creates the data lists and the presenter, then fills the header from the
 * banner cache and resource arrays and requests banners and the first recommendation page.
 * onResponse handles banner results by replacing and caching the list. showPlayerRecommend appends
 * rows and sets up load-more paging, and handlePageResult moves pageNo on and requests the next
 * page. These callbacks share banners, recommends, pageNo, hasMore and firstLoad, while onResume
 * and onPause post and remove autoScrollHandler's delayed message.
 */
package com.velvadex.velvadex.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.BannerPagerAdapter;
import com.velvadex.velvadex.adapter.IconTextAdapter;
import com.velvadex.velvadex.adapter.PlayerRecommendAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATBannerType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATBannerRequest;
import com.velvadex.velvadex.api.request.ATHomePlayerRecommend;
import com.velvadex.velvadex.model.ATBanner;
import com.velvadex.velvadex.model.ATBannerResponse;
import com.velvadex.velvadex.model.ATHotPlayEntity;
import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.presenter.home.HomePresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetCheckManager;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.home.callback.HomeBannerCallback;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager.LoadMode;

import java.util.ArrayList;
import java.util.List;

public class ATHomeFragment extends BaseFragment implements HomeBannerCallback {

    private View rootView;

    ListView listView;

    TextView footerText;

    /**
     * Created once, when the first non-empty banner list is shown; later lists only trigger
     * notifyDataSetChanged.
     */
    private BannerPagerAdapter bannerAdapter;

    private IconTextAdapter serviceAdapter;


    AutoScrollHandler autoScrollHandler;


    HomePresenter homePresenter;

    /**
     * Cleared and refilled in place rather than reassigned, first from the preferences cache and
     * then from each successful banner response.
     */
    List<ATBanner> banners;
    PlayerRecommendAdapter playerRecommendAdapter;
    private MoreManager moreManager;
    /**
     * Accumulates every recommendation page received; this file only appends to it and never
     * clears it.
     */
    private List<ATPlayerRecommend> recommends;
    /**
     * Page number put into the next recommendation request; it starts at 1 and only
     * handlePageResult moves it on.
     */
    private int pageNo = 1;
    // 是否有下一页
    private boolean hasMore = true;
    String[] serviceTitles;
    private View headerView;
    HomeHeaderViewGenerentor headerGenerator;

    // 是否是第一次加载，执行一次
    private boolean firstLoad;
    // banner是否已经执行了设置函数
    private boolean bannerSetupDone;

    /**
     * Holds only the service entries whose flaggeds value is 0; the grid adapter is built from it.
     */
    List<HomeEntry> serviceItems;

    ATHotPlayEntity hotPlay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_layout, container, false);
        // Order matters: initViews creates the list and headerGenerator, initPresenters creates
        // the banner list and presenter, and initData needs both.
        initViews();
        initPresenters();
        initData();
        AnalyticsTracker.getInstance().onPageStart("MobileHome");
        return rootView;
    }

    // 加载数据
    private void initData() {
        // Cached banners are shown first, so the pager has content before any network reply.
        loadCachedBanners();
        loadServiceItems();
        setupServiceGrid();
        requestData();
        bindClickListeners();
    }

    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.layout_home_list);
        footerText = (TextView) rootView.findViewById(R.id.load_more_footer_text);
        addHeaderView();
        initHeaderGenerator();
        playerRecommendAdapter = new PlayerRecommendAdapter(context);
        playerRecommendAdapter.setRecommends(recommends);
        listView.setAdapter(playerRecommendAdapter);
        adjustLayoutHeights();
    }

    private void adjustLayoutHeights() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Keeps the banner at a 375:244 width-to-height ratio with integer division; a 1080 px
        // wide screen gives 1080 * 244 / 375 = 702 px.
        int homeBannerHeight = screenWidth * 244 / 375;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = homeBannerHeight;
        headerGenerator.homeBannerParent.setLayoutParams(layoutParams);
        // Each tile takes half the width left after subtracting 29 dp, scaled by 121/173; if
        // dpToPx(29) were 87 on a 1080 px screen, (1080 - 87) / 2 = 496 and 496 * 121 / 173 = 346
        // px.
        int hotPlayheght = (screenWidth - ScreenUtils.dpToPx(29.0F)) / 2 * 121 / 173;
        // These casts need both tiles' existing params to be LinearLayout params, otherwise a
        // ClassCastException is thrown here.
        LinearLayout.LayoutParams hotPlayParams =
                (LinearLayout.LayoutParams) headerGenerator.hotPlayLayout.getLayoutParams();
        LinearLayout.LayoutParams mouthParams =
                (LinearLayout.LayoutParams) headerGenerator.mouthAbroad.getLayoutParams();
        hotPlayParams.height = hotPlayheght;
        mouthParams.height = hotPlayheght;
        headerGenerator.hotPlayLayout.setLayoutParams(hotPlayParams);
        headerGenerator.mouthAbroad.setLayoutParams(mouthParams);
    }

    private void initHeaderGenerator() {
        headerGenerator = new HomeHeaderViewGenerentor(this, headerView);
    }

    private void addHeaderView() {
        // Inflated with no parent and added before listView.setAdapter in initViews, the order
        // older ListView versions require for header views.
        headerView = LayoutInflater.from(getViewContext()).inflate(R.layout.home_list_header_layout, null);
        listView.addHeaderView(headerView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NetCheckManager.getInstance().unregister(getViewContext());
        // Pairs with homePresenter.setView(this) in initPresenters.
        homePresenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initPresenters() {
        banners = new ArrayList<>();
        recommends = new ArrayList<>();
        firstLoad = true;
        hotPlay = new ATHotPlayEntity();
        // Given this fragment; its message 0 is posted in onResume and removed in onPause.
        autoScrollHandler = new AutoScrollHandler(this);
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
    }

    private void loadServiceItems() {
        serviceItems = new ArrayList<>();
        serviceTitles = getResources().getStringArray(R.array.service_strings);
        TypedArray serviceIconTypedArray = this.getResources().obtainTypedArray(R.array.service_icons);
        int[] flaggeds = getResources().getIntArray(R.array.flaggeds);
        // Loops over the titles, so flaggeds must have at least as many entries; with flaggeds {0,
        // 1, 0} only entries 0 and 2 reach the grid.
        for (int i = 0; i != serviceTitles.length; i++) {
            // Falls back to -1 when the entry at i holds no resource id.
            int iconId = serviceIconTypedArray.getResourceId(i, -1);
            HomeEntry homeEntry = new HomeEntry(this);
            homeEntry.setTitle(serviceTitles[i]);
            homeEntry.setType(iconId);
            boolean flag = flaggeds[i] == 0;
            homeEntry.setFlagged(flag);
            if (flag) {
                serviceItems.add(homeEntry);
            }
        }
        // Releases the TypedArray once all icon ids are read; it must not be used after this.
        serviceIconTypedArray.recycle();
    }

    private void loadCachedBanners() {
        // An empty default means no cache, in which case nothing is parsed and the pager is left
        // untouched.
        String cacheBannerString = (String) AppPreferences.getInstance()
                .getValue("home_banner_list", "");
        AppLog.debug("cacheBannerString = " + cacheBannerString);
        if (!TextUtils.isEmpty(cacheBannerString)) {
            List<ATBanner> cachedBanners = JSON.parseObject(cacheBannerString, new BannerTypeReference(this));
            if (cachedBanners != null) {
                banners.addAll(cachedBanners);
                showBanners();
            }
        }
    }

    private void bindClickListeners() {
        headerGenerator.hotPlayLayout.setOnClickListener(new CurrentMonthHotPlayListener(this));
        headerGenerator.mouthAbroad.setOnClickListener(new TicketClickListener(this));
        listView.setOnItemClickListener(new RecommendItemClickListener(this));

    }


    private void requestData() {
        homePresenter.loadBanners(buildBannerRequest());
        // hasMore starts true, so the first call always asks for page pageNo.
        if (hasMore == true)
            homePresenter.loadPlayerRecommend(buildPlayerRequest());
    }

    private ATAPIRequest buildBannerRequest() {
        ATAPIRequest request = new ATAPIRequest<>();
        request.setCode(ATAPICode.BANNER_CODE.toString());
        ATBannerRequest bannerRequest = new ATBannerRequest();
        bannerRequest.setBannerType(ATBannerType.HOME.getValue());
        request.setRequestObject(bannerRequest);
        return request;
    }

    private ATAPIRequest buildPlayerRequest() {
        ATAPIRequest request = new ATAPIRequest<>();
        request.setCode(ATAPICode.HOME_PLAYER_RECOMMEND.toString());
        ATHomePlayerRecommend homePlayerRecommend = new ATHomePlayerRecommend();
        // Pages hold 10 rows; the page number comes from the pageNo field.
        homePlayerRecommend.setPageSize(10);
        homePlayerRecommend.setPageNo(pageNo);
        request.setRequestObject(homePlayerRecommend);
        return request;
    }


    private void showBanners() {
        // Does nothing for an empty list, which also keeps resetBannerPosition from dividing by
        // zero.
        if (!ListUtils.isEmpty(banners)) {
            // Dot count follows the current list size, and the first dot is selected again on
            // every call.
            updateDotPoints();
            if (bannerAdapter == null) {
                bannerAdapter = new BannerPagerAdapter(getActivity(), banners);
                headerGenerator.advertisingViewPager.setAdapter(bannerAdapter);
            } else {
                bannerAdapter.notifyDataSetChanged();
            }
            // Listeners and the start position are set only once; addOnPageChangeListener adds
            // rather than replaces, so repeating this on each banner response would stack
            // listeners and move the pager back.
            if (!bannerSetupDone) {
                addBannerPageListener();
                setBannerTouchListener();
                resetBannerPosition();
                bannerSetupDone = true;
            }
        }
    }

    // start at the largest multiple of the banner count not above 100, which shows the first banner
    private void resetBannerPosition() {
        // With 3 banners, 100 % 3 = 1, so the pager starts at item 99; with 4 banners, 100 % 4 = 0
        // and it starts at 100.
        int index = 100 % banners.size();
        headerGenerator.advertisingViewPager.setCurrentItem(100 - index);
    }

    private void setBannerTouchListener() {
        headerGenerator.advertisingViewPager.setOnTouchListener(new AutoScrollTouchListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first message is delayed 3000 ms after each resume.
        autoScrollHandler.sendEmptyMessageDelayed(0, 3 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending what-0 messages so none are handled while the fragment is paused.
        autoScrollHandler.removeMessages(0);
        AnalyticsTracker.getInstance().onPageEnd("MobileHome");
    }

    private void updateDotPoints() {
        headerGenerator.mATDotPointView.setDotCount(banners.size());
        headerGenerator.mATDotPointView.setDotPointSelecedByInDex(0);
    }

    private void addBannerPageListener() {
        headerGenerator.advertisingViewPager.addOnPageChangeListener(new AdvertPageChangeListener(this));
    }

    private void setupServiceGrid() {
        // With no unflagged entries the grid gets no adapter, but it still gets the click listener
        // below.
        if (!ListUtils.isEmpty(serviceItems)) {
            // The adapter is created at most once and then reused.
            if (serviceAdapter == null) serviceAdapter = new IconTextAdapter(getActivity(), serviceItems);
            headerGenerator.serviceGridView.setAdapter(serviceAdapter);
        }
        headerGenerator.serviceGridView.setOnItemClickListener(new ServiceItemClickListener(this));
    }


    public Context getViewContext() {
        return context;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }


    // 返回banner列表
    @Override
    public void onResponse(ATAPIResponse<ATBannerResponse> taPiResponse) {
        // Failed replies and empty lists keep whatever banners are already shown, such as the
        // cached ones.
        if (taPiResponse.isSuccess() && !ListUtils.isEmpty(taPiResponse.getData().getBannerList())) {
            banners.clear();
            banners.addAll(taPiResponse.getData().getBannerList());
            homePresenter.cacheBanners(banners);
            showBanners();
        }
    }

    @Override
    public void showPlayerRecommend(ATPlayerRecommendResponse recommendResponse) {
        if (recommendResponse != null) {
            List<ATPlayerRecommend> player = recommendResponse.getPlayerRecommendList();
            // A null or empty page adds no rows and creates no MoreManager, but the page counts
            // below still update hasMore.
            if (player != null && player.size() > 0) {
                recommends.addAll(recommendResponse.getPlayerRecommendList());
                playerRecommendAdapter.setRecommends(recommends);
                playerRecommendAdapter.notifyDataSetChanged();

                // The MoreManager is made on the first non-empty page only, which is why the mode
                // updates below check it for null.
                if (firstLoad) {
                    moreManager = new MoreManager(context, listView, true, footerText);
                    moreManager.showLoading();
                    firstLoad = false;
                }
                // The next load-more asks for the page after this one.
                moreManager.setLoadMoreListener(new RefreshCallback(this, recommendResponse));
            }
            // pageCount 3 with pageNo 1 gives HAVE_MORE; pageNo 3 gives NO_MORE and hasMore false,
            // which stops requestData from asking for more rows.
            if (recommendResponse.getPageCount() > recommendResponse.getPageNo()) {
                if (moreManager != null) moreManager.setLoadMode(LoadMode.HAVE_MORE);
                hasMore = true;
            } else {
                if (moreManager != null) moreManager.setLoadMode(LoadMode.NO_MORE);
                hasMore = false;
            }
        }
    }

    /**
     * Compares the stored pageNo with the response's page count: with pageNo 1 and a response for
     * page 1 of 3, pageNo becomes 2 and page 2 is requested. moreManager is used without a null
     * check; in this file the RefreshCallback carrying a response is created only after
     * moreManager exists.
     */
    final void handlePageResult(ATPlayerRecommendResponse recommends) {
        if (pageNo >= recommends.getPageCount()) {
            moreManager.setLoadMode(LoadMode.NO_MORE);
            hasMore = false;
        } else {
            pageNo = recommends.getPageNo() + 1;
            moreManager.setLoadMode(LoadMode.HAVE_MORE);
            hasMore = true;
        }
        homePresenter.loadPlayerRecommend(buildPlayerRequest());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShortToast(context, msg);
    }

    public void refreshData() {
        // Reloads banners; recommendations only while no page has arrived, as the rows shown stay.
        homePresenter.loadBanners(buildBannerRequest());
        if (firstLoad)
            homePresenter.loadPlayerRecommend(buildPlayerRequest());
    }
}
