/*
 * Single-line text field that shows a clear icon at its right edge while it has focus and holds
 * text, and empties itself when that icon is tapped. It listens to its own focus and text changes:
 * the focus handler records focus, and the text handler uses that to show or hide the icon, then
 * passes the full text to an optional OnEditorTextChangedListener. The icon is the right drawable
 * from the layout when one is set, otherwise a default drawable.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velvadex.velvadex.R;

public class ATClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;
    private boolean hasFocus;
    private OnEditorTextChangedListener textChangedListener;

    /** Told the whole text after each change. */
    public interface OnEditorTextChangedListener {
        void onTextChanged(CharSequence text);
    }

    public ATClearEditText(Context context) {
        this(context, null);
    }

    public ATClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ATClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Index 2 of the compound drawables is the right one, so a right drawable given in XML
        // becomes the clear icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.edittext_delete);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size here; without this the icon would have empty bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        // Starts hidden until the field gains focus.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        configureSingleLine();
    }

    private void configureSingleLine() {
        setSingleLine();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The check runs only while a right drawable is shown, so taps in that area do nothing
            // when the icon is hidden.
            if (getCompoundDrawables()[2] != null) {
                // a tap on the clear icon area empties the text
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
                // The hit area runs from width minus total right padding to width minus plain
                // right padding, which covers the icon plus its drawable padding. With width 400,
                // paddingRight 10 and totalPaddingRight 60, an x between 340 and 390 clears the
                // text. Only x is tested, and super still handles the event.
                if (touchable) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The flag is kept so onTextChanged leaves the icon hidden for text set while the field is
        // unfocused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // switches between the icon and none.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
        if (textChangedListener != null) {
            // The listener gets the whole new text, for example "" after a tap on the clear icon.
            textChangedListener.onTextChanged(s);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnEditorTextChangedListener(OnEditorTextChangedListener listener) {
        textChangedListener = listener;
    }

    /** Keeps the text to at most maxLength characters. */
    public void setInputFilters(int maxLength) {
        // Replaces every filter already set on the field with this single length filter.
        setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
    }
}
