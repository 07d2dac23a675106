/*
 * Forwards a debounced tap on the all-orders entry to ATMeFragment.textViewAllOrderClick, passing
 * along the tapped view.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllOrderClickListener extends DebouncingOnClickListener {
    final ATMeFragment$$ViewBinder binder;
    final ATMeFragment fragment;

    AllOrderClickListener(ATMeFragment$$ViewBinder binder, ATMeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.textViewAllOrderClick(v);
    }
}
