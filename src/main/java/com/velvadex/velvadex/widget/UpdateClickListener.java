/*
 * Click handler that calls actionUpdate on its ATVersionUpdateDialog. It extends Butter Knife's
 * DebouncingOnClickListener, so rapid repeated clicks reach doClick only once.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateClickListener extends DebouncingOnClickListener {
  final  ATVersionUpdateDialog$$ViewBinder binder;
  final  ATVersionUpdateDialog target;

   UpdateClickListener(ATVersionUpdateDialog$$ViewBinder viewBinder, ATVersionUpdateDialog dialog) {
        this.binder = viewBinder;
        this.target = dialog;
    }

    @Override
    public void doClick(View view) {
        this.target.actionUpdate();
    }
}
