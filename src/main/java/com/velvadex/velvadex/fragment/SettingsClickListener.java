/*
 * Forwards a debounced tap on the settings entry to ATMeFragment.linearLayoutSettingsClick,
 * passing along the tapped view.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsClickListener extends DebouncingOnClickListener {
    final ATMeFragment$$ViewBinder binder;
    final ATMeFragment fragment;

    SettingsClickListener(ATMeFragment$$ViewBinder binder, ATMeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.linearLayoutSettingsClick(v);
    }
}
