/*
 * Connects the flight order activity's view fields and click handlers to its inflated layout, for
 * ButterKnife. bind looks up each view by resource id in source through the finder, casts it to
 * the field's declared type and stores it on the target. Seven views get only a click listener,
 * and two get both a field and a listener. unbind sets the same 22 fields back to null. Because
 * every lookup is required, bind must run after the layout has been set on the activity.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

/**
 * T is bounded by the activity, so a subclass of it can be passed as the target. The target's
 * fields are package-private, which lets this class in the same package assign them directly.
 */
public class ATFillInOrderActivity$$ViewBinder<T extends ATFillInOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each findRequiredView call reassigns it
        // before the following castView or setOnClickListener reads it.
        View view;
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_date_go, "field 'goDateTextView'");
        // castView converts the found view to the field's type. If the widget class in the layout
        // does not match the field type, it raises an error carrying the same description.
        target.goDateTextView = finder.castView(view, R.id.textview_flight_fill_in_order_date_go, "field 'goDateTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_weekday_go, "field 'goWeekdayTextView'");
        target.goWeekdayTextView = finder.castView(view, R.id.textview_flight_fill_in_order_weekday_go, "field 'goWeekdayTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_destination_go, "field 'goDestinationTextView'");
        target.goDestinationTextView = finder.castView(view, R.id.textview_flight_fill_in_order_destination_go, "field 'goDestinationTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_total_time_go, "field 'goTotalTimeTextView'");
        target.goTotalTimeTextView = finder.castView(view, R.id.textview_flight_fill_in_order_total_time_go, "field 'goTotalTimeTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_date_return, "field 'returnDateTextView'");
        target.returnDateTextView = finder.castView(view, R.id.textview_flight_fill_in_order_date_return, "field 'returnDateTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_weekday_return, "field 'returnWeekdayTextView'");
        target.returnWeekdayTextView = finder.castView(view, R.id.textview_flight_fill_in_order_weekday_return, "field 'returnWeekdayTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_destination_return, "field 'returnDestinationTextView'");
        target.returnDestinationTextView = finder.castView(view, R.id.textview_flight_fill_in_order_destination_return, "field 'returnDestinationTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_total_time_return, "field 'returnTotalTimeTextView'");
        target.returnTotalTimeTextView = finder.castView(view, R.id.textview_flight_fill_in_order_total_time_return, "field 'returnTotalTimeTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_position, "field 'positionTextView'");
        target.positionTextView = finder.castView(view, R.id.textview_flight_fill_in_order_position, "field 'positionTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_price, "field 'priceTextView'");
        target.priceTextView = finder.castView(view, R.id.textview_flight_fill_in_order_price, "field 'priceTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_currency, "field 'currencyTextView'");
        target.currencyTextView = finder.castView(view, R.id.textview_flight_fill_in_order_currency, "field 'currencyTextView'");
        view = finder.findRequiredView(source, R.id.textview_flight_fill_in_order_price_detail, "field 'priceDetailTextView'");
        target.priceDetailTextView = finder.castView(view, R.id.textview_flight_fill_in_order_price_detail, "field 'priceDetailTextView'");
        view = finder.findRequiredView(source, R.id.textView_flight_fill_in_order_area, "field 'contactAreaTextView'");
        target.contactAreaTextView = finder.castView(view, R.id.textView_flight_fill_in_order_area, "field 'contactAreaTextView'");
        // This id names an EditText, but the field is typed TextView. The cast still succeeds
        // because EditText is a subclass of TextView.
        view = finder.findRequiredView(source, R.id.editText_flight_fill_in_order_phone, "field 'contactPhoneTextView'");
        target.contactPhoneTextView = finder.castView(view, R.id.editText_flight_fill_in_order_phone, "field 'contactPhoneTextView'");
        view = finder.findRequiredView(source, R.id.editText_flight_fill_in_order_email, "field 'contactEmailTextView'");
        target.contactEmailTextView = finder.castView(view, R.id.editText_flight_fill_in_order_email, "field 'contactEmailTextView'");
        view = finder.findRequiredView(source, R.id.relativeLayout_flight_passenger_return, "field 'returnRelativeLayout'");
        target.returnRelativeLayout = finder.castView(view, R.id.relativeLayout_flight_passenger_return, "field 'returnRelativeLayout'");
        view = finder.findRequiredView(source, R.id.listView_fill_in_order_passenger_list, "field 'addPassengerListView'");
        target.addPassengerListView = finder.castView(view, R.id.listView_fill_in_order_passenger_list, "field 'addPassengerListView'");
        // The description names both the field and the method because this one view serves both.
        // The field is stored first, and the listener is attached afterwards to the same view.
        view = finder.findRequiredView(source, R.id.checkBox_fill_in_order_i_get, "field 'needKnowCheckBox' and method 'needKnew'");
        target.needKnowCheckBox = finder.castView(view, R.id.checkBox_fill_in_order_i_get, "field 'needKnowCheckBox'");
        // The listener is built from this binder and the target, so it holds the activity instance
        // being bound.
        view.setOnClickListener(new NeedKnewClickListener(this, target));
        // The overlay is bound the same way as the checkbox: it gets a field and a click listener
        // built with the target.
        view = finder.findRequiredView(source, R.id.ll_transparency, "field 'transparentFrameLayout' and method 'transparencyOnClick'");
        target.transparentFrameLayout = finder.castView(view, R.id.ll_transparency, "field 'transparentFrameLayout'");
        view.setOnClickListener(new TransparencyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_tax, "field 'taxLinearLayout'");
        target.taxLinearLayout = finder.castView(view, R.id.ll_tax, "field 'taxLinearLayout'");
        view = finder.findRequiredView(source, R.id.imageView_flight_icon, "field 'iconImageView'");
        target.iconImageView = finder.castView(view, R.id.imageView_flight_icon, "field 'iconImageView'");
        view = finder.findRequiredView(source, R.id.textview_flight_order_title, "field 'titelTextView'");
        target.titelTextView = finder.castView(view, R.id.textview_flight_order_title, "field 'titelTextView'");
        // From here on, views are looked up only to attach click listeners. No field is stored for
        // them, which is why unbind does not touch them.
        view = finder.findRequiredView(source, R.id.imageView_flight_back, "method 'back'");
        view.setOnClickListener(new BackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.textview_flight_notice, "method 'explainOnClick'");
        view.setOnClickListener(new ExplainOnClickListener(this, target));
        view = finder.findRequiredView(source, R.id.relativelayout_fill_in_order_add_contact, "method 'addContactOnClick'");
        view.setOnClickListener(new AddContactClickListener(this, target));
        view = finder.findRequiredView(source, R.id.relativelayout_fill_in_order_add_passenger, "method 'addPassengersOnClick'");
        view.setOnClickListener(new AddPassengersClickListener(this, target));
        view = finder.findRequiredView(source, R.id.relativelayout_ticket_title, "method 'areaOnClick'");
        view.setOnClickListener(new AreaClickListener(this, target));
        view = finder.findRequiredView(source, R.id.textView_flight_refresh_detail, "method 'detailOnClick'");
        view.setOnClickListener(new DetailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.checkbox_flight_fill_in_order_i_get_allow_change_ticket, "method 'ticketOnClick'");
        // This is the last click binding. Every listener created in bind keeps a reference to the
        // target for as long as its view keeps the listener.
        view.setOnClickListener(new TicketClickListener(this, target));
    }

    /**
     * unbind clears exactly the 22 fields assigned in bind, so the activity stops holding those
     * view references. Listeners set on the views are left in place.
     */
    @Override public void unbind(T target) {
        target.goDateTextView = null;
        target.goWeekdayTextView = null;
        target.goDestinationTextView = null;
        target.goTotalTimeTextView = null;
        target.returnDateTextView = null;
        target.returnWeekdayTextView = null;
        target.returnDestinationTextView = null;
        target.returnTotalTimeTextView = null;
        target.positionTextView = null;
        target.priceTextView = null;
        target.currencyTextView = null;
        target.priceDetailTextView = null;
        target.contactAreaTextView = null;
        target.contactPhoneTextView = null;
        target.contactEmailTextView = null;
        target.returnRelativeLayout = null;
        target.addPassengerListView = null;
        target.needKnowCheckBox = null;
        target.transparentFrameLayout = null;
        target.taxLinearLayout = null;
        target.iconImageView = null;
        target.titelTextView = null;
    }
}
