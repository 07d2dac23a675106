/*
 * Opens the detail screen that fits the product type of the tapped order in the all-orders list.
 * HOTEL, FLIGHT, PACKAGE_T and PACKAGE_HT go through startProductDetail with the row view and
 * position. PACKAGE_FH and PACKAGE_FHT go through startOrderDetail with the order itself and the
 * row's status label.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.order.ATFlightHotelOrderDetailActivity;
import com.velvadex.velvadex.activity.order.ATFlightOrderDetailActivity;
import com.velvadex.velvadex.activity.order.ATHotelOrderDetailActivity;
import com.velvadex.velvadex.activity.order.ATTourOrderDetailActivity;
import com.velvadex.velvadex.api.ATProductType;
import com.velvadex.velvadex.util.AppLog;

class AllOrderItemClickListener implements AdapterView.OnItemClickListener {
  final ATAllOrderActivity activity;

  AllOrderItemClickListener(ATAllOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Every matched branch replaces this empty intent; a product type that matches no branch falls
    // through and starts nothing.
    Intent intent = new Intent();
    // Each check calls equals on the enum string, so a null product type simply fails every check
    // instead of throwing. The first four checks are case-sensitive and the last two ignore case.
    if (ATProductType.HOTEL.toString().equals(activity.orders.get(position).getProductType())) {

      intent = new Intent(activity, ATHotelOrderDetailActivity.class);
      AppLog.debug("<=========Hotel Click ===========> ");
      activity.startProductDetail(intent, view, position);
    } else if (ATProductType.FLIGHT.toString()
        .equals(activity.orders.get(position).getProductType())) {

      intent = new Intent(activity, ATFlightOrderDetailActivity.class);
      AppLog.debug("<=========Flight Click ===========> ");
      activity.startProductDetail(intent, view, position);
    } else if (ATProductType.PACKAGE_T.toString()
        .equals(activity.orders.get(position).getProductType())) {

      intent = new Intent(activity, ATTourOrderDetailActivity.class);
      AppLog.debug("<=========Tour Click ===========> ");
      activity.startProductDetail(intent, view, position);
    } else if (ATProductType.PACKAGE_HT.toString()
        .equals(activity.orders.get(position).getProductType())) {

      // PACKAGE_HT opens the same tour detail screen as PACKAGE_T.
      intent = new Intent(activity, ATTourOrderDetailActivity.class);
      AppLog.debug("<=========Package Click ===========> ");
      activity.startProductDetail(intent, view, position);
    } else if (ATProductType.PACKAGE_FH.toString().equalsIgnoreCase(activity.orders.get(position)
        .getProductType())) {
      intent = new Intent(activity, ATFlightHotelOrderDetailActivity.class);
      AppLog.debug("<=========FlightHotel Click ===========> ");
      // The row layout must contain order_status, or a null TextView is passed.
      activity.startOrderDetail(intent, activity.orders.get(position),
          (TextView) view.findViewById(R.id.order_status));
    } else if (ATProductType.PACKAGE_FHT.toString()
        .equalsIgnoreCase(activity.orders.get(position).getProductType())) {
      intent = new Intent(activity, ATFlightHotelOrderDetailActivity.class);
      // The FHTOrder extra is the only thing that sets this branch apart from PACKAGE_FH; both
      // open the same detail activity.
      intent.putExtra("FHTOrder", true);
      AppLog.debug("<=========FlightHotelTour Click ===========> ");
      activity.startOrderDetail(intent, activity.orders.get(position),
          (TextView) view.findViewById(R.id.order_status));
    }
  }
}
