/*
 * Wires the activity's layout views into its fields and click handlers, and clears those fields
 * again. bind looks up each view in the source by id with findRequiredView, casts it into the
 * matching target field, and for clickable views attaches a listener built from this binder and
 * the target. The description string passed with each lookup names the field or method that needs
 * that view. bind must run before the activity reads any of these fields; after unbind they are
 * null again.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATHotelAttractionDataInputActivity$$ViewBinder<T extends ATHotelAttractionDataInputActivity>
    implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The sub-room and add-room images are both stored in a field and given a click listener,
        // so one lookup serves both uses.
        view = (View) finder.findRequiredView(source, R.id.sub_room_image_view, "field 'subRoomImg' and method 'subRoomNum'");
        target.subRoomImg = finder.castView(view, R.id.sub_room_image_view, "field 'subRoomImg'");
        view.setOnClickListener(new SubRoomClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.add_room_image_view, "field 'addRoomImg' and method 'addRoomNum'");
        target.addRoomImg = finder.castView(view, R.id.add_room_image_view, "field 'addRoomImg'");
        view.setOnClickListener(new AddRoomClickListener(this, target));

        view = finder.findRequiredView(source, R.id.check_in_time, "field 'inDateTxt'");
        target.inDateTxt = finder.castView(view, R.id.check_in_time, "field 'inDateTxt'");

        view = finder.findRequiredView(source, R.id.out_time, "field 'outDateTxt'");
        target.outDateTxt = finder.castView(view, R.id.out_time, "field 'outDateTxt'");

        view = finder.findRequiredView(source, R.id.total_date_text_view, "field 'totalDateTxt'");
        target.totalDateTxt = finder.castView(view, R.id.total_date_text_view, "field 'totalDateTxt'");

        view = finder.findRequiredView(source, R.id.live_in_week, "field 'mLiveInWeekTxt'");
        target.mLiveInWeekTxt = finder.castView(view, R.id.live_in_week, "field 'mLiveInWeekTxt'");

        view = finder.findRequiredView(source, R.id.live_out_week, "field 'mLiveOutWeekTxt'");
        target.mLiveOutWeekTxt = finder.castView(view, R.id.live_out_week, "field 'mLiveOutWeekTxt'");

        view = finder.findRequiredView(source, R.id.room_number_text_view, "field 'roomNumTxt'");
        target.roomNumTxt = finder.castView(view, R.id.room_number_text_view, "field 'roomNumTxt'");

        view = finder.findRequiredView(source, R.id.room_layout, "field 'roomContainer'");
        target.roomContainer = finder.castView(view, R.id.room_layout, "field 'roomContainer'");

        view = finder.findRequiredView(source, R.id.tour_layout, "field 'tourContainer'");
        target.tourContainer = finder.castView(view, R.id.tour_layout, "field 'tourContainer'");

        // The check-in and check-out layouts are not kept in fields; they only get listeners, and
        // both lookups are described as leading to chooseDateLayout.
        view = finder.findRequiredView(source, R.id.check_in_layout, "method 'chooseDateLayout'");
        view.setOnClickListener(new ChooseDateClickListener(this, target));

        view = finder.findRequiredView(source, R.id.out_layout, "method 'chooseDateLayout'");
        view.setOnClickListener(new ChooseDateLayoutClickListener(this, target));

        view = finder.findRequiredView(source, R.id.book_button, "method 'book'");
        view.setOnClickListener(new BookClickListener(this, target));
    }

    /**
     * Clears the ten fields that bind assigned, so the target stops holding the views; the click
     * listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.subRoomImg = null;
        target.addRoomImg = null;
        target.inDateTxt = null;
        target.outDateTxt = null;
        target.totalDateTxt = null;
        target.mLiveInWeekTxt = null;
        target.mLiveOutWeekTxt = null;
        target.roomNumTxt = null;
        target.roomContainer = null;
        target.tourContainer = null;
    }
}
