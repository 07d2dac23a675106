/*
 * Dialog with one or two text buttons and a column of description lines, configured from a
 * DiffButtonDialogBuilder. The constructor copies the builder fields. onCreate then sets the
 * layout, binds the two containers, fills the buttons and descriptions, and applies the cancel
 * options. Descriptions come from the builder's items, or the title is shown alone when there are
 * none, and a left button appears only when its text is set. Each button's click listener is given
 * this dialog.
 */
package com.velvadex.velvadex.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ScreenUtils;

public class ATDiffButtonDialog extends Dialog {
    @Bind(R.id.desc_container)
    LinearLayout descContainer;
    @Bind(R.id.button_container)
    LinearLayout buttonContainer;
    private Context context;
    private String message;
    private String[] descriptions;
    private boolean cancelable;
    private String leftButtonText;
    private String rightButtonText;
    DiffButtonCallback callback;
    private boolean cancelOnTouchOutside;

    /**
     * Builder fields map onto differently named ones: title becomes message, items the
     * descriptions, message the right button text, confirmText the left button text, showCancel
     * the cancelable flag, and cancelable the touch-outside flag.
     */
    ATDiffButtonDialog(Context context, DiffButtonDialogBuilder builder) {
        super(context, R.style.ATCommonDialogStyle);
        this.message = builder.title;
        this.context = builder.context;
        this.descriptions = builder.items;
        this.rightButtonText = builder.message;
        this.leftButtonText = builder.confirmText;
        this.cancelable = builder.showCancel;
        this.callback = builder.callback;
        this.cancelOnTouchOutside = builder.cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        applyDialogOptions();
    }

    private void applyDialogOptions() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    private void setupViews() {
        setContentView(R.layout.dialog_two_button_custom);
        // Binding has to come before setupButtons and populateDescriptions, which both write into
        // the bound containers.
        ButterKnife.bind(this);
        setupButtons();
        populateDescriptions();
    }

    private void populateDescriptions() {
        // Old views are removed first, so running this again does not stack lines.
        descContainer.removeAllViews();
        if (descriptions != null && descriptions.length > 0) {
            int descCount = descriptions.length;
            for (int i = 0; i < descCount; i++) {
                String desc = descriptions[i];
                // The first description uses the at_black_333333 colour and every later one
                // at_black_871F54; items {"A", "B", "C"} give A in the first colour and B and C in
                // the second.
                if (i == 0) {
                    descContainer.addView(createDescriptionView(ResourceHelper.getColor2(R.color.at_black_333333), desc));
                } else {
                    descContainer.addView(createDescriptionView(ResourceHelper.getColor2(R.color.at_black_871F54), desc));
                }
            }
        } else {
            // With a null or empty array, the title alone fills the container, centred, in
            // at_black_871F54 at 16sp.
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(lp);
            textView.setText(message);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ResourceHelper.getColor2(R.color.at_black_871F54));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            descContainer.addView(textView);
        }


    }

    private TextView createDescriptionView(int textColor, String descText) {

        TextView descriptionView = new TextView(context);
        descriptionView.setText(descText);
        descriptionView.setTextColor(textColor);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each line, the last included, wraps its own size and gets a bottom margin of
        // ScreenUtils.toPixels(32.0f).
        lp.bottomMargin = ScreenUtils.toPixels(32.0f);
        descriptionView.setLayoutParams(lp);
        return descriptionView;
    }

    private void setupButtons() {

        buttonContainer.removeAllViews();
        // A null or empty left text gives a single button that fills the row, shows the right
        // button text in pink and is wired to DiffButtonConfirmListener.
        if (TextUtils.isEmpty(leftButtonText)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            TextView oneBtnView = new TextView(context);
            oneBtnView.setText(rightButtonText);
            oneBtnView.setTextColor(ResourceHelper.getColor2(R.color.at_pink));
            oneBtnView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            oneBtnView.setGravity(Gravity.CENTER);
            oneBtnView.setLayoutParams(lp);
            buttonContainer.addView(oneBtnView);
            oneBtnView.setOnClickListener(new DiffButtonConfirmListener(ATDiffButtonDialog.this));
        } else {
            // there two button
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            // Width 0 with weight 1, shared by both buttons, splits the space left after the
            // divider equally; 600px with a 4px divider gives each button 298px.
            lp.weight = 1;
            TextView leftTextBtnView = new TextView(context);
            leftTextBtnView.setText(leftButtonText);
            leftTextBtnView.setTextColor(ResourceHelper.getColor2(R.color.at_black_333333));
            leftTextBtnView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            leftTextBtnView.setGravity(Gravity.CENTER);
            leftTextBtnView.setLayoutParams(lp);
            buttonContainer.addView(leftTextBtnView);
            // The left button is wired to DiffButtonDismissListener, and the right one below to
            // DiffButtonSecondaryListener.
            leftTextBtnView.setOnClickListener(new DiffButtonDismissListener(ATDiffButtonDialog.this));
            // line
            View line = new View(context);
            line.setBackgroundColor(ResourceHelper.getColor2(R.color.at_grey_dcdcdc));
            // The divider is ScreenUtils.toPixels(2.0f) wide and full height, placed between the
            // two buttons.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ScreenUtils.toPixels(2.0f), LinearLayout.LayoutParams.MATCH_PARENT);
            line.setLayoutParams(lineParams);
            buttonContainer.addView(line);
            // right
            TextView rightTextButtonView = new TextView(context);
            rightTextButtonView.setText(rightButtonText);
            rightTextButtonView.setTextColor(ResourceHelper.getColor2(R.color.at_pink));
            rightTextButtonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            rightTextButtonView.setGravity(Gravity.CENTER);
            rightTextButtonView.setLayoutParams(lp);
            buttonContainer.addView(rightTextButtonView);
            rightTextButtonView.setOnClickListener(new DiffButtonSecondaryListener(ATDiffButtonDialog.this));
        }
    }
}
