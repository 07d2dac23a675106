/*
 * Smoothly scrolls the wheel so that row index sits at index × itemHeight; for example, index 2
 * with 50-pixel items scrolls to 100. index is a raw row position, and the wheel's offset is not
 * added here.
 */
package com.velvadex.velvadex.widget;

class WheelSelectRunnable implements Runnable {
    final ATWheelView wheelView;
    final int index;

    WheelSelectRunnable(ATWheelView wheelView, int index) {
        this.wheelView = wheelView;
        this.index = index;
    }

    @Override
    public void run() {
        wheelView.smoothScrollTo(0, index * wheelView.itemHeight);
    }
}
