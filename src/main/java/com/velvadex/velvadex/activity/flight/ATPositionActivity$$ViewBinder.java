/*
 * Binds ATPositionActivity to its layout: bind looks up four required views by id and casts them
 * into the activity's fields, then sets debounced click listeners on the reserve button and the
 * explanation layout that call reserveOnClick and explainDialog. unbind nulls the four fields
 * again. Each description string names the field or method reported if findRequiredView fails.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATPositionActivity$$ViewBinder<T extends ATPositionActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, final Object source) {
        // Every view is required, so a layout lacking any of these ids makes binding fail with the
        // given description.
        target.detailFrameLayout =
                finder.castView(
                        finder.findRequiredView(source, R.id.flight_detail_child_frame_layout,
                                "field 'detailFrameLayout'"), R.id.flight_detail_child_frame_layout,
                        "field 'detailFrameLayout'");
        target.taxesTextView =
                finder.castView(
                        finder.findRequiredView(source, R.id.fill_taxes, "field 'taxesTextView'"),
                        R.id.fill_taxes, "field 'taxesTextView'");
        target.priceTextView =
                finder.castView(
                        finder.findRequiredView(source, R.id.flight_detail_fly_price,
                                "field 'priceTextView'"), R.id.flight_detail_fly_price,
                        "field 'priceTextView'");
        target.typeTextView =
                finder.castView(
                        finder.findRequiredView(source, R.id.flight_detail_fly_cabin,
                                "field 'typeTextView'"), R.id.flight_detail_fly_cabin,
                        "field 'typeTextView'");
        ((View)finder.findRequiredView(source, R.id.flight_detail_reserve_button,
                "method 'reserveOnClick'")).setOnClickListener(new PositionReserveClickListener(this, target));
        ((View)finder.findRequiredView(source,
                R.id.flight_detail_position_explain_layout, "method 'explainDialog'")).setOnClickListener(
                new PositionExplainDialogClickListener(this, target));
    }

    /**
     * Only the fields are cleared; the click listeners stay on their views.
     */
    @Override
    public void unbind(final T target) {
        target.detailFrameLayout = null;
        target.taxesTextView = null;
        target.priceTextView = null;
        target.typeTextView = null;
    }
}
