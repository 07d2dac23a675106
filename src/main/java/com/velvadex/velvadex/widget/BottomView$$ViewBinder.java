/*
 * Looks up the icon, dot and description views of BottomView by id in the source, casts each to
 * its field's type and stores it; unbind clears them.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class BottomView$$ViewBinder<T extends com.velvadex.velvadex.widget.BottomView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_bottom_icon, "field 'bottomIcon'");
        target.bottomIcon = finder.castView(view, R.id.iv_bottom_icon, "field 'bottomIcon'");
        view = finder.findRequiredView(source, R.id.iv_bottom_dot, "field 'bottomDot'");
        target.bottomDot = finder.castView(view, R.id.iv_bottom_dot, "field 'bottomDot'");
        view = finder.findRequiredView(source, R.id.tv_bottom_desc, "field 'bottomDesc'");
        target.bottomDesc = finder.castView(view, R.id.tv_bottom_desc, "field 'bottomDesc'");
    }

    @Override
    public void unbind(T target) {
        target.bottomIcon = null;
        target.bottomDot = null;
        target.bottomDesc = null;
    }
}
