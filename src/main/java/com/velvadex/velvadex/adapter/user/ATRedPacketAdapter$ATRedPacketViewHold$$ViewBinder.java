/*
 * ButterKnife binder for ATRedPacketViewHold that wires its six row views. bind looks up each
 * required id in the source view and casts the result into the matching holder field; unbind
 * clears the same fields.
 */
package com.velvadex.velvadex.adapter.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.widget.ATCardItemViewGroup;

public class ATRedPacketAdapter$ATRedPacketViewHold$$ViewBinder<T extends ATRedPacketAdapter.ATRedPacketViewHold> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the field description, when the id is absent from the
        // inflated layout. castView then converts the view to the field's declared type, reporting
        // the same description if the view has another class.
        view = finder.findRequiredView(source, R.id.red_type, "field 'typeTextView'");
        target.typeTextView = finder.castView(view, R.id.red_type, "field 'typeTextView'");
        view = finder.findRequiredView(source, R.id.red_validity, "field 'validityTextView'");
        target.validityTextView = finder.castView(view, R.id.red_validity, "field 'validityTextView'");
        view = finder.findRequiredView(source, R.id.red_price, "field 'priceTextView'");
        target.priceTextView = finder.castView(view, R.id.red_price, "field 'priceTextView'");
        view = finder.findRequiredView(source, R.id.red_productCategory, "field 'productCategoryTextView'");
        target.productCategoryTextView = finder.castView(view, R.id.red_productCategory, "field 'productCategoryTextView'");
        view = finder.findRequiredView(source, R.id.red_currency, "field 'currencyTextView'");
        target.currencyTextView = finder.castView(view, R.id.red_currency, "field 'currencyTextView'");
        // The card container becomes an ATCardItemViewGroup, on which the adapter sets selection
        // state and background for every row.
        view = finder.findRequiredView(source, R.id.at_card_item, "field 'itemLinearLayout'");
        target.itemLinearLayout = finder.castView(view, R.id.at_card_item, "field 'itemLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row views after unbinding.
        target.typeTextView = null;
        target.validityTextView = null;
        target.priceTextView = null;
        target.productCategoryTextView = null;
        target.currencyTextView = null;
        target.itemLinearLayout = null;
    }
}
