/*
 * Builds one sign-in or sign-up input row, picking one of six layouts by an integer attribute:
 * icon with text, phone number with code, verification code, country code, security code, or
 * picture code. initAttributes reads every attribute first, then runs the matching setup method,
 * which inflates its layout into this view and binds that mode's views. A type outside the six
 * inflates nothing. The value getters of modes that were not set up return an empty string, and
 * their value setters do nothing. Most edit modes choose white or gray line, cursor and clear
 * icons by comparing the applied text color with white.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;

import java.lang.reflect.Field;

/**
 * Specialized landing registration interface component
 */
public class ATSignInUpItem extends LinearLayout {
    //Icon and text editing state
    public final static int TYPE_IMAGE_EDIT = 0;
    //Mobile phone number editing status
    public final static int TYPE_PHONE_EDIT = 1;
    //Verification code editing status
    public final static int TYPE_CODE_EDIT = 2;
    //International code editing status
    public final static int TYPE_COUNTRY_EDIT = 3;
    //Safety verification code status
    public final static int TYPE_SECURITY_EDIT = 4;
    //Picture verification code status
    public final static int TYPE_PIC_VALID = 5;
    /**
     * Read once in initAttributes. itemHeight sets this view's height, and inputType 1 switches
     * only the image-edit field to numeric input.
     */
    private int itemHeight;
    private int itemType;
    private boolean showIcon;
    private int iconRes;
    private int inputType;
    private String hintText;
    private int textColor;
    private int hintColor;

    private int paddingLeft;
    private int paddingRight;
    //Show input as password
    private boolean passwordMode;
    //Icon and text editing mode
    private ImageView imageEditLine;
    private View imageEditRoot;
    private ImageView imageEditIcon;
    public ATClearEditText imageEditText;
    //Mobile phone number editing mode
    private View phoneRoot;
    private ImageView phoneIcon;
    private ATClearEditText phoneEdit;
    /**
     * Public view fields are null unless this row's type inflated them.
     */
    public TextView phoneCodeText;
    //Verification code editing mode
    private View codeRoot;
    private ImageView codeLine;
    private ImageView codeIcon;
    public ATClearEditText codeEditText;
    public TextView getCodeText;
    //International code editing mode
    private View countryRoot;
    private TextView countryText;
    //Safety verification code editing mode
    private View securityRoot;
    private ATClearEditText securityEdit;
    public TextView securityGetCodeText;
    //Picture verification code editing mode
    private View picRoot;
    private ImageView picLine;
    public ImageView picValidImage;
    public ATClearEditText picValidEdit;

    public ATSignInUpItem(Context context) {
        this(context, null);
    }

    public ATSignInUpItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATSignInUpItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Positions are indexes into R.styleable.ATSignInUpItem. textColor and hintColor are color
        // resource ids, resolved through ResourceHelper.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ATSignInUpItem);

        // Type values outside 0 to 5 match no case below, so every view field stays null.
        itemType = ta.getInteger(9, 0);
        inputType = ta.getInteger(12, 0);
        textColor = ta.getResourceId(6, R.color.at_color_important_text_for_example_title);
        hintColor = ta.getResourceId(7, R.color.at_color_hint_text);
        paddingLeft = ta.getDimensionPixelOffset(2, context.getResources().getDimensionPixelSize(R.dimen.dimens_20_dp));
        paddingRight = ta.getDimensionPixelOffset(3, context.getResources().getDimensionPixelSize(R.dimen.dimens_20_dp));
        // Without the attribute, the field's initial false is kept.
        passwordMode = ta.getBoolean(10, passwordMode);
        hintText = ta.getString(4);
        iconRes = ta.getResourceId(0, R.drawable.sign_in_phone);
        itemHeight = ta.getDimensionPixelOffset(11, context.getResources().getDimensionPixelSize(R.dimen.dimens_54_dp));
        showIcon = ta.getBoolean(1, true);

