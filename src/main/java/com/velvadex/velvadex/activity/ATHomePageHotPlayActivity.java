/*
 * Shows a paged list of hot-play items with one tab per category. onCreate reads a parcelable
 * entity from the intent and uses it to choose the API code and the category tabs. It then binds
 * the views and asks HotPlayPresenter, which is given this activity as its view, for page 1.
 * Results arrive through onResponse and onError. Tab switching, loadPage and the response handler
 * share pageNo, totalPages and siteType, and each response overwrites pageNo and totalPages with
 * the server's values.
 */
package com.velvadex.velvadex.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.HotPlayAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATHotPlayType;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHomeHotPlay;
import com.velvadex.velvadex.home.callback.HomeHotPlayCallback;
import com.velvadex.velvadex.model.ATHomeHotPlayMode;
import com.velvadex.velvadex.model.ATHomeHotPlayResponse;
import com.velvadex.velvadex.model.ATHotPlayEntity;
import com.velvadex.velvadex.model.ATHotPlayTypeEntity;
import com.velvadex.velvadex.presenter.home.HotPlayPresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;

import java.util.ArrayList;
import java.util.List;

public class ATHomePageHotPlayActivity extends ATTitleActivity implements HomeHotPlayCallback {

    @Bind(R.id.list_hotplay)
    ListView hotPlayList;
    @Bind(R.id.tabs_region_tilte)
    TabLayout regionTitle;
    private Dialog loadingDialog;
    private ATHotPlayEntity hotPlayEntity;
    private MoreManager moreManager;
    /**
     * API code sent with every request from this screen; it is fixed once in initData.
     */
    private String requestCode;

    HotPlayPresenter presenter;
    HotPlayAdapter adapter;
    /**
     * Current page, counted from 1. loadPage advances it, a tab change resets it, and each
     * response overwrites it.
     */
    private int pageNo;
    private int siteType;
    int totalPages;
    private List<ATHomeHotPlayMode> hotPlayItems;
    private List<ATHotPlayTypeEntity> hotPlayTypes;

