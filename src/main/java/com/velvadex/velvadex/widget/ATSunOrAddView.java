/*
 * A counter with minus and plus buttons around a number, bounded by a minimum and a maximum. The
 * constructor inflates the layout and binds the three views, then reads the limits from XML
 * attributes, then shows the minimum and wires the click handlers, in that order because each step
 * needs the one before. Every path that changes the count, whether a click or a setCountViewText
 * overload, recomputes which button is enabled by comparing currentCount with minCount and
 * maxCount. Clicks also report the new count to the optional listener.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.StringUtils;

/**
 * 加减控件
 */
public class ATSunOrAddView extends LinearLayout {

    @Bind(R.id.iv_sub)
    ImageView subView;

    @Bind(R.id.iv_add)
    ImageView addView;

    @Bind(R.id.tv_count)
    TextView countView;

    /**
     * Start-up enable state from XML; the limit checks in setCountViewText replace it right away
     * when countView is bound.
     */
    private boolean addEnabled;

    private boolean subEnabled;

    private int maxCount;

    private int minCount;

    /**
     * Shared by both click handlers and the setters; starts at minCount.
     */
    private int currentCount;

    private OnCountChangeListener countListener;

    public ATSunOrAddView(Context context) {
        this(context, null);
    }

    public ATSunOrAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATSunOrAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        readAttributes(context, attrs, defStyleAttr);
        applyInitialState();
    }

    /**
     * Passing minCount to setCountViewText recomputes both buttons, e.g. min 1 and max 5 shows 1
     * with minus disabled and plus enabled.
     */
    private void applyInitialState() {
        this.setAddViewEnabled(addEnabled);
        this.setSubViewEnabled(subEnabled);
        this.setCountViewText(minCount);
        bindClickListeners();
    }

    private void bindClickListeners() {
        if (addView != null) {
            addView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No clamp here: the limit holds only because plus is disabled once the count
                    // reaches maxCount, e.g. with max 3 a count of 2 becomes 3 and plus turns off.
                    currentCount++;
                    if (currentCount < maxCount) {
                        ATSunOrAddView.this.setAddViewEnabled(true);
                    } else {
                        ATSunOrAddView.this.setAddViewEnabled(false);
                    }
                    ATSunOrAddView.this.setCountViewText(currentCount);
                    if (currentCount > minCount) {
                        ATSunOrAddView.this.setSubViewEnabled(true);
                    }
                    if (countListener != null) {
                        countListener.onCountChanged(currentCount);
                    }
                }
            });
        }
        if (subView != null) {
            subView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the plus handler: minus turns off once the count falls to
                    // minCount, and plus is enabled again below maxCount.
                    currentCount--;
                    if (currentCount > minCount) {
                        ATSunOrAddView.this.setSubViewEnabled(true);
                    } else {
                        ATSunOrAddView.this.setSubViewEnabled(false);
                    }
                    ATSunOrAddView.this.setCountViewText(currentCount);
                    if (currentCount < maxCount) {
                        ATSunOrAddView.this.setAddViewEnabled(true);
                    }
                    if (countListener != null) {
                        countListener.onCountChanged(currentCount);
                    }
                }
            });
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ATSunOrAddView, defStyleAttr, 0);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            // 按属性在 R.styleable.ATSunOrAddView 中的下标读取
            switch (attr) {
                // Attributes absent from the XML never reach this switch, so their fields keep the
                // Java defaults of false and 0, not the defaults given here.
                case 0:
                    addEnabled = a.getBoolean(attr, true);
                    break;
                case 1:
                    subEnabled = a.getBoolean(attr, false);
                    break;
                case 2:
                    maxCount = a.getInteger(attr, 0);
                    break;
                case 3:
                    minCount = a.getInteger(attr, 0);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        // Done after the loop so currentCount picks up the final minCount.
        currentCount = minCount;
    }


    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_add_and_reduce, this, true);
        ButterKnife.bind(this, root);
    }

    public void setAddViewEnabled(boolean enabled) {
        if (addView != null) {
            addView.setEnabled(enabled);
        }
    }

    public void setSubViewEnabled(boolean enabled) {
        if (subView != null) {
            subView.setEnabled(enabled);
        }
    }

    /**
     * Sets the count and both button states; when countView is not bound it does nothing, not even
     * store the count.
     */
    public void setCountViewText(int count) {
        if (countView != null) {
            currentCount = count;
            if (currentCount > minCount) {
                ATSunOrAddView.this.setSubViewEnabled(true);
            } else {
                ATSunOrAddView.this.setSubViewEnabled(false);
            }
            if (currentCount < maxCount) {
                ATSunOrAddView.this.setAddViewEnabled(true);
            } else {
                ATSunOrAddView.this.setAddViewEnabled(false);
            }
            countView.setText(String.valueOf(count));
        }
    }

    /**
     * Empty strings are ignored; non-numeric text makes Integer.parseInt throw
     * NumberFormatException before anything changes.
     */
    public void setCountViewText(String count) {
        if (countView != null && !StringUtils.isEmpty(count)) {
            currentCount = Integer.parseInt(count);
            if (currentCount > minCount) {
                ATSunOrAddView.this.setSubViewEnabled(true);
            } else {
                ATSunOrAddView.this.setSubViewEnabled(false);
            }
            if (currentCount < maxCount) {
                ATSunOrAddView.this.setAddViewEnabled(true);
            } else {
                ATSunOrAddView.this.setAddViewEnabled(false);
            }
            countView.setText(count);
        }
    }

    /**
     * Only stores the limit, and the buttons follow it at the next click or setCountViewText call,
     * so call this before setMinCount to have that refresh use the new maximum.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
        this.currentCount = minCount;
        setCountViewText(minCount);
    }

    public void setCurrentCountListener(OnCountChangeListener countListener) {
        this.countListener = countListener;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    /**
     * Called after each click with the new count; the programmatic setters do not call it.
     */
    public interface OnCountChangeListener {
        public void onCountChanged(int count);
    }
}
