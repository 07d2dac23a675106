/*
 * Title bar that inflates its layout into itself and sets the title text and the visibility of the
 * title and left button from XML attributes. Callers can later change the title or attach a click
 * listener to the left button.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;

public class ATCustomerTitleBar extends LinearLayout {
    private TextView titleText;
    private ImageView leftButton;
    private RelativeLayout titleContainer;

    /**
     * Inflates nothing, so the child fields stay null and the setters below need an instance made
     * with the AttributeSet constructor.
     */
    public ATCustomerTitleBar(Context context) {
        super(context);
    }

    public ATCustomerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.custom_pop_up_title_bar_layout, this);
        leftButton = (ImageView) findViewById(R.id.title_bar_left_button);
        titleText = (TextView) findViewById(R.id.title_bar_text);
        titleContainer = (RelativeLayout) findViewById(R.id.container);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ATCustomerTitleBar);
        // A missing atTitleText keeps the layout's own text.
        String title = array.getString(R.styleable.ATCustomerTitleBar_atTitleText);
        if (title != null) {
            titleText.setText(title);
        }
        // Both visibility attributes default to true; false makes the view INVISIBLE, which keeps
        // its space in the layout, not GONE.
        boolean showTitle = array.getBoolean(R.styleable.ATCustomerTitleBar_atShowTitle, true);
        if (showTitle) {
            titleText.setVisibility(VISIBLE);
        } else {
            titleText.setVisibility(INVISIBLE);
        }
        boolean showLeftButton = array.getBoolean(R.styleable.ATCustomerTitleBar_atShowLeftButton, true);
        if (showLeftButton) {
            leftButton.setVisibility(VISIBLE);
        } else {
            leftButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Setting a title makes it visible even when atShowTitle was false.
     */
    public void setTitle(int titleResourceId) {
        titleText.setText(titleResourceId);
        titleText.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
    }

    public void setOnLeftButtonClickListener(OnClickListener onClickListener) {
        leftButton.setOnClickListener(onClickListener);
    }
}
