/*
 * Shows a loading spinner: a rounded-rectangle background with a sweep-gradient ring that turns
 * one full revolution every 800 ms. An endless 0→1 ValueAnimator turns each frame into an angle
 * and invalidates the view, and onDraw rotates the canvas by that angle around the centre before
 * drawing the ring. The animation starts when the view is attached and is cancelled when it is
 * detached. The gradient is rebuilt on every size change so it stays centred.
 */
package com.velvadex.velvadex.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ResourceHelper;

public class ATCircleView extends View {
    private int width;
    private int height;
    private int backgroundColor;
    private int cornerRadius;
    private Paint ringPaint;
    private int strokeWidth;
    private Paint backgroundPaint;
    private RectF bounds;
    /**
     * Rotation in degrees, 0–360, written only by the update listener.
     */
    private float angle;
    private ValueAnimator valueAnimator;
    /**
     * Kept in a field so setAnimation can remove it before adding it again.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private int[] colorRepeat;

    public ATCircleView(Context context) {
        this(context, null);
    }

    public ATCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Falls back to def_circleview. Attributes with no value are never visited, so their
        // fields stay 0.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ATCircleView, defStyleAttr, R.style.def_circleview);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            // attr is the index within R.styleable.ATCircleView
            switch (attr) {
                case 0:
                    strokeWidth = typedArray.getDimensionPixelOffset(attr, 0);
                    break;
                case 1:
                    cornerRadius = typedArray.getDimensionPixelOffset(attr, 0);
                    break;
                case 2:
                    backgroundColor = typedArray.getColor(attr, Color.BLACK);
                    break;
            }
        }
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        // Black matters only for alpha once onSizeChanged installs the sweep shader, which
        // supplies the ring's colours.
        ringPaint = createPaint(Color.BLACK, strokeWidth, Paint.Style.STROKE);
        backgroundPaint = createPaint(backgroundColor, 0, Paint.Style.FILL);
        colorRepeat = new int[]{
                ResourceHelper.getColor2(R.color.at_color_holo_green_light),
                ResourceHelper.getColor2(R.color.at_color_pressed),
                ResourceHelper.getColor2(R.color.at_color_dialog_loading),
                ResourceHelper.getColor2(R.color.at_color_dialog_loading_light),
                ResourceHelper.getColor2(R.color.at_color_white)
        };
        valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.addUpdateListener(updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a Float, read back through its string form, so a value of
                // 0.25 gives 90°.
                angle = 360f * Float.valueOf(animation.getAnimatedValue().toString());
                invalidate();
            }
        });
        // 800 ms, linear, restarting forever: a constant 450° per second, with a jump from 360°
        // back to 0°.
        valueAnimator.setDuration(800);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrap_content or unbounded specs become a fixed 200dp square. EXACTLY specs pass through
        // unchanged.
        int w = MeasureSpec.getMode(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(
                (w == MeasureSpec.UNSPECIFIED || w == MeasureSpec.AT_MOST) ? MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY) : widthMeasureSpec,
                (h == MeasureSpec.UNSPECIFIED || h == MeasureSpec.AT_MOST) ? MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY) : heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        bounds = new RectF(0, 0, width, height);
        // With null positions the five colours are spaced evenly, 90° apart, starting at the
        // centre's 0° direction.
        ringPaint.setShader(new SweepGradient(width / 2f, height / 2f, colorRepeat, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        // The centre uses integer division, so an odd size of 401 pivots at 200.
        canvas.rotate(angle, width / 2, height / 2);
        // The radius is 0.3h, so at 400 px high the ring is 120 px in radius, with the stroke
        // centred on that circle.
        canvas.drawCircle(width / 2, height / 2, (float) height * 0.6f / 2, ringPaint);
    }

    private Paint createPaint(int color, int strokeWidth, Paint.Style style) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setDither(true);

        paint.setAntiAlias(true);
        paint.setStyle(style);
        return paint;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing every listener before cancelling stops any further invalidate calls once the
        // view has left the window.
        setAnimation(AnimStatus.CANCEL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAnimation(AnimStatus.START);
    }

    private void setAnimation(AnimStatus status) {
        if (valueAnimator != null) {
            if (status == AnimStatus.START) {
                // Removing first prevents a second registration when the view is re-attached. A
                // detach has already removed all listeners, so the listener must be added back
                // here.
                valueAnimator.removeUpdateListener(updateListener);
                valueAnimator.addUpdateListener(updateListener);
                valueAnimator.start();
            } else if (status == AnimStatus.CANCEL) {
                valueAnimator.removeAllUpdateListeners();
                valueAnimator.cancel();
            }
        }
    }

    /**
     * setAnimation has no branch for END, so passing it does nothing.
     */
    public enum AnimStatus {START, END, CANCEL}
}
