/*
 * Connects an ATFlightListActivity instance to its inflated layout. bind looks up each view by
 * resource id, casts it to the type of the matching field and stores it on the target. It also
 * routes clicks on the retry area to the activity's requestFail method. unbind clears the same
 * fields, so bind has to run after the layout is set, because every lookup here is required.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

public class ATFlightListActivity$$ViewBinder<T extends ATFlightListActivity> implements ViewBinder<T> {
    /**
     * The same local view variable is reused for each lookup in turn. Every lookup goes through
     * findRequiredView, so a layout missing any one of these ids makes binding fail with an
     * exception naming the field from its description string, instead of leaving a null field.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_single_flight_date, "field 'singleFlightDate'");
        // castView converts the found view to the field's declared type. A view of another class
        // in the layout fails here with this description; for example, tv_single_flight_date must
        // be a TextView because singleFlightDate is declared as one.
        target.singleFlightDate = finder.castView(view, R.id.tv_single_flight_date, "field 'singleFlightDate'");
        view = finder.findRequiredView(source, R.id.no_flight, "field 'noFlight'");
        target.noFlight = finder.castView(view, R.id.no_flight, "field 'noFlight'");
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'startDate'");
        target.startDate = finder.castView(view, R.id.tv_start_date, "field 'startDate'");
        view = finder.findRequiredView(source, R.id.tv_start_week, "field 'startWeek'");
        target.startWeek = finder.castView(view, R.id.tv_start_week, "field 'startWeek'");
        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'backDate'");
        target.backDate = finder.castView(view, R.id.tv_end_date, "field 'backDate'");
        view = finder.findRequiredView(source, R.id.tv_end_week, "field 'backWeek'");
        target.backWeek = finder.castView(view, R.id.tv_end_week, "field 'backWeek'");
        view = finder.findRequiredView(source, R.id.iv_calendar_icon, "field 'calendarIcon'");
        target.calendarIcon = finder.castView(view, R.id.iv_calendar_icon, "field 'calendarIcon'");
        view = finder.findRequiredView(source, R.id.lv_flight_list, "field 'flightListView'");
        target.flightListView = finder.castView(view, R.id.lv_flight_list, "field 'flightListView'");
        view = finder.findRequiredView(source, R.id.tv_text_1, "field 'selectorText'");
        target.selectorText = finder.castView(view, R.id.tv_text_1, "field 'selectorText'");
        view = finder.findRequiredView(source, R.id.tv_text_2, "field 'timeText'");
        target.timeText = finder.castView(view, R.id.tv_text_2, "field 'timeText'");
        view = finder.findRequiredView(source, R.id.tv_text_3, "field 'priceText'");
        target.priceText = finder.castView(view, R.id.tv_text_3, "field 'priceText'");
        view = finder.findRequiredView(source, R.id.rl_goandback_flight_go, "field 'returnShowView'");
        target.returnShowView = finder.castView(view, R.id.rl_goandback_flight_go, "field 'returnShowView'");
        view = finder.findRequiredView(source, R.id.ll_single_flight_date_of_pick, "field 'singleShowView'");
        target.singleShowView = finder.castView(view, R.id.ll_single_flight_date_of_pick, "field 'singleShowView'");
        view = finder.findRequiredView(source, R.id.ll_choose_date_single_flight, "field 'oneWayChooseDate'");
        target.oneWayChooseDate = finder.castView(view, R.id.ll_choose_date_single_flight, "field 'oneWayChooseDate'");
        view = finder.findRequiredView(source, R.id.tv_before_day, "field 'beforeDayClick'");
        target.beforeDayClick = finder.castView(view, R.id.tv_before_day, "field 'beforeDayClick'");
        view = finder.findRequiredView(source, R.id.tv_after_day, "field 'afterDayClick'");
        target.afterDayClick = finder.castView(view, R.id.tv_after_day, "field 'afterDayClick'");
        view = finder.findRequiredView(source, R.id.no_network_tv, "field 'noNetTextView'");
        target.noNetTextView = finder.castView(view, R.id.no_network_tv, "field 'noNetTextView'");
        view = finder.findRequiredView(source, R.id.hint_tv, "field 'hintTextView'");
        target.hintTextView = finder.castView(view, R.id.hint_tv, "field 'hintTextView'");
        view = finder.findRequiredView(source, R.id.tv_hint2, "field 'secondTextView'");
        target.secondTextView = finder.castView(view, R.id.tv_hint2, "field 'secondTextView'");
        view = finder.findRequiredView(source, R.id.iv_flight_bottom_filter_icon, "field 'flightBottomFilterIcon'");
        target.flightBottomFilterIcon = finder.castView(view, R.id.iv_flight_bottom_filter_icon, "field 'flightBottomFilterIcon'");
        view = finder.findRequiredView(source, R.id.iv_flight_bottom_timer_icon, "field 'flightBottomTimerIcon'");
        target.flightBottomTimerIcon = finder.castView(view, R.id.iv_flight_bottom_timer_icon, "field 'flightBottomTimerIcon'");
        view = finder.findRequiredView(source, R.id.iv_flight_bottom_pricer_icon, "field 'flightBottomPricerIcon'");
        target.flightBottomPricerIcon = finder.castView(view, R.id.iv_flight_bottom_pricer_icon, "field 'flightBottomPricerIcon'");
        view = finder.findRequiredView(source, R.id.iv_updatefail, "field 'failedImageView'");
        target.failedImageView = finder.castView(view, R.id.iv_updatefail, "field 'failedImageView'");
        // The view under id mart becomes the pull-to-refresh container, so the layout must use
        // that class for this id.
        view = finder.findRequiredView(source, R.id.mart, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.mart, "field 'mPtrFrame'");
        // This is the one binding that also wires a method. The field is a plain View, so no cast
        // is needed, and the description names both the field and requestFail so that a missing
        // view reports both.
        view = finder.findRequiredView(source, R.id.rl_gone_goandback_flight_return, "field 'noNetWork' and method 'requestFail'");
        target.noNetWork = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
        // thread, so a quick double tap on the retry area starts one reload rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.requestFail(v);
                }
            });
    }

    /**
     * Clears every field that bind set, in the same order, so the activity stops referencing views
     * of a layout that is going away. Only the field for the retry view is cleared; its click
     * listener is left in place.
     */
    @Override
    public void unbind(T target) {
        target.singleFlightDate = null;
        target.noFlight = null;
        target.startDate = null;
        target.startWeek = null;
        target.backDate = null;
        target.backWeek = null;
        target.calendarIcon = null;
        target.flightListView = null;
        target.selectorText = null;
        target.timeText = null;
        target.priceText = null;
        target.returnShowView = null;
        target.singleShowView = null;
        target.oneWayChooseDate = null;
        target.beforeDayClick = null;
        target.afterDayClick = null;
        target.noNetTextView = null;
        target.hintTextView = null;
        target.secondTextView = null;
        target.flightBottomFilterIcon = null;
        target.flightBottomTimerIcon = null;
        target.flightBottomPricerIcon = null;
        target.failedImageView = null;
        target.mPtrFrame = null;
        target.noNetWork = null;
    }
}
