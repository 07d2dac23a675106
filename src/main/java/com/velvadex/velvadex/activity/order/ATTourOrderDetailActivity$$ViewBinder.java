/*
 * Connects ATTourOrderDetailActivity's view fields and click handlers to the views of its current
 * layout, and later drops those references. bind looks up each id with findRequiredView, casts the
 * view to the field's type and stores it on the target. Three ids also get debouncing click
 * listeners that forward to the activity's handler methods. unbind sets to null the same view
 * fields that bind assigns. The activity calls ButterKnife.bind only after setting its detail
 * layout, so every id looked up here has to exist in that layout or binding fails.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

/**
 * Generic over T so that subclasses of the activity can be bound by the same code. Each quoted
 * description passed to the finder is the text ButterKnife puts into its error when a required
 * view is missing or has the wrong type.
 */
public class ATTourOrderDetailActivity$$ViewBinder<T extends ATTourOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // One scratch variable is reused for every lookup; each cast result is what ends up in the
      // target field.
      View view;
      view = finder.findRequiredView(source, R.id.txt_tour_package_name, "field 'packageNameTxt'");
      target.packageNameTxt = finder.castView(view, R.id.txt_tour_package_name, "field 'packageNameTxt'");
      view = finder.findRequiredView(source, R.id.txt_tour_package_No, "field 'packageOrderTxt'");
      target.packageOrderTxt = finder.castView(view, R.id.txt_tour_package_No, "field 'packageOrderTxt'");
      view = finder.findRequiredView(source, R.id.txt_tour_package_price, "field 'packagePriceTxt'");
      target.packagePriceTxt = finder.castView(view, R.id.txt_tour_package_price, "field 'packagePriceTxt'");
      view = finder.findRequiredView(source, R.id.iv_price_arrow, "field 'iv_price_arrow'");
      target.iv_price_arrow = finder.castView(view, R.id.iv_price_arrow, "field 'iv_price_arrow'");
      view = finder.findRequiredView(source, R.id.txt_order_id, "field 'orderIdTxt'");
      target.orderIdTxt = finder.castView(view, R.id.txt_order_id, "field 'orderIdTxt'");
      view = finder.findRequiredView(source, R.id.txt_order_time, "field 'orderTimeTxt'");
      target.orderTimeTxt = finder.castView(view, R.id.txt_order_time, "field 'orderTimeTxt'");
      view = finder.findRequiredView(source, R.id.txt_contacts, "field 'connectorTxt'");
      target.connectorTxt = finder.castView(view, R.id.txt_contacts, "field 'connectorTxt'");
      view = finder.findRequiredView(source, R.id.txt_phone_num, "field 'phoneNumTxt'");
      target.phoneNumTxt = finder.castView(view, R.id.txt_phone_num, "field 'phoneNumTxt'");
      view = finder.findRequiredView(source, R.id.txt_email, "field 'emailTxt'");
      target.emailTxt = finder.castView(view, R.id.txt_email, "field 'emailTxt'");
      view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTxt'");
      target.titleTxt = finder.castView(view, R.id.tv_title, "field 'titleTxt'");
      view = finder.findRequiredView(source, R.id.linear_tour_package_detail_container, "field 'mContainer'");
      target.mContainer = finder.castView(view, R.id.linear_tour_package_detail_container, "field 'mContainer'");
      // bt_repay is both a field and a click target, so its description names both in case the
      // lookup fails.
      view = finder.findRequiredView(source, R.id.bt_repay, "field 'payAgain' and method 'tourRePay'");
      target.payAgain = finder.castView(view, R.id.bt_repay, "field 'payAgain'");
      // The debouncing listener ignores further clicks until the current one has been dispatched,
      // so a quick double tap calls tourRePay once rather than twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.tourRePay(v);
        }
      });
      view = finder.findRequiredView(source, R.id.voucher_layout, "field 'confirmSheetLayout'");
      target.confirmSheetLayout = finder.castView(view, R.id.voucher_layout, "field 'confirmSheetLayout'");
      view = finder.findRequiredView(source, R.id.list_view_voucher, "field 'confirmSheetListView'");
      target.confirmSheetListView = finder.castView(view, R.id.list_view_voucher, "field 'confirmSheetListView'");
      view = finder.findRequiredView(source, R.id.tour_flight_layout, "field 'flightDetailLayout'");
      target.flightDetailLayout = finder.castView(view, R.id.tour_flight_layout, "field 'flightDetailLayout'");
      view = finder.findRequiredView(source, R.id.txt_arrivalTime, "field 'flightTimeEndTv'");
      target.flightTimeEndTv = finder.castView(view, R.id.txt_arrivalTime, "field 'flightTimeEndTv'");
      view = finder.findRequiredView(source, R.id.txt_departTime, "field 'flightTimeStartTv'");
      target.flightTimeStartTv = finder.castView(view, R.id.txt_departTime, "field 'flightTimeStartTv'");
      view = finder.findRequiredView(source, R.id.txt_departCityNo, "field 'flightNoTv'");
      target.flightNoTv = finder.castView(view, R.id.txt_departCityNo, "field 'flightNoTv'");
      view = finder.findRequiredView(source, R.id.txt_arrivalCityNo, "field 'endflightNoTv'");
      target.endflightNoTv = finder.castView(view, R.id.txt_arrivalCityNo, "field 'endflightNoTv'");
      view = finder.findRequiredView(source, R.id.rl_depart_No, "field 'rlFlightNo'");
      target.rlFlightNo = finder.castView(view, R.id.rl_depart_No, "field 'rlFlightNo'");
      view = finder.findRequiredView(source, R.id.rl_depart_end_No, "field 'rlFlightDepartNo'");
      target.rlFlightDepartNo = finder.castView(view, R.id.rl_depart_end_No, "field 'rlFlightDepartNo'");
      view = finder.findRequiredView(source, R.id.rl_depart_Time, "field 'rlFlightNoTime'");
      target.rlFlightNoTime = finder.castView(view, R.id.rl_depart_Time, "field 'rlFlightNoTime'");
      view = finder.findRequiredView(source, R.id.rl_arrive_Time, "field 'getRlFlightDepartNoTime'");
      target.getRlFlightDepartNoTime = finder.castView(view, R.id.rl_arrive_Time, "field 'getRlFlightDepartNoTime'");
      view = finder.findRequiredView(source, R.id.linear_use_info, "field 'priceLayout'");
      target.priceLayout = finder.castView(view, R.id.linear_use_info, "field 'priceLayout'");
      // This id has no field on the activity; it is looked up only to attach the package-detail
      // click handler.
      view = finder.findRequiredView(source, R.id.txt_tour_package_detail, "method 'toPackageDetail'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.toPackageDetail(v);
        }
      });
      // showPriceInfo takes no arguments, so the clicked view is dropped here; each accepted click
      // toggles the price section once.
      view = finder.findRequiredView(source, R.id.linear_price_show, "method 'showPriceInfo'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.showPriceInfo();
        }
      });
    }

    @Override
    public void unbind(T target) {
      target.packageNameTxt = null;
      target.packageOrderTxt = null;
      target.packagePriceTxt = null;
      target.iv_price_arrow = null;
      target.orderIdTxt = null;
      target.orderTimeTxt = null;
      target.connectorTxt = null;
      target.phoneNumTxt = null;
      target.emailTxt = null;
      target.titleTxt = null;
      target.mContainer = null;
      target.payAgain = null;
      target.confirmSheetLayout = null;
      target.confirmSheetListView = null;
      target.flightDetailLayout = null;
      target.flightTimeEndTv = null;
      target.flightTimeStartTv = null;
      target.flightNoTv = null;
      target.endflightNoTv = null;
      target.rlFlightNo = null;
      target.rlFlightDepartNo = null;
      target.rlFlightNoTime = null;
      target.getRlFlightDepartNoTime = null;
      target.priceLayout = null;
    }
}
