/*
 * Binds the activity's two view fields: bind looks up each id in the source and assigns the cast
 * view, and unbind clears both fields.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATMyRedListActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.personal_center.ATMyRedListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, so the layout must contain
        // both ids.
        view = finder.findRequiredView(source, R.id.lv_red_list, "field 'redListView'");
        target.redListView = finder.castView(view, R.id.lv_red_list, "field 'redListView'");
        view = finder.findRequiredView(source, R.id.tv_no_use_red, "field 'noUseRedTextView'");
        target.noUseRedTextView = finder.castView(view, R.id.tv_no_use_red, "field 'noUseRedTextView'");
    }

    @Override public void unbind(T target) {
        target.redListView = null;
        target.noUseRedTextView = null;
    }
}
