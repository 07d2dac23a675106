/*
 * Once the map page finishes loading, centers the hotel-detail map web view on the hotel's
 * coordinates and adds an unlabeled marker there.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MapWebViewClient extends WebViewClient {
	final ATFlightHotelHDetailActivity activity;

	MapWebViewClient(ATFlightHotelHDetailActivity activity) {this.activity = activity;}

	@Override public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Coordinates are strings parsed with Double.parseDouble; a null or non-numeric value
		// throws before the marker is added.
		activity.mapWebView.setCenter(Double.parseDouble(activity.hotelInfo.getLatitude()), Double.parseDouble(activity.hotelInfo.getLongitude()), 15);
		activity.mapWebView.addMarker(Double.parseDouble(activity.hotelInfo.getLatitude()), Double.parseDouble(activity.hotelInfo.getLongitude()), "");
		activity.mapWebView.setMarkerAnchor(0.05F, 0.05F);
	}
}
