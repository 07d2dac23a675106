/*
 * When run, finishes the pickup list activity, so the close can be posted instead of done
 * immediately.
 */
package com.velvadex.velvadex.activity.tour;

class PickUpFinishRunnable implements Runnable {
    final ATPickUpListActivity activity;


    PickUpFinishRunnable(ATPickUpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
