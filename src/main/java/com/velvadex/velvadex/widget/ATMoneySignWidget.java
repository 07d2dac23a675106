/*
 * Shows an amount as text next to a sign image, with the text color, size and typeface taken from
 * XML attributes. The constructor reads the attributes, inflates the layout into this widget and
 * applies them to the text view; setText and getMoneyCount then write and read that view. The
 * typeface is chosen by comparing the style attribute with the string resources that the nested
 * enum returns.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.StringUtils;

/**
 * ATMoneySignWidget,the money sign widget
 */
public class ATMoneySignWidget extends LinearLayout{

    private TextView moneyCountView;
    private ImageView moneySignView;
    private View contentView;

    /**
     * Read from styleable index 0, with money_icon as the default.
     */
    private int iconResId;
    private String moneyText;
    private int textColorResId;
    private String textStyle;
    private float textSize;

    public ATMoneySignWidget(Context context) {
        this(context, null);
    }

    public ATMoneySignWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATMoneySignWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ATMoneySignWidget);
        // The indices are positions in R.styleable.ATMoneySignWidget: 0 icon, 1 text, 2 size, 3
        // style, 4 color resource.
        iconResId = typedArray.getResourceId(0,
                R.drawable.money_icon);
        moneyText = typedArray.getString(1);
        textColorResId = typedArray.getResourceId(4,
                R.color.at_color_price_text);
        // Both the attribute and the 14sp fallback are already in pixels, which is why initViews
        // sets the size with COMPLEX_UNIT_PX.
        textSize = typedArray.getDimensionPixelSize(2,
                context.getResources().getDimensionPixelSize(R.dimen.dimens_14_sp));
        textStyle = typedArray.getString(3);
        typedArray.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        // Given a root, inflate attaches the layout to this widget and returns the widget itself,
        // so the lookups below search its children.
        if(contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.at_money_sign_widget_layout, this);
        }
        moneyCountView = (TextView) contentView.findViewById(R.id.tv_money_count);
        moneySignView = (ImageView) contentView.findViewById(R.id.iv_money_sign);
        moneyCountView.setTextColor(context.getResources().getColor(textColorResId));
        moneyCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // An empty text attribute leaves the layout's own text in place.
        if(!StringUtils.isEmpty(moneyText)){
            setText(moneyText);
        }
        // The attribute must equal one of the enum's resource strings exactly; the normal label or
        // any other value keeps the default typeface.
        if(!StringUtils.isEmpty(textStyle)){
            if(textStyle.equals(ATMoneyCountStyle.TEXT_STYLE_BOLD.getLabel())){
               moneyCountView.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            }else if(textStyle.equals(ATMoneyCountStyle.TEXT_STYLE_ITALIC.getLabel())){
                moneyCountView.setTypeface(Typeface.DEFAULT,Typeface.ITALIC);
            }else if(textStyle.equals(ATMoneyCountStyle.TEXT_STYLE_BOLD_ITALIC.getLabel())){
                moneyCountView.setTypeface(Typeface.DEFAULT,Typeface.BOLD_ITALIC);
            }
        }
    }

    public void setText(String text){
        // Text that StringUtils treats as empty is ignored, so this method cannot clear the
        // amount.
        if(moneyCountView != null && !StringUtils.isEmpty(text)){
            moneyCountView.setText(text);
        }
    }

    public String getMoneyCount(){
        // Trimmed current text, or an empty string when the text view was not found.
        return moneyCountView != null ? moneyCountView.getText().toString().trim() : "";
    }

    /**
     * TextView Style,we  should define some special effects
     * for TextView text,such as the BOLD\ITALIC\BOLD_ITALIC and NORMAL......
     */
    private enum ATMoneyCountStyle{
        TEXT_STYLE_BOLD,
        TEXT_STYLE_NORMAL,
        TEXT_STYLE_ITALIC,
        TEXT_STYLE_BOLD_ITALIC;

        /**
         * The labels are string resources read through ATApplication.getInstance(), so initViews
         * compares against resource text, not enum names.
         */
        public String getLabel(){
            String textStyleLabel = "";
            switch (this){
                case TEXT_STYLE_BOLD:
                    textStyleLabel = ATApplication.getInstance().getString(R.string.text_style_bold);
                    break;

                case TEXT_STYLE_NORMAL:
                    textStyleLabel = ATApplication.getInstance().getString(R.string.text_style_normal);
                    break;

                case TEXT_STYLE_ITALIC:
                    textStyleLabel = ATApplication.getInstance().getString(R.string.text_style_itilic);
                    break;

                case TEXT_STYLE_BOLD_ITALIC:
                    textStyleLabel = ATApplication.getInstance().getString(R.string.text_style_bold_itilic);
                    break;
            }
            return textStyleLabel;
        }
    }
}
