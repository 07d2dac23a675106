/*
 * Wires ATAirlineTicketActivity to its layout. bind looks up each required view by id in source
 * through the Finder, casts it into the matching activity field, and gives clickable views a
 * listener object built from this binder and the target. Three views get a listener but no field:
 * the switch arrow, the search button and the cabin label. unbind is meant to run after bind, and
 * it only sets the eighteen view fields back to null.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

/**
 * The bound T lets one binder serve the activity or any subclass, since it only touches fields
 * declared on ATAirlineTicketActivity.
 */
public class ATAirlineTicketActivity$$ViewBinder<T extends ATAirlineTicketActivity> implements ViewBinder<T> {
    /**
     * Reuses one local view variable for every lookup. findRequiredView throws when an id is
     * missing from the inflated layout, quoting the description string, so every id listed here
     * must exist in that layout.
     */
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // The description names both the field and the click method, so an error for a missing
        // view points at every use of this id.
        view = (View) finder.findRequiredView(source, R.id.textView_airlineTicket_single_round, "field 'singleTextView' and method 'singleFlight'");
        // castView reports a view of the wrong type as an error that carries the same description
        // text, instead of leaving a bad reference in the field.
        target.singleTextView = (TextView) finder.castView(view, R.id.textView_airlineTicket_single_round, "field 'singleTextView'");
        // Each listener is a new instance given this binder and the target, so it can reach the
        // activity when the view is clicked.
        view.setOnClickListener(new AirlineTicketClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.textView_airlineTicket_round_trip, "field 'repeatTextView' and method 'repeatFlight'");
        target.repeatTextView = (TextView) finder.castView(view, R.id.textView_airlineTicket_round_trip, "field 'repeatTextView'");
        view.setOnClickListener(new RepeatFlightClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.textView_city_out, "field 'startCityTextView' and method 'startCityClick'");
        target.startCityTextView = (TextView) finder.castView(view, R.id.textView_city_out, "field 'startCityTextView'");
        view.setOnClickListener(new StartCityClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.textView_city_in, "field 'endCityTextView' and method 'endCityClick'");
        target.endCityTextView = (TextView) finder.castView(view, R.id.textView_city_in, "field 'endCityTextView'");
        view.setOnClickListener(new EndCityClickListener(this,target));

        // Title and weekday labels only display text, so they get a field but no listener.
        view = (View) finder.findRequiredView(source, R.id.textView_begin, "field 'startTitleTextView'");
        target.startTitleTextView = (TextView) finder.castView(view, R.id.textView_begin, "field 'startTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.textView_end, "field 'endTitleTextView'");
        target.endTitleTextView = (TextView) finder.castView(view, R.id.textView_end, "field 'endTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.textView_time_go, "field 'startDateTextView' and method 'chooseBeginData'");
        target.startDateTextView = (TextView) finder.castView(view, R.id.textView_time_go, "field 'startDateTextView'");
        view.setOnClickListener(new ChooseBeginDateClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.textView_time_back, "field 'endDateTextView' and method 'chooseEndDate'");
        target.endDateTextView = (TextView) finder.castView(view, R.id.textView_time_back, "field 'endDateTextView'");
        view.setOnClickListener(new ChooseEndDateClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.textView_time_week1, "field 'startWeekTextView'");
        target.startWeekTextView = (TextView) finder.castView(view, R.id.textView_time_week1, "field 'startWeekTextView'");
        view = (View) finder.findRequiredView(source, R.id.textView_time_week2, "field 'endWeekTextView'");
        target.endWeekTextView = (TextView) finder.castView(view, R.id.textView_time_week2, "field 'endWeekTextView'");
        view = (View) finder.findRequiredView(source, R.id.textView_number_adult, "field 'adultNumberTxt'");
        target.adultNumberTxt = (TextView) finder.castView(view, R.id.textView_number_adult, "field 'adultNumberTxt'");
        view = (View) finder.findRequiredView(source, R.id.textView_number_child, "field 'childNumberTxt'");
        target.childNumberTxt = (TextView) finder.castView(view, R.id.textView_number_child, "field 'childNumberTxt'");
        // The plus and minus ImageViews are kept as fields because the activity enables and
        // disables them as passenger counts change.
        view = (View) finder.findRequiredView(source, R.id.img_btn_add_adult, "field 'addAdultImg' and method 'addAdult'");
        target.addAdultImg = (ImageView) finder.castView(view, R.id.img_btn_add_adult, "field 'addAdultImg'");
        view.setOnClickListener(new AddAdultClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.img_btn_sub_adult, "field 'subAdultImg' and method 'subAdult'");
        target.subAdultImg = (ImageView) finder.castView(view, R.id.img_btn_sub_adult, "field 'subAdultImg'");
        view.setOnClickListener(new SubAdultClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.img_btn_add_child, "field 'addChildImg' and method 'addChild'");
        target.addChildImg = (ImageView) finder.castView(view, R.id.img_btn_add_child, "field 'addChildImg'");
        view.setOnClickListener(new AddChildClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.img_btn_sub_child, "field 'subChildImg' and method 'subChild'");
        target.subChildImg = (ImageView) finder.castView(view, R.id.img_btn_sub_child, "field 'subChildImg'");
        view.setOnClickListener(new SubChildClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.tv_bunk_level, "field 'bunkLevelTxt'");
        target.bunkLevelTxt = (TextView) finder.castView(view, R.id.tv_bunk_level, "field 'bunkLevelTxt'");
        view = (View) finder.findRequiredView(source, R.id.imgbn_more, "field 'imgMore' and method 'selectBunkImg'");
        target.imgMore = (ImageView) finder.castView(view, R.id.imgbn_more, "field 'imgMore'");
        view.setOnClickListener(new SelectBunkImgClickListener(this,target));

        // From here on the views only receive listeners; no field keeps them, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.img_arrow_switch, "method 'translate'");
        view.setOnClickListener(new TranslateClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.btn_airTicket_search, "method 'searchFlight'");
        view.setOnClickListener(new SearchFlightClickListener(this,target));

        view = (View) finder.findRequiredView(source, R.id.tv_bunk, "method 'selectBunkTxt'");
        view.setOnClickListener(new SelectBunkTxtClickListener(this,target));
    }

    /**
     * Clears the eighteen fields only; the listeners set in bind are not removed from their views.
     */
    @Override
    public void unbind(T target) {
        target.singleTextView = null;
        target.repeatTextView = null;
        target.startCityTextView = null;
        target.endCityTextView = null;
        target.startTitleTextView = null;
        target.endTitleTextView = null;
        target.startDateTextView = null;
        target.endDateTextView = null;
        target.startWeekTextView = null;
        target.endWeekTextView = null;
        target.adultNumberTxt = null;
        target.childNumberTxt = null;
        target.addAdultImg = null;
        target.subAdultImg = null;
        target.addChildImg = null;
        target.subChildImg = null;
        target.bunkLevelTxt = null;
        target.imgMore = null;
    }
}
