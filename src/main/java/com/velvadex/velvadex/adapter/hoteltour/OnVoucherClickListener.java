/*
 * Callback that TourVoucherAdapter calls with the position of the tapped voucher row.
 */
package com.velvadex.velvadex.adapter.hoteltour;

public interface OnVoucherClickListener {
    public void onItemClick(int position);
}
