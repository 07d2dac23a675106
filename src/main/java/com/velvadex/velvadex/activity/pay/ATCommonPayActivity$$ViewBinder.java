/*
 * Attaches click listeners to the card form's five tappable views: card country, phone country
 * code, holder country, expiry date and the pay button. Each listener holds this binder and the
 * target activity. findRequiredView throws when a view is missing and names the method it was for.
 * unbind clears nothing because no fields are assigned.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

public class ATCommonPayActivity$$ViewBinder<T extends ATCommonPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131624130, "method 'chooseCreatCountry'");
        view.setOnClickListener(new PayCreatCountryListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624134, "method 'choosePhoneCountryCode'");
        view.setOnClickListener(new PayPhoneCodeListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624140, "method 'chooseHolderCountry'");
        view.setOnClickListener(new PayHolderCountryListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624131, "method 'checkDate'");
        view.setOnClickListener(new PayCheckDateListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624141, "method 'payRequest'");
        view.setOnClickListener(new PayRequestListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
