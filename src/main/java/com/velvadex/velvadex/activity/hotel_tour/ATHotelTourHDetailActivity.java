/*
 * Shows a hotel-tour hotel's detail screen, where a room can be upgraded before ordering. onCreate
 * wires the presenter, binds views and starts location, either directly or after a permission
 * grant, then runs initData. initData reads the launching extras, fills in the dates and night
 * count, attaches the room adapter and asks the presenter for the hotel detail. The presenter
 * answers through onResponse or onError, and onResponse fills the header, reviews, rooms, map and
 * guest counts. The click handlers open photos, reviews, info and the map, and Next forwards the
 * launch data plus the selected room to the order form.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATImageActivity;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailCommentActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailInfoActivity;
import com.velvadex.velvadex.activity.maps.ATMapsWebViewActivity;
import com.velvadex.velvadex.adapter.hoteltour.RoomAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.view.tour2.HotelTourCallback;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.ATHotelDetailGenInfo;
import com.velvadex.velvadex.model.ATHotelDetailImage;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.model.hotel_tour.ATHotels;
import com.velvadex.velvadex.model.hotel_tour.ATRoom;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.presenter.hoteltourpresenter.HotelTourDetailPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.LocationHelper;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATMapWebView;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ATHotelTourHDetailActivity extends ATTitleActivity implements PageIndexListener, HotelTourCallback {

    @Bind(R.id.picture_image_view)
    ImageView pictureImageView;
    @Bind(R.id.wifi_image_view)
    ImageView wifiImageView;

    @Bind(R.id.star_text_view)
    TextView starTextView;

    @Bind(R.id.date_in_text_view)
    TextView dateInTextView;
    @Bind(R.id.date_out_text_view)
    TextView dateOutTextView;
    @Bind(R.id.night_text_view)
    TextView nightTextView;

    @Bind(R.id.img_text_view)
    TextView imgTextView;//图文说明
    @Bind(R.id.search_list_view)
    ListView searchListView;
    @Bind(R.id.roomUpgradeLinearLayout)
    LinearLayout roomUpgradeLinearLayout;

    @Bind(R.id.map_web_view)
    ATMapWebView mapWebView;

    @Bind(R.id.address_text_view)
    TextView addressTextView;

    @Bind(R.id.score_text_view)
    TextView scoreTextView;

    @Bind(R.id.count_text_view)
    TextView countTextView;

    @Bind(R.id.img_num_txt)
    TextView imgNumTxt;//照片数量

    @Bind(R.id.all_relative_layout)
    LinearLayout allRelativeLayout;//所有评论

    private final float ratio = 0.05f;

    /**
     * This is the same list instance handed to RoomAdapter in initData, so adding to it and then
     * calling notifyDataSetChanged is how rooms reach the list view.
     */
    List<ATRoom> roomList = new ArrayList<>();

    /**
     * Holds the room sent to the order form. bindDetail defaults it to the first room, and
     * nextTxtClick does nothing while it is null.
     */
    ATRoom selectedRoom;
    RoomAdapter roomAdapter;
    private HotelTourDetailPresenter presenter;
    /**
     * Set by bindDetail. Until a detail response arrives it stays null, which disables the review
     * and info actions and leaves the map without the hotel's marker.
     */
    ATHotelDetailGenInfo hotelGenInfo;
    private Dialog loadingDialog;
    private ATHotelTourHDetail hotelTourDetail;
    private ATHotels chooseHotel;
    private List<ATHTRoomData> roomDataList;
    private ATTourDetail tourDetail;
    private String travellerData;
    /**
     * The launching intent's extras, kept so retries through requestHotelDetail and nextTxtClick
     * can reread the request and the dates.
     */
    private Bundle extras;
    /**
     * Both coordinates start at 0 and are passed to the map screen as they stand when showMap
     * runs.
     */
    double currentLat = 0;
    double currentLon = 0;
    private List<ATHotelDetailImage> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HotelTourDetailPresenter();
        // The view is attached before initData triggers the first load, so the presenter has a
        // callback target for the response.
        presenter.setView(this);
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourRoomUpgrade");
        setContentView(R.layout.at_activity_h_t_room_upgrade);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        hideTitleBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 7 is the index onPermissionGranted checks, so a grant that arrives later
            // still starts location.
            if (checkOrRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 7)) {
                requestLocation();
            }
        } else {
            // Below Android M, PermissionHelper is asked with index 1; if that check fails,
            // location does not start and only the settings dialog is shown.
            if (PermissionHelper.getInstance().checkPermission(1)) {//是否同意授权
                requestLocation();
            } else {
                PermissionHelper.getInstance().showPermissionDialog(getString(R.string.locationForSettingHotel), this);
            }
        }

        // initData needs the bound date views and searchListView, so it runs after binding.
        initData();
        setListViewListener();
    }

    private void requestLocation() {
        LocationHelper.startLocation(this, new LocationReceiverListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourRoomUpgrade");
        if (presenter != null) {
            AnalyticsTracker.getInstance().onPageStart("MobileHotelTourRoomUpgrade");
            // Detaching keeps the presenter from calling back into this destroyed activity.
            presenter.detachView();
        }
    }


    private void setListViewListener() {
        searchListView.setOnItemClickListener(new RoomSelectItemListener(this));
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // Any error-page action retries by reloading the detail with the same launch extras.
        requestHotelDetail();
    }

    @OnClick(R.id.all_relative_layout)
    void scoreOnClick(View view) {
        // Does nothing until a detail response has set hotelGenInfo.
        if (hotelGenInfo != null) {
            Intent intent = new Intent(getApplicationContext(), ATHotelDetailCommentActivity.class);
            intent.putExtra("TAAvgRating", hotelGenInfo.getHotelReviewScore());
            intent.putExtra("TAReviewCount", hotelGenInfo.getHotelReviewCount());
            intent.putExtra("hotelCode", hotelGenInfo.getHotelCode());
            startActivity(intent);
        }
    }

    private void requestHotelDetail() {
        presenter.loadHotelTourDetail(extras);
    }

    @OnClick(R.id.picture_layout)
    void imgOnClick(View view) {
        if (!ListUtils.isEmpty(imageList)) {
            ArrayList<String> img = new ArrayList<String>();
            // Collects the image file names in response order; for example, 3 images give a
            // 3-element extra. With no images the tap does nothing.
            for (int i = 0; i < imageList.size(); i++) {
                img.add(imageList.get(i).getImageFileName());
            }
            Intent intent = new Intent(getApplicationContext(), ATImageActivity.class);
            intent.putStringArrayListExtra("image", img);
            startActivity(intent);
            AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_image_header_label");
        }
    }

    @OnClick(R.id.hotel_info_layout)
    void hotelInfoOnClick(View v) {
        if (hotelGenInfo != null) {
            Intent intent = new Intent(getApplicationContext(), ATHotelDetailInfoActivity.class);
            intent.putExtra("hotelInfo", hotelGenInfo.getHotelDesc());
            intent.putExtra("hotelCode", hotelGenInfo.getHotelCode());

            startActivity(intent);
        } else {
            // Without loaded info the tap opens nothing and only hides the arrow.
            findViewById(R.id.hotel_info_arrow).setVisibility(View.INVISIBLE);
        }
    }

    private void bindDetail(ATHotelTourHDetail data) {
        imageList.clear();
        // Only the first hotel in the response is shown, and an empty hotels list throws
        // IndexOutOfBoundsException here.
        ATHotels hotels = data.getHotels().get(0);
        hotelGenInfo = hotels.getHotelGenInfo();
        if (!ListUtils.isEmpty(hotels.getImgages())) {
            imageList.addAll(hotels.getImgages());
        }
        // For example, 12 images show "12" followed by the photo string, while no images leave the
        // label empty.
        imgNumTxt.setText(ListUtils.isEmpty(imageList) ?
                "" : StringUtils.concat(String.valueOf(imageList.size()), getString(R.string.photo)));
        Glide.with(this).load(hotels.getHotelPictureURL()).centerCrop().into(pictureImageView);

        //wifi
        if (hotelGenInfo != null) {
            if (hotelGenInfo.isFreeWiFi()) {
                wifiImageView.setVisibility(View.VISIBLE);
            } else {
                wifiImageView.setVisibility(View.GONE);
            }
        }

        //star
        if (!StringUtils.isEmpty(hotels.getStarRating())) {
            // Only the first character of the rating is used; for example, "4.5" becomes "4".
            String star = hotels.getStarRating().substring(0, 1);
            starTextView.setText(AppUtils.getStarText(getContext(), star));
        }

        //数据
        if (hotelGenInfo != null) {
            // The reviews block is hidden when the count is the text "0" or when the general info
            // is missing.
            if (TextUtils.equals("0", hotelGenInfo.getHotelReviewCount())) {
                allRelativeLayout.setVisibility(View.GONE);
            }
            scoreTextView.setText(String.valueOf(hotelGenInfo.getHotelReviewScore()));
            countTextView.setText(hotelGenInfo.getHotelReviewCount());
            addressTextView.setText(hotelGenInfo.getHotelAddress());
        } else {
            allRelativeLayout.setVisibility(View.GONE);
        }
        roomList.addAll(hotels.getRooms());
        if (!ListUtils.isEmpty(roomList)) {
            // The first room starts selected and becomes selectedRoom, so Next works without a
            // tap, and notifyDataSetChanged redraws the list from roomList.
            roomList.get(0).setIsSelect(true);
            selectedRoom = roomList.get(0);
            roomAdapter.notifyDataSetChanged();
        }

        ATHotelDetailGenInfo hotelInfo = hotels.getHotelGenInfo();
        if (hotelInfo != null) {
            // The label joins the local name, a punctuation string, the hotel name and a location
            // string.
            imgTextView.setText(StringUtils.concat(hotelInfo.getHotelNameLocale(),
                    getString(R.string.en_punctuation),
                    hotelInfo.getHotelName(),
                    getString(R.string.location)));
        }
    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.backImgClick)
    void backImgClick(View v) {
        finish();
    }

    @OnClick(R.id.nextTxtClick)
    void nextTxtClick(View v) {
        // Both the tour detail from the extras and a selected room are required; otherwise the tap
        // is ignored.
        if (tourDetail == null || selectedRoom == null) {
            return;
        }

        Intent intent = new Intent(this, ATHotelTourOrderWriteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chooseHotel", chooseHotel);
        // The selected room travels under the key hotelPrice.
        bundle.putSerializable("hotelPrice", selectedRoom);
        bundle.putSerializable("roomData", (Serializable) roomDataList);
        bundle.putSerializable("tourDetail", tourDetail);
        // The dates are reread from the launching extras, so they are passed on exactly as
        // received.
        bundle.putString("checkInDate", extras.getString("checkInDate"));
        bundle.putString("checkOutDate", extras.getString("checkOutDate"));
        bundle.putString("travellerData", travellerData);
        bundle.putSerializable("hotel_tour_detail", hotelTourDetail);
        intent.putExtras(bundle);
        startActivity(intent);
        AnalyticsTracker.getInstance().trackEvent("hotel_tour_detail_room_upgrade", "click", "hotel_tour_room_upgrade_next_label");
    }

    @OnClick(R.id.map_layout)
    void showMap(View v) {
        Intent intent = new Intent(this, ATMapsWebViewActivity.class);
        // Without general info or coordinates the map still opens, showing only the current
        // position. The coordinates are parsed as decimal text, and non-numeric text throws
        // NumberFormatException here.
        if (hotelGenInfo != null && !StringUtils.isEmpty(hotelGenInfo.getLatitude())
                && !StringUtils.isEmpty(hotelGenInfo.getLongitude())) {
            intent.putExtra("key_marker_name", hotelGenInfo.getHotelAddress());
            intent.putExtra("key_lat", Double.parseDouble(hotelGenInfo.getLatitude()));
            intent.putExtra("key_lon", Double.parseDouble(hotelGenInfo.getLongitude()));
            intent.putExtra("key_title", hotelGenInfo.getHotelName());
        }
        intent.putExtra("key_flag", 0);
        intent.putExtra("key_url", "file:///android_asset/gms_map.html");
        intent.putExtra("current_key_lat", currentLat);
        intent.putExtra("current_key_lon", currentLon);
        intent.putExtra("key_map", true);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is created only when none exists or the previous one is not showing, so
        // repeated calls during one load do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference lets the next showLoading create a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable t) {
        // Does the same as hideLoading, then shows the network error view.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATHotelTourHDetail> response) {
        if (response.isSuccess() == true) {
            // On success the error view is hidden and the upgrade area shown even if the data is
            // null. bindDetail runs before initMap because initMap reads the hotelGenInfo that
            // bindDetail sets.
            hideError();
            roomUpgradeLinearLayout.setVisibility(View.VISIBLE);
            hotelTourDetail = response.getData();
            if (hotelTourDetail != null) {
                bindDetail(hotelTourDetail);
                initMap();
                updateCounts();
            }
        } else {
            // On failure the server message is toasted and the screen is left as it is.
            ToastUtil.showShortMessage(getApplicationContext(), response.getMessage());
        }
    }

    private void updateCounts() {
        TextView room_num = (TextView) findViewById(R.id.room_num);
        // roomDataList comes from the launching extras, and the room count is its size.
        room_num.setText(String.valueOf(roomDataList.size()));
        TextView adult_num = (TextView) findViewById(R.id.adult_num);
        adult_num.setText(String.valueOf(getTotalAdults()));
        TextView children_num = (TextView) findViewById(R.id.children_num);
        children_num.setText(String.valueOf(getTotalChildren()));
    }

    private int getTotalChildren() {
        int count = 0;
        // Sums child counts across rooms; for example, rooms with 1 and 2 children give 3.
        for (ATHTRoomData roomData : roomDataList) {
            count = count + roomData.getChildNum();
        }
        return count;
    }

    private int getTotalAdults() {
        int count = 0;
        // Sums adult counts the same way; for example, rooms with 2 and 2 adults give 4.
        for (ATHTRoomData roomData : roomDataList) {
            count = count + roomData.getAdultNum();
        }
        return count;
    }

    private void initData() {
        setTitle(getString(R.string.hotel_tour));
        setSubtitleResId(R.string.roomUpgrade);
        extras = getIntent().getExtras();
        // The launching intent must carry extras, because a null bundle throws
        // NullPointerException at this first read.
        chooseHotel = (ATHotels) extras.getSerializable("chooseHotel");
        roomDataList = (List<ATHTRoomData>) extras.getSerializable("roomData");
        tourDetail = (ATTourDetail) extras.getSerializable("tourDetail");
        travellerData = extras.getString("travellerData");

        // Both dates are turned into millisecond times so their difference can give the night
        // count below.
        long start = DateUtils.parseDate(extras.getString("checkInDate")).getTime();
        long end = DateUtils.parseDate(extras.getString("checkOutDate")).getTime();
        dateInTextView.setText(DateUtils.formatDate(start));
        dateOutTextView.setText(DateUtils.formatDate(end));
        // Nights = elapsed milliseconds / 86,400,000. For example, a gap of 259,200,000 ms gives
        // 3. A daylight-saving hour is rounded away.
        nightTextView.setText(String.valueOf((int) Math.round((end - start) / 86400000.0)));

        // The adapter is created before requestHotelDetail, because bindDetail calls
        // notifyDataSetChanged on it.
        roomAdapter = new RoomAdapter(this, roomList);
        searchListView.setAdapter(roomAdapter);

        requestHotelDetail();
    }

    private void initMap() {
        if (hotelGenInfo != null) {
            mapWebView.setVisibility(View.VISIBLE);
            // The local map page is loaded, then history, form data and cache are cleared on the
            // view.
            mapWebView.loadUrl("file:///android_asset/gms_map.html");
            mapWebView.clearHistory();
            mapWebView.clearFormData();
            mapWebView.clearCache(true);
            mapWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                }
            });
        } else {
            // Without general info the map heading is hidden.
            findViewById(R.id.map_name_text_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionGranted(int i) {
        // Only code 7, the one onCreate uses for fine location, starts location.
        if (i == 7)
            requestLocation();
    }


}
