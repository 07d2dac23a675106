/*
 * Forwards a voucher item click to the tour order detail activity by calling openVoucherLink with
 * the clicked list index.
 */
package com.velvadex.velvadex.activity.order;

import com.velvadex.velvadex.adapter.hoteltour.OnVoucherClickListener;

class TourOrderIndexListener implements OnVoucherClickListener {
  final ATTourOrderDetailActivity activity;

  TourOrderIndexListener(ATTourOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int index) {
    activity.openVoucherLink(index);
  }
}
