/*
 * Fills and later clears the four view fields of the hot-hotel row holder. bind resolves each id
 * in source through findRequiredView, which fails when the id is missing. castView converts the
 * view to the field's type, and the quoted names only label failure messages.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATRecycleHotHotelAdapter$ATHotHotelView$$ViewBinder<T extends ATRecycleHotHotelAdapter.ATHotHotelView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // target.itemView here is the holder's own RelativeLayout field, not the inherited root
        // view.
        target.itemView = finder.castView((View) finder.findRequiredView(source, R.id.rl_item_view, "field 'itemView'"), R.id.rl_item_view, "field 'itemView'");
        target.hotHotelImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_home_hot_hotel_img, "field 'hotHotelImg'"), R.id.iv_home_hot_hotel_img, "field 'hotHotelImg'");
        target.hotHotelTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_title, "field 'hotHotelTitle'"), R.id.tv_hotel_title, "field 'hotHotelTitle'");
        target.hotHotelDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_desc, "field 'hotHotelDesc'"), R.id.tv_hotel_desc, "field 'hotHotelDesc'");
    }

    @Override
    public void unbind(T target) {
        target.itemView = null;
        target.hotHotelImg = null;
        target.hotHotelTitle = null;
        target.hotHotelDesc = null;
    }
}
