/*
 * Scrolls the wheel back by the pixel remainder in offset to the start of row index, selects index
 * plus the wheel's own offset, and notifies right away while the smooth scroll is still running.
 * This offset field is a pixel count, not the wheel's offset.
 */
package com.velvadex.velvadex.widget;

class WheelSnapBackRunnable implements Runnable {
    final WheelSettleRunnable parent;
    final int offset;
    final int index;


    WheelSnapBackRunnable(WheelSettleRunnable settleRunnable, int offset, int index) {
        this.parent = settleRunnable;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        parent.wheelView.smoothScrollTo(0, parent.wheelView.lastScrollY - offset);
        parent.wheelView.selectedIndex = index + parent.wheelView.offset;
        parent.wheelView.notifySelectionChanged();
    }
}
