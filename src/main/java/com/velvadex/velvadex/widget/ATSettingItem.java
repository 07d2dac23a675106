/*
 * Builds one settings row from the at_setting_item layout: an icon, a label, an optional
 * right-hand text and an optional divider. Values come either from XML attributes or from an
 * ItemConfig and are stored in fields. findViews then locates the views, and refreshViews copies
 * the fields onto them. Later setters change single views directly without touching the fields,
 * except setIsShowRightText.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;

/**
 * Custom setting items
 */
public class ATSettingItem extends LinearLayout {

    private int iconResId;
    private int itemHeight;
    private int paddingLeft;
    private int paddingRight;
    private int labelColor;

    /**
     * In refreshViews these flags only ever make views visible; a false flag leaves the visibility
     * the layout declares.
     */
    private boolean showIcon;
    private boolean showRightText;
    private String labelText;
    private String rightLabelText;
    private boolean showDivider;

    private View rootView;
    private LinearLayout itemParent;
    private ImageView iconView;
    private ImageView updateBadge;
    private TextView labelView;
    private TextView rightLabelView;
    private View divider;

    private OnItemChangeListener itemChangeListener;

    /**
     * ItemConfig carries no paddingRight or labelColor, so on this path both stay 0.
     */
    public ATSettingItem(Context context, ItemConfig config) {
        super(context);
        this.iconResId = config.iconResId;
        this.itemHeight = config.itemHeight;
        this.paddingLeft = config.paddingLeft;
        this.showDivider = config.showDivider;
        this.showIcon = config.showIcon;
        this.showRightText = config.showRightText;
        this.labelText = config.labelText;
        this.rightLabelText = config.rightLabelText;
        findViews();
        refreshViews();
    }

    public ATSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // The numbers are positions in R.styleable.ATSettingItem; labelColor holds a color
        // resource id, which refreshViews turns into a color through ResourceHelper.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ATSettingItem);
        this.iconResId = ta.getResourceId(0, R.drawable.iv_commom_data);
        this.labelText = ta.getString(1);
        this.itemHeight = ta.getDimensionPixelSize(5, context.getResources().getDimensionPixelSize(R.dimen.dimens_44_dp));
        this.paddingLeft = ta.getDimensionPixelSize(7, context.getResources().getDimensionPixelSize(R.dimen.dimens_14_dp));
        this.paddingRight = ta.getDimensionPixelSize(8, context.getResources().getDimensionPixelSize(R.dimen.dimens_14_dp));
        this.showRightText = ta.getBoolean(2, false);
        this.showDivider = ta.getBoolean(3, false);
        this.showIcon = ta.getBoolean(4, true);
        this.labelColor = ta.getResourceId(9, R.color.at_color_captions_text);
        // The right text is read only when showRightText is set, so otherwise it stays null.
        if (showRightText) {
            this.rightLabelText = ta.getString(6);
        }

        findViews();
        refreshViews();
        ta.recycle();
    }

    public void findViews() {
        // inflate with this as root attaches the layout and returns this view, so rootView is the
        // item itself. The null check stops a second call from adding the layout twice.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.at_setting_item, this);
        }

        itemParent = (LinearLayout) rootView.findViewById(R.id.item_parent_layout);
        iconView = (ImageView) rootView.findViewById(R.id.item_icon_imageview);
        labelView = (TextView) rootView.findViewById(R.id.item_label_textview);
        rightLabelView = (TextView) rootView.findViewById(R.id.item_right_label_textview);
        divider = rootView.findViewById(R.id.item_divider);
        updateBadge = (ImageView) rootView.findViewById(R.id.item_version_update);


    }

    public void refreshViews() {
        itemParent.setLayoutParams(createLayoutParams());
        // Horizontal padding goes on this view and the height on the inner item_parent_layout.
        // With no attributes that is 14dp on each side and 44dp tall.
        setPadding(paddingLeft, 0, paddingRight, 0);
        iconView.setImageResource(iconResId);
        labelView.setText(labelText);

        if (showIcon) {
            iconView.setVisibility(VISIBLE);
        }

        if (showRightText) {
            rightLabelView.setVisibility(VISIBLE);
            rightLabelView.setText(rightLabelText);
            rightLabelView.setTextColor(ResourceHelper.getColor2(labelColor));
        }

        if (showDivider) {
            divider.setVisibility(VISIBLE);
        }
    }

    public void setItemLabelName(String labelname) {
        if (labelView != null)
            labelView.setText(labelname);
    }

    public void setItemIcon(int icon) {
        if (iconView != null)
            iconView.setImageResource(icon);

    }

    public void showUpdateBadge() {
        if (updateBadge != null) {
            updateBadge.setVisibility(VISIBLE);
        }
    }

    /**
     * Only stores the flag; it takes effect on the next setItemRightLabelName, setRedValue or
     * refreshViews call.
     */
    public void setIsShowRightText(boolean showRightText){
        this.showRightText = showRightText;
    }

    /**
     * Ignored while showRightText is false or before findViews has run.
     */
    public void setItemRightLabelName(String labelname) {
        if (rightLabelView != null && showRightText) {
            rightLabelView.setVisibility(VISIBLE);
            rightLabelView.setText(labelname);
        }
    }

    /**
     * Puts money_icon left of the text. COMPLEX_UNIT_PX returns the value unchanged, so the gap is
     * dimens_2_dp in pixels, truncated to int. Empty text leaves the row as it was.
     */
    public void setRedValue(SpannableString str){
        if (rightLabelView != null && showRightText && !StringUtils.isEmpty(str.toString())) {
            rightLabelView.setVisibility(VISIBLE);
            rightLabelView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.money_icon), null, null, null);
            rightLabelView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimens_2_dp), getResources().getDisplayMetrics()));
            rightLabelView.setText(str);
        }
    }

    /**
     * Builds fresh params on each call: full width, itemHeight pixels tall.
     */
    public LinearLayout.LayoutParams createLayoutParams() {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        return layoutParams;
    }

    public void setAtItemChangeListener(OnItemChangeListener listener) {
        itemChangeListener = listener;
    }

    /**
     * Its private fields are visible to the enclosing class, whose config constructor copies them.
     */
    public static class ItemConfig {
        private int iconResId;
        private int itemHeight;
        private int paddingLeft;
        private boolean showDivider;
        private boolean showIcon;
        private boolean showRightText;
        private String labelText;
        private String rightLabelText;
    }

    public interface OnItemChangeListener {

    }

}
