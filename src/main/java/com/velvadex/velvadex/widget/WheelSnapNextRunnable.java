/*
 * Scrolls forward to the next row boundary, lastScrollY minus the remainder plus one itemHeight,
 * then selects index plus the wheel's offset plus one. It notifies before the smooth scroll ends.
 * offset here is the pixel remainder from WheelSettleRunnable.
 */
package com.velvadex.velvadex.widget;

class WheelSnapNextRunnable implements Runnable {
    final WheelSettleRunnable parent;
    final int offset;
    final int index;


    WheelSnapNextRunnable(WheelSettleRunnable settleRunnable, int offset, int index) {
        this.parent = settleRunnable;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        parent.wheelView.smoothScrollTo(0, parent.wheelView.lastScrollY - offset + parent.wheelView.itemHeight);
        parent.wheelView.selectedIndex = index + parent.wheelView.offset + 1;
        parent.wheelView.notifySelectionChanged();
    }
}
