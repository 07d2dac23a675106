/*
 * Shows a paged list of hot-play items loaded through a HotPlayPresenter for one API code and site
 * type. The play type only decides which analytics event a tap records. onCreateView resets
 * paging, binds views, configures the recycler and requests the first page, and the presenter
 * answers through HomeHotPlayCallback. onResponse appends items and takes its paging position from
 * the server's pageNo and pageCount, and hasNextPage then sets pageNo to the page to request next.
 * Item taps are logged and then handed to the presenter to open the detail.
 */
package com.velvadex.velvadex.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.ATRecycleHomeHotPlayAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATHotPlayType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHomeHotPlay;
import com.velvadex.velvadex.model.ATHomeHotPlayMode;
import com.velvadex.velvadex.model.ATHomeHotPlayResponse;
import com.velvadex.velvadex.presenter.home.HotPlayPresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.home.callback.HomeHotPlayCallback;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;
import com.velvadex.common.ui.customview.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ATHotPlayOverSeaFragment extends BaseFragment implements HomeHotPlayCallback {

    /**
     * Set in onAttach, so it is null before attach. getContext, the loading dialog and the toasts
     * all use it.
     */
    private Context context ;
    private HotPlayPresenter presenter;
    private List<ATHomeHotPlayMode> hotPlayModes;
    private String apiCode;
    private int siteType;
    /**
     * Page to request next, 1-based. It is set to 1 in initPresenter and later overwritten from
     * server responses.
     */
    private int pageNo;
    private ATRecycleHomeHotPlayAdapter adapter;
    private Dialog loadingDialog;
    /**
     * Decided by hasNextPage after each successful response that carries data. It is false until
     * then, so a load-more before the first answer shows that nothing more is coming.
     */
    private boolean hasMore ;
    /**
     * Compared with ATHotPlayType values only to choose the analytics event name on a tap.
     */
    private int playType;

    @Bind(R.id.rlv_hotplay_list)
    XRecyclerView hotPlayList;


    public static ATHotPlayOverSeaFragment newInstance(String apiCode,int siteType,int playType) {
        ATHotPlayOverSeaFragment fragment = new ATHotPlayOverSeaFragment();
        Bundle args = new Bundle();
        args.putString("arg_api_code", apiCode);
        args.putInt("arg_site_type",siteType);
        args.putInt("arg_play_type",playType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            apiCode = getArguments().getString("arg_api_code");
            siteType = getArguments().getInt("arg_site_type");
            playType = getArguments().getInt("arg_play_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_athot_play_over_sea, container, false);
        // Must run first, because initRecyclerView passes hotPlayModes to the adapter and
        // requestHotPlays uses the presenter and pageNo.
        initPresenter();
        bindViews(rootView);

        initRecyclerView((Activity)context);
        requestHotPlays() ;
        return rootView;
    }

    private void requestHotPlays() {
        presenter.loadHotPlay(buildRequest(apiCode, siteType));
    }

    private void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    private void initRecyclerView(final Activity activity) {
        adapter = new ATRecycleHomeHotPlayAdapter(activity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps while the list is empty; otherwise the position indexes
                // hotPlayModes directly.
                if(!ListUtils.isEmpty(hotPlayModes)){
                    ATHomeHotPlayMode atHomeHotPlayMode = hotPlayModes.get(position);
                    if (atHomeHotPlayMode!=null) {
                        // A play type that matches neither constant logs no event but still opens
                        // the detail.
                        if (playType == ATHotPlayType.CURRENT_MOUTH_HOT_PLAY.getValue()) {
                            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page_hot_play", "click", "home_page_hot_play_detail_label", null);
                        }else if (playType == ATHotPlayType.CURRENT_ABOUT_TICKET.getValue()) {
                            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page_overseas_ticket", "click", "home_page_overseas_ticket_detail_label", null);
                        }
                        presenter.openHotPlayDetail(atHomeHotPlayMode) ;
                    }
                }
            }
        });
        adapter.setItems(hotPlayModes);
        hotPlayList.setLayoutManager(new LinearLayoutManager(activity));

        hotPlayList.setPullRefreshEnabled(false);
        hotPlayList.setLoadingMoreEnabled(true);
        hotPlayList.setHomeStyle(true);
        hotPlayList.setRefreshProgressStyle(19);
        hotPlayList.setLoadingMoreProgressStyle(-1);
        hotPlayList.setAdapter(adapter);

        hotPlayList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (hasMore) {
                    // hasNextPage has already moved pageNo to the next page, so this requests the
                    // following page.
                    presenter.loadHotPlay(buildRequest(apiCode, siteType));
                }else{
                    hotPlayList.noMoreLoading();
                }
            }
        });
    }

    /**
     * Runs on every onCreateView, so a new view starts again from page 1 with an empty list.
     */
    private void initPresenter() {
        pageNo=1 ;
        hotPlayModes = new ArrayList<>();
        presenter = new HotPlayPresenter();
        presenter.setView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context ;
    }

    /**
     * Page size here is 10. The request uses whatever pageNo holds at call time: 1 at first, then
     * the value set by onResponse and hasNextPage.
     */
    private ATAPIRequest buildRequest(String apicode,int siteType) {
        ATAPIRequest<ATHomeHotPlay> atHomeHotPlayATAPIRequest = new ATAPIRequest<>();
        atHomeHotPlayATAPIRequest.setCode(apicode);
        ATHomeHotPlay atHomeHotPlay = new ATHomeHotPlay();
        atHomeHotPlay.setPageSize(10);
        atHomeHotPlay.setSiteType(siteType);
        atHomeHotPlay.setPageNo(pageNo);
        atHomeHotPlayATAPIRequest.setRequestObject(atHomeHotPlay);
        return atHomeHotPlayATAPIRequest;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with setView in initPresenter.
        presenter.detach();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showLoading() {
        loadingDialog = DialogFactory.getInstance().showLoadingDialog(context);
    }

    @Override
    public void hideLoading() {
        dismissLoading() ;
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Ends the load-more spinner, then dismisses the dialog. Paging state is left alone, so a
        // retry asks for the same page.
        hotPlayList.loadMoreComplete();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onResponse(ATAPIResponse<ATHomeHotPlayResponse> eTAPIResponse) {
        if (eTAPIResponse.isSuccess()) {
            ATHomeHotPlayResponse data = eTAPIResponse.getData();
            if (data!=null) {
                // Takes the server's current page number before hasNextPage compares it with the
                // page count.
                pageNo = data.getPageNo();
                List<ATHomeHotPlayMode> hotPlayList = data.getHotPlayList();
                // A null or empty page appends nothing and skips loadMoreComplete, but hasMore is
                // still recomputed below.
                if (hotPlayList !=null&&hotPlayList.size()>0) {
                    hotPlayModes.addAll(hotPlayList);
                    adapter.setItems(hotPlayModes);
                    adapter.notifyDataSetChanged();
                    this.hotPlayList.loadMoreComplete();
                }
                // Reached only when data is non-null; a successful response without data leaves
                // hasMore and pageNo unchanged.
                hasMore = hasNextPage(data);
            }
        }else{
            // On failure the server message is shown as a toast and the spinner ends; pageNo is
            // unchanged.
            ToastUtil.showShortToast(context,eTAPIResponse.getMessage());
            this.hotPlayList.loadMoreComplete();
        }
    }

    /**
     * Compares the page just loaded with the total page count and, when more remain, advances
     * pageNo to the next page as a side effect. For example, pageNo 2 of pageCount 5 sets pageNo
     * to 3 and returns true, while pageNo 5 of 5 returns false and leaves pageNo at 5.
     */
    private boolean hasNextPage(ATHomeHotPlayResponse response) {
        if (pageNo >= response.getPageCount()) {
            return false;
        } else {
            pageNo = response.getPageNo() + 1;
            return true;
        }
    }

}
