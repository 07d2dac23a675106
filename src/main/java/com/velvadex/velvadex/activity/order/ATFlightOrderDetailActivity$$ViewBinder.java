/*
 * Connects the flight order detail screen's annotated fields to views in an inflated layout. bind
 * looks up each id in the source, casts the view to the field's type and stores it on the target.
 * It also attaches click listeners to the re-pay button and the price row. unbind clears the
 * stored view fields afterwards.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

/**
 * Generic over the activity type, so subclasses of the activity can be bound with the same code.
 */
public class ATFlightOrderDetailActivity$$ViewBinder<T extends ATFlightOrderDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.order_num, "field 'orderNumTxt'");
        target.orderNumTxt = finder.castView(view, R.id.order_num, "field 'orderNumTxt'");
        view = finder.findRequiredView(source, R.id.create_time, "field 'createTimeTxt'");
        target.createTimeTxt = finder.castView(view, R.id.create_time, "field 'createTimeTxt'");
        view = finder.findRequiredView(source, R.id.total_price, "field 'totalPriceTxt'");
        target.totalPriceTxt = finder.castView(view, R.id.total_price, "field 'totalPriceTxt'");
        view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
        target.timeTxt = finder.castView(view, R.id.time_txt, "field 'timeTxt'");
        view = finder.findRequiredView(source, R.id.time_container, "field 'timeContainerll'");
        target.timeContainerll = finder.castView(view, R.id.time_container, "field 'timeContainerll'");
        view = finder.findRequiredView(source, R.id.view_container, "field 'viewContainerll'");
        target.viewContainerll = finder.castView(view, R.id.view_container, "field 'viewContainerll'");
        view = finder.findRequiredView(source, R.id.status, "field 'payStatusTxt'");
        target.payStatusTxt = finder.castView(view, R.id.status, "field 'payStatusTxt'");
        // This view gets both a field and a listener. The listener is built from this binder and
        // the target, and the description names rePay as the method it serves.
        view = finder.findRequiredView(source, R.id.re_pay, "field 'rePayBtn' and method 'rePay'");
        target.rePayBtn = finder.castView(view, R.id.re_pay, "field 'rePayBtn'");
        view.setOnClickListener(new FlightOrderRePayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.arrow, "field 'priceArrow'");
        target.priceArrow = finder.castView(view, R.id.arrow, "field 'priceArrow'");
        view = finder.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
        target.priceLayout = finder.castView(view, R.id.price_layout, "field 'priceLayout'");
        view = finder.findRequiredView(source, R.id.flight_connection_fl, "field 'connecionLayout'");
        target.connecionLayout = finder.castView(view, R.id.flight_connection_fl, "field 'connecionLayout'");
        // The price row is looked up only to attach its listener. No field is stored, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.price_view_rl, "method 'showPriceView'");
        view.setOnClickListener(new FlightOrderPriceViewClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.container = null;
        target.orderNumTxt = null;
        target.createTimeTxt = null;
        target.totalPriceTxt = null;
        target.timeTxt = null;
        target.timeContainerll = null;
        target.viewContainerll = null;
        target.payStatusTxt = null;
        target.rePayBtn = null;
        target.priceArrow = null;
        target.priceLayout = null;
        target.connecionLayout = null;
    }
}
