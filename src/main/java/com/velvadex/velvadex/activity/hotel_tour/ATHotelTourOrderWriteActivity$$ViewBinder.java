/*
 * Connects the order-writing activity's layout views to its fields and click handlers. bind looks
 * up each view in source by resource id, casts it to the field's type and stores it on the target.
 * For views that also take clicks, the same looked-up view gets a listener built from this binder
 * and the target. Views used only for clicks are wired after all field bindings and are not
 * stored. unbind clears only the fields that bind set and leaves every listener in place, so
 * fields are usable only between bind and unbind.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

/**
 * Bounded by the activity type, so a subclass of the activity gets these bindings without
 * redeclaring them.
 */
public class ATHotelTourOrderWriteActivity$$ViewBinder<T extends ATHotelTourOrderWriteActivity> implements ViewBinder<T> {
    /**
     * A view absent from source makes findRequiredView throw, and a view of another type makes
     * castView throw; the description strings name the field and the click method so that error
     * identifies the failing binding.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Shared by the three views that are both kept in a field and given a click listener, so
        // each of those is looked up once and then used for both jobs.
        View view;
        // The description pairs this view with the field textViewCountryCode and the click method
        // transferATCountryActivity, since both are bound to the same id.
        view = (View) finder.findRequiredView(source, R.id.text_view_country_code, "field 'textViewCountryCode' and method 'transferATCountryActivity'");
        target.textViewCountryCode = (TextView) finder.castView(view, R.id.text_view_country_code, "field 'textViewCountryCode'");
        // The listener is built from this binder and the target, so a click reaches the activity
        // instance that was bound here.
        view.setOnClickListener(new CountryClickListener(this, target));
        // From here on, each plain field binding looks up, casts and assigns in one expression and
        // attaches no listener.
        target.editTextContactEmail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text_contact_email, "field 'editTextContactEmail'"), R.id.edit_text_contact_email, "field 'editTextContactEmail'");
        target.linearLayoutFlightDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_flight_detail, "field 'linearLayoutFlightDetail'"), R.id.layout_flight_detail, "field 'linearLayoutFlightDetail'");
        target.linearLayoutFlightArrival = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_flight_arrive, "field 'linearLayoutFlightArrival'"), R.id.layout_flight_arrive, "field 'linearLayoutFlightArrival'");
        target.linearLayoutFlightDepart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_flight_depart, "field 'linearLayoutFlightDepart'"), R.id.layout_flight_depart, "field 'linearLayoutFlightDepart'");
        target.editTextContactPhoneNUm = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text_contact_phone_num, "field 'editTextContactPhoneNUm'"), R.id.edit_text_contact_phone_num, "field 'editTextContactPhoneNUm'");
        target.editTextContactSurName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text_contact_sur_name, "field 'editTextContactSurName'"), R.id.edit_text_contact_sur_name, "field 'editTextContactSurName'");
        target.editTextContactName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text_contact_name, "field 'editTextContactName'"), R.id.edit_text_contact_name, "field 'editTextContactName'");
        target.linearRoomDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_room_detail, "field 'linearRoomDetail'"), R.id.linear_room_detail, "field 'linearRoomDetail'");
        target.checkBoxNeedknow = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkBox_need_know, "field 'checkBoxNeedknow'"), R.id.checkBox_need_know, "field 'checkBoxNeedknow'");
        target.textViewTotalAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_totalAmount, "field 'textViewTotalAmount'"), R.id.text_view_totalAmount, "field 'textViewTotalAmount'");
        // The transparent overlay is both a field and a click source, so it goes through the
        // shared view variable like the country code view.
        view = (View) finder.findRequiredView(source, R.id.frame_layout_transparency, "field 'transparentFrameLayout' and method 'onClickTransparency'");
        target.transparentFrameLayout = (FrameLayout) finder.castView(view, R.id.frame_layout_transparency, "field 'transparentFrameLayout'");
        // Attached to the same view just stored in transparentFrameLayout, so the click comes from
        // the overlay itself.
        view.setOnClickListener(new TransparencyClickListener(this, target));
        target.editFlightNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_flight_num, "field 'editFlightNum'"), R.id.edit_flight_num, "field 'editFlightNum'");
        target.editFlightNumArrive = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_flight_num_arrive, "field 'editFlightNumArrive'"), R.id.edit_flight_num_arrive, "field 'editFlightNumArrive'");
        target.textViewDateStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_date_start, "field 'textViewDateStart'"), R.id.text_view_date_start, "field 'textViewDateStart'");
        target.textViewPackageName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_package_name, "field 'textViewPackageName'"), R.id.text_view_package_name, "field 'textViewPackageName'");
        target.textViewDateArrive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_date_arrive, "field 'textViewDateArrive'"), R.id.text_view_date_arrive, "field 'textViewDateArrive'");
        // The need-to-know text is the third view that is both stored and clickable.
        view = (View) finder.findRequiredView(source, R.id.text_view_need_know, "field 'needKnowTextView' and method 'needknowOnClick'");
        target.needKnowTextView = (TextView) finder.castView(view, R.id.text_view_need_know, "field 'needKnowTextView'");
        view.setOnClickListener(new NeedKnowClickListener(this, target));
        target.taxLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lineard_tax_detail, "field 'taxLinearLayout'"), R.id.lineard_tax_detail, "field 'taxLinearLayout'");
        target.orderCostDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_order_cost_detail, "field 'orderCostDetail'"), R.id.text_view_order_cost_detail, "field 'orderCostDetail'");
        target.linearLayoutComboInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutComboInfo, "field 'linearLayoutComboInfo'"), R.id.layoutComboInfo, "field 'linearLayoutComboInfo'");
        target.comboDetailLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutComboDetail, "field 'comboDetailLayout'"), R.id.layoutComboDetail, "field 'comboDetailLayout'");
        target.hotelName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_name, "field 'hotelName'"), R.id.hotel_name, "field 'hotelName'");
        target.roomType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.roomType, "field 'roomType'"), R.id.roomType, "field 'roomType'");
        target.checkDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.check_date, "field 'checkDate'"), R.id.check_date, "field 'checkDate'");
        // Last field binding; the views looked up after it are wired only for clicks and are not
        // stored, so unbind has nothing to clear for them.
        target.imageComboDetail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_combo_detail, "field 'imageComboDetail'"), R.id.image_combo_detail, "field 'imageComboDetail'");
        ((View) finder.findRequiredView(source, R.id.layout_date_arrive, "method 'dataArrive'")).setOnClickListener(new DataArriveClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.image_contact, "method 'imageContact'")).setOnClickListener(new ContactImageClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'backImg'")).setOnClickListener(new OrderBackImageClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.layout_date_start, "method 'startData'")).setOnClickListener(new StartDataClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.image_info, "method 'expandMessageInfo'")).setOnClickListener(new ExpandMessageClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.linearLayoutComboInfo, "method 'expandComboDetail'")).setOnClickListener(new ExpandComboClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.image_order_cost_detail, "method 'imageOrderCostDetail'")).setOnClickListener(new CostDetailClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.text_view_commit_order, "method 'commitData'")).setOnClickListener(new CommitClickListener(this, target));
    }

    /**
     * Nulls each of the 26 fields that bind assigned, so the target stops referring to the views.
     * Listeners set in bind stay on the views, and the click-only views are not touched.
     */
    @Override
    public void unbind(T target) {
        target.textViewCountryCode = null;
        target.editTextContactEmail = null;
        target.linearLayoutFlightDetail = null;
        target.linearLayoutFlightArrival = null;
        target.linearLayoutFlightDepart = null;
        target.editTextContactPhoneNUm = null;
        target.editTextContactSurName = null;
        target.editTextContactName = null;
        target.linearRoomDetail = null;
        target.checkBoxNeedknow = null;
        target.textViewTotalAmount = null;
        target.transparentFrameLayout = null;
        target.editFlightNum = null;
        target.editFlightNumArrive = null;
        target.textViewDateStart = null;
        target.textViewPackageName = null;
        target.textViewDateArrive = null;
        target.needKnowTextView = null;
        target.taxLinearLayout = null;
        target.orderCostDetail = null;
        target.linearLayoutComboInfo = null;
        target.comboDetailLayout = null;
        target.hotelName = null;
        target.roomType = null;
        target.checkDate = null;
        target.imageComboDetail = null;
    }
}
