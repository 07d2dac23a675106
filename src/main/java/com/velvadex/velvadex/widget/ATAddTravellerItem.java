/*
 * Builds one form row in code: a 100dp label, then an edit field, a read-only value text and two
 * gender buttons, all created for every row, with the layout's android:tag choosing in the
 * constructor which stay visible. readText fills the label and hints from either a resource
 * reference or literal text, and dp converts sizes for the current screen density. The public
 * fields give screens direct access to the edit field and the gender buttons.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;

/**
 * One row of the traveller and document forms: a label and, on its right, either a text field
 * (editText), a value picked on another screen (the row itself is clicked, the value is shown by
 * setTextViewValue), or the two gender buttons (maleButton and femaleButton, ids male_Button and
 * female_Button, selected by the screen).
 * The layout declares the kind with android:tag ("text" or "gender"; anything else is a text
 * field), the label with android:text and the field's hint with android:hint.
 */
public class ATAddTravellerItem extends LinearLayout {

    /**
     * Attributes are looked up under this namespace, so only android:-prefixed ones in the layout
     * count.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int LABEL_COLOR = Color.parseColor("#333333");
    private static final int VALUE_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#3A8FD9");

    private TextView labelView;
    public ATClearEditText editText;
    private TextView valueTextView;
    public TextView maleButton;
    public TextView femaleButton;

    public ATAddTravellerItem(Context context) {
        this(context, null);
    }

    public ATAddTravellerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(15), 0, dp(15), 0);

        labelView = new TextView(context);
        labelView.setTextColor(LABEL_COLOR);
        labelView.setText(readText(attrs, "text"));
        addView(labelView, new LayoutParams(dp(100), LayoutParams.WRAP_CONTENT));

        editText = new ATClearEditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setSingleLine(true);
        editText.setHint(readText(attrs, "hint"));
        // Width 0 with weight 1 gives the field the space right of the label. The value text uses
        // the same params, and the constructor leaves at most one of the two visible, so they
        // never split that space.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        valueTextView = new TextView(context);
        valueTextView.setTextColor(VALUE_COLOR);
        // The same hint goes on both views, so whichever is visible shows it.
        valueTextView.setHint(readText(attrs, "hint"));
        addView(valueTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        maleButton = createGenderButton(context, R.id.male_Button, R.string.male);
        femaleButton = createGenderButton(context, R.id.female_Button, R.string.female);

        // The View constructor has already stored android:tag, so getTag works here. A missing
        // tag, or one that is not a String, counts as empty and gives a text field.
        String kind = getTag() instanceof String ? (String) getTag() : "";
        editText.setVisibility("text".equals(kind) || "gender".equals(kind) ? GONE : VISIBLE);
        valueTextView.setVisibility("text".equals(kind) ? VISIBLE : GONE);
        maleButton.setVisibility("gender".equals(kind) ? VISIBLE : GONE);
        femaleButton.setVisibility("gender".equals(kind) ? VISIBLE : GONE);
    }

    public String getEditTextValue() {
        // Trimmed, so spaces alone read as empty; getTextViewValue is not trimmed.
        return editText.getText().toString().trim();
    }

    public void setEditTextValue(String value) {
        editText.setText(value);
    }

    public String getTextViewValue() {
        return valueTextView.getText().toString();
    }

    public void setTextViewValue(String value) {
        valueTextView.setText(value);
    }

    private TextView createGenderButton(Context context, int id, int textRes) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        // The screen marks the chosen gender with setSelected; the text colour follows it.
        button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{SELECTED_COLOR, VALUE_COLOR}));
        button.setPadding(dp(12), dp(6), dp(12), dp(6));
        button.setClickable(true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(10);
        addView(button, params);
        return button;
    }

    /**
     * Reads an android: attribute given as a string resource or as plain text; null when absent.
     */
    private CharSequence readText(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        // getAttributeResourceValue gives 0 unless the attribute is a resource reference. So a
        // reference is resolved through the context, literal text is returned as written, and an
        // absent attribute yields null.
        return resId != 0 ? getContext().getText(resId) : attrs.getAttributeValue(ANDROID_NS, name);
    }

    private int dp(float value) {
        // The cast truncates: 15dp at density 1.5 is 22.5px and becomes 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
