/*
 * Wires the view fields and three click targets of ATFlightHotelOrderActivity to the views of its
 * layout through ButterKnife, and clears those fields again. bind resolves each id inside source
 * with the finder, casts the view to the field's type and stores it on target, so every id must
 * exist in the layout. unbind sets the same 18 fields back to null and does not touch the click
 * listeners, so target must not use those fields after unbind until bind runs again.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATFlightHotelOrderActivity$$ViewBinder<T extends ATFlightHotelOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run one after another, so the first missing id or wrong view type stops binding and
     * leaves the later fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the description text when the id is absent, and castView
        // fails with it when the view has another type, so the error names the field involved.
        target.toDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_departure_date_text_view, "field 'toDateTextView'"), R.id.at_departure_date_text_view, "field 'toDateTextView'");
        target.toWeekTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_departure_week_text_view, "field 'toWeekTextView'"), R.id.at_departure_week_text_view, "field 'toWeekTextView'");
        target.toPlaceTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_from_to_text_view, "field 'toPlaceTextView'"), R.id.at_from_to_text_view, "field 'toPlaceTextView'");
        target.toTimeTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_departure_time_text_view, "field 'toTimeTextView'"), R.id.at_departure_time_text_view, "field 'toTimeTextView'");
        target.returnDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_return_date_text_view, "field 'returnDateTextView'"), R.id.at_return_date_text_view, "field 'returnDateTextView'");
        target.returnWeekTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_return_week_text_view, "field 'returnWeekTextView'"), R.id.at_return_week_text_view, "field 'returnWeekTextView'");
        target.returnPlaceTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_return_from_to_text_view, "field 'returnPlaceTextView'"), R.id.at_return_from_to_text_view, "field 'returnPlaceTextView'");
        target.returnTimeTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_return_time_text_view, "field 'returnTimeTextView'"), R.id.at_return_time_text_view, "field 'returnTimeTextView'");
        target.hotelNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_hotel_name, "field 'hotelNameTextView'"), R.id.at_hotel_name, "field 'hotelNameTextView'");
        target.inDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_in_date_text_view, "field 'inDateTextView'"), R.id.at_in_date_text_view, "field 'inDateTextView'");
        target.roomTypeTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_room_type_text_view, "field 'roomTypeTextView'"), R.id.at_room_type_text_view, "field 'roomTypeTextView'");
        target.travellerListView = finder.castView((View) finder.findRequiredView(source, R.id.at_traveller_list_view, "field 'travellerListView'"), R.id.at_traveller_list_view, "field 'travellerListView'");
        target.numberTravellerTextView = finder.castView((View) finder.findRequiredView(source, R.id.at_traveller_number_text_view, "field 'numberTravellerTextView'"), R.id.at_traveller_number_text_view, "field 'numberTravellerTextView'");
        target.detailLayout = finder.castView((View) finder.findRequiredView(source, R.id.at_detail_layout, "field 'detailLayout'"), R.id.at_detail_layout, "field 'detailLayout'");
        // One local is reused for each id that needs a listener, so a single lookup can both fill
        // a field and receive a click listener.
        View view;
        // The gray frame is looked up once and serves as both a field and a click target, which is
        // why its description names a field and a method.
        view = (View) finder.findRequiredView(source, R.id.at_gray_frame_layout, "field 'grayFrameLayout' and method 'dismissFrameLayout'");
        target.grayFrameLayout = finder.castView(view, R.id.at_gray_frame_layout, "field 'grayFrameLayout'");
        view.setOnClickListener(new DismissFrameClickListener(this, target));
        target.tourList = finder.castView((View) finder.findRequiredView(source, R.id.at_tourlist, "field 'tourList'"), R.id.at_tourlist, "field 'tourList'");
        // These two fields are plain View, so the lookup result is stored without castView.
        target.tourRl = (View) finder.findRequiredView(source, R.id.at_tour_hotel_layout, "field 'tourRl'");
        target.needKnowRL = (View) finder.findRequiredView(source, R.id.layout_need_know, "field 'needKnowRL'");
        // The flight-detail and add-traveller views get only a listener and no field, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.at_flight_detail, "method 'showFlightDetail'");
        view.setOnClickListener(new FlightDetailClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.at_add_traveller, "method 'addTraveller'");
        view.setOnClickListener(new AddTravellerClickListener(this, target));
    }

    /**
     * Clears exactly the fields bind set, in the same order; the listeners set in bind stay on
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.toDateTextView = null;
        target.toWeekTextView = null;
        target.toPlaceTextView = null;
        target.toTimeTextView = null;
        target.returnDateTextView = null;
        target.returnWeekTextView = null;
        target.returnPlaceTextView = null;
        target.returnTimeTextView = null;
        target.hotelNameTextView = null;
        target.inDateTextView = null;
        target.roomTypeTextView = null;
        target.travellerListView = null;
        target.numberTravellerTextView = null;
        target.detailLayout = null;
        target.grayFrameLayout = null;
        target.tourList = null;
        target.tourRl = null;
        target.needKnowRL = null;
    }
}
