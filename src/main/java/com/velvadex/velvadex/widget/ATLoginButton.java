/*
 * Draws a pill-shaped login button straight onto the canvas and runs it through a loading cycle.
 * The constructor reads colors, text and sizes from attributes, and onSizeChanged builds the
 * geometry and puts the view in the disabled state 89. showLoading shrinks the fill and border
 * rects toward the centre until they form a circle, then shows an arc and rotates the whole view.
 * stopLoading is meant to follow it: it expands the rects back to full width with the primary or
 * secondary text, then calls the callback (after a shake on failure). fillRect, borderRect,
 * currentText, textPosition and the paints are shared mutable state that onDraw reads on every
 * invalidate.
 */
package com.velvadex.velvadex.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.velvadex.velvadex.R;

public class ATLoginButton extends View {
    /**
     * border paint
     */
    private Paint borderPaint;
    /**
     * fill paint
     */
    private Paint fillPaint;
    /**
     * text paint
     */
    private Paint textPaint;
    /**
     * spinner paint
     */
    private Paint spinnerPaint;

    /**
     * text position in button
     */
    private Point textPosition;
    /**
     * spinner rotation Animation
     */
    private RotateAnimation spinnerAnimation;
    /**
     * text size
     */
    private int textSize;
    /**
     * Normal text color; the stop animation restores it on every frame, and setViewState restores
     * it for any state other than 89.
     */
    private int textColor;
    /**
     * width,height and radius
     */
    private int width;
    private int height;
    /**
     * Set to half the height in onSizeChanged, so the rounded rects get semicircular ends and the
     * loading square of side height draws as a circle.
     */
    private int radius;
    /**
     * fill color
     */
    private int fillColor;
    /**
     * border color
     */
    private int borderColor;
    /**
     * layer bounds
     */
    private RectF fillRect;
    /**
     * stroke width
     */
    private int strokeWidth;
    /**
     * border width
     */
    private int borderWidth;
    /**
     * spinner color
     */
    private int spinnerColor;
    /**
     * text from source
     */
    private String primaryText;
    /**
     * Shown after stopLoading(false); this text stays in currentText until a successful stop,
     * setViewState(89) or onSizeChanged brings back primaryText.
     */
    private String secondaryText;
    private int secondaryTextColor;
    private int secondaryFillColor;
    /**
     * button border bounds
     */
    private RectF borderRect;
    private RectF rectBounds;
    /**
     * show different color of the text when the button in disabled mode.
     */
    private int disabledTextColor;
    private int highlightColor;
    /**
     * switch current display text
     */
    private String currentText;

    /**
     * True from the moment the shrink reaches its circle until stopSpinner runs; while it is true
     * onDraw draws the arc and setViewState does nothing.
     */
    private boolean showSpinner;
    /**
     * Becomes true only when the shrink animator ends, which includes its own cancel at the
     * circle; stopLoading uses it to decide whether to wait.
     */
    private boolean ready;
    /**
     * state of the view: 89 is the initial disabled state, 91 is loading,
     * 92 is the state after a failed login and 93 after a successful one.
     */
    private int viewState;

    public ATLoginButton(Context context) {
        this(context, null);
    }

