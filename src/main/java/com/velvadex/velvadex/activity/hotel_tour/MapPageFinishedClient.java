/*
 * Once the map page in the WebView has loaded, centers it on the hotel's coordinates, adds a
 * marker there and sets the span.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MapPageFinishedClient extends WebViewClient {
  final ATHotelTourHDetailActivity activity;

  MapPageFinishedClient(ATHotelTourHDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // Coordinates are strings parsed with Double.parseDouble, which throws on null or non-numeric
    // text; 15 is passed as setCenter's third argument.
    activity.mapWebView.setCenter(Double.parseDouble(activity.hotelGenInfo.getLatitude()),
        Double.parseDouble(activity.hotelGenInfo.getLongitude()), 15);

    activity.mapWebView.addMarker(Double.parseDouble(activity.hotelGenInfo.getLatitude()),
        Double.parseDouble(activity.hotelGenInfo.getLongitude()), "");

    activity.mapWebView.setSpan(0.05f, 0.05f);
  }
}
