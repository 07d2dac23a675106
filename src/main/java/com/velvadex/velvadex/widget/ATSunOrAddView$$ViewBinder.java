/*
 * Connects the three child views of ATSunOrAddView to its subView, addView and countView fields,
 * looking each one up by id in the source and casting it to the field's type; unbind clears the
 * same fields.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATSunOrAddView$$ViewBinder<T extends com.velvadex.velvadex.widget.ATSunOrAddView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_sub, "field 'subView'");
        target.subView = finder.castView(view, R.id.iv_sub, "field 'subView'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'addView'");
        target.addView = finder.castView(view, R.id.iv_add, "field 'addView'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'countView'");
        target.countView = finder.castView(view, R.id.tv_count, "field 'countView'");
    }

    @Override
    public void unbind(T target) {
        target.subView = null;
        target.addView = null;
        target.countView = null;
    }
}
