/*
 * After the map page inside the web view finishes loading, centres the map on the hotel's
 * coordinates and adds a marker at the same point. The map calls are made only once the page has
 * loaded. The latitude and longitude are stored as strings and parsed with Double.parseDouble,
 * which throws on text that is not a number.
 */
package com.velvadex.velvadex.activity.hotel;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HotelDetailMapClient extends WebViewClient {
  final com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity activity;
  HotelDetailMapClient(ATHotelDetailActivity activity) {    this.activity = activity;

  }
  @Override public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.mapWebView.setCenter(Double.parseDouble(activity.hotelGenInfo.getLatitude()), Double.parseDouble(activity.hotelGenInfo.getLongitude()), 15);
    activity.mapWebView.addMarker(Double.parseDouble(activity.hotelGenInfo.getLatitude()), Double.parseDouble(activity.hotelGenInfo.getLongitude()), "");
    activity.mapWebView.setMarkerAnchor(0.05f,0.05f);
  }
}
