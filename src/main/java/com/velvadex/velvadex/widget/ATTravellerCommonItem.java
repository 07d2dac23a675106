/*
 * A row view built either from XML attributes or from its Builder, showing one of two layouts
 * chosen by an integer type. Type 0 inflates a label and value pair coloured with colorRes; type 1
 * inflates name, English first name, English last name and line views; any other type inflates
 * nothing. Both construction paths copy their inputs into the same fields and then call
 * setupLayout. After that, only the setters for the inflated type have views to act on, and the
 * rest do nothing.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.StringUtils;

/**
 * 通用item，分普通条目和姓名条目两种类型
 */
public class ATTravellerCommonItem extends LinearLayout {

    private View commonItemView;

    private View nameItemView;

    private TextView labelTextView;

    private TextView nameTextView;

    private TextView enFirstNameTextView;

    private TextView enLastNameTextView;

    private TextView lineTextView;

    private TextView valueTextView;

    private String label;

    private String value;

    private int type;

    private int colorRes;

    private Context context;

    /**
     * Uses the context held by the builder for inflation, not the context parameter passed to the
     * superclass.
     */
    public ATTravellerCommonItem(Context context, Builder builder) {
        super(context);
        label = builder.label;
        value = builder.value;
        type = builder.type;
        colorRes = builder.colorRes;
        this.context = builder.context;
        setupLayout(this.context);
    }

    public ATTravellerCommonItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATTravellerCommonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * A missing label or value stays null, and the texts then keep whatever the layout defines.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // 按属性在 R.styleable.ATTravellerCommonItem 中的下标读取
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ATTravellerCommonItem);
        this.label = a.getString(0);
        this.value = a.getString(1);
        this.colorRes = a.getResourceId(3, R.color.at_color_hotel_detail_qi);
        this.type = a.getInteger(4, 0);
        setupLayout(context);
    }

    /**
     * Cases match the codes in Type: COMMONITEM is 0 and NAMEITEM is 1.
     */
    private void setupLayout(Context context) {
        switch (type) {
            case 0:
                inflateCommonItem(context);
                break;
            case 1:
                inflateNameItem(context);
                break;
            default:
                break;
        }
    }

    private void inflateCommonItem(Context context) {
        if (commonItemView == null) {
            // With a non-null root, inflate attaches the layout to this view and returns this
            // view, so the lookups below search the whole row.
            commonItemView = LayoutInflater.from(context).inflate(R.layout.at_traveller_common_item, this);
        }
        labelTextView = (TextView) commonItemView.findViewById(R.id.item_label_textview);
        valueTextView = (TextView) commonItemView.findViewById(R.id.item_value_textview);
        // colorRes is a resource id resolved to a color here and applied to label and value alike.
        labelTextView.setTextColor(getContext().getResources().getColor(colorRes));
        valueTextView.setTextColor(getContext().getResources().getColor(colorRes));
        if (!StringUtils.isEmpty(label)) {
            labelTextView.setText(label);
        }
        setValue(value);
    }

    /**
     * Null or empty values are ignored, so this cannot blank a value already shown; on name rows
     * it does nothing.
     */
    public void setValue(String value) {
        if (valueTextView != null && !StringUtils.isEmpty(value)) {
            valueTextView.setText(value);
        }
    }

    /**
     * Returns an empty string for name rows and trims surrounding whitespace otherwise.
     */
    public String getValue() {
        return valueTextView == null ? "" : valueTextView.getText().toString().trim();
    }

    private void inflateNameItem(Context context) {
        if (nameItemView == null) {
            nameItemView = LayoutInflater.from(context).inflate(R.layout.at_traveller_common_name_item, this);
        }
        nameTextView = (TextView) nameItemView.findViewById(R.id.item_name_textView);
        enFirstNameTextView = (TextView) nameItemView.findViewById(R.id.item_english_first_name_textView);
        enLastNameTextView = (TextView) nameItemView.findViewById(R.id.item_english_last_name_textView);
        lineTextView = (TextView) nameItemView.findViewById(R.id.line_textView);
    }

    /**
     * Visibility takes View constants such as VISIBLE or GONE; like the other name setters it acts
     * only on type 1 rows.
     */
    public void setNameVisible(int visibility) {
        if (nameTextView != null) {
            nameTextView.setVisibility(visibility);
        }
    }

    public void setEnFirstNameVisible(int visibility) {
        if (enFirstNameTextView != null) {
            enFirstNameTextView.setVisibility(visibility);
        }
    }

    public void setEnLastNameVisible(int visibility) {
        if (enLastNameTextView != null) {
            enLastNameTextView.setVisibility(visibility);
        }
    }

    public void setLineVisible(int visibility) {
        if (lineTextView != null) {
            lineTextView.setVisibility(visibility);
        }
    }

    /**
     * Empty names are ignored, which leaves the previous text.
     */
    public void setName(String name) {
        if (nameTextView != null && !StringUtils.isEmpty(name)) {
            nameTextView.setText(name);
        }
    }

    public void setEnFirstName(String firstName) {
        if (enFirstNameTextView != null && !StringUtils.isEmpty(firstName)) {
            enFirstNameTextView.setText(firstName);
        }
    }

    public void setEnLastName(String lastName) {
        if (enLastNameTextView != null && !StringUtils.isEmpty(lastName)) {
            enLastNameTextView.setText(lastName);
        }
    }

    public enum Type {
        COMMONITEM(0),
        NAMEITEM(1);

        private int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }

    /**
     * Fields left unset keep the Java defaults, so type defaults to 0, a common row, and label and
     * value to null.
     */
    public static class Builder {
        private String label;

        private String value;

        private int colorRes;

        private int type;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Sets the value shown in a common row.
         */
        public Builder setValue2(String value) {
            this.value = value;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call inflates a new view from the builder's current fields.
         */
        public ATTravellerCommonItem build() {
            return new ATTravellerCommonItem(context, this);
        }
    }
}
