/*
 * Opens the image activity for a hotel's pictures, turning the held image list into a list of file
 * names passed as the "image" string-array extra.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.activity.ATImageActivity;
import com.velvadex.velvadex.model.fht.ATHotelImages;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

import java.util.ArrayList;
import java.util.List;

class ImagePreviewClickListener extends ThrottledClickListener {
	final ATFlightHotelHDetailActivity activity;
	/**
	 * Raw list of ATHotelImages; the cast in the click handler assumes every element is that type,
	 * or iteration throws ClassCastException.
	 */
	final List imageList;

	ImagePreviewClickListener(ATFlightHotelHDetailActivity activity, List imageList) {
		this.activity = activity;
		this.imageList = imageList;
	}

	@Override public void onThrottledClick(View v) {
		Intent intent = new Intent(activity, ATImageActivity.class);
		ArrayList<String> urlArrayList = new ArrayList<String>();
		for (ATHotelImages image : (List<ATHotelImages>) imageList) {
			urlArrayList.add(image.getImageFileName());
		}
		intent.putStringArrayListExtra("image", urlArrayList);
		activity.startActivity(intent);
	}
}