    public ATLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values not given in XML fall back to def_button_style.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ATLoginButton,
                defStyleAttr, R.style.def_button_style);
        int indexCount = typedArray.getIndexCount();
        // Only indices that hold a value are visited, so each case number is a position in
        // R.styleable.ATLoginButton; a field whose index never appears keeps Java's default of 0.
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0: {
                    fillColor = typedArray.getColor(attr, getResources().getColor(R.color.at_color_colorW));
                }
                break;
                case 1: {
                    textColor = typedArray.getColor(attr, getResources().getColor(R.color.at_color_colorW));
                }
                break;
                case 2: {
                    spinnerColor = typedArray.getColor(attr, Color.GRAY);
                }
                break;
                case 3: {
                    secondaryFillColor = typedArray.getColor(attr, Color.GRAY);
                }
                break;
                case 4: {
                    // The fallback is 12sp in pixels, e.g. 36 px at density 3 with the default
                    // font scale.
                    textSize = typedArray.getDimensionPixelSize(attr, (int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
                }
                break;
                case 5: {
                    // The fallback is 2dp in pixels; this width goes to the fill, spinner and text
                    // paints.
                    strokeWidth = typedArray.getDimensionPixelOffset(attr, (int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
                }
                break;
                case 6: {
                    primaryText = typedArray.getString(attr);
                }
                break;
                case 7: {
                    secondaryText = typedArray.getString(attr);
                }
                break;
                case 8: {
                    secondaryTextColor = typedArray.getColor(attr, Color.GRAY);
                }
                break;
                case 9: {
                    highlightColor = typedArray.getColor(attr, Color.GRAY);
                }
                break;
                case 10: {
                    borderColor = typedArray.getColor(attr, Color.GRAY);
                }
                break;
                case 11: {
                    disabledTextColor = typedArray.getColor(attr, Color.GRAY);
                }
                break;
                case 12: {
                    // The fallback is 2 raw pixels; the border rect is inset by this amount on
                    // every side.
                    borderWidth = typedArray.getDimensionPixelOffset(attr, 2);
                }
                break;
            }
        }
        // Every value has already been copied into fields, because a recycled TypedArray must not
        // be read again.
        typedArray.recycle();
        // The paints are built only after every color and size field is set; later color changes
        // go through setColor on these same objects.
        initPaints();
    }

    private void initPaints() {
        fillPaint = createPaint(fillColor, 0,
                Paint.Style.FILL, strokeWidth);
        borderPaint = createPaint(borderColor, 0,
                Paint.Style.STROKE, borderWidth);
        spinnerPaint = createPaint(spinnerColor, 0,
                Paint.Style.STROKE, strokeWidth);
        textPaint = createPaint(textColor, textSize, Paint.Style.FILL, strokeWidth);
    }

    /**
     * Shared builder; non-text paints pass a textSize of 0, and the round cap gives the spinner
     * arc rounded ends.
     */
    private Paint createPaint(int color, int textSize, Paint.Style style, int strokeWidth) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setDither(true);
        paint.setTextSize(textSize);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any AT_MOST or UNSPECIFIED spec becomes an exact 280dp by 65dp, e.g. 840 by 195 px at
        // density 3; an EXACTLY spec is kept as given.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int defWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 280, this.getResources().getDisplayMetrics());
        int defHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 65, this.getResources().getDisplayMetrics());
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.makeMeasureSpec(defWidth, MeasureSpec.EXACTLY);
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = MeasureSpec.makeMeasureSpec(defHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);
        this.width = width;
        this.height = height;
        radius = this.height / 2;
        // width and height are stored first because computeTextPosition centers the text against
        // them.
        textPosition = computeTextPosition(primaryText);
        fillRect = new RectF(0, 0, this.width, this.height);
        rectBounds = new RectF(0, 0, this.width, this.height);
        // The border is inset by borderWidth so that the stroke, which is centered on the rect
        // edge, stays inside the view.
        borderRect = new RectF(borderWidth, borderWidth,
                this.width - borderWidth, this.height - borderWidth);
        currentText = primaryText;
        // Any resize resets the button to the disabled state 89; viewState is set here even when
        // setViewState then returns early because the spinner is showing.
        viewState = 89;
        setViewState(viewState);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //draw button border
        drawBorder(canvas);
        // Fill
        drawFill(canvas);
        //draw text
        drawText(canvas, currentText);
        if (showSpinner) {
            // we should draw spinner on button
            drawSpinner(canvas);
        }
    }

    private void drawBorder(Canvas canvas) {
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
    }

    private void drawSpinner(final Canvas canvas) {
            // radius is an int, so radius / 3 is integer division done before the float
            // conversion.
            float arcRadius = radius / 3;
            // Half the side of the arc's square: height 60 gives radius 30, arcRadius 10 and 20
            // here, so the arc spans 40 px around the center.
            float rectLeft = 0 + ((height + 0) / 2) - arcRadius;
            float rectTop = 0 + ((height + 0) / 2) - arcRadius;
            // The canvas stays translated afterwards; nothing is drawn after the spinner in
            // onDraw.
            canvas.translate(width / 2, ((height + 0) / 2));
            RectF rect = new RectF(-rectLeft, -rectTop, rectLeft, rectTop);
            // A 270 degree sweep starting at -45 leaves a 90 degree gap; the arc itself is drawn
            // still and only appears to spin because startSpinner rotates the whole view.
            canvas.drawArc(rect, -45f, 270f, false, spinnerPaint);
    }

    private void drawText(Canvas canvas, String text) {
        canvas.drawText(text,
                textPosition.x,
                textPosition.y,
                textPaint);
    }

    private void drawFill(Canvas canvas) {
        canvas.drawRoundRect(fillRect, radius, radius, fillPaint);
    }

    private Point computeTextPosition(String text) {
        Point point = new Point();
        int textWidth = (int) textPaint.measureText(text);
        // Centered horizontally; text wider than the view gives a negative x.
        int x = (int) ((width - textWidth) / 2);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // top is negative and bottom positive, so their sum is twice the offset of the glyph box
        // center from the baseline; height 60, top -30, bottom 8 gives textDy -22 and baseline y
        // 41, which puts the box from 11 to 49 with its center at 30.
        int textDy = (int) (fontMetrics.bottom + fontMetrics.top);

        point.set(x, (height - textDy) / 2);
        return point;
    }

    public void showLoading() {
        // Cleared so that a stopLoading call made before the shrink ends will wait.
        ready = false;
        //disable the button
        setClickable(false);
        // Restores the real fill color, which state 89 had made transparent; the spinner color
        // comes back only outside state 89, so loading from the disabled state shows no arc.
        fillPaint.setColor(fillColor);
        if (viewState != 89) {
            spinnerPaint.setColor(spinnerColor);
        }

        // shrink the button to a circle, then start the spinner
        final ValueAnimator progress = createAnimator(0f, 1f);
        progress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ready = true;
            }
        });
        progress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //disable the button
                setClickable(false);
                Float value = Float.valueOf(animation.getAnimatedValue().toString());
                // Both edges move inward at the same rate; with width 280 and height 60, rectLeft
                // is 110, which left reaches at value about 0.39, roughly 314 ms into the 800 ms.
                int left = (int) (value * width);
                float right = (1 - value) * width;
                int rectLeft = width / 2 - radius;
                // Once the edges reach the circle, the rects snap to a height-by-height square
                // instead of shrinking further.
                if (left >= rectLeft) {
                    fillRect = new RectF(
                            rectLeft,
                            0,
                            rectLeft + height,
                            height
                    );
                    borderRect = new RectF(
                            rectLeft,
                            0,
                            rectLeft + height,
                            height
                    );
                    // The text is hidden through its color rather than by clearing currentText, so
                    // the stop animation can bring it back by resetting the color.
                    textPaint.setColor(Color.TRANSPARENT);
                    showSpinner = true;
                    invalidate();
                    // Cancelling stops further updates so this branch runs only once; the cancel
                    // also fires onAnimationEnd, which sets ready.
                    animation.cancel();
                    startSpinner();
                    // State 91 is set only here, after the circle is reached.
                    viewState = 91;
                } else {
                    fillRect = new RectF(
                            left,
                            0,
                            right,
                            height
                    );
                    borderRect = new RectF(
                            left,
                            0,
                            right,
                            height
                    );
                    invalidate();
                }
            }
        });
        progress.start();
    }

    /**
     * STOP LOADING ANIMATION
     */
    public void stopLoading(final boolean success, final AnimationEndCallback callback) {
        // When ready is true the shrink is done; otherwise the call waits the full 800 ms shrink
        // duration and then expands without checking ready again.
        if (ready) {
            animateStop(success, callback);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateStop(success, callback);
                }
            }, 800 * 1);
        }
    }

        /*
        stop the spinner and expand the button back to its full size
         */
    private void animateStop(final boolean success, final AnimationEndCallback callback) {
    // showSpinner is cleared before the expansion starts, so no arc is drawn during it and
    // setViewState works again.
    viewState = success ? 93 : 92;
    stopSpinner();
    ValueAnimator revert = createAnimator(0f, 1f);
    revert.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int rectLeft = width / 2 - radius;
            Float value = Float.valueOf(animation.getAnimatedValue().toString());
            // Mirror of the shrink: left runs from rectLeft to 0, and right from rectLeft + height
            // to 2*rectLeft + height, the full width; with width 280 and height 60, right runs
            // from 170 to 280.
            int left = (int) ((1 - value) * rectLeft);
            float right = rectLeft * value + (height + rectLeft);
            fillRect = new RectF(
                    left,
                    0,
                    right,
                    height
            );
            borderRect = new RectF(
                    left,
                    0,
                    right,
                    height
            );
            // Makes the text visible again on every frame; in the failure branch
            // secondaryTextColor overwrites it at once.
            textPaint.setColor(textColor);
            if (success) {
                currentText = primaryText;
                textPosition = computeTextPosition(currentText);
                fillPaint.setColor(fillColor);
                invalidate();
                // the animation end after 800 millis ,automatically
                if (value.intValue() == 1) {
                    setClickable(true);
                    fillRect = new RectF(0, 0, width, height);
                    // The border returns to its inset rect, as in onSizeChanged.
                    borderRect = new RectF(
                            borderWidth,
                            borderWidth,
                            width - borderWidth,
                            height - borderWidth);
                    invalidate();
                    animation.cancel();
                    if(callback!= null){
                        callback.onAnimationFinished();
                    }
                }
            } else {
                // when the user failed to login and the button stopping animating,
                // switch the current display text from primary to second
                currentText = secondaryText;
                textPaint.setColor(secondaryTextColor);
                textPosition = computeTextPosition(currentText);
                fillPaint.setColor(secondaryFillColor);
                invalidate();
                // the animation end after 800 millis ,automatically
                if (value.intValue() == 1) {
                    setClickable(true);
                    fillRect = new RectF(0, 0, width, height);
                    borderRect = new RectF(
                            borderWidth,
                            borderWidth,
                            width - borderWidth,
                            height - borderWidth);
                    invalidate();
                    animation.cancel();
                    // On failure the callback waits until the shake ends.
                    playShake(callback);
                }
            }
        }
    });
    revert.start();

    }

    private void stopSpinner() {
        showSpinner = false;
        // Leaves the spinner paint transparent, so showLoading has to restore it, which it does
        // only outside state 89.
        spinnerPaint.setColor(Color.TRANSPARENT);
        if (spinnerAnimation != null) {
            // Ends the view rotation so the button is drawn upright during the expansion.
            spinnerAnimation.cancel();
        }
    }

    private ValueAnimator createAnimator(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        // 800 ms is also the delay stopLoading waits when the shrink has not ended.
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        return animator;
    }

    /**
     * Play shake animation
     */
    private void playShake(final AnimationEndCallback callback) {

        // CycleInterpolator(10) runs ten sine cycles over 500 ms, swinging translationX between -5
        // and +5 px and ending back at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, 5f);
        animator.setDuration(500);
        animator.setInterpolator(new CycleInterpolator(10));
        animator.start();
        // The listener is added after start but before the end event, which arrives on a later
        // frame.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(callback!= null){
                    callback.onAnimationFinished();
                }
            }
        });
    }

    private void startSpinner() {
        // Spin
        spinnerAnimation = new RotateAnimation(0, 360,
                width / 2, this.height / 2);
        spinnerAnimation.setDuration(500);
        // One turn every 500 ms, repeating until stopSpinner cancels it.
        spinnerAnimation.setRepeatCount(Animation.INFINITE);
        spinnerAnimation.setInterpolator(new LinearInterpolator());
        startAnimation(spinnerAnimation);
    }

    public void setViewState(int viewStatus) {
        ready = false;
        // While the spinner shows, the call only clears ready and does nothing else.
        if (!showSpinner) {
            viewState = viewStatus;
            // 89 gives the disabled look: transparent fill and spinner, disabled text color and
            // primary text. Any other value enables clicks and restores the normal colors but
            // keeps the current text, e.g. the secondary text after a failure.
            if (viewState == 89) {
                setClickable(false);
                currentText = primaryText;
                fillPaint.setColor(getResources().getColor(android.R.color.transparent));
                spinnerPaint.setColor(getResources().getColor(android.R.color.transparent));
                textPaint.setColor(disabledTextColor);
            } else {
                setClickable(true);
                fillPaint.setColor(fillColor);
                spinnerPaint.setColor(spinnerColor);
                textPaint.setColor(textColor);
            }
            // Recomputed because currentText may have changed.
            textPosition = computeTextPosition(currentText);
            invalidate();
        }
    }

    /**
     * use to callback the caller
     * back with some event
     * when animation finishing
     */
    public interface AnimationEndCallback {
        /**
         * Called once for each completed stop: after the expansion on success, or after the shake
         * on failure.
         */
        void onAnimationFinished();
    }
}
