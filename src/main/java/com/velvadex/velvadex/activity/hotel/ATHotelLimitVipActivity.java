/*
 * Shows a timed-sale screen that asks a presenter for the sale data when it is created. The
 * presenter then calls back into the ATRequestView methods here for loading, failure and the
 * response. A successful response goes to showContent, which fills the header, sets up the
 * category grid, puts the product rows of the first category into bottomList and starts a
 * one-second countdown loop. Choosing a grid entry rebuilds those rows, and tapping the buy button
 * or a row opens a hotel, tour or hotel-tour detail screen depending on the product category. The
 * response model stored in limitedExclusive is shared by the countdown, the row builder and every
 * click handler.
 */
package com.velvadex.velvadex.activity.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.adapter.hotel.limit.ATLimitVipBottomBarAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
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
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ATHotelLimitVipActivity extends ATTitleActivity implements ATRequestView<ATATHotelLimitVipResponse> {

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
    /**
     * Built in showContent and handed to the grid adapter; its callback rebuilds the product rows
     * for the chosen position.
     */
    OnItemSelectListener itemClickListener;
    ATLimitVipBottomBarAdapter bottomBarAdapter;
    /**
     * Set in showContent from each successful response and null before then; updateCountdown
     * checks for that, but loadBottomBar and the click handlers read it without a check, so they
     * may run only after showContent stored a non-null value.
     */
    ATAPPLimitedExclusive limitedExclusive;
    @Bind(R.id.dayNum)
    TextView dayNum;
    @Bind(R.id.day_unit)
    TextView day_unit;
    @Bind(R.id.hour)
    TextView hour;
    @Bind(R.id.minute)
    TextView minute;
    @Bind(R.id.second)
    TextView second;
    @Bind(R.id.headProgress)
    ProgressBar headProgress;
    @Bind(R.id.timeLayout)
    View timeLayout;

    /**
     * Created on the thread that constructs the activity, the main thread, so countdownTask runs
     * there and may update views directly.
     */
    Handler handler = new Handler();
    /**
     * Null whenever no loading dialog is held; hideLoading resets it so that the next showLoading
     * obtains a fresh dialog.
     */
    private Dialog loadingDialog;
    private ATHotelLimitVipPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_limit_vip_detail);

        // Binding must come before loadData, because loadData changes the visibility of
        // scrollView, which stays null until bound.
        ButterKnife.bind(this);
        presenter = new ATHotelLimitVipPresenter();
        presenter.attachView(this);
        setTitle(getString(R.string.limit_vip));
        loadData();

        AnalyticsTracker.getInstance().onPageStart("MobileActivityTimedSale");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackEvent("app_page_view", "pageViewAppear", "MobileActivityTimedSale");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.getInstance().trackEvent("app_page_view", "pageViewDisappear", "MobileActivityTimedSale");
    }

    private void updateCountdown() {
        // The countdown does nothing until a response with a top bar has been shown.
        if (limitedExclusive == null || limitedExclusive.getTopBar() == null) return;
        // Milliseconds left until the deadline; a deadline already passed is clamped to zero
        // below, so every field then reads 00 instead of going negative.
        long diff = DateUtils.parseDateTime(limitedExclusive.getTopBar().getlEGeneralMessage().getDeadLine()).getTime() - DateUtils.toMillis(new Date());
        if (diff <= 0) {
            diff = 0;
        }
        // Worked example: diff = 90,061,000 ms is 90,061 s, giving seconds 90,061 % 60 = 1,
        // minutes 1,501 % 60 = 1, hours 25 % 24 = 1 and days 25 / 24 = 1, shown as 01 days
        // 01:01:01.
        int hoursTotal = (int) (diff / 1000 / 60 / 60 % 24);
        int secondsTotal = (int) (diff / 1000 % 60);
        int minutesTotal = (int) (diff / 1000 / 60 % 60);

        int daysTotal = (int) (diff / 1000 / 60 / 60 / 24);

        // Values below 10 get a leading zero
        dayNum.setText(daysTotal > 9 ? String.valueOf(daysTotal) : StringUtils.concat(new String[]{String.valueOf(0), String.valueOf(daysTotal)}));

        // Days have no upper cap, so three or more digits show unchanged, while the modulo steps
        // keep hours below 24 and minutes and seconds below 60, always two digits after padding.
        minute.setText(minutesTotal > 9 ? String.valueOf(minutesTotal) : StringUtils.concat(new String[]{String.valueOf(0), String.valueOf(minutesTotal)}));
        hour.setText(hoursTotal > 9 ? String.valueOf(hoursTotal) : StringUtils.concat(new String[]{String.valueOf(0), String.valueOf(hoursTotal)}));
        second.setText(secondsTotal > 9 ? String.valueOf(secondsTotal) : StringUtils.concat(new String[]{String.valueOf(0), String.valueOf(secondsTotal)}));
        // The countdown block becomes visible only after the first tick has written real numbers
        // into it.
        if (timeLayout.getVisibility() != View.VISIBLE) {
            timeLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick ends the self-rescheduling loop; without this it would keep
        // firing and updating views of a destroyed activity.
        handler.removeCallbacks(countdownTask);

        AnalyticsTracker.getInstance().onPageEnd("MobileActivityTimedSale");
        presenter.detachView();
    }


    private void showContent(ATATHotelLimitVipResponse response) {
        // The scroll area is shown before the null checks, so a response without sale data still
        // makes it visible, just unfilled.
        scrollView.setVisibility(View.VISIBLE);
        limitedExclusive = response.getAPPLimitedExclusive();
        if (limitedExclusive == null || limitedExclusive.getTopBar() == null) return;
        // Reverses the bottom-bar list in place, so the grid adapter and position 0 below both
        // start from the last entry as received.
        Collections.reverse(limitedExclusive.getBottomBarList());
        ATTopBar topBar = limitedExclusive.getTopBar();
        Glide.with(this).load(topBar.getlEGeneralMessage().getImageUrl()).placeholder(R.drawable.default_image_small).centerCrop().error(R.drawable.default_image_small).into(imgHead);
        headName.setText(StringUtils.concat(new String[]{topBar.getlEGeneralMessage().getTitle(), topBar.getlEGeneralMessage().getDescription()}));
        limitNum.setText(String.valueOf(topBar.getlEGeneralMessage().getTotalNumber()));
        headPrice.setText(topBar.getlEGeneralMessage().getPrice());
        alreadyBuy.setText(String.format(getResources().getString(R.string.already_bug), StringUtils.toInt(topBar.getlEGeneralMessage().getImageUrl())));
        headProgress.setProgress(StringUtils.toInt(topBar.getlEGeneralMessage().getImageUrl()));//显示进度

        itemClickListener = new OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                loadBottomBar(position);
            }
        };

        bottomBarAdapter = new ATLimitVipBottomBarAdapter(ATHotelLimitVipActivity.this, limitedExclusive.getBottomBarList(), itemClickListener);
        gridView.setAdapter(bottomBarAdapter);

        //加载底部选项
        loadBottomBar(0);

        now_buy.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                AnalyticsTracker.getInstance().trackEventWithExtra("activity_timed_sale", "click", "timed_sale_top_item_label", null);
                openDetail(limitedExclusive.getTopBar().getSearchParams(),
                        limitedExclusive.getTopBar().getProductCategory(), limitedExclusive.getTopBar().getlEGeneralMessage().getPrice());
            }
        });

        // The first tick comes one second after the content appears, and each tick posts the next
        // one.
        handler.postDelayed(countdownTask, 1000);

    }

    private Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            updateCountdown();
            // Posting itself again keeps the loop running once a second until onDestroy removes
            // it.
            handler.postDelayed(this, 1000);
        }
    };


    private void loadBottomBar(final int position) {
        // Clearing first makes a category switch replace the rows instead of appending to the
        // previous ones.
        if (bottomList.getChildCount() > 0) {
            bottomList.removeAllViews();
        }

        // position must be a valid index into the bottom-bar list; it comes from the grid callback
        // or from the initial call with 0.
        final List<ATBottomBarItem> bottomBarItems = limitedExclusive.getBottomBarList().get(position).getBottomBar();

        AnalyticsTracker.getInstance().trackEventWithExtra("activity_timed_sale", "click", String.valueOf(limitedExclusive.getBottomBarList().get(position).getProductCategory()), null);
        for (int i = 0; i < bottomBarItems.size(); i++) {
            // Java needs a final copy here, so each row's click listener captures its own index
            // rather than the loop variable.
            final int index = i;
            // Each row is inflated without a parent and then appended to bottomList, so the number
            // of rows equals the number of items in the chosen category.
            View view = LayoutInflater.from(this).inflate(R.layout.hotel_limitvip_listview_item, null, false);

            View itemrl = view.findViewById(R.id.itemrl);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView limit_num = (TextView) view.findViewById(R.id.limit_num);
            TextView price_begin = (TextView) view.findViewById(R.id.price_begin);
            TextView already = (TextView) view.findViewById(R.id.already_buy_item);
            ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
            Glide.with(this).load(bottomBarItems.get(i).getlEGeneralMessage().getImageUrl()).placeholder(R.drawable.default_image_small).centerCrop().error(R.drawable.default_image_small)
                    .into(img);
            title.setText(bottomBarItems.get(i).getlEGeneralMessage().getTitle());
            price_begin.setText(bottomBarItems.get(i).getlEGeneralMessage().getPrice());
            already.setText(String.format(getResources().getString(R.string.already_bug), StringUtils.toInt(bottomBarItems.get(i).getlEGeneralMessage().getImageUrl())));
            progress.setProgress(StringUtils.toInt(bottomBarItems.get(i).getlEGeneralMessage().getImageUrl()));
            limit_num.setText(String.valueOf(bottomBarItems.get(i).getlEGeneralMessage().getTotalNumber()));

            itemrl.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The category is taken from the selected bottom-bar entry, not from the item,
                    // so all rows of one list open the same kind of detail screen.
                    openDetail(bottomBarItems.get(index).getSearchParams(),
                            limitedExclusive.getBottomBarList().get(position).getProductCategory(), bottomBarItems.get(index).getlEGeneralMessage().getPrice());
                }
            });

            bottomList.addView(view);
        }


    }

    // category 1 opens a hotel, 2 a tour, 3 a hotel tour
    private void openDetail(ATSearchParams search, int category, String price) {
        // With a null search or a category other than 1, 2 or 3, the tap does nothing.
        if (search != null && category == 1) {
            recordClickEvent("hotel_detail_label");
            Intent intent = new Intent(ATHotelLimitVipActivity.this, ATHotelDetailActivity.class);
            ATHotelList model = new ATHotelList();
            // A hotel type of 1 is passed on as the free-transfer flag.
            model.setIsFreeTransfer(search.getHotelType() == 1);
            model.setHotelCode(search.getHotelCode());
            model.setHotelID(search.getHotelID());

            ATHotelSearchData data = new ATHotelSearchData();
            // Child ages arrive as strings and are converted one by one; each must be a decimal
            // integer, or Integer.parseInt throws a NumberFormatException.
            if (!ListUtils.isEmpty(search.getChildAges())) {
                List<Integer> ageStr = new ArrayList<>();
                for (int j = 0; j < search.getChildAges().size(); j++) {
                    ageStr.add(Integer.parseInt(search.getChildAges().get(j)));
                }
                data.setChildAges(ageStr);
            }

            data.setNumAdult(String.valueOf(search.getNumAdult()));
            data.setNumChild(String.valueOf(search.getNumChild()));
            data.setNumRoom(String.valueOf(search.getNumRoom()));
            // The check-in and check-out date strings are parsed and stored as milliseconds.
            data.setInternationalDayIn(DateUtils.toMillis(DateUtils.parseDate(search.getCheckInDate())));
            data.setInternationalDayOut(DateUtils.toMillis(DateUtils.parseDate(search.getCheckOutDate())));

            Bundle bundle = new Bundle();
            // The extras keyed AT_FLAG and at_hotel_search_bean carry the hotel model and the
            // search criteria to the detail screen.
            bundle.putSerializable("AT_FLAG", model);
            bundle.putSerializable("at_hotel_search_bean", data);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (search != null && category == 2) {
            ATTourList model = new ATTourList();
            model.setPackageID(search.getPackageID());
            // Tours carry only the package ID and the price shown on the tapped entry.
            model.setLeadinPrice(price);

            recordClickEvent("attraction_list_product_label");
            Intent mainInent = new Intent(this, ATTourDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tourListSelect", model);
            mainInent.putExtras(bundle);
            startActivity(mainInent);
        } else if (search != null && category == 3) {
            ATTourList model = new ATTourList();
            model.setPackageID(search.getPackageID());
            model.setLeadinPrice(price);

            recordClickEvent("hotel_tour_list_product_label");
            Intent mainInent = new Intent(this, ATHotelTourDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hotelTourSelect", model);
            mainInent.putExtras(bundle);
            startActivity(mainInent);
        }
    }

    private void recordClickEvent(String label) {
        AnalyticsTracker.getInstance().trackEvent("hotel_list", "click", label);
    }

    private void loadData() {
        // With no network, no request is sent and the connection error is shown instead; with a
        // network, the content stays hidden until a successful response fills it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            scrollView.setVisibility(View.GONE);
            presenter.sendRequest(buildRequest());
        } else {
            showWifiError();
        }
    }

    @Override
    public void initContent() {
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // Retry from the error page: clear it, then repeat the same network check and request.
        hideError();
        loadData();
    }


    private ATAPIRequest buildRequest() {
        ATAPIRequest request = new ATAPIRequest();
        // The request carries only the API code and sets no other parameters.
        request.setCode(ATAPICode.HOTEL_LIMIT_VIP_INFO.toString());
        return request;
    }

    /**
     * Handed to the grid adapter; the implementation made in showContent rebuilds the product rows
     * for the given position.
     */
    public interface OnItemSelectListener {
        public void onItemSelected(int position);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is requested only when none is held or the held one is not showing, so
        // repeated calls while it is showing reuse it.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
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
    public void onFailure(Throwable throwable) {
        // Any failure in the request is reported to the user as a connection error.
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATATHotelLimitVipResponse> response) {
        // Only a successful response reaches showContent; otherwise the server's message is shown
        // and the current screen stays as it was.
        if (response.isSuccess()) {
            hideError();
            showContent(response.getData());
        } else {
            showServerErrorMessage(response.getMessage());
        }
    }
}