    @Override
    public void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotplay);
        // initData must come before bindViews because setupTabs builds the tabs from hotPlayTypes.
        // bindViews must come before loadData because loadData sets listeners on the bound views.
        initData();
        bindViews();
        loadData();
    }

    private void initData() {
        readIntentData();
        pageNo = 1;
        hotPlayItems = new ArrayList<>();
        hotPlayTypes = new ArrayList<>();
        presenter = new HotPlayPresenter();
        presenter.setView(this);
        adapter = new HotPlayAdapter(this, hotPlayItems, R.layout.item_hotplay);
        // Only the current-month hot-play type uses HOME_HOT_PLAY; every other type, and a missing
        // intent entity, uses HOME_ABROAD_TICKT.
        requestCode = hotPlayEntity != null && hotPlayEntity.getPlayType() == ATHotPlayType.CURRENT_MOUTH_HOT_PLAY.getValue() ?
                ATAPICode.HOME_HOT_PLAY.toString() : ATAPICode.HOME_ABROAD_TICKT.toString();
        initHotPlayTypes();
    }

    private void initHotPlayTypes() {
        if (hotPlayEntity != null) {
            int playType = hotPlayEntity.getPlayType();
            if (playType == ATHotPlayType.CURRENT_MOUTH_HOT_PLAY.getValue()) {
                String[] titlePlay = ResourceHelper.getStringArray2(R.array.hotplay_title);
                int[] siteTypePlay = ResourceHelper.getIntArray2(R.array.hotplay_type);
                // The first category's type becomes the initial siteType, so the first request
                // matches the first tab. If playType matches neither branch, siteType stays 0 and
                // no tabs are built.
                siteType = siteTypePlay[0];
                hotPlayTypes = buildTypeEntities(titlePlay, siteTypePlay);
            } else if (playType == ATHotPlayType.CURRENT_ABOUT_TICKET.getValue()) {
                String[] titlePlay = ResourceHelper.getStringArray2(R.array.hotplay_ticket_title);
                int[] siteTypePlay = ResourceHelper.getIntArray2(R.array.hotplay_ticket_type);
                siteType = siteTypePlay[0];
                hotPlayTypes = buildTypeEntities(titlePlay, siteTypePlay);
            }
        }
    }

    /**
     * Refills the hotPlayTypes field in place and returns that same list. Title i is paired with
     * type i, so types needs at least as many entries as strings.
     */
    private List<ATHotPlayTypeEntity> buildTypeEntities(String[] strings, int[] types) {
        hotPlayTypes.clear();
        int length = strings.length;
        for (int i = 0; i < length; i++) {
            String title = strings[i];
            int type = types[i];
            ATHotPlayTypeEntity playType = new ATHotPlayTypeEntity();
            playType.setHotPlayTypeFlag(type);
            playType.setHotPlayTypeTitle(title);
            hotPlayTypes.add(playType);
        }
        return hotPlayTypes;
    }

    private void readIntentData() {
        hotPlayEntity = getIntent().getParcelableExtra("hot_play_data_tag");
    }

    private void loadData() {
        // Without a network nothing below runs: no request, no title, no listeners and no
        // load-more footer. onErrorPage later reruns this method.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showWifiError();
        } else {
            presenter.loadHotPlay(buildRequest(requestCode, siteType));
            if (hotPlayEntity != null) {
                String playTitle = hotPlayEntity.getPlayTitle();
                if (!TextUtils.isEmpty(playTitle)) {
                    setTitle(playTitle);
                }
            }
            setRefreshVisible(false);
            regionTitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ATHomePageHotPlayActivity.this.onTabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            hotPlayList.setAdapter(adapter);
            hotPlayList.setOnItemClickListener(new HotPlayItemClickListener(this));

            // A new MoreManager is created on each loadData run that gets past the network check,
            // and it starts in its loading state.
            moreManager = new MoreManager(this, hotPlayList);
            moreManager.showLoading();
            moreManager.setLoadMoreListener(new HotPlayRefreshListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        setupTabs();
    }

    private void setupTabs() {
        regionTitle.setTabMode(TabLayout.MODE_FIXED);
        // An entry with an empty title gets no tab.
        for (ATHotPlayTypeEntity item : hotPlayTypes) {
            String tabTitle = item.getHotPlayTypeTitle();
            if (!TextUtils.isEmpty(tabTitle)) {
                regionTitle.addTab(regionTitle.newTab().setText(tabTitle));
            }
        }
    }

    void onTabSelected(TabLayout.Tab tab) {
        // A new category starts again from page 1. A totalPages of -1 stays below any page number
        // until the response sets it.
        pageNo = 1;
        totalPages = -1;
        int position = tab.getPosition();
        // The tab position indexes hotPlayTypes directly, which matches only while every entry
        // produced a tab.
        siteType = hotPlayTypes.get(position).getHotPlayTypeFlag();
        presenter.loadHotPlay(buildRequest(requestCode, siteType));
    }

    private ATAPIRequest buildRequest(String code, int type) {
        ATAPIRequest<ATHomeHotPlay> request = new ATAPIRequest<>();
        request.setCode(code);
        ATHomeHotPlay hotPlay = new ATHomeHotPlay();
        // Pages are fixed at 10 rows, and pageNo is read at call time, so callers update it before
        // building the request.
        hotPlay.setPageSize(10);
        hotPlay.setSiteType(type);
        hotPlay.setPageNo(pageNo);
        request.setRequestObject(hotPlay);
        return request;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is created only when none is showing, so repeated calls keep a single
        // dialog.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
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
    public void onError(Throwable throwable) {
        showServerError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATHomeHotPlayResponse> response) {
        // A non-empty first page replaces the list and later non-empty pages are appended to it.
        // An empty or missing page leaves the previous items on screen.
        if (response.isSuccess()) {
            ATHomeHotPlayResponse data = response.getData();
            int size = 0;
            if (data != null) {
                totalPages = data.getPageCount();
                // The server's page number replaces the local one, so loadPage counts on from the
                // page actually returned.
                pageNo = data.getPageNo();
                List<ATHomeHotPlayMode> hotPlayList = data.getHotPlayList();
                if (hotPlayList != null) {
                    size = hotPlayList.size();
                    if (size > 0) {
                        if (pageNo <= 1) {
                            hotPlayItems.clear();
                        }
                        hotPlayItems.addAll(hotPlayList);
                    }
                }
            }
            adapter.notifyDataSetChanged();

            // More pages are offered only when the server reports pages beyond this one and this
            // page had rows. Example: pageCount 3 and pageNo 1 with 10 rows gives HAVE_MORE;
            // pageNo 3 gives NO_MORE, as does any empty page.
            if (totalPages > pageNo && size > 0) {
                moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
            } else {
                moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
            }
        } else {
            // An unsuccessful response shows the empty-data page and puts the server's message in
            // a toast.
            showEmptyError();
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    /**
     * Loads the page after pageNo when pageIndex is ahead of it. Example: pageNo 1 and pageIndex 2
     * make pageNo 2, and page 2 is requested; a pageIndex further ahead still advances by only one
     * page.
     */
    void loadPage(int pageIndex) {
        // When pageNo has already reached the requested index, loading is marked finished and no
        // request goes out, so the last page is not appended a second time.
        if (pageNo >= pageIndex) {
            moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
            return;
        } else {
            moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
            pageNo += 1;
        }
        presenter.loadHotPlay(buildRequest(requestCode, siteType));
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // Clears the error page and reruns the whole loadData path, including the network check.
        super.onErrorPage(errorPage);
        hideError();
        loadData();
    }

}
