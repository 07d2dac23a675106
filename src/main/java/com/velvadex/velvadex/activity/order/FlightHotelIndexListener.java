/*
 * Forwards a voucher item click to the flight-hotel order detail activity by calling its
 * openVoucherLink with the same list index.
 */
package com.velvadex.velvadex.activity.order;

import com.velvadex.velvadex.adapter.hoteltour.OnVoucherClickListener;

class FlightHotelIndexListener implements OnVoucherClickListener {
  final ATFlightHotelOrderDetailActivity activity;

  FlightHotelIndexListener(ATFlightHotelOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int index) {
    activity.openVoucherLink(index);
  }
}
