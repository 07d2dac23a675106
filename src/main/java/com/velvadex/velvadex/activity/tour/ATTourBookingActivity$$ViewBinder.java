/*
 * Binds the tour booking activity's layout views to its fields and attaches click listeners. bind
 * looks up each view by resource id and casts it into the matching field, and some of those views
 * also get a listener. Seven more views get a listener only. unbind clears every field that bind
 * set. Both methods act only on the passed target, so the binder itself holds no state between
 * calls.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATTourBookingActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.tour.ATTourBookingActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        // One local is reused for every view that needs both a field and a listener. It is
        // reassigned before each use, so a listener always goes on the view found just before it.
        View view;
        // Where a view is both a field and a click target, it is found once, cast into the field
        // and then given its listener. That way the field and the listener always refer to the
        // same view instance.
        view = finder.findRequiredView(source, R.id.linearLayout_add_combo, "field 'linearLayoutAddCombo' and method 'addOtherPackage'");
        target.linearLayoutAddCombo = finder.castView(view, R.id.linearLayout_add_combo, "field 'linearLayoutAddCombo'");
        view.setOnClickListener(new BookingAddPackageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.imgReduce, "field 'imgReduce' and method 'reduceAdult'");
        target.imgReduce = finder.castView(view, R.id.imgReduce, "field 'imgReduce'");
        view.setOnClickListener(new BookingReduceAdultClickListener(this, target));
        view = finder.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'addAdult'");
        target.imgAdd = finder.castView(view, R.id.imgAdd, "field 'imgAdd'");
        view.setOnClickListener(new BookingAddAdultClickListener(this, target));
        // Views with no click handler are found and cast in one nested call. The id and field name
        // are repeated so that castView can report which field failed if the view's type does not
        // match the declared field type.
        target.linearChildrenComboDetail = finder.castView(finder.findRequiredView(source, R.id.linearLayout_child_comboDetail, "field 'linearChildrenComboDetail'"), R.id.linearLayout_child_comboDetail, "field 'linearChildrenComboDetail'");
        target.textViewCountryCode = finder.castView(finder.findRequiredView(source, R.id.textView_countryCode, "field 'textViewCountryCode'"), R.id.textView_countryCode, "field 'textViewCountryCode'");
        target.textTotalAmount = finder.castView(finder.findRequiredView(source, R.id.textView_total_amount, "field 'textTotalAmount'"), R.id.textView_total_amount, "field 'textTotalAmount'");
        target.textViewTicketNum = finder.castView(finder.findRequiredView(source, R.id.textView_ticket_num, "field 'textViewTicketNum'"), R.id.textView_ticket_num, "field 'textViewTicketNum'");
        target.editTextSurname = finder.castView(finder.findRequiredView(source, R.id.editText_surname, "field 'editTextSurname'"), R.id.editText_surname, "field 'editTextSurname'");
        target.editTextName = finder.castView(finder.findRequiredView(source, R.id.editText_name, "field 'editTextName'"), R.id.editText_name, "field 'editTextName'");
        target.editTextContactSurname = finder.castView(finder.findRequiredView(source, R.id.editText_contact_surname, "field 'editTextContactSurname'"), R.id.editText_contact_surname, "field 'editTextContactSurname'");
        target.editTextContactName = finder.castView(finder.findRequiredView(source, R.id.editText_contact_name, "field 'editTextContactName'"), R.id.editText_contact_name, "field 'editTextContactName'");
        target.editTextContactPhone = finder.castView(finder.findRequiredView(source, R.id.editText_contact_phone, "field 'editTextContactPhone'"), R.id.editText_contact_phone, "field 'editTextContactPhone'");
        target.editTextContactEmail = finder.castView(finder.findRequiredView(source, R.id.editText_contact_email, "field 'editTextContactEmail'"), R.id.editText_contact_email, "field 'editTextContactEmail'");
        target.linearLayoutPickupPoint = finder.castView(finder.findRequiredView(source, R.id.linearLayout_pickup_point, "field 'linearLayoutPickupPoint'"), R.id.linearLayout_pickup_point, "field 'linearLayoutPickupPoint'");
        target.textViewHotelName = finder.castView(finder.findRequiredView(source, R.id.textView_hotel_name, "field 'textViewHotelName'"), R.id.textView_hotel_name, "field 'textViewHotelName'");
        // The grey overlay behind the fee panel is both stored and made clickable. The activity
        // shows it when the fee panel expands, and its handler collapses the panel.
        view = finder.findRequiredView(source, R.id.grayFrameLayout, "field 'grayFrameLayout' and method 'onClickTransparency'");
        target.grayFrameLayout = finder.castView(view, R.id.grayFrameLayout, "field 'grayFrameLayout'");
        view.setOnClickListener(new BookingTransparencyClickListener(this, target));
        // The fee panel gets a listener whose handler, doNothing, is empty. Having a listener
        // makes the panel take its own taps, so they do not reach the overlay and close it.
        view = finder.findRequiredView(source, R.id.tax_linearLayout, "field 'taxLinearLayout' and method 'doNothing'");
        target.taxLinearLayout = finder.castView(view, R.id.tax_linearLayout, "field 'taxLinearLayout'");
        view.setOnClickListener(new BookingNoOpClickListener(this, target));
        target.linearLayoutAdultPrice = finder.castView(finder.findRequiredView(source, R.id.linearLayout_adultPrice, "field 'linearLayoutAdultPrice'"), R.id.linearLayout_adultPrice, "field 'linearLayoutAdultPrice'");
        target.linearLayoutChildrenCombo = finder.castView(finder.findRequiredView(source, R.id.linearLayout_children_combo, "field 'linearLayoutChildrenCombo'"), R.id.linearLayout_children_combo, "field 'linearLayoutChildrenCombo'");
        target.linearLayoutAttractionNum = finder.castView(finder.findRequiredView(source, R.id.linearLayout_attractionNum, "field 'linearLayoutAttractionNum'"), R.id.linearLayout_attractionNum, "field 'linearLayoutAttractionNum'");
        target.linearLayoutPassport = finder.castView(finder.findRequiredView(source, R.id.linearLayout_passport, "field 'linearLayoutPassport'"), R.id.linearLayout_passport, "field 'linearLayoutPassport'");
        view = finder.findRequiredView(source, R.id.textView_nationnalityCode, "field 'textViewNationnalityCode' and method 'toChooseCountry'");
        target.textViewNationnalityCode = finder.castView(view, R.id.textView_nationnalityCode, "field 'textViewNationnalityCode'");
        view.setOnClickListener(new BookingChooseCountryClickListener(this, target));
        target.editTextPassport = finder.castView(finder.findRequiredView(source, R.id.editText_passport, "field 'editTextPassport'"), R.id.editText_passport, "field 'editTextPassport'");
        target.addComboText = finder.castView(finder.findRequiredView(source, R.id.add_comboText, "field 'addComboText'"), R.id.add_comboText, "field 'addComboText'");
        target.imageAddCombo = finder.castView(finder.findRequiredView(source, R.id.image_add_combo, "field 'imageAddCombo'"), R.id.image_add_combo, "field 'imageAddCombo'");
        target.upImageView = finder.castView(finder.findRequiredView(source, R.id.up_imageView, "field 'upImageView'"), R.id.up_imageView, "field 'upImageView'");
        target.tourDetailListView = finder.castView(finder.findRequiredView(source, R.id.tourDetailListView, "field 'tourDetailListView'"), R.id.tourDetailListView, "field 'tourDetailListView'");
        // From here on, the views are used only as click targets and are stored in no field. Each
        // description therefore names only a method. unbind has no field to clear for them.
        view = finder.findRequiredView(source, R.id.linearLayout_contact_details, "method 'addTraveller'");
        view.setOnClickListener(new BookingAddTravellerClickListener(this, target));
        view = finder.findRequiredView(source, R.id.linearLayout_travel_details, "method 'addContact'");
        view.setOnClickListener(new BookingAddContactClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_select_hotel, "method 'toSelectHotel'");
        view.setOnClickListener(new BookingSelectHotelClickListener(this, target));
        view = finder.findRequiredView(source, R.id.linearLayout_country_code, "method 'transferATCountryActivity'");
        view.setOnClickListener(new BookingCountryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.textView_order_cost_detail, "method 'clickOrderCostDetail'");
        view.setOnClickListener(new BookingCostDetailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.button_confirm, "method 'commitData'");
        view.setOnClickListener(new BookingCommitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.img_back, "method 'finishPage'");
        view.setOnClickListener(new BookingFinishClickListener(this, target));
    }

    /**
     * Reverses the field assignments made in bind, field by field, so the target no longer refers
     * to the layout's views once it is unbound.
     */
    @Override
    public void unbind(T target) {
        // Each of the 27 fields assigned in bind is set to null here. The click listeners set in
        // bind are not touched by this method.
        target.linearLayoutAddCombo = null;
        target.imgReduce = null;
        target.imgAdd = null;
        target.linearChildrenComboDetail = null;
        target.textViewCountryCode = null;
        target.textTotalAmount = null;
        target.textViewTicketNum = null;
        target.editTextSurname = null;
        target.editTextName = null;
        target.editTextContactSurname = null;
        target.editTextContactName = null;
        target.editTextContactPhone = null;
        target.editTextContactEmail = null;
        target.linearLayoutPickupPoint = null;
        target.textViewHotelName = null;
        target.grayFrameLayout = null;
        target.taxLinearLayout = null;
        target.linearLayoutAdultPrice = null;
        target.linearLayoutChildrenCombo = null;
        target.linearLayoutAttractionNum = null;
        target.linearLayoutPassport = null;
        target.textViewNationnalityCode = null;
        target.editTextPassport = null;
        target.addComboText = null;
        target.imageAddCombo = null;
        target.upImageView = null;
        target.tourDetailListView = null;
    }
}
