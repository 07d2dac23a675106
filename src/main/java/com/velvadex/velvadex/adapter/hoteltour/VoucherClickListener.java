/*
 * Forwards a tap on a voucher description to the adapter's callback, passing the Integer position
 * stored in the view's tag. Nothing happens when the callback is null.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.view.View;

class VoucherClickListener implements View.OnClickListener {
    final TourVoucherAdapter owner;

    VoucherClickListener(TourVoucherAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onItemClick((Integer) v.getTag());
        }
    }
}
