/*
 * Connects the search activity's layout to its fields and click handlers. bind looks up each view
 * by id, stores it in the matching package-visible field of the target, and attaches a debouncing
 * listener that forwards clicks to the target's handler. unbind reverses only the field
 * assignments by setting each stored view reference to null. bind must run after the target's
 * content view is set, because every lookup is made in source.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class ATFlightHotelDataInputActivity$$ViewBinder<T extends ATFlightHotelDataInputActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which throws if the id is absent, naming the field or
     * method from the description string. The layout must therefore contain the views for all
     * fourteen fields plus the two click-only views.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This view is both a field and a click source, and its listener hands the clicked view p0
        // on to startCityClick.
        view = finder.findRequiredView(source, R.id.tv_flight_from_place, "field 'flightFromPlaceTxt' and method 'startCityClick'");
        target.flightFromPlaceTxt = finder.castView(view, R.id.tv_flight_from_place, "field 'flightFromPlaceTxt'");
        // DebouncingOnClickListener filters out rapid repeated taps before calling the handler, so
        // one quick double tap does not open the city list twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.startCityClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_flight_to_place, "field 'flightToPlaceTxt' and method 'endCityClick'");
        target.flightToPlaceTxt = finder.castView(view, R.id.tv_flight_to_place, "field 'flightToPlaceTxt'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.endCityClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_flight_start_date, "field 'flightStartDateTxt'");
        target.flightStartDateTxt = finder.castView(view, R.id.tv_flight_start_date, "field 'flightStartDateTxt'");
        view = finder.findRequiredView(source, R.id.tv_flight_start_week, "field 'flightStartWeekTxt'");
        target.flightStartWeekTxt = finder.castView(view, R.id.tv_flight_start_week, "field 'flightStartWeekTxt'");
        view = finder.findRequiredView(source, R.id.tv_flight_back_date, "field 'flightBackDateTxt'");
        target.flightBackDateTxt = finder.castView(view, R.id.tv_flight_back_date, "field 'flightBackDateTxt'");
        view = finder.findRequiredView(source, R.id.tv_flight_back_week, "field 'flightBackWeekTxt'");
        target.flightBackWeekTxt = finder.castView(view, R.id.tv_flight_back_week, "field 'flightBackWeekTxt'");
        // The minus and plus room buttons are both stored and clicked, so the activity can enable
        // or disable them while also reacting to taps.
        view = finder.findRequiredView(source, R.id.iv_room_sub, "field 'roomSubImg' and method 'subRoomNum'");
        target.roomSubImg = finder.castView(view, R.id.iv_room_sub, "field 'roomSubImg'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.subRoomNum(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_room_num, "field 'roomNumTxt'");
        target.roomNumTxt = finder.castView(view, R.id.tv_room_num, "field 'roomNumTxt'");
        view = finder.findRequiredView(source, R.id.iv_room_add, "field 'roomAddImg' and method 'addRoomNum'");
        target.roomAddImg = finder.castView(view, R.id.iv_room_add, "field 'roomAddImg'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.addRoomNum(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_room_content, "field 'roomContainerLL'");
        target.roomContainerLL = finder.castView(view, R.id.ll_room_content, "field 'roomContainerLL'");
        // changeToFH and changeToFHT take no argument, so these two listeners ignore the clicked
        // view.
        view = finder.findRequiredView(source, R.id.tv_fh, "field 'fhTv' and method 'changeToFH'");
        target.fhTv = finder.castView(view, R.id.tv_fh, "field 'fhTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changeToFH();
            }
        });
        // The tab underlines are stored as plain View, so no cast is made for them.
        view = finder.findRequiredView(source, R.id.view_fh_line, "field 'fhTvLine'");
        target.fhTvLine = view;
        view = finder.findRequiredView(source, R.id.tv_fht, "field 'fhtTv' and method 'changeToFHT'");
        target.fhtTv = finder.castView(view, R.id.tv_fht, "field 'fhtTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changeToFHT();
            }
        });
        view = finder.findRequiredView(source, R.id.view_fht_line, "field 'fhtTvLine'");
        target.fhtTvLine = view;
        // The date row and the search button are bound for clicks only and have no field in the
        // target, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_flight_start_date, "method 'chooseBeginData'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.chooseBeginData(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_flight_hotel_search, "method 'searchFlightAndHotel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.searchFlightAndHotel(p0);
            }
        });
    }

    /**
     * Clears every field assigned in bind so the target stops referencing the layout. The click
     * listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.flightFromPlaceTxt = null;
        target.flightToPlaceTxt = null;
        target.flightStartDateTxt = null;
        target.flightStartWeekTxt = null;
        target.flightBackDateTxt = null;
        target.flightBackWeekTxt = null;
        target.roomSubImg = null;
        target.roomNumTxt = null;
        target.roomAddImg = null;
        target.roomContainerLL = null;
        target.fhTv = null;
        target.fhTvLine = null;
        target.fhtTv = null;
        target.fhtTvLine = null;
    }
}
