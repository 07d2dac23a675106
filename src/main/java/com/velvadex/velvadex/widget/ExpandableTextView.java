/*
 * Builds a vertical pair in code: a content TextView capped at three ellipsized lines, with a
 * toggle text below it. setText restores a position's state from the shared array before display.
 * onClick flips the state, records it, measures the text's collapsed and full heights, and
 * animates the whole view between its current height and the target.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;

/**
 * A text that shows its first lines and a "more" toggle; the toggle expands or collapses the rest
 * with a height animation (ExpandAnimation). In a list, the expanded state of each position is
 * kept in the array handed to setText, so recycled rows show their own state.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Lines shown while collapsed; the rest is cut with an ellipsis at the end.
     */
    private static final int MAX_COLLAPSED_LINES = 3;

    TextView contentTextView;
    private final TextView toggleView;
    int animationDuration = 300;
    float animAlphaStart = 0.7f;
    int textBottomMargin;
    boolean collapsed = true;
    boolean animating;
    ExpandStateListener expandStateListener;
    private int collapsedHeight;
    private SparseBooleanArray collapsedStates;
    private int position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentTextView = new TextView(context);
        contentTextView.setMaxLines(MAX_COLLAPSED_LINES);
        contentTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setText(R.string.more);
        toggleView.setOnClickListener(this);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    static void applyAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public void setOnExpandStateChangeListener(ExpandStateListener listener) {
        this.expandStateListener = listener;
    }

    /**
     * Shows the text at a list position; states holds the collapsed flag of each position.
     */
    public void setText(CharSequence text, SparseBooleanArray states, int position) {
        this.collapsedStates = states;
        this.position = position;
        // Positions never toggled default to collapsed.
        collapsed = states.get(position, true);
        contentTextView.setText(text);
        contentTextView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleView.setText(collapsed ? R.string.more : R.string.pack_up);
        // Clears any fixed height so the view measures to the new text. This requires layout
        // params to be set, as they are once the view is in a parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (animating) {
            return;
        }
        collapsed = !collapsed;
        toggleView.setText(collapsed ? R.string.more : R.string.pack_up);
        if (collapsedStates != null) {
            collapsedStates.put(position, collapsed);
        }
        int startHeight = getHeight();
        if (!collapsed) {
            // Expanding starts from the collapsed height, which is remembered here.
            collapsedHeight = startHeight;
        } else {
            contentTextView.setMaxLines(MAX_COLLAPSED_LINES);
            // Measured at the current width with unbounded height, giving the text's natural
            // height for that line limit.
            contentTextView.measure(MeasureSpec.makeMeasureSpec(contentTextView.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The collapsed height is the current view height minus the text's height change. With
            // a view of 300, full text of 160 and three lines measuring 60, it is 300 + 60 - 160 =
            // 200.
            collapsedHeight = startHeight + contentTextView.getMeasuredHeight() - contentTextView.getHeight();
        }
        // The line limit is lifted again before the full measure, and stays lifted while the
        // animation runs.
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        contentTextView.measure(MeasureSpec.makeMeasureSpec(contentTextView.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Expanding mirrors this: with a view of 200, text at 60 now and 160 in full, the target
        // is 300.
        int endHeight = collapsed ? collapsedHeight
                : startHeight + contentTextView.getMeasuredHeight() - contentTextView.getHeight();
        post(new ExpandOffsetRunnable(this));
        ExpandAnimation animation = new ExpandAnimation(this, this, startHeight, endHeight);
        animation.setFillBefore(true);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        animating = true;
        // Stops any animation still attached before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }
}
