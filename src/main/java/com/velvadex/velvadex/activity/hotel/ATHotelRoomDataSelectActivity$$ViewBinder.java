/*
 * Looks up the room, adult and child counter widgets and the child-age container by id in the
 * bound source and stores them in the activity's fields, then clears those fields again in unbind.
 * Each lookup goes through findRequiredView, so binding fails with the quoted field description if
 * the layout lacks one of these ids, and castView fails the same way for a view of the wrong type.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.widget.ATSunOrAddView;

public class ATHotelRoomDataSelectActivity$$ViewBinder<T extends ATHotelRoomDataSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.room_sub_or_add, "field 'roomView'");
        target.roomView = (ATSunOrAddView) finder.castView(view, R.id.room_sub_or_add, "field 'roomView'");
        view = (View) finder.findRequiredView(source, R.id.adult_sub_or_add, "field 'adultView'");
        target.adultView = (ATSunOrAddView) finder.castView(view, R.id.adult_sub_or_add, "field 'adultView'");
        view = (View) finder.findRequiredView(source, R.id.child_sub_or_add, "field 'childView'");
        target.childView = (ATSunOrAddView) finder.castView(view, R.id.child_sub_or_add, "field 'childView'");
        view = (View) finder.findRequiredView(source, R.id.ll_child_age_layout, "field 'linearLayoutChildAge'");
        target.linearLayoutChildAge = (LinearLayout) finder.castView(view, R.id.ll_child_age_layout, "field 'linearLayoutChildAge'");
    }

    @Override
    public void unbind(T target) {
        target.roomView = null;
        target.adultView = null;
        target.childView = null;
        target.linearLayoutChildAge = null;
    }
}
