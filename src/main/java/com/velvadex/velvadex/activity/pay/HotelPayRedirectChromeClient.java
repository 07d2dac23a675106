/*
 * Drives the hotel redirect activity's progress bar from WebView load progress, hiding it when a
 * page completes and showing it again when loading resumes.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velvadex.velvadex.R;

class HotelPayRedirectChromeClient extends WebChromeClient {

    final ATHotelPayRedirectorActivity activity;

    HotelPayRedirectChromeClient(ATHotelPayRedirectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Looks the bar up by id on every progress event and stores it on the activity before it
        // is used.
        activity.progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        activity.progressBar.setSecondaryProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // E.g. progress 30 arriving after a finished page makes a GONE bar visible again.
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