        switch (itemType) {
            case TYPE_IMAGE_EDIT:
                setupImageEdit(context);
                break;

            case TYPE_PHONE_EDIT:
                setupPhoneEdit(context);
                break;

            case TYPE_CODE_EDIT:
                setupCodeEdit(context);
                break;

            case TYPE_COUNTRY_EDIT:
                setupCountry(context);
                break;

            case TYPE_SECURITY_EDIT:
                setupSecurityCode(context);
                break;

            case TYPE_PIC_VALID:
                setupPicValid();
                break;
        }
        // createLayoutParams runs after itemHeight is read. Without that attribute the row is full
        // width and dimens_54_dp tall.
        ta.recycle();
        setLayoutParams(createLayoutParams());
    }

    private void setupImageEdit(Context context) {
        // inflate with this as root attaches the layout and returns this view, so the lookups
        // below search the whole row; every setup method follows this pattern.
        if (imageEditRoot == null) {
            imageEditRoot = LayoutInflater.from(context).inflate(R.layout.at_image_edit_item, this);
        }

        imageEditLine = (ImageView) imageEditRoot.findViewById(R.id.item_line);
        imageEditIcon = (ImageView) imageEditRoot.findViewById(R.id.item_icon_imageview);
        imageEditText = (ATClearEditText) imageEditRoot.findViewById(R.id.item_edittext);
        // Colors are applied before the white check below, because that check reads the color now
        // in effect.
        imageEditText.setTextColor(ResourceHelper.getColor2(textColor));
        imageEditText.setHintTextColor(ResourceHelper.getColor2(hintColor));
        if (inputType == 1) {
            imageEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // For example, a textColor of at_color_white makes the text white, so the line gets the
        // translucent white color and the white cursor and clear icons; any other color gets the
        // gray set.
        if (imageEditText.getCurrentTextColor() == ResourceHelper.getColor2(R.color.at_color_white)) {
            imageEditLine.setBackgroundColor(ResourceHelper.getColor2(R.color.at_color_sign_in_up_thirdty_white));
            setCursorAndClear(imageEditText, R.drawable.shape_edittext_cursor_white, R.drawable.delete_white_icon);
        } else {
            imageEditLine.setBackgroundColor(ResourceHelper.getColor2(R.color.at_color_white_cutting_line_and_selected_color));
            setCursorAndClear(imageEditText, R.drawable.shape_edittext_cursor, R.drawable.sign_in_clear_gray);
        }

        if (!StringUtils.isEmpty(hintText)) {
            imageEditText.setHint(hintText);
        }

        // showIcon only ever makes the icon visible; when false, the layout's own visibility
        // applies.
        if (showIcon) {
            imageEditIcon.setVisibility(VISIBLE);
            imageEditIcon.setImageResource(iconRes);
        }

        if (passwordMode) {
            setAttrbuteForEditText(imageEditText);
        }
    }

    public void setImageEditValue(String value) {
        if (imageEditText != null && !StringUtils.isEmpty(value)) {
            imageEditText.setText(value);
        }
    }

    /**
     * Works on imageEditText, which only the image-edit mode sets. The row becomes focusable in
     * touch mode while the field itself is disabled.
     */
    public void disableInput(){
        setFocusable(true);
        setFocusableInTouchMode(true);
        imageEditText.setEnabled(false);
    }

    public String getImageEditValue() {
        // Returns the trimmed text, or an empty string when the row is not in image-edit mode.
        return imageEditText != null ? imageEditText.getText().toString().trim() : "";
    }

    public void setEditHint(String value) {
        if (imageEditText != null && !StringUtils.isEmpty(value)) {
            imageEditText.setHint(value);
        }
    }

    private void setupPhoneEdit(Context context) {
        if (phoneRoot == null) {
            phoneRoot =
                    LayoutInflater.from(context).inflate(R.layout.at_image_text_edit_item, this);
        }

        phoneIcon = (ImageView) phoneRoot.findViewById(R.id.item_phone_icon);
        phoneEdit = (ATClearEditText) phoneRoot.findViewById(R.id.item_phone_editText);
        phoneCodeText = (TextView) phoneRoot.findViewById(R.id.item_phone_code_textView);
        // Phone mode always uses numeric input, whatever the inputType attribute says, and applies
        // no text colors, cursor or clear icon.
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneIcon.setImageResource(iconRes);
        // Unlike the image-edit mode, the hint is set unconditionally, so a missing hint attribute
        // clears any hint the layout declares.
        phoneEdit.setHint(hintText);
    }

    public void setPhoneValue(String value) {
        if (phoneEdit != null && !StringUtils.isEmpty(value)) {
            phoneEdit.setText(value);
        }
    }

    public String getPhoneValue() {
        return phoneEdit != null ? phoneEdit.getText().toString().trim() : "";
    }

    /**
     * Empty codes are ignored, so this method cannot clear the shown code.
     */
    public void setPhoneCode(String phoneCode) {
        if (phoneCodeText != null && !StringUtils.isEmpty(phoneCode)) {
            phoneCodeText.setText(phoneCode);
        }
    }

    public String getPhoneCode() {
        return phoneCodeText != null ? phoneCodeText.getText().toString().trim() : "";
    }


    private void setupCodeEdit(Context context) {
        if (codeRoot == null) {
            codeRoot = LayoutInflater.from(context).inflate(R.layout.at_image_edit_text_item, this);
        }

        codeLine = (ImageView) codeRoot.findViewById(R.id.item_line);
        codeIcon = (ImageView) codeRoot.findViewById(R.id.item_icon_imageview);
        codeEditText = (ATClearEditText) codeRoot.findViewById(R.id.item_code_edit);
        getCodeText = (TextView) codeRoot.findViewById(R.id.item_get_code_textview);

        codeEditText.setTextColor(ResourceHelper.getColor2(textColor));
        codeEditText.setHintTextColor(ResourceHelper.getColor2(hintColor));

        if (codeEditText.getCurrentTextColor() == ResourceHelper.getColor2(R.color.at_color_white)) {
            codeLine.setBackgroundColor(ResourceHelper.getColor2(R.color.at_color_sign_in_up_thirdty_white));
            setCursorAndClear(codeEditText, R.drawable.shape_edittext_cursor_white, R.drawable.delete_white_icon);
        } else {
            // Gray set: the default cursor, the gray clear icon and the plain divider color.
            setCursorAndClear(codeEditText, R.drawable.shape_edittext_cursor, R.drawable.sign_in_clear_gray);
            codeLine.setBackgroundColor(ResourceHelper.getColor2(R.color.at_color_white_cutting_line_and_selected_color));
        }

        if (passwordMode) {
            setAttrbuteForEditText(codeEditText);
        }
    }

    public void setEditCode(String value) {
        if (codeEditText != null && !StringUtils.isEmpty(value)) {
            codeEditText.setText(value);
        }
    }

    public String getEditCode() {
        return codeEditText != null ? codeEditText.getText().toString().trim() : "";
    }

    /**
     * Country mode binds only its text view; no icon, colors or hint are applied.
     */
    private void setupCountry(Context context) {
        if (countryRoot == null) {
            countryRoot = LayoutInflater.from(context).inflate(R.layout.at_text_image_item, this);
        }

        countryText = (TextView) countryRoot.findViewById(R.id.item_textview);
    }

    public void setCountryCode(String countryCode) {
        if (countryText != null && !StringUtils.isEmpty(countryCode)) {
            countryText.setText(countryCode);
        }
    }

    public String getCountryCode() {
        return countryText != null ? countryText.getText().toString().trim() : "";
    }

    private void setupSecurityCode(Context context) {
        if (securityRoot == null) {
            securityRoot = LayoutInflater.from(context).inflate(R.layout.at_edit_text_item, this);
        }
        securityEdit = (ATClearEditText) securityRoot.findViewById(R.id.item_edittext);
        securityGetCodeText = (TextView) securityRoot.findViewById(R.id.get_code_textView);
        securityEdit.setTextColor(ResourceHelper.getColor2(textColor));
        securityEdit.setHintTextColor(ResourceHelper.getColor2(hintColor));

        // Security mode binds no line view, so only the cursor and clear icons follow the text
        // color.
        if (securityEdit.getCurrentTextColor() == ResourceHelper.getColor2(R.color.at_color_white)) {
            setCursorAndClear(securityEdit, R.drawable.shape_edittext_cursor_white, R.drawable.delete_white_icon);
        } else {
            setCursorAndClear(securityEdit, R.drawable.shape_edittext_cursor, R.drawable.sign_in_clear_gray);
        }

        if (passwordMode) {
            setAttrbuteForEditText(securityEdit);
        }

    }

    public String getSecurityCode() {
        return securityEdit != null ? securityEdit.getText().toString().trim() : "";
    }

    private void setupPicValid() {
        if (picRoot == null) {
            picRoot = LayoutInflater.from(getContext()).inflate(R.layout.at_picvalide_view, this);
        }

        picLine = (ImageView) picRoot.findViewById(R.id.item_line);
        picValidImage = (ImageView) picRoot.findViewById(R.id.item_pic_valid_imageview);
        picValidEdit = (ATClearEditText) picRoot.findViewById(R.id.item_code_edit);
        picValidEdit.setTextColor(ResourceHelper.getColor2(textColor));
        picValidEdit.setHintTextColor(ResourceHelper.getColor2(hintColor));

        if (picValidEdit.getCurrentTextColor() == ResourceHelper.getColor2(R.color.at_color_white)) {
            picLine.setBackgroundColor(ResourceHelper.getColor2(R.color.at_color_sign_in_up_thirdty_white));
            setCursorAndClear(picValidEdit, R.drawable.shape_edittext_cursor_white, R.drawable.delete_white_icon);
        } else {
            setCursorAndClear(picValidEdit, R.drawable.shape_edittext_cursor, R.drawable.sign_in_clear_gray);
            picLine.setBackgroundColor(ResourceHelper.getColor2(R.color.at_color_white_cutting_line_and_selected_color));
        }


        // Picture mode hides its icon when showIcon is false, while the image-edit mode only ever
        // shows it.
        if (!showIcon) {
            (picRoot.findViewById(R.id.item_icon_imageview)).setVisibility(GONE);
        }

        if (passwordMode) {
           setAttrbuteForEditText(picValidEdit);
        }
    }

    public void setPicValidValue(String value) {
        if (picValidEdit != null && !StringUtils.isEmpty(value)) {
            picValidEdit.setText(value);
        }
    }

    public String getPicValidValue() {
        return picValidEdit != null ? picValidEdit.getText().toString().trim() : "";
    }

    /**
     * Masks the displayed characters without changing the field's input type.
     */
    private void setAttrbuteForEditText(ATClearEditText editText){
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Sets the cursor drawable by writing TextView's private mCursorDrawableRes through
     * reflection. Any exception is swallowed. Because the clear drawable is set after that write
     * inside the same try, a failed write also leaves the clear icon unchanged.
     */
    private void setCursorAndClear(ATClearEditText editText, int cursorDrawable, int clearDrawable){
        try {
            Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableRes.setAccessible(true);
            cursorDrawableRes.set(editText, cursorDrawable);
            editText.setClearDrawable(getResources().getDrawable(clearDrawable));
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds fresh params on each call: full width, itemHeight pixels tall.
     */
    private LinearLayout.LayoutParams createLayoutParams() {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        return layoutParams;
    }
}
