/*
 * A bottom tab item made of an icon, a small dot badge and a description text. The constructor
 * inflates and binds the views, reads icon, dot, text and dot visibility from XML, then applies
 * them. Selection swaps the icon between two resource ids that only setBottomIcon and
 * setSelectedIconRes record, and it also marks the view and its text selected.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

/**
 * App的底部去
 */
public class BottomView extends RelativeLayout {

    @Bind(R.id.iv_bottom_icon)
    ImageView bottomIcon;

    @Bind(R.id.iv_bottom_dot)
    ImageView bottomDot;

    @Bind(R.id.tv_bottom_desc)
    TextView bottomDesc;

    private Drawable iconDrawable;

    private Drawable dotDrawable;

    private String descText;

    private boolean dotVisible;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        readAttributes(context, attrs, defStyleAttr);
        applyAttributes();
    }

    /**
     * Runs without null checks because the constructor binds the views before calling this.
     */
    private void applyAttributes() {
        bottomDesc.setText(descText);
        bottomIcon.setImageDrawable(iconDrawable);
        bottomDot.setImageDrawable(dotDrawable);
        if (dotVisible) {
            bottomDot.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the dot keeps its space and the layout does not shift
            // when it toggles.
            bottomDot.setVisibility(INVISIBLE);
        }
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_bottom_view, this, true);
        ButterKnife.bind(this, root);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BottomView, defStyleAttr, 0);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            // 按属性在 R.styleable.BottomView 中的下标读取
            switch (attr) {
                case 0:
                    iconDrawable = a.getDrawable(attr);
                    break;
                case 1:
                    dotDrawable = a.getDrawable(attr);
                    break;
                case 2:
                    descText = a.getString(attr);
                    break;
                case 3:
                    dotVisible = a.getBoolean(attr, false);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        // A missing dot attribute falls back to the flight_bottom_point drawable, the same default
        // setBottomDot uses for id 0.
        dotDrawable = dotDrawable == null ? getResources().getDrawable(R.drawable.flight_bottom_point) : dotDrawable;
    }

    public void setBottomDesc(String desc) {
        if (bottomDesc != null) {
            bottomDesc.setText(desc);
        }
    }

    /**
     * iconRes and selectedIconRes are what setBottomViewSeleced switches between; the XML icon is
     * stored in neither, so both setters must run before selection is toggled.
     */
    private int iconRes;

    private int selectedIconRes;

    public void setBottomIcon(int iconResId) {
        if (bottomIcon != null) {
            bottomIcon.setImageResource(iconResId);
            this.iconRes = iconResId;
        }
    }

    public void setBottomDot(int dotResId) {
        if (bottomDot != null) {
            // 0 is not a valid resource id, so it selects the default dot drawable instead.
            if (dotResId != 0) {
                bottomDot.setImageResource(dotResId);
            } else {
                bottomDot.setImageResource(R.drawable.flight_bottom_point);
            }
        }
    }

    public void setBottomDotVisOrHide(boolean visOrHide) {
        if (bottomDot != null) {
            if (visOrHide) {
                bottomDot.setVisibility(VISIBLE);
            } else {
                bottomDot.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * True only when the dot is bound and VISIBLE; INVISIBLE and GONE both give false.
     */
    public boolean getBottomDotVisOrHide() {
        if (bottomDot != null && bottomDot.getVisibility() == VISIBLE){
            return true;
        }else{
            return false;
        }
    }

    public void setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
    }

    /**
     * Sets the selected state on this view and on the description, and shows selectedIconRes or
     * iconRes to match; the description update is skipped along with the icon when bottomIcon is
     * not bound.
     */
    public void setBottomViewSeleced(boolean seleced) {
        setSelected(seleced);
        if (bottomIcon != null) {
            if (seleced) {
                bottomIcon.setImageResource(selectedIconRes);
            }else{
                bottomIcon.setImageResource(iconRes);
            }
            bottomDesc.setSelected(seleced);
        }
    }
}
