/*
 * One-method callback that PhotoView calls when a touch on it ends.
 */
package com.velvadex.velvadex.photoview;

import android.view.View;

/**
 * Told when the user taps a PhotoView (x, y: where, in view pixels).
 */
public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
