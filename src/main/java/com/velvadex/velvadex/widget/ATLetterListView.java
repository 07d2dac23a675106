/*
 * Draws each entry of letters centered in an equal horizontal band of the view's height, and maps
 * touches back to bands by their y position. dispatchTouchEvent consumes the whole gesture and
 * shades the background from ACTION_DOWN until UP or CANCEL. It calls the listener only when the
 * band under the finger differs from chosen.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside the city and country lists: the entries of setResourceArray stacked
 * evenly from top to bottom. Touching or sliding over it reports each entry the finger reaches,
 * once per change; the index gets a grey background while touched.
 */
public class ATLetterListView extends View {

    public interface OnLetterTouchListener {
        void onTouchingLetterChanged(String s);
    }

    private static final int TEXT_COLOR = Color.parseColor("#3A8FD9");
    private static final int TOUCHED_BACKGROUND = Color.parseColor("#40000000");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters = new String[0];
    private OnLetterTouchListener listener;
    /**
     * Index of the entry last reported, -1 when none.
     */
    private int chosen = -1;

    public ATLetterListView(Context context) {
        this(context, null);
    }

    public ATLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(TEXT_COLOR);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * Replaces the entries shown; null shows none.
     */
    public void setResourceArray(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        // Reset so the first touch after new entries reports even if it lands on the previously
        // chosen index.
        chosen = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnLetterTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Adapts an OnValueSelectedListener to the letter callback; a null one clears the listener.
     */
    public void setOnTouchingLetterChangedListener(final OnValueSelectedListener listener) {
        this.listener = listener == null ? null : new OnLetterTouchListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                listener.onSelect(s);
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float itemHeight = getHeight() / (float) letters.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centers the glyphs in their band. Ascent is negative and descent positive, so with a
        // 20px band, ascent -11 and descent 3, the baseline sits 10 + 4 = 14px below the band's
        // top.
        float baselineOffset = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < letters.length; i++) {
            canvas.drawText(letters[i], getWidth() / 2f, itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            setBackgroundColor(Color.TRANSPARENT);
            // A lift or cancel only clears the state; it reports nothing.
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(TOUCHED_BACKGROUND);
        }
        if (letters.length > 0 && getHeight() > 0) {
            // Example: y 275 on a 540px view with 27 entries gives 275 / 540 * 27 = 13.75, which
            // is entry 13.
            int index = (int) (event.getY() / getHeight() * letters.length);
            // The finger may slide above or below the view while the gesture continues, so the
            // index is clamped to the first or last entry.
            index = Math.max(0, Math.min(letters.length - 1, index));
            if (index != chosen) {
                chosen = index;
                if (listener != null) {
                    listener.onTouchingLetterChanged(letters[index]);
                }
            }
        }
        return true;
    }
}
