/*
 * Horizontal, centred row of dot views whose size, gap and background come from XML attributes.
 * setDotCount rebuilds the row and selects the first dot, and setDotPointSelecedByInDex moves the
 * selection using the dotViews list, which is kept in step with the children.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.velvadex.velvadex.R;

import java.util.ArrayList;
import java.util.List;

public class ATDotPointView extends LinearLayout {
    private int dotSize;
    private int dotMargin;
    private int dotBackground;
    private List<View> dotViews;

    public ATDotPointView(Context context) {
        this(context, null);
    }

    public ATDotPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATDotPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        dotViews = new ArrayList<>();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ATDotPointView, defStyleAttr, 0);
        // Only attributes actually present are visited, so a missing attribute is covered by the
        // fallbacks after the loop, not by the defaults passed to getDimensionPixelSize.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.ATDotPointView_dotSize:
                    dotSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, dm));
                    break;
                case R.styleable.ATDotPointView_dotMargin:
                    dotMargin = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dm));
                    break;

                case R.styleable.ATDotPointView_dotBackground:
                    // A missing dotBackground leaves 0, and setBackgroundResource(0) gives dots
                    // with no background.
                    dotBackground = typedArray.getResourceId(attr, 0);
                    break;
            }
        }
        typedArray.recycle();
        // A size or margin still at 0, whether absent or set to 0, becomes 9dp or 12dp; at density
        // 2.0 that is 18 and 24 pixels, truncated to int.
        dotSize = dotSize == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, dm) : dotSize;
        dotMargin = dotMargin == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dm) : dotMargin;
    }

    /**
     * dotCount must be at least one: the list is cleared, refilled and index 0 selected, and
     * get(0) throws on an empty list.
     */
    public void setDotCount(int dotCount) {
        removeAllViews();
        dotViews.clear();
        for (int i = 0; i < dotCount; i++) {
            View childDot = createDot();
            dotViews.add(childDot);
            addView(childDot);
        }
        setDotPointSelecedByInDex(0);
    }

    private View createDot() {
        View dot = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
        // Every dot, the last included, carries the right margin.
        layoutParams.rightMargin = dotMargin;
        dot.setLayoutParams(layoutParams);
        dot.setBackgroundResource(dotBackground);
        return dot;
    }

    private void clearSelection() {
        for (View dotView : dotViews) {
            dotView.setSelected(false);
        }
    }

    /**
     * Clears every dot's selected state, then sets it on the given index; an index outside 0 to
     * count minus 1 throws from List.get.
     */
    public void setDotPointSelecedByInDex(int inDex) {
        clearSelection();
        dotViews.get(inDex).setSelected(true);
    }
}
