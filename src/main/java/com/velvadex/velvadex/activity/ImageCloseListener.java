/*
 * Closes the image viewer activity whenever the item click callback fires.
 */
package com.velvadex.velvadex.activity;

import com.velvadex.velvadex.adapter.base.ItemClickCallback;

class ImageCloseListener implements ItemClickCallback {

    final ATImageActivity activity;

    ImageCloseListener(ATImageActivity activity) {this.activity = activity;}

    @Override public void onItemClick() {activity.finish();}
}
