/*
 * Connects the order-writing screen's widgets to its fields and wires its click handlers through
 * the ButterKnife Finder, which looks each view up in the given source. bind needs the layout to
 * be in place, because every lookup is required and a missing view is reported using the
 * description string. unbind clears the same view fields afterwards, so the screen holds no view
 * references once it is torn down. Three views get listeners built with this binder and the target
 * activity, and those listeners lead back into the activity's handlers.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;

public class ATOrderWriteActivity$$ViewBinder<T extends ATOrderWriteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found and then cast with the same id and description, so a missing view or a
   * wrong widget type is reported with the field's name. The single local view variable is reused
   * for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625312, "field 'textViewCancleDeclare'");
    target.textViewCancleDeclare = finder.castView(view, 2131625312, "field 'textViewCancleDeclare'");
    view = finder.findRequiredView(source, 2131625313, "field 'textViewHotelName'");
    target.textViewHotelName = finder.castView(view, 2131625313, "field 'textViewHotelName'");
    view = finder.findRequiredView(source, 2131625314, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, 2131625314, "field 'textViewDate'");
    view = finder.findRequiredView(source, 2131625315, "field 'textViewHotelType'");
    target.textViewHotelType = finder.castView(view, 2131625315, "field 'textViewHotelType'");
    view = finder.findRequiredView(source, 2131625316, "field 'textViewroomNum'");
    target.textViewroomNum = finder.castView(view, 2131625316, "field 'textViewroomNum'");
    view = finder.findRequiredView(source, 2131625317, "field 'editTextPhoneNum'");
    target.editTextPhoneNum = finder.castView(view, 2131625317, "field 'editTextPhoneNum'");
    view = finder.findRequiredView(source, 2131625318, "field 'editTextEmail'");
    target.editTextEmail = finder.castView(view, 2131625318, "field 'editTextEmail'");
    view = finder.findRequiredView(source, 2131624262, "field 'textViewTotalPrice'");
    target.textViewTotalPrice = finder.castView(view, 2131624262, "field 'textViewTotalPrice'");
    view = finder.findRequiredView(source, 2131624619, "field 'linearLayoutRoomDetail'");
    target.linearLayoutRoomDetail = finder.castView(view, 2131624619, "field 'linearLayoutRoomDetail'");
    // This view is both a stored field and a click target, which is why its description names the
    // field and the method. The listener is attached to the same view that was just stored.
    view = finder.findRequiredView(source, 2131624643, "field 'transparentFrameLayout' and method 'onClickTransparency'");
    target.transparentFrameLayout = finder.castView(view, 2131624643, "field 'transparentFrameLayout'");
    view.setOnClickListener(new OrderWriteTransparencyClickListener(this, target));
    view = finder.findRequiredView(source, 2131624431, "field 'taxLinearLayout'");
    target.taxLinearLayout = finder.castView(view, 2131624431, "field 'taxLinearLayout'");
    view = finder.findRequiredView(source, 2131624655, "field 'orderCostDetail'");
    target.orderCostDetail = finder.castView(view, 2131624655, "field 'orderCostDetail'");
    view = finder.findRequiredView(source, 2131625319, "field 'linearLayoutTip'");
    target.linearLayoutTip = finder.castView(view, 2131625319, "field 'linearLayoutTip'");
    view = finder.findRequiredView(source, 2131624654, "field 'textViewTotalPriceRMB'");
    target.textViewTotalPriceRMB = finder.castView(view, 2131624654, "field 'textViewTotalPriceRMB'");
    // The book button and the cost-detail view are only found to attach listeners and are never
    // stored in a field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131624656, "method 'buttonBookHotelClick'");
    view.setOnClickListener(new OrderWriteBookClickListener(this, target));
    view = finder.findRequiredView(source, 2131624581, "method 'costDetailClick'");
    view.setOnClickListener(new OrderWriteCostDetailClickListener(this, target));
  }

  /**
   * Only the fields assigned in bind are nulled here; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.textViewCancleDeclare = null;
    target.textViewHotelName = null;
    target.textViewDate = null;
    target.textViewHotelType = null;
    target.textViewroomNum = null;
    target.editTextPhoneNum = null;
    target.editTextEmail = null;
    target.textViewTotalPrice = null;
    target.linearLayoutRoomDetail = null;
    target.transparentFrameLayout = null;
    target.taxLinearLayout = null;
    target.orderCostDetail = null;
    target.linearLayoutTip = null;
    target.textViewTotalPriceRMB = null;
  }
}
