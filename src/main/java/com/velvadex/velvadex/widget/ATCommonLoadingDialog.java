/*
 * Loading dialog that shows a message in its layout's text view, built from the options in a
 * LoadingDialogBuilder. The constructor copies the builder's values, and onCreate sets the layout,
 * binds commonDesc, then applies the cancel behaviour and the message.
 */
package com.velvadex.velvadex.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATCommonLoadingDialog extends Dialog {

    @Bind(R.id.common_desc)
    TextView commonDesc;

    private Context context;
    private String message;
    private boolean cancelable;
    private boolean cancelOnTouchOutside;

    ATCommonLoadingDialog(Context context, LoadingDialogBuilder builder) {
        super(context, R.style.ATCommonDialogStyle);
        this.context = builder.context;
        // The dialog message comes from the builder's title field.
        this.message = builder.title;
        this.cancelable = builder.cancelable;
        this.cancelOnTouchOutside = builder.canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must be set and bound first, because applyOptions writes to commonDesc.
        setupContentView();
        applyOptions();
    }

    private void setupContentView() {
        setContentView(R.layout.dialog_loading_custom);
        ButterKnife.bind(this);
    }

    private void applyOptions() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);

        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            commonDesc.setText(message);
        }
    }
}
