/*
 * Forwards a debounced tap on the login entry to ATMeFragment.userLogin, which takes no view.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final ATMeFragment$$ViewBinder binder;
    final ATMeFragment fragment;

    LoginClickListener(ATMeFragment$$ViewBinder binder, ATMeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.userLogin();
    }
}
