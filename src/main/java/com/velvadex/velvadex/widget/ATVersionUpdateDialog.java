/*
 * The constructor fills the version views from an ATVersionCheckResponse and then lets ButterKnife
 * attach the button handlers. updateProgress later reveals the progress bar and percentage and
 * reports completion to a CompleteCallback.
 */
package com.velvadex.velvadex.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATVersionCheckContentBean;
import com.velvadex.velvadex.model.ATVersionCheckResponse;

/**
 * Offers a newer version: its name, size and notes, with "later" and "update" actions, then the
 * download's progress. "Later" reports onConfirm, "update" reports onCancel (VersionUpdateManager's
 * UpdateDialogCallback dismisses on the first and downloads on the second).
 */
public class ATVersionUpdateDialog extends Dialog {
    private DialogActionListener actionListener;
    private final ProgressBar progressBar;
    private final TextView percentText;

    public ATVersionUpdateDialog(Activity activity, ATVersionCheckResponse version, int downloadType) {
        super(activity);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_version_update);
        ((TextView) findViewById(R.id.tv_new_version_name)).setText(version.getVersionName());
        ((TextView) findViewById(R.id.tv_new_version_size)).setText(
                String.format("%.1f MB", version.getVersionSize() / 1024f / 1024f));
        StringBuilder notes = new StringBuilder();
        if (version.getVersionContent() != null) {
            for (ATVersionCheckContentBean line : version.getVersionContent()) {
                // One note per line. The trailing newline is trimmed, and a null note list leaves
                // the text empty.
                notes.append(line.getContent()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_new_version_update_desc)).setText(notes.toString().trim());
        progressBar = (ProgressBar) findViewById(R.id.pb_version_progress);
        percentText = (TextView) findViewById(R.id.tv_update_percent);
        // Bound last, after the views above are found; the binder attaches the two click handlers.
        ButterKnife.bind(this);
    }

    /**
     * Does nothing when no listener has been set.
     */
    void laterUpdate() {
        if (actionListener != null) {
            actionListener.onConfirm();
        }
    }

    void actionUpdate() {
        if (actionListener != null) {
            actionListener.onCancel();
        }
    }

    public void setActionListener(DialogActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Shows how much of the download is done; a finished download reports to the callback.
     */
    public void updateProgress(long total, long done, CompleteCallback callback) {
        progressBar.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
        // done times 100 is computed in long before dividing, so 500,000 of 2,000,000 bytes gives
        // 25. A total of 0 shows 0%.
        int percent = total > 0 ? (int) (done * 100 / total) : 0;
        progressBar.setProgress(percent);
        percentText.setText(percent + "%");
        // Reports on every call where done has reached total, not only the first.
        if (total > 0 && done >= total && callback != null) {
            callback.onComplete();
        }
    }
}
