/*
 * Fragment for a limited-time deal screen. It asks ATHotelLimitVipPresenter for the deal data, and
 * on a successful response it fills a header deal, a grid of tabs and a list of items for the
 * selected tab, then starts a countdown that ticks every second toward the header's deadline. Taps
 * on the buy button or on a list row open a hotel, tour or hotel-tour detail activity, chosen by
 * product category. A full-size failedView overlay inside parentRl reports a missing network or
 * missing data, and tapping it retries the request. limitedExclusive is shared state: it is set
 * when data is bound, and the tab list, the click handlers and the countdown all read from it.
 */
package com.velvadex.velvadex.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelLimitVipActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.adapter.hotel.limitvip.BottomBarAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.listener.ViewClickListener;
import com.velvadex.velvadex.view.ATRequestView;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.model.hotellimit.ATAPPLimitedExclusive;
import com.velvadex.velvadex.model.hotellimit.ATATHotelLimitVipResponse;
import com.velvadex.velvadex.model.hotellimit.ATBottomBarItem;
import com.velvadex.velvadex.model.hotellimit.ATSearchParams;
import com.velvadex.velvadex.model.hotellimit.ATTopBar;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.presenter.hotel.ATHotelLimitVipPresenter;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ATPanicBuyingFragment extends BaseFragment implements ATRequestView<ATATHotelLimitVipResponse> {

    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.already_buy)
    TextView alreadyBuy;
    @Bind(R.id.head_name)
    TextView headName;
    @Bind(R.id.limit_num)
    TextView limitNum;
    @Bind(R.id.head_price)
    TextView headPrice;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.bottomList)
    LinearLayout bottomList;
    @Bind(R.id.now_buy)
    TextView now_buy;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.hour)
    TextView hour;
    @Bind(R.id.minute)
    TextView minute;
    @Bind(R.id.second)
    TextView second;
    @Bind(R.id.dayNum)
    TextView dayNum;
    @Bind(R.id.day_unit)
    TextView day_unit;
    @Bind(R.id.parentRl)
    RelativeLayout parentRl;
    @Bind(R.id.headProgress)
    ProgressBar headProgress;
    @Bind(R.id.timeLayout)
    View timeLayout;

    /**
     * Keeps the inflated layout so onCreateView can return the same view that ButterKnife bound.
     */
    private View rootView;
    private ATHotelLimitVipPresenter presenter;
    private Dialog loadingDialog;

    View failedView;
    /**
     * Last deal data received; null until the first successful response, and refreshCountdown does
     * nothing while it stays null.
     */
    ATAPPLimitedExclusive limitedExclusive;
    BottomBarAdapter gridAdapter;
    ATHotelLimitVipActivity.OnItemSelectListener itemClickListener;

    @Bind(R.id.tv_panic_buy_title)
    TextView panicTtile;

    /**
     * Picks the target screen by productCategory: 1 opens hotel detail, 2 opens tour detail, 3
     * opens hotel-tour detail. A null searchParams or any other category does nothing. Each branch
     * records an analytics label before it starts the activity.
     */
    private void openProductDetail(ATSearchParams searchParams, int productCategory, String price) {
        if (searchParams != null && productCategory == 1) {
            recordClickEvent("hotel_detail_label");
            Intent intent = new Intent(getContext(), ATHotelDetailActivity.class);
            ATHotelList hotelInfo = new ATHotelList();
            hotelInfo.setIsFreeTransfer(searchParams.getHotelType() == 1);
            hotelInfo.setHotelCode(searchParams.getHotelCode());
            hotelInfo.setHotelID(searchParams.getHotelID());

            ATHotelSearchData data = new ATHotelSearchData();

            // Child ages arrive as strings and are parsed one by one; a non-numeric entry makes
            // Integer.parseInt throw NumberFormatException. An empty or missing list leaves the
            // child ages on data unset.
            if (!ListUtils.isEmpty(searchParams.getChildAges())) {
                List<Integer> ages = new ArrayList<>();
                for (int i = 0; i < searchParams.getChildAges().size(); i++) {
                    ages.add(Integer.parseInt(searchParams.getChildAges().get(i)));
                }
                data.setChildAges(ages);
            }
            // Adult, child and room counts are turned into strings by concatenation with an empty
            // string.
            data.setNumAdult((searchParams.getNumAdult()) + "");
            data.setNumChild((searchParams.getNumChild()) + "");
            data.setNumRoom((searchParams.getNumRoom()) + "");

            // Check-in and check-out dates are parsed from the search params and stored as epoch
            // milliseconds.
            data.setInternationalDayIn(DateUtils.toMillis(DateUtils.parseDate(searchParams.getCheckInDate())));
            data.setInternationalDayOut(DateUtils.toMillis(DateUtils.parseDate(searchParams.getCheckOutDate())));

            Bundle bundle = new Bundle();
            // The two bundle keys are the extras the hotel detail activity receives: the hotel
            // identity and the search criteria.
            bundle.putSerializable("AT_FLAG", hotelInfo);
            bundle.putSerializable("at_hotel_search_bean", data);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (searchParams != null && productCategory == 2) {

            // Tour and hotel-tour branches pass only the package id and the price shown on the
            // clicked item, under different extra keys.
            ATTourList tourInfo = new ATTourList();
            tourInfo.setPackageID(searchParams.getPackageID());
            tourInfo.setLeadinPrice(price);
            recordClickEvent("attraction_list_product_label");
            Intent intent = new Intent(getContext(), ATTourDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tourListSelect", tourInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (searchParams != null && productCategory == 3) {
            ATTourList hotelTourInfo = new ATTourList();
            hotelTourInfo.setPackageID(searchParams.getPackageID());
            hotelTourInfo.setLeadinPrice(price);

            recordClickEvent("hotel_tour_list_product_label");
            Intent intent = new Intent(getActivityContext(), ATHotelTourDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hotelTourSelect", hotelTourInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Every event is filed under category "hotel_list" with action "click", and only the label
     * varies.
     */
    private void recordClickEvent(String lable) {
        AnalyticsTracker.getInstance().trackEvent("hotel_list", "click", lable);
    }

    /**
     * Entry point for a successful response. Data that lacks a top bar goes to the no-data overlay
     * instead, and nothing is bound.
     */
    private void bindLimitVipData(ATATHotelLimitVipResponse itemdata) {
        limitedExclusive = itemdata.getAPPLimitedExclusive();
        if (limitedExclusive != null && limitedExclusive.getTopBar() != null) {
            // Reverses the bottom bar list in place, so the grid adapter and every index passed to
            // showBottomBar refer to the reversed order.
            Collections.reverse(limitedExclusive.getBottomBarList());

            // Hides the error overlay that an earlier failed attempt may have left showing.
            failedView.setVisibility(View.GONE);

            final ATTopBar topBar = limitedExclusive.getTopBar();

            Glide.with(this)
                    .load(topBar.getlEGeneralMessage().getImageUrl())
                    .placeholder(R.drawable.default_image_small)
                    .centerCrop()
                    .error(R.drawable.default_image_small)
                    .into(imgHead);

            // Header name is the title and description joined through StringUtils.concat.
            headName.setText(StringUtils.concat(new String[]{topBar.getlEGeneralMessage().getTitle(), topBar.getlEGeneralMessage().getDescription()}));
            limitNum.setText(String.valueOf(topBar.getlEGeneralMessage().getTotalNumber()));
            headPrice.setText(topBar.getlEGeneralMessage().getPrice());

            // The purchased-count label and the header progress bar both read the same
            // StringUtils.toInt result, so they show the same number.
            alreadyBuy.setText(String.format(getResources().getString(R.string.already_bug), StringUtils.toInt(topBar.getlEGeneralMessage().getImageUrl())));
            headProgress.setProgress(StringUtils.toInt(topBar.getlEGeneralMessage().getImageUrl()));

            // A grid tap reports its index, which rebuilds the item list for that tab.
            itemClickListener = new ATHotelLimitVipActivity.OnItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    showBottomBar(index);
                }
            };

            gridAdapter = new BottomBarAdapter(getContext(), limitedExclusive.getBottomBarList(), itemClickListener);
            gridView.setAdapter(gridAdapter);
            // Shows the first tab at once; this assumes the bottom bar list has at least one
            // entry, because get(0) throws on an empty list.
            showBottomBar(0);

            now_buy.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Reads the top bar from limitedExclusive at tap time, not from the topBar
                    // local captured above.
                    openProductDetail(limitedExclusive.getTopBar().getSearchParams(), limitedExclusive.getTopBar().getProductCategory(), limitedExclusive.getTopBar().getlEGeneralMessage().getPrice());
                }
            });
            // Starts the countdown one second later; the first tick also makes timeLayout visible.
            handler.postDelayed(timerRunnable, 1000);
        } else {
            showNoData();
        }
    }

    /**
     * Handler that drives the countdown ticks.
     */
    Handler handler = new Handler();
    /**
     * Each run refreshes the displayed time and then posts itself again 1000 ms later, so it keeps
     * ticking until onDestroy removes it.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            refreshCountdown();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_hotel_limit_vip_detail, container, false);
        // Must run before any @Bind field is used; the title adjustment below depends on
        // panicTtile being set.
        ButterKnife.bind(this, rootView);
        // the title is shown and moved down by the internal dimension size from ResourceHelper.
        panicTtile.setVisibility(View.VISIBLE);
        // The cast requires the title's parent in the layout to be a RelativeLayout; any other
        // parent throws ClassCastException.
        RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) panicTtile.getLayoutParams();
        relayoutParams.topMargin = ResourceHelper.getInternalDimensionSize(getResources());
        panicTtile.setLayoutParams(relayoutParams);
        AppLog.debug("ATResUtil.getInternalDimensionSize(getResources()) = " + ResourceHelper.getInternalDimensionSize(getResources()));

        presenter = new ATHotelLimitVipPresenter();
        // The presenter is attached before loadData so that request callbacks reach this fragment.
        presenter.attachView(this);

        // The overlay is added to parentRl before loadData runs, because showNetworkError and
        // showNoData both use failedView.
        failedView = inflater.inflate(R.layout.failed_layout, null, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        failedView.setLayoutParams(lp);
        parentRl.addView(failedView);

        loadData();

        // Tapping the overlay repeats the same network check and request as the first load.
        failedView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                loadData();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-rescheduling countdown so no ticks run after the fragment is destroyed.
        handler.removeCallbacks(timerRunnable);
        presenter.detachView();
    }

    /**
     * Rebuilds bottomList with one inflated row per item of the tab at bottomPosition. The index
     * must be within the reversed bottom bar list, otherwise get throws IndexOutOfBoundsException.
     */
    private void showBottomBar(int bottomPosition) {
        // Clears the rows of the previously selected tab so that rows are not added on top of
        // them.
        if (bottomList.getChildCount() > 0) {
            bottomList.removeAllViews();
        }
        final List<ATBottomBarItem> bottomBar = limitedExclusive.getBottomBarList().get(bottomPosition).getBottomBar();
        for (int i = 0; i < bottomBar.size(); i++) {

            View bottomItemView = LayoutInflater.from(getContext()).inflate(R.layout.hotel_limitvip_listview_item, null, false);
            View itemrl = bottomItemView.findViewById(R.id.itemrl);
            ImageView bottomImg = (ImageView) bottomItemView.findViewById(R.id.img);
            TextView bottomTitle = (TextView) bottomItemView.findViewById(R.id.title);
            TextView bottomLimitNum = (TextView) bottomItemView.findViewById(R.id.limit_num);
            TextView bottomPriceBegin = (TextView) bottomItemView.findViewById(R.id.price_begin);
            TextView bottomBuyNum = (TextView) bottomItemView.findViewById(R.id.already_buy_item);
            ProgressBar bottomProgress = (ProgressBar) bottomItemView.findViewById(R.id.progress);

            Glide.with(this)
                    .load(bottomBar.get(i).getlEGeneralMessage().getImageUrl())
                    .placeholder(R.drawable.default_image_small)
                    .centerCrop()
                    .error(R.drawable.default_image_small)
                    .into(bottomImg);

            bottomTitle.setText(bottomBar.get(i).getlEGeneralMessage().getTitle());
            bottomPriceBegin.setText(bottomBar.get(i).getlEGeneralMessage().getPrice());
            // Like the header, the row's purchased label and progress bar share one
            // StringUtils.toInt value.
            bottomBuyNum.setText(String.format(getResources().getString(R.string.already_bug), StringUtils.toInt(bottomBar.get(i).getlEGeneralMessage().getImageUrl())));
            bottomProgress.setProgress(StringUtils.toInt(bottomBar.get(i).getlEGeneralMessage().getImageUrl()));
            bottomLimitNum.setText(String.valueOf(bottomBar.get(i).getlEGeneralMessage().getTotalNumber()));

            // Each listener keeps its own copy of the row index so that every row opens its own
            // item.
            int finalI = i;
            itemrl.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The product category comes from the tab, not from the item, so all rows in
                    // one tab open the same kind of detail screen.
                    openProductDetail(bottomBar.get(finalI).getSearchParams(), limitedExclusive.getBottomBarList().get(bottomPosition).getProductCategory(), bottomBar.get(finalI).getlEGeneralMessage().getPrice());
                }
            });
            bottomList.addView(bottomItemView);
        }
    }

    private void loadData() {
        // Without a network no request is sent, and the overlay switches to its network-error
        // form.
        if (NetworkUtils.isNetworkAvailable(getActivityContext())) {
            presenter.sendRequest(buildRequest());
        } else {
            showNetworkError();
        }
    }

    /**
     * Shows the overlay with the Wi-Fi icon and the no-network texts, and hides the second text
     * line.
     */
    public void showNetworkError() {

        ImageView ivFailed = (ImageView) failedView.findViewById(R.id.iv_failed);
        TextView tvFailedFirst = (TextView) failedView.findViewById(R.id.tv_failed_first_text);
        TextView tvFailedSecond = (TextView) failedView.findViewById(R.id.tv_failed_second_text);
        TextView tvFailedClick = (TextView) failedView.findViewById(R.id.click_hint);

        failedView.setVisibility(View.VISIBLE);
        ivFailed.setImageResource(R.drawable.failed_wifi_icon);
        tvFailedFirst.setText(ResourceHelper.getString2(R.string.at_no_network));
        tvFailedSecond.setVisibility(View.GONE);
        tvFailedClick.setText(ResourceHelper.getString2(R.string.at_click_wifi_load));
    }

    /**
     * Same overlay as showNetworkError but with the no-data icon and texts. It is reached from
     * empty data, an unsuccessful response and a request failure.
     */
    public void showNoData() {

        ImageView ivFailed = (ImageView) failedView.findViewById(R.id.iv_failed);
        TextView tvFailedFirst = (TextView) failedView.findViewById(R.id.tv_failed_first_text);
        TextView tvFailedSecond = (TextView) failedView.findViewById(R.id.tv_failed_second_text);
        TextView tvFailedClick = (TextView) failedView.findViewById(R.id.click_hint);

        failedView.setVisibility(View.VISIBLE);
        ivFailed.setImageResource(R.drawable.failed_no_data_icon);
        tvFailedFirst.setText(ResourceHelper.getString2(R.string.at_no_failed_data));
        tvFailedSecond.setVisibility(View.GONE);
        tvFailedClick.setText(ResourceHelper.getString2(R.string.at_click_no_data_load));
    }

    private ATAPIRequest buildRequest() {
        // The request carries only the API code of the limited-deal info call.
        ATAPIRequest request = new ATAPIRequest<>();
        request.setCode(ATAPICode.HOTEL_LIMIT_VIP_INFO.toString());
        return request;
    }

    /**
     * Splits the milliseconds left until the top bar deadline into days, hours, minutes and
     * seconds. A deadline that has passed clamps to zero, so every field reads "00".
     */
    private void refreshCountdown() {
        if (limitedExclusive != null && limitedExclusive.getTopBar() != null) {
            // remaining time until the deadline, split into days, hours, minutes and seconds
            long restTimes = DateUtils.parseDateTime(limitedExclusive.getTopBar().getlEGeneralMessage().getDeadLine()).getTime() - DateUtils.toMillis(new Date());
            if (restTimes <= 0) {
                restTimes = 0;
            }
            // For example, 90061000 ms is 90061 s: seconds 90061 % 60 = 1; minutes 1501 % 60 = 1;
            // hours 25 % 24 = 1; days 25 / 24 = 1.
            int h = (int) (restTimes / 1000 / 60 / 60 % 24);
            int s = (int) (restTimes / 1000 % 60);
            int m = (int) (restTimes / 1000 / 60 % 60);
            int d = (int) (restTimes / 1000 / 60 / 60 / 24);
            // Values of 9 or less go through StringUtils.concat with a leading "0" element, so 1
            // shows as "01". Days above 99 show all their digits.
            dayNum.setText(d > 9 ? String.valueOf(d) : StringUtils.concat(new String[]{String.valueOf(0), String.valueOf(d)}));
            minute.setText(m > 9 ? String.valueOf(m) : StringUtils.concat(new String[]{String.valueOf(0), String.valueOf(m)}));
            hour.setText(h > 9 ? String.valueOf(h) : StringUtils.concat(new String[]{String.valueOf(0), String.valueOf(h)}));
            second.setText(s > 9 ? String.valueOf(s) : StringUtils.concat(new String[]{String.valueOf(0), String.valueOf(s)}));

            // The countdown block becomes visible only after the first value has been written.
            if (timeLayout.getVisibility() != View.VISIBLE) {
                timeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        showNoData();
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void showLoading() {
        // A new loading dialog is created only when none exists or the current one is not showing,
        // so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(getContext());
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared after dismissing, so the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }

    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void onResponse(ATAPIResponse<ATATHotelLimitVipResponse> response) {
        // Only a successful response is bound; any other response shows the no-data overlay.
        if (response.isSuccess()) {
            bindLimitVipData(response.getData());
        } else {
            showNoData();
        }
    }

}
