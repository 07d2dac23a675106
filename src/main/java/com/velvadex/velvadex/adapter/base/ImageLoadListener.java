/*
 * Glide request listener for the photo pager that hides a page's loading spinner once its image is
 * ready, and leaves Glide's own success and error handling in place.
 */
package com.velvadex.velvadex.adapter.base;

import android.widget.ProgressBar;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final PhotoPagerAdapter adapter;
    final ProgressBar progressBar;

    ImageLoadListener(PhotoPagerAdapter adapter, ProgressBar progressbar) {
        this.adapter = adapter;
        progressBar = progressbar;
    }

    @Override
    public boolean onException(Exception exception, String s, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                               boolean flag) {
        // Returning false lets Glide carry on with its normal failure handling, and the spinner's
        // visibility is not changed.
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String s,
                                   Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                                   boolean flag, boolean flag1) {
        // 8 is View.GONE, so the spinner stops taking space. Returning false lets Glide still put
        // the image into the target.
        progressBar.setVisibility(8);
        return false;
    }
}
