/*
 * A debounced click listener that passes each accepted click, with its view, to the given
 * ATContactServiceActivity's addRequest; it also holds the ViewBinder it was created with.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactServiceClickListener extends DebouncingOnClickListener {
    final ATContactServiceActivity$$ViewBinder binder;
    final ATContactServiceActivity activity;

    ContactServiceClickListener(ATContactServiceActivity$$ViewBinder binder, ATContactServiceActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.addRequest(view);
    }
}
