/*
 * Draws a selectable ticket-style card: a border-coloured rounded rectangle with a smaller inset
 * rounded fill on top, a dashed line between half-circle notches on the two side edges, and, while
 * selected, a filled top-right corner triangle with a three-point stroke. The constructor reads
 * the styled colours and dimensions and builds every paint once. onSizeChanged derives all
 * rectangles and paths from the current size, and onDraw only replays them back to front.
 * setCardSelectState toggles the corner marker and requests a redraw.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.velvadex.velvadex.R;

/**
 * 自定义选择卡片
 */
@SuppressWarnings("deprecation")
public class ATCardItemViewGroup extends LinearLayout {

    /**
     * circlePaint (borderColor) fills both the outer rounded rectangle and the outer notch
     * circles, so border and notches share one colour.
     */
    private Paint fillPaint;
    private Paint circlePaint;
    private Paint dashPaint;
    private Paint innerCirclePaint;
    private Paint trianglePaint;
    private Paint arrowPaint;
    /**
     * Both rectangles and every path are rebuilt in onSizeChanged from the current width and
     * height.
     */
    private RectF insetRect;
    private RectF cardRect;
    private Path trianglePath;

    private int width;
    private int height;
    private Path dashPath;
    private Path arrowPath;
    private int backgroundColor;
    private int borderColor;
    private int accentColor;
    private int shadowColor;
    private int triangleColor;
    private int innerCircleColor;
    private int arrowColor;
    private int dashColor;
    /**
     * strokeInset is the visible border thickness, because the inner rectangle and the inner notch
     * circles are both shrunk by it.
     */
    private int cornerRadius;
    private int strokeInset;
    /**
     * Starts true, so the corner marker shows until setCardSelectState(false) is called.
     */
    private boolean selected = true;

    public ATCardItemViewGroup(Context context) {
        this(context, null);
    }

