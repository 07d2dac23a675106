/*
 * Draws a pull-to-refresh header whose cloud scales with how much of the header has been pulled
 * into view. The header callbacks only set progress and refreshing and then invalidate; onDraw
 * does all the drawing from those two fields. While refreshing, the cloud is drawn at full size
 * and onDraw keeps posting delayed redraws to animate three dots. That loop stops once refreshing
 * is cleared.
 */
package com.velvadex.velvadex.widget.pulltorefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velvadex.velvadex.widget.pulltorefresh.PtrHeader;

/**
 * Pull-to-refresh header for PtrLayout that draws a cloud. The cloud grows with the pull until
 * the header is fully shown, and while refreshing three dots run across it until the refresh
 * completes.
 */
public class PtrCloudHeader extends View implements PtrHeader {

    private static final int CLOUD_COLOR = Color.parseColor("#C9D6E3");
    private static final int DOT_COLOR = Color.WHITE;
    /**
     * One sweep of the refresh dots, in milliseconds.
     */
    private static final long DOT_PERIOD = 900;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Fixed 60 dp height in pixels; onMeasure always reports this height, whatever the parent
     * offers.
     */
    private final int headerHeight;
    /**
     * How much of the header is shown, from 0 to 1.
     */
    private float progress;
    private boolean refreshing;

    public PtrCloudHeader(Context context) {
        this(context, null);
    }

    public PtrCloudHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), headerHeight);
    }

    @Override
    public void onReset() {
        refreshing = false;
        progress = 0;
        invalidate();
    }

    @Override
    public void onPositionChanged(int state, int height, int scrollY) {
        // A zero height would divide by zero, so the last progress is kept instead.
        if (height <= 0) {
            return;
        }
        // scrollY is negative while pulling down, so its negation over the header height gives the
        // shown fraction, clamped to 0..1; height 180 with scrollY -90 gives 0.5, and -360 gives
        // 1.
        progress = Math.min(1f, Math.max(0f, -scrollY / (float) height));
        invalidate();
    }

    @Override
    public void onPullDown() {
        refreshing = false;
        invalidate();
    }

    @Override
    public void onReleaseToRefresh() {
        invalidate();
    }

    @Override
    public void onStartRefresh() {
        refreshing = true;
        invalidate();
    }

    @Override
    public void onRefreshComplete() {
        refreshing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While refreshing the cloud is drawn at full size, whatever the pull position.
        float scale = refreshing ? 1f : progress;
        if (scale <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Every shape is sized in units of a sixth of the view height, scaled by progress, so the
        // cloud grows around the center; height 180 at half progress gives a unit of 15 pixels.
        float unit = getHeight() / 6f * scale;

        // The cloud: a wide base with three puffs on top.
        paint.setColor(CLOUD_COLOR);
        rect.set(centerX - 3 * unit, centerY, centerX + 3 * unit, centerY + 1.6f * unit);
        canvas.drawRoundRect(rect, 0.8f * unit, 0.8f * unit, paint);
        canvas.drawCircle(centerX - 1.6f * unit, centerY + 0.2f * unit, 1.2f * unit, paint);
        canvas.drawCircle(centerX + 0.2f * unit, centerY - 0.3f * unit, 1.7f * unit, paint);
        canvas.drawCircle(centerX + 1.8f * unit, centerY + 0.3f * unit, 1.1f * unit, paint);

        if (refreshing) {
            // The lit dot moves from left to right once per period.
            int lit = (int) (System.currentTimeMillis() % DOT_PERIOD * 3 / DOT_PERIOD);
            for (int i = 0; i < 3; i++) {
                paint.setColor(DOT_COLOR);
                paint.setAlpha(i == lit ? 255 : 110);
                canvas.drawCircle(centerX + (i - 1) * 1.1f * unit, centerY + 0.6f * unit, 0.35f * unit, paint);
            }
            paint.setAlpha(255);
            // Redraws every 150 ms, six times per period and twice per dot, so the lit dot moves
            // on time; only this branch posts again, so the loop runs just while refreshing is
            // true.
            postInvalidateDelayed(DOT_PERIOD / 6);
        }
    }
}
