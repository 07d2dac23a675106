/*
 * Shows one hotel's detail within a flight-and-hotel booking and lets the user open its map,
 * description, reviews and pictures. onCreate starts location after the permission check, reads
 * the price and source flag, creates the presenter and calls initData. initData validates the
 * intent extras, fills the dates and guest counts, and asks the presenter for the detail. The
 * presenter reports back through showLoading, hideLoading, onError and onResponse, and a
 * successful response sets hotelInfo, fills the views and the rooms list, and loads the map. Until
 * then hotelInfo is null, and each click handler that needs it does nothing.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailCommentActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailInfoActivity;
import com.velvadex.velvadex.activity.maps.ATMapsWebViewActivity;
import com.velvadex.velvadex.adapter2.RoomAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelHDetailCallback;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATHotelImages;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelHDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.presenter.flight_hotel.FlightHotelDetailPresenter;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.LocationHelper;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.ATDetailListView;
import com.velvadex.velvadex.widget.ATMapWebView;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 机+酒详情界面
 */
public class ATFlightHotelHDetailActivity extends ATTitleActivity
        implements PageIndexListener, FlightHotelHDetailCallback {
    @Bind(R.id.hotel_image)
    ImageView pictureImageView;
    @Bind(2131624590)
    ImageView wifiImageView;
    @Bind(R.id.hotel_name)
    TextView starTextView;
    @Bind(R.id.dateIn)
    TextView dateInTextView;
    @Bind(R.id.dateOut)
    TextView dateOutTextView;
    @Bind(R.id.night)
    TextView nightTextView;
    @Bind(R.id.img_text)
    TextView imgTextView;
    @Bind(R.id.room_listview)
    ATDetailListView roomListView;
    @Bind(R.id.room_upgrade_linearlayout)
    LinearLayout roomUpgradeLinearLayout;
    @Bind(R.id.mapWebView)
    ATMapWebView mapWebView;
    @Bind(R.id.mapAddress)
    TextView hotelAddress;
    @Bind(R.id.score)
    TextView scoreTextView;
    @Bind(R.id.count)
    TextView countTextView;
    @Bind(R.id.allRelativeLayout)
    LinearLayout allRelativeLayout;
    @Bind(R.id.picture_number)
    TextView imageNum;
    @Bind(R.id.room_number)
    TextView roomNum;
    @Bind(R.id.adult_num)
    TextView adultNum;
    @Bind(R.id.child_num)
    TextView childNum;
    /**
     * Holds the loading dialog from showLoading and is reset to null by hideLoading.
     */
    private Dialog progressDialog;
    /**
     * Intent extras are kept so onErrorPage can repeat the same request.
     */
    private Bundle extras;

    private final float priceRatio = 0.05F;

    /**
     * Result code sent with the chosen hotel in returnChosenHotel.
     */
    private final int resultCode = 300;
    ATFlightHotelRoom chosenRoom = new ATFlightHotelRoom();
    /**
     * This same list backs roomAdapter; showDetail adds rooms to it and then notifies the adapter.
     */
    List<ATFlightHotelRoom> rooms = new ArrayList<>();
    private ATFlightHotelInfo chosenHotel = new ATFlightHotelInfo();
    private FlightHotelDetailPresenter presenter;
    RoomAdapter roomAdapter;
    private ATFlightHotelRoom selectedRoomInfo;
    /**
     * Both start at 0 and are passed to the map screen in showMap with whatever values they hold
     * at the time of the tap.
     */
    double currentLatitude = 0, currentLongitude = 0;
    /**
     * Picks the presenter call in requestDetail and which transmission fields supply the stay
     * dates; it defaults to true when the isFromFH extra is missing.
     */
    private boolean isFromFlightHotel = true;
    /**
     * Set only in showDetail from a response, and null before that.
     */
    ATFlightHotelInfo hotelInfo;
    /**
     * Price from the intent, 0 if absent, sent with each detail request and returned in
     * returnChosenHotel.
     */
    private int hotelPrice;
    /**
     * Stays 0 unless the intent carries a previously selected room, whose id is then sent with the
     * request.
     */
    private int roomId = 0;

    @Override
    public void initContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_hotel_hotel_info);
        ButterKnife.bind(this);
        // From Android M on, location is a runtime permission. Request code 7 is also the index on
        // which onPermissionGranted starts location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkOrRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 7)) {
                checkLocation();
            }
        } else {
            // Before Android M, PermissionHelper decides. If it reports no permission, it is asked
            // to request one with the denied-permission message, and location is not started here.
            if (PermissionHelper.getInstance().checkPermission(1)) {
                checkLocation();
            } else {
                PermissionHelper.getInstance().requestPermission(getString(R.string.mgs_permission_denied),
                        this);
            }
        }
        isFromFlightHotel = getIntent().getBooleanExtra("isFromFH", true);
        hotelPrice = getIntent().getIntExtra("hotelPrice", 0);
        // The upgrade section stays hidden until a successful response makes it visible.
        roomUpgradeLinearLayout.setVisibility(View.GONE);
        // The presenter must exist before initData runs, because initData calls requestDetail,
        // which uses it.
        presenter = new FlightHotelDetailPresenter();
        presenter.setView(this);
        initData();
    }

    private void checkLocation() {
        LocationHelper.startLocation(this, new HotelLocationListener(this));
    }

    @OnClick(R.id.button_map)
    void showMap(View view) {
        // Both coordinates must be non-empty strings. Before a response hotelInfo is null, and the
        // tap is ignored.
        if (hotelInfo == null || hotelInfo.getLatitude() == null || hotelInfo.getLatitude().equals("")
                || hotelInfo.getLongitude() == null || hotelInfo.getLongitude().equals("")) {
            return;
        }
        Intent intent = new Intent(this, ATMapsWebViewActivity.class);
        // The hotel name is the title, with the locale name used when the hotel name is empty.
        intent.putExtra("key_title", StringUtils.isEmpty(hotelInfo.getHotelName()) ?
                hotelInfo.getHotelNameLocale() : hotelInfo.getHotelName());
        intent.putExtra("key_url", "file:///android_asset/gms_map.html");
        intent.putExtra("key_flag", 0);
        intent.putExtra("key_marker_name", hotelInfo.getLocation());
        // The coordinate strings are parsed here, so a non-numeric value throws
        // NumberFormatException.
        intent.putExtra("key_lat", Double.parseDouble(hotelInfo.getLatitude()));
        intent.putExtra("key_lon", Double.parseDouble(hotelInfo.getLongitude()));
        intent.putExtra("current_key_lat", currentLatitude);
        intent.putExtra("current_key_lon", currentLongitude);
        intent.putExtra("key_map", true);

        startActivity(intent);
    }

    @OnClick(R.id.rlReturn)
    void closeBack(View view) {
        finish();
    }

    private void requestDetail(ATFlightHotelInfo hotel, Bundle extras) {
        // Without a network the wifi error is shown and no request is made. Otherwise
        // isFromFlightHotel picks between the two loads, and both are given hotelPrice and roomId.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (isFromFlightHotel) {
                presenter.loadFlightHotelDetail(hotel, extras, hotelPrice, roomId);
            } else {
                presenter.loadFhtHotelDetail(hotel, extras, hotelPrice, roomId);
            }
        } else {
            showWifiError();
        }
    }

    /**
     * Acts only once hotelInfo is set. It returns the hotel as a serializable extra, the room id
     * as a string and the price under result code 300, then closes.
     */
    final void returnChosenHotel() {
        if (hotelInfo != null && chosenRoom != null) {
            Intent intent = new Intent();
            intent.putExtra("hotelPrice", hotelPrice);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chooseHotel", hotelInfo);
            bundle.putString("chooseRoom", String.valueOf(chosenRoom.getRoomID()));
            intent.putExtras(bundle);
            setResult(resultCode, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initData() {
        hideTitleBar();
        // The title bar and the pull-to-refresh view are hidden on this screen.
        findViewById(R.id.pull_to_refresh).setVisibility(View.GONE);
        setTitle(R.string.hotel_details);
        roomAdapter = new RoomAdapter(this, rooms);
        roomListView.setAdapter(roomAdapter);
        extras = getIntent().getExtras();
        chosenHotel = ((ATFlightHotelInfo) extras.getSerializable("chooseHotel"));
        ATFlightHotelTransmission atFlightHotelTransmission =
                (ATFlightHotelTransmission) extras.getSerializable("at_flight_search_bean");
        // chooseHotel and at_flight_search_bean must both be present, otherwise the screen
        // finishes without a request.
        if (chosenHotel != null && atFlightHotelTransmission != null) {
            long startDate;
            long endDate;
            // A room chosen earlier is marked in the adapter, and its id goes into the detail
            // request.
            selectedRoomInfo = (ATFlightHotelRoom) extras.getSerializable("selectRoomInfo");
            if (selectedRoomInfo != null) {
                roomId = selectedRoomInfo.getRoomID();
            }
            roomAdapter.setSelectedRoom(selectedRoomInfo);
            requestDetail(chosenHotel, extras);
            if (isFromFlightHotel) {
                // The times are millisecond strings. When isFromFlightHotel is true startTime and
                // returnTime are used, otherwise the FHT fields are used.
                startDate = Long.parseLong(atFlightHotelTransmission.startTime);
                endDate = Long.parseLong(atFlightHotelTransmission.returnTime);
            } else {
                startDate = Long.parseLong(atFlightHotelTransmission.startTimeFHT);
                endDate = Long.parseLong(atFlightHotelTransmission.returnTimeFHT);
            }
            dateInTextView.setText(DateUtils.formatDate((Object) new Date(startDate)));
            dateOutTextView.setText(DateUtils.formatDate((Object) new Date(endDate)));
            // Nights are the whole days between the two times, truncated by integer division:
            // 172800000 ms gives 2, and 36 hours (129600000 ms) gives 1.
            nightTextView.setText(String.valueOf((endDate - startDate) / (24 * 60 * 60 * 1000)));
            childNum.setText(atFlightHotelTransmission.numOfChild);
            adultNum.setText(atFlightHotelTransmission.numOfAdult);
            // The room count is the number of entries in roomInfo.
            roomNum.setText(String.valueOf((atFlightHotelTransmission.roomInfo).size()));
        } else {
            finish();
        }
    }

    @OnClick(2131624588)
    void starOnClick(View view) {
        // Opens the hotel description screen with the hotel's description and id, and only after
        // the detail has loaded.
        if (hotelInfo != null) {
            Intent intentS = new Intent(getApplicationContext(), ATHotelDetailInfoActivity.class);
            intentS.putExtra("hotelInfo", hotelInfo.getHotelDesc());
            intentS.putExtra("hotelCode", hotelInfo.getHotelID());
            startActivity(intentS);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is made only when none exists or the current one is not showing, so a call
        // while one is showing keeps that dialog.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Reset so the next showLoading builds a fresh dialog.
            progressDialog = null;
        }
    }

    @Override
    public void onError(Throwable t) {
        // Any Throwable passed here is shown with the same wifi error page as a missing network.
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightHotelHDetail> response) {
        // On failure the server's message is shown and the views stay as they were. On success the
        // error view is hidden and the upgrade section appears.
        if (response.isSuccess()) {
            hideError();
            roomUpgradeLinearLayout.setVisibility(View.VISIBLE);
            ATFlightHotelHDetail flightHotelDetailBean = response.getData();
            if (flightHotelDetailBean != null) {
                if (flightHotelDetailBean.getHotelInfo() != null
                        && !ListUtils.isEmpty(flightHotelDetailBean.getHotelInfo().getImages())) {
                    showImages(flightHotelDetailBean.getHotelInfo().getImages());
                    // The count text joins the image total with the unit string, so 6 images gives
                    // 6 followed by R.string.hotel_zhang.
                    imageNum.setText(StringUtils.join(String.valueOf(flightHotelDetailBean.getHotelInfo().getImages().size()),
                            getString(R.string.hotel_zhang)));
                }
                if (flightHotelDetailBean != null) {
                    // showDetail must run before initMap, because initMap reads the hotelInfo that
                    // showDetail sets.
                    showDetail(flightHotelDetailBean);
                    initMap();
                }
            }
        } else {
            showServerErrorMessage(response.getMessage());
        }
    }

    @OnClick(R.id.allRelativeLayout)
    void scoreOnClick(View view) {
        if (hotelInfo != null) {
            Intent intentP = new Intent(getApplicationContext(), ATHotelDetailCommentActivity.class);
            // The review score string is parsed as a float for the reviews screen.
            intentP.putExtra("TAAvgRating", Float.parseFloat(hotelInfo.getHotelReviewScore()));
            intentP.putExtra("TAReviewCount", hotelInfo.getHotelReviewCount());
            intentP.putExtra("hotelCode", hotelInfo.getHotelID());
            startActivity(intentP);
        }
    }

    private void showImages(List<ATHotelImages> images) {
        // The picture tap is wired only when the hotel has images; otherwise no listener is set
        // here.
        if (!ListUtils.isEmpty(images)) {
            // The pictures open in the image pager (ImagePreviewClickListener).
            pictureImageView.setOnClickListener(new ImagePreviewClickListener(this, images));
        }
    }

    private void initMap() {
        // Same coordinate test as showMap; without both values the map view is hidden.
        if (hotelInfo != null && hotelInfo.getLatitude() != null && !hotelInfo.getLatitude().equals("") &&
                (hotelInfo.getLongitude() != null && !hotelInfo.getLongitude().equals(""))) {
            mapWebView.setVisibility(View.VISIBLE);
            // Loads the local map page, then clears the view's history, form data and cache.
            mapWebView.loadUrl("file:///android_asset/gms_map.html");
            mapWebView.clearHistory();
            mapWebView.clearFormData();
            mapWebView.clearCache(true);
            mapWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The marker is set in onPageFinished, once the page has loaded. It gets the
                    // name (the locale name if the name is empty), the location, the latitude and
                    // the longitude, and the reply is not used.
                    mapWebView.callHandler("setMarker", new Object[]{
                            StringUtils.isEmpty(hotelInfo.getHotelName()) ? hotelInfo.getHotelNameLocale() : hotelInfo.getHotelName(),
                            hotelInfo.getLocation(),
                            hotelInfo.getLatitude(),
                            hotelInfo.getLongitude()}, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
            });
        } else {
            mapWebView.setVisibility(View.GONE);
        }
    }

    private void showDetail(ATFlightHotelHDetail detail) {
        // hotelInfo is replaced here from each response and may be null, in which case no view is
        // filled.
        hotelInfo = detail.getHotelInfo();
        if (hotelInfo != null) {
            Glide.with(this)
                    .load(hotelInfo.getHotelPictureURL())
                    .centerCrop()
                    .placeholder(R.drawable.hotel_default)
                    .error(R.drawable.hotel_default)
                    .into(pictureImageView);
            starTextView.setText(AppUtils.getStarText(this, hotelInfo.getStarRating()));
            if (!StringUtils.isEmpty(hotelInfo.getHotelAddress())) {
                hotelAddress.setText(hotelInfo.getHotelAddress());
            } else {
                hotelAddress.setVisibility(View.GONE);
            }
            // Name text works as follows. With both names it is the locale name followed by the
            // hotel name in R.string.oversea_format, and with one name it is just that name. With
            // no name the view turns INVISIBLE and keeps its space.
            if (!StringUtils.isEmpty(hotelInfo.getHotelName()) && !StringUtils.isEmpty(hotelInfo.getHotelNameLocale())) {
                imgTextView.setText(StringUtils.join(hotelInfo.getHotelNameLocale(),
                        String.format(getString(R.string.oversea_format), hotelInfo.getHotelName())));
            } else if (!StringUtils.isEmpty(hotelInfo.getHotelNameLocale())) {
                imgTextView.setText(hotelInfo.getHotelNameLocale());
            } else if (!StringUtils.isEmpty(hotelInfo.getHotelName())) {
                imgTextView.setText(hotelInfo.getHotelName());
            } else {
                imgTextView.setVisibility(View.INVISIBLE);
            }
            // The review block is hidden when the score is exactly "0.0" or the count is exactly
            // "0", and the texts below are still set.
            if ("0.0".equals(hotelInfo.getHotelReviewScore()) || "0".equals(hotelInfo.getHotelReviewCount())) {
                allRelativeLayout.setVisibility(View.GONE);
            }
            scoreTextView.setText(hotelInfo.getHotelReviewScore());
            countTextView.setText(StringUtils.join(getString(R.string.review_count),
                    hotelInfo.getHotelReviewCount()));
            // Any non-zero getIsFreeWiFi shows the wifi icon.
            wifiImageView.setVisibility(hotelInfo.getIsFreeWiFi() != 0 ? View.VISIBLE : View.GONE);
            List<ATFlightHotelRoom> roomsA = hotelInfo.getRooms();
            if (!ListUtils.isEmpty(roomsA)) {
                // Response rooms are appended to the shared list and the first is flagged
                // selected; only then is the adapter told to redraw and the row tap wired.
                rooms.addAll(roomsA);
                rooms.get(0).setIsSelect(true);
                roomAdapter.notifyDataSetChanged();
                roomListView.setOnItemClickListener(new RoomItemClickListener(this));
            }
        }
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // Retrying from the error page repeats the request with the hotel and extras kept from
        // initData.
        requestDetail(chosenHotel, extras);
    }

    @Override
    public void onPermissionGranted(int index) {
        // Other indexes are ignored.
        if (index == 7) {
            checkLocation();
        }
    }

}
