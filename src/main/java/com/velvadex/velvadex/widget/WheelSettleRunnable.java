/*
 * Polls the wheel's scroll position until it stops changing, then settles on a row and notifies
 * the wheel of the selection.
 */
package com.velvadex.velvadex.widget;

class WheelSettleRunnable implements Runnable {
    final ATWheelView wheelView;

    WheelSettleRunnable(ATWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        int scrollY = wheelView.getScrollY();
        // The wheel is still moving, so the position is recorded and scrollerTask is posted again
        // after scrollDelay to check once more.
        if (wheelView.lastScrollY - scrollY != 0) {
            wheelView.lastScrollY = wheelView.getScrollY();
            wheelView.postDelayed(wheelView.scrollerTask, wheelView.scrollDelay);
        } else {
            // Example with 50-pixel items: at 150 the remainder is 0 and the row is 3 plus offset.
            // At 170 the remainder 20 is not more than half, so the wheel snaps back to 150. At
            // 180 the remainder 30 exceeds 25, so it snaps forward to 200, which is row 4 plus
            // offset.
            int remain = wheelView.lastScrollY % wheelView.itemHeight;
            int divideItem = wheelView.lastScrollY / wheelView.itemHeight;
            if (remain == 0) {
                wheelView.selectedIndex = divideItem + wheelView.offset;
                wheelView.notifySelectionChanged();
            } else {
                if (remain > wheelView.itemHeight / 2) {
                    // Snap forward to the next item
                    wheelView.post(new WheelSnapNextRunnable(this, remain, divideItem));
                } else {
                    // Scroll back to the current item
                    wheelView.post(new WheelSnapBackRunnable(this, remain, divideItem));
                }
            }
        }
    }
}