    public ATCardItemViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATCardItemViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A transparent view background means only the shapes painted in onDraw are visible.
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setOrientation(LinearLayout.VERTICAL);
        // Values fall back to def_card_item_style. The loop visits only indices that have a value,
        // so any field never set keeps 0 (a transparent colour or a zero size).
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ATCardItemView, defStyleAttr, R.style.def_card_item_style);
        int count = attributes.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = attributes.getIndex(i);
            // attr is the index within R.styleable.ATCardItemView
            switch (attr) {
                case 0:
                    backgroundColor = attributes.getColor(attr, Color.BLACK);
                    break;
                case 1:
                    borderColor = attributes.getColor(attr, Color.BLACK);
                    break;
                case 2:
                    accentColor = attributes.getColor(attr, Color.BLACK);
                    break;
                case 3:
                    shadowColor = attributes.getColor(attr, Color.BLACK);
                    break;
                case 4:
                    triangleColor = attributes.getColor(attr, Color.BLACK);
                    break;
                case 5:
                    innerCircleColor = attributes.getColor(attr, Color.BLACK);
                    break;
                case 6:
                    arrowColor = attributes.getColor(attr, Color.BLACK);
                    break;
                case 7:
                    dashColor = attributes.getColor(attr, Color.BLACK);
                    break;
                case 8:
                    cornerRadius = attributes.getDimensionPixelSize(attr, 1);
                    break;
                case 9:
                    strokeInset = attributes.getDimensionPixelSize(attr, 2);
                    break;
            }
        }
        // Paints copy the colours when they are created, so this must run after the attribute loop
        // has filled the colour fields.
        initPaints();
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST and UNSPECIFIED (wrap_content, scrolling parents) are replaced by a fixed 332dp
        // × 118dp EXACTLY spec, even when AT_MOST allows less. For example, density 2.0 gives 664
        // × 236 px. EXACTLY specs pass through unchanged.
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modelHeight = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(
                (modeWidth == MeasureSpec.AT_MOST || modeWidth == MeasureSpec.UNSPECIFIED) ? MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 332, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY) : widthMeasureSpec,
                (modelHeight == MeasureSpec.AT_MOST || modelHeight == MeasureSpec.UNSPECIFIED) ? MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 118, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY) : heightMeasureSpec
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        cardRect = new RectF(0, 0, width, height);
        // With 664 × 236 and inset 2 this gives (2, 2, 662, 234), leaving a 2 px ring of border
        // colour around it.
        insetRect = new RectF(strokeInset, strokeInset, width - strokeInset, height - strokeInset);
        trianglePath = new Path();
        // The triangle runs along the top edge from width − 0.3h to the right corner, then down
        // the right edge to 0.25h. For h = 236 that is from x = 593.2 down to y = 59.
        trianglePath.moveTo(width - (float) height * 0.3f, 0);
        trianglePath.lineTo(width, 0);
        trianglePath.lineTo(width, (float) height * 0.25f);
        trianglePath.close();
        dashPath = new Path();
        // Inset 18dp from each side, at the same height fraction drawCircles uses, so the line
        // runs between the two notches.
        int dash_margin_left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        dashPath.moveTo(dash_margin_left, (int) ((float) height * 0.6864407f));
        dashPath.lineTo(width - dash_margin_left, (int) ((float) height * 0.6864407f));
        // For h = 236, half = 29.5 × 12/42 ≈ 8.43. Because the angle is π/2, sin gives arrowX =
        // half and cos gives arrowY ≈ 0.
        float half = Math.abs(((float) height * 0.25f / 2) * (12f / 42f));
        float lineQuarter = (float) Math.abs(Math.PI / 2);
        float arrowX = (float) Math.abs(half * Math.sin(lineQuarter));
        float arrowY = (float) Math.abs(half * Math.cos(lineQuarter));
        arrowPath = new Path();
        // The terms simplify to x0, x0 + arrowX and x0 + 2.5·arrowX, where x0 = width − 0.125h.
        // For h = 236 the y values are 16.86, 23.6 and 11.8, so the stroke dips and then rises to
        // form a tick.
        arrowPath.moveTo(width - ((float) height * 0.25f / 2) + arrowX / 2 - arrowX / 2, (float) height * 0.25f / 3.5f);
        arrowPath.lineTo(width - ((float) height * 0.25f / 2) + arrowX * 1.5f - arrowX / 2, (float) height * 0.25f / 2.5f - arrowY);
        arrowPath.lineTo(width - ((float) height * 0.25f / 2) + arrowX * 2.0f + arrowX - arrowX / 2, (float) height * 0.25f / 5);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later shapes paint over earlier ones. The inset fill covers the border except for its
        // ring, and the selection marker goes last so it sits on top.
        drawBorder(canvas, cardRect);
        drawBackground(canvas, insetRect);
        drawDashedLine(canvas);
        drawCircles(canvas);
        if (selected) {
            drawTriangle(canvas, trianglePath);
            drawArrow(canvas);
        }
    }

    private void initPaints() {
        fillPaint = createPaint(backgroundColor, 0, Paint.Style.FILL, 0);
        circlePaint = createPaint(borderColor, 0, Paint.Style.FILL, 0);
        // Only the dashed line (2 px) and the tick (3 px) are stroked; the other paints are fills.
        dashPaint = createPaint(dashColor, 0, Paint.Style.STROKE, 2);
        innerCirclePaint = createPaint(innerCircleColor, 0, Paint.Style.FILL, 0);
        trianglePaint = createPaint(triangleColor, 0, Paint.Style.FILL, 0);
        arrowPaint = createPaint(arrowColor, 0, Paint.Style.STROKE, 3);
    }

    private Paint createPaint(int color, int textsize, Paint.Style style, int borderWidth) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth);
        paint.setDither(true);
        paint.setTextSize(textsize);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    private void drawArrow(Canvas canvas) {
        canvas.drawPath(arrowPath, arrowPaint);
    }

    private void drawTriangle(Canvas canvas, Path path) {
        canvas.drawPath(path, trianglePaint);
    }
    private void drawCircles(Canvas canvas) {
        // Centres sit on x = 0 and x = width, so only half of each circle falls inside the view.
        // The outer radius is 0.05h and the inner radius is 0.05h − strokeInset, for example 11.8
        // and 9.8 px when h = 236 and the inset is 2.
        canvas.drawCircle(0, (int) ((float) height * 0.6864407f), (float) height * 0.05f, circlePaint);
        canvas.drawCircle(width, (int) ((float) height * 0.6864407f), (float) height * 0.05f, circlePaint);
        canvas.drawCircle(0, (int) ((float) height * 0.6864407f), (float) height * 0.05f - strokeInset, innerCirclePaint);
        canvas.drawCircle(width, (int) ((float) height * 0.6864407f), (float) height * 0.05f - strokeInset, innerCirclePaint);
    }

    private void drawDashedLine(Canvas canvas) {
        // The pattern is 10 px on and 10 px off, repeated, starting 1 px into it. A new effect is
        // set on every draw.
        PathEffect mPathEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1);
        dashPaint.setPathEffect(mPathEffect);
        canvas.drawPath(dashPath, dashPaint);
    }

    private void drawBorder(Canvas canvas, RectF cardRect) {
        canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, circlePaint);
    }

    private void drawBackground(Canvas canvas, RectF rectF) {
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
    }

    /**
     * invalidate() schedules onDraw, which reads the flag to decide whether to draw the triangle
     * and tick.
     */
    public void setCardSelectState(boolean selected) {
        this.selected = selected;
        invalidate();
    }
}
