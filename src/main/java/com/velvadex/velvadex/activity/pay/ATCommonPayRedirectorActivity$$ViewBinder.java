/*
 * Finds the redirect screen's progress bar, web view and container layout, and stores them in the
 * target's package-visible fields. Each view goes through castView, which reports a wrong type
 * using the field name. unbind nulls the same three fields so the activity stops holding the
 * views.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class ATCommonPayRedirectorActivity$$ViewBinder<T extends ATCommonPayRedirectorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131624153, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, 2131624153, "field 'mProgressBar'");
        view = (View) finder.findRequiredView(source, 2131624154, "field 'mWebView'");
        target.mWebView = (WebView) finder.castView(view, 2131624154, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, 2131624152, "field 'commonPayLayout'");
        target.commonPayLayout = (LinearLayout) finder.castView(view, 2131624152, "field 'commonPayLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mProgressBar = null;
        target.mWebView = null;
        target.commonPayLayout = null;
    }
}
