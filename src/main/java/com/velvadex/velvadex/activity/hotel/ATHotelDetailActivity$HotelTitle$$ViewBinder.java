/*
 * Binds the two views of ATHotelDetailActivity's title holder. bind finds each required view by id
 * in the source, casts it to the field's type and stores it, and unbind nulls both fields. A
 * missing view makes the lookup fail with the field's name in the message.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

public class ATHotelDetailActivity$HotelTitle$$ViewBinder<T extends ATHotelDetailActivity$HotelTitle> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624869, "field 'hotelTitleBack'");
        target.hotelTitleBack = finder.castView(view, 2131624869, "field 'hotelTitleBack'");
        view = finder.findRequiredView(source, 2131624874, "field 'hotelTitleDesc'");
        target.hotelTitleDesc = finder.castView(view, 2131624874, "field 'hotelTitleDesc'");
    }

    @Override public void unbind(T target) {
        target.hotelTitleBack = null;
        target.hotelTitleDesc = null;
    }
}
