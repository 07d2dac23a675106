/*
 * Logs the click and opens ATImageActivity with the detail activity's image URLs.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.activity.ATImageActivity;
import com.velvadex.velvadex.util.ListUtils;

class ImageGalleryClickListener implements View.OnClickListener {
  final ATHotelTourDetailActivity activity;

  ImageGalleryClickListener(ATHotelTourDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // A missing detail or an empty gallery returns before logging, so no event is recorded and
    // nothing opens.
    if (activity.tourDetail == null
        || ListUtils.isEmpty(activity.tourDetail.getImageGalleries())) {
      return;
    }

    activity.logImageHeaderClick();
    Intent intent = new Intent(activity.getApplicationContext(), ATImageActivity.class);
    // The URLs travel as a string ArrayList under the key image.
    intent.putStringArrayListExtra("image", activity.getImageUrls());
    activity.startActivity(intent);
  }
}
