/*
 * Builds one row of a personal-information screen in one of three layouts, chosen by an integer
 * attribute. The layouts are a label with an avatar image, a label with a value text and its hint,
 * or a pair of female and male buttons. readAttributes picks the layout once at construction, and
 * the fields of the other layouts stay null. The value getter and setter act only on the
 * label-and-value type.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.StringUtils;

/**
 * ATPersonCenterItem generic Item,use to display
 * for personCenter information
 */
public class ATPersonCenterItem extends LinearLayout {

    /**
     * Set only for itemType 1; the value accessors check it for null.
     */
    TextView valueView;
    TextView labelView;
    /**
     * The public views are set only when their own layout is inflated and stay null otherwise.
     */
    public ImageView avatarView;
    public Button femaleButton;
    public Button maleButton;
    private String labelText;
    private String hintText;
    private int itemType;
    private View headItemView;
    private View normalItemView;
    private View genderItemView;

    public ATPersonCenterItem(Context context) {
        this(context, null);
    }

    /**
     * Calls the two-argument super directly rather than the three-argument constructor; both paths
     * end in readAttributes.
     */
    public ATPersonCenterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ATPersonCenterItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ATPersonCenterItem);
        // A missing attribute keeps the field's initial 0, which makes a head item; values other
        // than 0, 1 and 2 inflate nothing.
        itemType = typedArray.getInteger(0, itemType);
        labelText = typedArray.getString(1);
        hintText = typedArray.getString(2);
        switch (itemType) {
            case 0:
                initHeadItem(context);
                break;

            case 1:
                initNormalItem(context);
                break;

            case 2:
                initGenderItem(context);
                break;
        }
    }

    private void initHeadItem(Context context) {
        if (headItemView == null) {
            // With this widget as root, inflate attaches the layout and returns the widget, so
            // findViewById searches its children.
            headItemView = LayoutInflater.from(context).inflate(R.layout.at_personcenter_head_item, this);
        }
        labelView = (TextView) headItemView.findViewById(R.id.tv_label_name);
        avatarView = (ImageView) headItemView.findViewById(R.id.iv_user_avatar);
        refreshLabel();
    }

    private void initNormalItem(Context context) {
        if (normalItemView == null) {
            normalItemView = LayoutInflater.from(context).inflate(R.layout.at_personcenter_normal_item, this);
        }
        labelView = (TextView) normalItemView.findViewById(R.id.tv_label_name);
        valueView = (TextView) normalItemView.findViewById(R.id.tv_value_name);
        // The hint from index 2 shows while the value is empty.
        valueView.setHint(hintText);
        refreshLabel();
    }

    void initGenderItem(Context context) {
        if (genderItemView == null) {
            genderItemView = LayoutInflater.from(context).inflate(R.layout.at_add_traveller_gender_item, this);
        }
        // This layout has no label; it exposes only the two buttons through the public fields.
        femaleButton = (Button) genderItemView.findViewById(R.id.female_Button);
        maleButton = (Button) genderItemView.findViewById(R.id.male_Button);
    }

    private void refreshLabel() {
        // Keeps the layout's own label text when the attribute is empty.
        if (labelView != null && !StringUtils.isEmpty(labelText)) {
            labelView.setText(labelText);
        }
    }

    public String getLabelValue() {
        // Trimmed value for type 1 items; every other type returns an empty string.
        return valueView != null ? valueView.getText().toString().trim() : "";
    }

    public void setLabelValue(String labelValue) {
        // Ignored on items without a value view and for empty text, so a value cannot be cleared
        // through this method.
        if (valueView != null && !StringUtils.isEmpty(labelValue)) {
            valueView.setText(labelValue);
        }
    }
}
