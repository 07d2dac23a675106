/*
 * Shows a map page in an ATMapWebView and adds a hotel marker and a current-location marker.
 * onCreate reads the coordinates and URL from the intent only when key_map is true, then loads the
 * page. When the page finishes, MapWebViewClient centres the map, adds the markers and sets
 * mapLoaded, which enables the position buttons. A location request first goes through a
 * permission check and then through LocationHelper. MapLocationListener writes the fix back into
 * currentLatitude and currentLongitude. Fields are package-private so these helper classes can
 * read and write them directly.
 */
package com.velvadex.velvadex.activity.maps;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATBaseActivity;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.LocationHelper;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.widget.ATMapWebView;

/**
 * 功能：地图web
 */
public class ATMapsWebViewActivity extends ATBaseActivity {
    @Bind(R.id.mWebView)
    ATMapWebView mWebView;
    @Bind(R.id.hotel_address)
    TextView hotelAddress;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * Stays null unless key_map is true, so a plain launch loads no page.
     */
    private String url;
    double hotelLatitude;
    double hotelLongitude;
    /**
     * A value of 0, which is the extras' default, is treated as "no fix yet" by moveLocalPosition
     * and MapWebViewClient.
     */
    double currentLatitude;
    double currentLongitude;
    String markerName;
    boolean mapMode = false;
    /**
     * Set only by MapWebViewClient after the map page finishes in map mode; the position buttons
     * do nothing until then.
     */
    boolean mapLoaded;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_at_maps_web_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mapMode = intent.getBooleanExtra("key_map", false);
        if (mapMode) {
            url = intent.getStringExtra("key_url");

            hotelLatitude = intent.getDoubleExtra("key_lat", 0.0);
            hotelLongitude = intent.getDoubleExtra("key_lon", 0.0);
            currentLatitude = intent.getDoubleExtra("current_key_lat", 0.0);
            currentLongitude = intent.getDoubleExtra("current_key_lon", 0.0);
            markerName = intent.getStringExtra("key_marker_name");
        }
        setupWebView();
        // Skipped when url is null or empty, which includes every launch without key_map.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
            // History, form data and cache are cleared right after the load starts, so the back
            // button does not return to earlier pages.
            mWebView.clearHistory();
            mWebView.clearFormData();
            mWebView.clearCache(true);
        }
    }

    private void setupWebView() {
        // markerName is null outside map mode, so the address view is then set to null text.
        hotelAddress.setText(markerName);
        mWebView.setWebViewClient(createWebViewClient());
        mWebView.setWebChromeClient(new MapChromeClient(this));
        //文件下载
        mWebView.setDownloadListener(new MapDownloadListener(this));
    }

    @OnClick(R.id.route_btn)
    //跳转到原生导航界面
    void navigation(View view) {
        // The geo URI holds the hotel coordinates; for example, 31.2 and 121.5 give
        // "geo:31.2,121.5", which is handed to whatever app handles ACTION_VIEW.
        if (AppUtils.isMapAppInstalled(ATMapsWebViewActivity.this)) {
            Uri uri = Uri.parse("geo:" + hotelLatitude + "," + hotelLongitude);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } else {
            // With no map app found, a message dialog is shown instead; its listener decides what
            // the confirm button does.
            showLocationSettingsDialog();
        }
    }

    private void showLocationSettingsDialog() {
        DialogUtils.showMessageDialog(this, getString(R.string.hint), getString(R.string.location_service),
                new NavigationDialogListener(this));
    }

    @OnClick(R.id.back_btn)
    void mapBackIcon(View view) {
        // Steps back through web history first and closes the screen only when there is no history
        // left; onBackPressed does the same.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    //移到定位点
    @OnClick(R.id.location_btn)
    void moveLocalPosition(View view) {
        // Clicks that come before the page has finished loading are ignored.
        if (mapLoaded) {
            //没有定位则定位
            if (currentLatitude == 0 || currentLongitude == 0) {
                // Passing true makes MapLocationListener move the map to the new fix once it
                // arrives.
                requestLocation(true);
            } else {
                mWebView.moveToLocation();
            }
        }
    }

    //移到酒店
    @OnClick(R.id.hotel_zip_btn)
    void moveHotelPosition(View view) {
        if (mapLoaded) {
            mWebView.moveToHotel();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates stop before the web view is released, because MapLocationListener calls
        // into mWebView.
        LocationHelper.stopLocation();
        destroyWebView();
    }

    private void destroyWebView() {
        //释放WebView占用的资源
        mWebView.release();
    }

    /**
     * Protected so that a subclass can supply a different client; setupWebView installs whatever
     * this returns.
     */
    protected WebViewClient createWebViewClient() {
        return new MapWebViewClient(this);
    }

    void requestLocation(final boolean moveToLocation) {
        // The callback is set before the permission check, so that a later grant re-enters this
        // method with the same moveToLocation flag.
        setPermissionCallback(new LocationPermissionCallback(this, moveToLocation));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 7 is the page value that LocationPermissionCallback matches. Only a
            // true result starts locating here; otherwise locating waits for that callback.
            if (checkOrRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 7)) {
                startLocating(moveToLocation);
            }
        } else {
            // Below API 23, PermissionHelper is asked with key 1. If the permission is missing,
            // only a dialog is shown and no locating starts.
            if (PermissionHelper.getInstance().isPermissionGranted(1)) {
                startLocating(moveToLocation);
            } else {
                PermissionHelper.getInstance().showPermissionDialog(getString(R.string.permission_location),this);
            }
        }
    }

    private void startLocating(boolean moveToLocation) {
        // Every call registers a fresh listener carrying its own moveToLocation flag.
        LocationHelper.startLocation(this, new MapLocationListener(this,moveToLocation));
    }


}
