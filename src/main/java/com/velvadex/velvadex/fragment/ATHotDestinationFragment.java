/*
 * Shows a paged list of tours for one city, fetched through a DestinationPresenter with an API
 * code that selects either the tour list or the hotel-tour list. newInstance stores the API and
 * city codes as arguments, onCreate reads them back, and onCreateView resets paging, binds views,
 * sets up the recycler and requests page 1. The presenter answers through the DestinationView
 * methods. onTourDataLoaded appends results to tourList, advances pageIndex and uses the page size
 * to decide whether load-more may fire again. Tapping an item opens the detail activity that
 * matches the API code.
 */
package com.velvadex.velvadex.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.adapter.ATHDrecyclerAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.tour.ATTourListRequest;
import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.presenter.DestinationPresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.DestinationView;
import com.velvadex.common.ui.customview.xrecyclerview.OnItemClickListener;
import com.velvadex.common.ui.customview.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 目的地查询
 */

public class ATHotDestinationFragment extends BaseFragment implements DestinationView {
    /**
     * Argument keys written by newInstance and read by onCreate; both must use the same key.
     */
    private static String ARG_API_CODE = "api_code";
    private static String ARG_CITY_CODE = "city_code";

    private DestinationPresenter presenter;
    /**
     * Accumulates every loaded page and is passed to the adapter again after each append. Tap
     * positions index straight into it.
     */
    private List<ATTourList> tourList;
    private String apiCode;
    private String cityCode ;
    /**
     * Next page to request, 1-based. It starts at 1 in initPresenter and increments only on a
     * successful response.
     */
    private int pageIndex;
    private ATHDrecyclerAdapter adapter;
    private Dialog loadingDialog;
    /**
     * True when the last page came back full (20 or more items). It starts false, so a load-more
     * before the first response reports that nothing more is coming.
     */
    private boolean hasMore;

    @Bind(R.id.rlv_hotplay_list)
    XRecyclerView hotDesList;



    public static ATHotDestinationFragment newInstance(String apiCode, String cityCode) {
        ATHotDestinationFragment fragment = new ATHotDestinationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_API_CODE, apiCode);
        args.putString(ARG_CITY_CODE,cityCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            apiCode = getArguments().getString(ARG_API_CODE);
            cityCode = getArguments().getString(ARG_CITY_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_athot_play_over_sea, container, false);
        // Must run before the two lines below, because it creates the presenter and the list that
        // initRecyclerView hands to the adapter.
        initPresenter();
        ButterKnife.bind(this, rootView);
        // context is not declared in this class, so it comes from BaseFragment. It is cast to
        // Activity for the adapter and layout manager.
        initRecyclerView((Activity) context);
        // Requests the first page; pageIndex is 1 at this point.
        presenter.requestTourList(buildRequest(apiCode,cityCode));
        return rootView;
    }

    private void initRecyclerView(final Activity activity) {
        adapter = new ATHDrecyclerAdapter(activity);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Compares against the string form of each API code. An apiCode that matches
                // neither makes a tap do nothing.
                if (ATAPICode.TOUR_LIST_CODE.toString().equals(apiCode)) {
                    Intent tuorIntent = new Intent(getHostContext(), ATTourDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The position indexes tourList directly, so the adapter's rows must line up
                    // with this list.
                    bundle.putSerializable("tourListSelect", (Serializable) tourList.get(position));
                    tuorIntent.putExtras(bundle);
                    getHostContext().startActivity(tuorIntent);
                } else if (ATAPICode.HOTEL_TOUR_LIST.toString().equals(apiCode)) {
                    Intent hotelIntent = new Intent(getHostContext(), ATHotelTourDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hotelTourSelect", (Serializable) tourList.get(position));
                    hotelIntent.putExtras(bundle);
                    getHostContext().startActivity(hotelIntent);
                }
            }
        });
        adapter.setTours(tourList);
        hotDesList.setLayoutManager(new LinearLayoutManager(activity));

        // Pull-to-refresh is off and onRefresh is empty, so only load-more triggers further
        // requests.
        hotDesList.setPullRefreshEnabled(false);
        hotDesList.setLoadingMoreEnabled(true);
        hotDesList.setHomeStyle(true);
        hotDesList.setRefreshProgressStyle(19);
        hotDesList.setLoadingMoreProgressStyle(-1);
        hotDesList.setAdapter(adapter);

        hotDesList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {}

            @Override
            public void onLoadMore() {
                // Reuses the current pageIndex, which onTourDataLoaded has already advanced past
                // the last page loaded.
                if (hasMore) {
                    presenter.requestTourList(buildRequest(apiCode,cityCode));
                    hasMore = true;
                }else{
                    hotDesList.noMoreLoading();
                }
            }
        });
    }

    /**
     * Builds a request for the page in pageIndex with a fixed page size of 20. That is the same
     * threshold onTourDataLoaded uses to judge whether more pages exist, so the two numbers must
     * change together.
     */
    private ATAPIRequest buildRequest(String apiCode,String cityCode) {
        ATTourListRequest tourListRequest = new ATTourListRequest();
        tourListRequest.setDestCityCode(cityCode);
        tourListRequest.setPageIndex(pageIndex);
        tourListRequest.setPageSize(20);
        ATAPIRequest<ATTourListRequest> aTAPIRequest = new ATAPIRequest<>();
        aTAPIRequest.setRequestObject(tourListRequest);
        aTAPIRequest.setCode(apiCode);
        return aTAPIRequest;
    }

    /**
     * Resets paging to page 1, replaces tourList with an empty list, and attaches this fragment as
     * the presenter's view. It runs on every onCreateView, so a recreated view starts from
     * scratch.
     */
    private void initPresenter() {
        pageIndex = 1;
        tourList = new ArrayList<>();
        presenter = new DestinationPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPresenter.
        presenter.detachView();
    }

    @Override
    public Context getHostContext() {
        return getContext() ;
    }

    @Override
    public void showLoading() {
        // Keeps the dialog so that hideLoading and onError can dismiss it. A second call before
        // hiding overwrites the stored reference.
        loadingDialog = DialogFactory.getInstance().showLoadingDialog(context);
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
        // Dismisses the dialog and ends the load-more state; paging state is untouched, so the next
        // load-more asks for the same page.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (hotDesList != null) {
            hotDesList.loadMoreComplete();
        }
    }

    @Override
    public void onTourDataLoaded(ATAPIResponse<ATTourData> eTAPIResponse) {
        if (eTAPIResponse.isSuccess()) {
            ATTourData atTourData = eTAPIResponse.getData();
            // Advances on any successful response, even one with no data or an empty list, so the
            // next request asks for the following page.
            pageIndex++;
            if (atTourData != null) {
                List<ATTourList> list = atTourData.getLists();
                if (list != null) {
                    int numberPerPage = list.size();
                    // A full page means more may follow. For example, 20 items sets hasMore, while
                    // 7 items clears it and tells the list nothing more is coming.
                    if (numberPerPage >= 20) {
                        hasMore = true;
                    }else{
                        hasMore = false;
                        hotDesList.noMoreLoading();
                    }
                    // An empty page adds nothing and skips loadMoreComplete.
                    if (numberPerPage> 0) {
                        tourList.addAll(list);
                        adapter.setTours(tourList);
                        adapter.notifyDataSetChanged();
                        hotDesList.loadMoreComplete();
                    }

                }
            }
        }else{
            // On failure the server message is shown as a toast and the load-more spinner ends.
            // pageIndex is not advanced, so the next attempt repeats the same page.
            ToastUtil.showShortToast(context,eTAPIResponse.getMessage());
            hotDesList.loadMoreComplete();
        }
    }
}
