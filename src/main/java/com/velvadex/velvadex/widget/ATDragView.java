/*
 * A two-thumb range slider over a list of text labels: it draws the labels along the top, a thin
 * track, the highlighted segment between the thumbs, and two shadowed circular thumbs. Touches
 * move the thumb nearest the finger, or with two fingers place the thumbs at both finger
 * positions. On release the thumbs snap to label indices and the listener receives the left and
 * right index. mStep is only meaningful once both the width and the items are known. onSizeChanged
 * and setData each recompute it, so either call may come first. reset() returns the slider to the
 * full range.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ScreenUtils;

import java.util.List;

public class ATDragView extends android.view.View {

    /**
     * View size, written only in onSizeChanged. Every x and y in this class is derived from these
     * two values.
     */
    private int mWidth;
    private int mHeight;

    //画文字的画笔
    private Paint mTextPaint;
    //画轨迹的画笔
    private Paint mTrackPaint;
    //画选中色条的画笔
    private Paint mRangePaint;
    //画左球图标的画笔
    private Paint mLeftBallPaint;
    //画右球图标的画笔
    private Paint mRightBallPaint;
    //画球阴影的画笔
    private Paint mBallShadowPaint;
    //判断当前是哪个滑块
    private int mActiveBall;
    /**
     * Thumb radius of 7dp, set in onSizeChanged. It is also the inset of the track's left end.
     */
    private int mBallRadius;
    /**
     * Vertical centre of both thumbs: 55% of the height plus half the line width, so the thumbs
     * sit centred on the track line.
     */
    private int mCenterY;
    //两个滑块的位置X
    private float mLeftBallX;
    /**
     * Thumb centres in pixels. During a drag they follow the finger; on release they are rewritten
     * from the indices.
     */
    private float mRightBallX;
    /**
     * Whole track, from PADDING plus the thumb radius to the width minus PADDING, one line width
     * tall.
     */
    private RectF mTrackRect;
    /**
     * Highlight between the two thumbs. It is rebuilt on every thumb move and drawn over the
     * track.
     */
    private RectF mSelectedRect;
    /**
     * Labels; with n items there are n - 1 steps between the first and last positions.
     */
    private List<String> mItems;
    /**
     * Receives the snapped indices from updateSelection and reset.
     */
    private OnRangeChangeListener mListener;

    /**
     * Called with the snapped left and right indices after a release and after reset(). The
     * indices are zero-based into the labels.
     */
    public static interface OnRangeChangeListener {
        void onRangeChanged(int leftIndex, int rightIndex);

    }

    /**
     * Height forced by onMeasure when the parent gives no exact height.
     */
    private static final int DEFAULT_HEIGHT = ScreenUtils.dpToPx(20);
    /**
     * Horizontal inset at both ends; index 0 maps to x = PADDING.
     */
    private static final int PADDING = ScreenUtils.dpToPx(16);
    /**
     * 线宽 dp
     */
    private static final int LINE_WIDTH = ScreenUtils.dpToPx(1);
    //滑块常量
    private static final int TOUCH_MODE_LEFT = 99;
    /**
     * Values held by mActiveBall to say which thumb the current touch moves.
     */
    private static final int TOUCH_MODE_RIGHT = 98;
    //触摸状态常量
    private static final int TOUCH_MODE_DOWN = 1001;
    /**
     * Values of mTouchMode. POINTER_DOWN stays set until the next ACTION_DOWN, so ACTION_MOVE
     * keeps two-finger handling after one finger lifts.
     */
    private static final int TOUCH_MODE_POINTER_DOWN = 1002;


    //两个滑块的位置下标
    private int mLeftIndex;
    /**
     * Snapped label indices. updateSelection keeps mLeftIndex below mRightIndex.
     */
    private int mRightIndex;
    //描述当前触摸状态的变量
    private int mTouchMode;
    //刻度格子的宽度
    private float mStep;
    /**
     * First finger position, updated on ACTION_DOWN and in two-finger moves.
     */
    private float mTouchX;
    private float mTouchY;
    /**
     * Second finger position, used with mTouchX for two-finger placement.
     */
    private float mSecondTouchX;
    private float mSecondTouchY;
    /**
     * Pointer ids, -1 meaning none. mActivePointerId is only assigned on ACTION_POINTER_UP; while
     * it is -1, updateSelection uses the action index.
     */
    private int mPrimaryPointerId = -1;
    private int mSecondaryPointerId = -1;
    private int mActivePointerId = -1;
    /**
     * Colours and text size read from the styled attributes. A missing colour falls back to black,
     * and a missing text size to 0.
     */
    private int mLeftBallColor;
    private int mRightBallColor;
    private int mTextColor;
    private int mTextSize;
    private int mRangeColor;
    private int mTrackColor;
    private int mShadowColor_;
    /**
     * Label baseline at 2/7 of the height.
     */
    private int mTextY;

    public ATDragView(Context context) {
        this(context, null);
    }

    public ATDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Paints need the attribute colours, so initPaints runs only after the attribute loop has
     * filled the colour fields.
     */
    public ATDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        // Defaults come from the def_dragview style when the layout and theme supply none.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ATDragView, defStyleAttr, R.style.def_dragview);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // 按属性在 styleable 中的下标读取
            switch (attr) {
                case 0:
                    mTrackColor = a.getColor(attr, Color.BLACK);
                    break;
                case 1:
                    mRangeColor = a.getColor(attr, Color.BLACK);
                    break;
                case 2:
                    // 默认颜色设置为黑色
                    mLeftBallColor = a.getColor(attr, Color.BLACK);
                    break;
                case 3:
                    mShadowColor_ = a.getColor(attr, Color.BLACK);
                    break;
                case 4:
                    mTextColor = a.getColor(attr, Color.BLACK);
                    break;
                case 5:
                    mTextSize = a.getDimensionPixelSize(attr, 0);
                    break;
                case 6:
                    // 默认颜色设置为黑色
                    mRightBallColor = a.getColor(attr, Color.BLACK);
                    break;
            }
        }
        // The TypedArray is recycled once every value has been copied into fields.
        a.recycle();
        initPaints();
    }

    /**
     * Every paint uses fill style. The shadow paint also gets a shadow layer of radius 5 offset by
     * 2, 2 in the shadow colour, which draws the soft edge under each thumb.
     */
    private void initPaints() {
        // The left thumb is the active one until the first touch.
        mActiveBall = TOUCH_MODE_LEFT;
        mTextPaint = createPaint(mTextColor, mTextSize, Paint.Style.FILL, 0);
        mTrackPaint = createPaint(mTrackColor, 0, Paint.Style.FILL, 0);
        mLeftBallPaint = createPaint(mLeftBallColor, 0, Paint.Style.FILL, 0);
        mRangePaint = createPaint(mRangeColor, 0, Paint.Style.FILL, 0);
        mRightBallPaint = createPaint(mRightBallColor, 0, Paint.Style.FILL, 0);
        mBallShadowPaint = createPaint(mShadowColor_, 0, Paint.Style.FILL, 0);
        mBallShadowPaint.setShadowLayer(5f, 2f, 2f, mShadowColor_);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;
        if (!ListUtils.isEmpty(mItems)) {
            // mStep is set here and in setData.
            mStep = getStepWidth(mItems.size() - 1);
        }
        mBallRadius = ScreenUtils.dpToPx(7);
        // Example: with a height of 60 the track's top edge is at 33 and the label baseline is at
        // (int) 17.14 = 17.
        mCenterY = (int) (mHeight * 0.55f + LINE_WIDTH / 2f);
        mTextY = (int) (mHeight * 0.2857142857142857f);
        mLeftBallX = PADDING;
        mRightBallX = mWidth - PADDING;
        //轨迹色条
        mTrackRect = new RectF(mBallRadius + PADDING,
                mHeight * 0.55f,
                mWidth - PADDING,
                mHeight * 0.55f + LINE_WIDTH);

        //选中色条
        mSelectedRect = new RectF(mLeftBallX,
                mHeight * 0.55f,
                mRightBallX,
                mHeight * 0.55f + LINE_WIDTH);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = 0;
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            heightSize = DEFAULT_HEIGHT;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画标签
        drawLabels(canvas);
        //画轨迹
        drawTrack(canvas);
        //画选中色条
        drawSelectedRange(canvas);
        //画左滑块
        drawLeftBall(canvas);
        //画右滑块
        drawRightBall(canvas);
    }

    /**
     * 画所有的刻度的文字
     */
    private void drawLabels(Canvas canvas) {
        if (!ListUtils.isEmpty(mItems)) {
            int size = mItems.size();
            float step = getStepWidth(size - 1);
            for (int i = 0; i < size; i++) {
                String item = mItems.get(i);
                float x = i * step;
                if (i == 0) {
                    x = x + PADDING;
                }
                canvas.drawText(item, x, mTextY, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: // 第一个手指按下事件
                mTouchMode = TOUCH_MODE_DOWN;
                final int pointerIndex1 = MotionEventCompat.getActionIndex(event); // 获取第一个手指的索引
                mTouchX = event.getX(pointerIndex1);
                mTouchY = event.getY(pointerIndex1);
                // The thumb nearest the touch jumps straight to the finger.
                mActiveBall = getTouchedBall(mTouchX);
                if (TOUCH_MODE_LEFT == mActiveBall) {
                    mLeftBallX = mTouchX;
                } else if (TOUCH_MODE_RIGHT == mActiveBall) {
                    mRightBallX = mTouchX;
                }

                // The highlight is rebuilt here, but without invalidate it first appears on the
                // next redraw, such as the first move.
                mSelectedRect = new RectF(mLeftBallX,
                        mHeight * 0.55f,
                        mRightBallX,
                        mHeight * 0.55f + LINE_WIDTH);
                mPrimaryPointerId = MotionEventCompat.getPointerId(event, pointerIndex1);
                break;

            // From here on, ACTION_MOVE places the thumbs at the two finger positions.
            case MotionEvent.ACTION_POINTER_DOWN: // 第二个手指按下事件
                mTouchMode = TOUCH_MODE_POINTER_DOWN;
                final int pointerIndex2 = MotionEventCompat.getActionIndex(event); // 获取第二个手指的索引
                mSecondTouchX = event.getX(pointerIndex2);
                mSecondTouchY = event.getY(pointerIndex2);
                mSecondaryPointerId = MotionEventCompat.getPointerId(event, pointerIndex2);
                break;

            // The lifted finger's x picks the nearest thumb, whose index is snapped. Both thumb
            // positions are then rebuilt from the indices, and the listener is not called here.
            case MotionEvent.ACTION_POINTER_UP: { // 有手指离开屏幕，但屏幕还有触点(手指)
                // 当触点抬起时，判断当前触点是松开的主触点还是副触点，并且做相应调整
                final int pointerIndex3 = MotionEventCompat.getActionIndex(event);
                final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex3);
                final float x = event.getX(pointerIndex3);
                mActiveBall = getTouchedBall(x);
                if (TOUCH_MODE_LEFT == mActiveBall) {
                    mLeftIndex = positionToIndex(x);
                } else if (TOUCH_MODE_RIGHT == mActiveBall) {
                    mRightIndex = positionToIndex(x);
                }

                // Index to x is index * step + PADDING, with the last index pinned to the right
                // edge because the integer step can fall short. With width 1004, PADDING 48 and 7
                // items the step is 151, so index 6 would give 954 instead of 956.
                mLeftBallX = mLeftIndex * mStep + PADDING;
                if (!ListUtils.isEmpty(mItems)) {
                    if (mRightIndex == mItems.size() - 1) {
                        mRightBallX = mWidth - PADDING;
                    } else {
                        mRightBallX = mRightIndex * mStep + PADDING;
                    }
                }

                // The pointer at index 1 or 0, whichever did not lift, becomes the pointer
                // updateSelection reads on the final release.
                if (pointerId == mPrimaryPointerId || pointerId == mSecondaryPointerId) {
                    final int newIndex = pointerIndex3 == 0 ? 1 : 0;
                    final float newX = MotionEventCompat.getX(event, newIndex);
                    final int newPointerId = MotionEventCompat.getPointerId(event, newIndex);
                    mActivePointerId = newPointerId;
                }
                AppLog.debug("leftSeekBallX = " + mLeftBallX + " rightSeekBallX = " + mRightBallX);
                break;
            }

            case MotionEvent.ACTION_MOVE: // 有手指在屏幕上移动事件
                // findPointerIndex gives -1 for a finger no longer down, and its last known x is
                // then reused.
                if (mTouchMode == TOUCH_MODE_POINTER_DOWN) { // 满足这个条件，证明两个手指都在屏幕上面
                    final int pointerIndex4 = MotionEventCompat.findPointerIndex(event, mPrimaryPointerId);
                    final int pointerIndex5 = MotionEventCompat.findPointerIndex(event, mSecondaryPointerId);
                    if (pointerIndex4 != -1) {
                        mTouchX = event.getX(pointerIndex4);
                    }
                    if (pointerIndex5 != -1) {
                        mSecondTouchX = event.getX(pointerIndex5);
                    }
                    // The left thumb always takes the smaller x, so the fingers can cross without
                    // the thumbs swapping order.
                    mLeftBallX = Math.min(mTouchX, mSecondTouchX);
                    mRightBallX = Math.max(mTouchX, mSecondTouchX);
                } else {
                    // Single-finger path: getX() reads the first pointer.
                    float x = event.getX();
                    if (TOUCH_MODE_LEFT == mActiveBall) {
                        mLeftBallX = x;
                        if (mLeftBallX < PADDING) {
                            mLeftBallX = PADDING;
                        }
                        // Keeps the thumbs at least one step apart by pushing the right thumb.
                        // Near the right edge the right thumb is pinned and the left one sits one
                        // step before it. Example: width 1000, step 150, right thumb at 900 gives
                        // right 952 and left 802.
                        if (Math.abs(mRightBallX - mLeftBallX) < mStep) {
                            if (mRightBallX < mWidth - mStep) { //不会超过有边界
                                mRightBallX = mLeftBallX + mStep;
                            } else {
                                mRightBallX = mWidth - PADDING;
                                mLeftBallX = mRightBallX - mStep;
                            }
                        }
                        // Once the right thumb is pinned at the edge, dragging the left thumb
                        // within one step of it holds the left thumb one step before the edge.
                        if (mRightBallX >= mWidth - PADDING && x > mRightBallX - mStep) {
                            mRightBallX = mWidth - PADDING;
                            mLeftBallX = mRightBallX - mStep;
                        }
                    } else if (TOUCH_MODE_RIGHT == mActiveBall) {
                        mRightBallX = x;
                        if (mRightBallX > mWidth - PADDING) {
                            mRightBallX = mWidth - PADDING;
                        }
                        // Mirror of the left-thumb rule: the left thumb is pushed to stay one step
                        // behind, or at the left edge both are placed from PADDING.
                        if (Math.abs(mRightBallX - mLeftBallX) < mStep) {
                            if (mLeftBallX > mStep) {
                                mLeftBallX = mRightBallX - mStep;
                            } else {
                                mLeftBallX = PADDING;
                                mRightBallX = mLeftBallX + mStep;
                            }
                        }
                        // A right thumb dragged to within one step of the left edge holds the
                        // thumbs at PADDING and PADDING + step.
                        if (mLeftBallX <= PADDING && x < PADDING + mStep) { //拖拽到刻度线的左边时
                            mLeftBallX = PADDING;
                            mRightBallX = mLeftBallX + mStep;
                        }
                    }
                }

                mSelectedRect = new RectF(mLeftBallX,
                        mHeight * 0.55f,
                        mRightBallX,
                        mHeight * 0.55f + LINE_WIDTH);
                invalidate();
                break;

            // Both a normal release and a cancelled gesture snap the thumbs and notify the
            // listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: // 触点松开时，将滑块对齐到刻度并通知选中范围
                updateSelection(event);
                break;
        }
        return true;
    }

    /**
     * Snaps the thumb nearest the release point to an index, derives the other thumb's index from
     * its current x, and keeps the left index below the right one. It then repositions both thumbs
     * from the indices, notifies the listener and redraws. Example with 7 items: left released at
     * index 6 while the right thumb is at 6 gives right 6 and left 5.
     */
    private void updateSelection(MotionEvent event) {
        final int pointerIndex7;
        if (mActivePointerId != -1) {
            pointerIndex7 = event.findPointerIndex(mActivePointerId);
        } else {
            pointerIndex7 = MotionEventCompat.getActionIndex(event);
        }
        float x1;
        // When the pointer cannot be found, the first pointer's x is used instead.
        if (pointerIndex7 == -1) {
            x1 = event.getX();
        } else {
            x1 = event.getX(pointerIndex7);
        }
        mActiveBall = getTouchedBall(x1);

        if (TOUCH_MODE_LEFT == mActiveBall) {
            mLeftIndex = positionToIndex(x1);
            mRightIndex = positionToIndex(mRightBallX);
            if (mLeftIndex >= mRightIndex && !ListUtils.isEmpty(mItems)) {
                if (mRightIndex < mItems.size() - 1) {
                    mRightIndex = mLeftIndex + 1;
                } else {
                    mRightIndex = mItems.size() - 1;
                    mLeftIndex = mRightIndex - 1;
                }
            }
        } else if (TOUCH_MODE_RIGHT == mActiveBall) {
            mRightIndex = positionToIndex(x1);
            mLeftIndex = positionToIndex(mLeftBallX);
            // Equal or crossed indices are separated: the left index drops to one below the right
            // index, or at index 0 the right thumb moves to 1.
            if (mRightIndex <= mLeftIndex) {
                if (mLeftIndex > 0) {
                    mLeftIndex = mRightIndex - 1;
                } else {
                    mLeftIndex = 0;
                    mRightIndex = mLeftIndex + 1;
                }
            }
        }
        // Same index-to-x rule as in ACTION_POINTER_UP, so the thumbs land exactly on the label
        // positions.
        mLeftBallX = mLeftIndex * mStep + PADDING;
        if (!ListUtils.isEmpty(mItems)) {
            if (mRightIndex == mItems.size() - 1) {
                mRightBallX = mWidth - PADDING;
            } else {
                mRightBallX = mRightIndex * mStep + PADDING;
            }
        }
        // The listener sees the final, ordered indices before the redraw is requested.
        if (mListener != null) {
            mListener.onRangeChanged(mLeftIndex, mRightIndex);
        }
        mSelectedRect = new RectF(mLeftBallX,
                mHeight * 0.55f,
                mRightBallX,
                mHeight * 0.55f + LINE_WIDTH);
        invalidate();

    }

    /**
     * 画选中刻度行
     */
    private void drawSelectedRange(Canvas canvas) {
        canvas.drawRect(mSelectedRect, mRangePaint);
    }

    /**
     * 画右边滑块
     */
    private void drawRightBall(Canvas canvas) {
        // The shadow circle at full radius sits under a fill circle one pixel smaller, leaving a
        // one-pixel shadow-coloured rim.
        canvas.drawCircle(mRightBallX, mCenterY, mBallRadius, mBallShadowPaint);
        canvas.drawCircle(mRightBallX, mCenterY, mBallRadius - 1, mRightBallPaint);
    }

    /**
     * 画左边滑块
     */
    private void drawLeftBall(Canvas canvas) {
        canvas.drawCircle(mLeftBallX, mCenterY, mBallRadius, mBallShadowPaint);
        canvas.drawCircle(mLeftBallX, mCenterY, mBallRadius - 1, mLeftBallPaint);
    }

    /**
     * 画深色的轨迹
     */
    private void drawTrack(Canvas canvas) {
        canvas.drawRect(mTrackRect, mTrackPaint);
    }

    /**
     * Every caller passes stroke width 0 with fill style, so the stroke settings here have no
     * visible effect on the shapes drawn.
     */
    private Paint createPaint(int color, int textSize, Paint.Style style, int strokeWidth) {
        Paint mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setDither(true);
        mPaint.setTextSize(textSize);
        mPaint.setStyle(style);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        return mPaint;
    }

    /**
     * 每个刻度的宽度
     */
    private float getStepWidth(int size) {
        // Integer division, so the remainder is dropped before the float return: mWidth 1000,
        // PADDING 48 and 7 items give (1000 - 96) / 6 = 150, not 150.67. A divisor of 0 (a single
        // item) gives a step of 0.
        return size > 0 ? (mWidth - PADDING * 2) / size : 0;
    }

    private int positionToIndex(float position) {
        if (mItems == null) {
            return 0;
        }
        // Rounds to the nearest step from PADDING and keeps the result within the indices; with a
        // step of 150 and PADDING 48, x 448 gives round(2.67) = 3. Null items give 0.
        int index = Math.max(0, Math.round((position - PADDING) / getStepWidth(mItems.size() - 1)));
        return index > mItems.size() - 1 ? mItems.size() - 1 : index;
    }

    /**
     * Resets indices, updates mStep and redraws; ball positions stay as they are. Null or empty
     * items keep the previous mRightIndex.
     */
    public void setData(List<String> items, OnRangeChangeListener listener) {
        this.mListener = listener;
        this.mItems = items;
        mLeftIndex = 0;
        if (items != null && items.size() != 0) {
            mRightIndex = items.size() - 1;
            mStep = getStepWidth(items.size() - 1);
        }
        invalidate();
    }


    /**
     * Returns the thumb closer to x, and a tie goes to the left thumb. With thumbs at 48 and 948,
     * x 500 gives 452 - 448 = 4 > 0, so the right thumb is chosen.
     */
    private int getTouchedBall(float x) {
        return Math.abs(mLeftBallX - x) - Math.abs(mRightBallX - x) > 0 ?
                TOUCH_MODE_RIGHT : TOUCH_MODE_LEFT;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        invalidate();
    }

    /**
     * 重置选中范围
     */
    public void reset() {
        // Selects the full range from 0 to the last index. With null items the right index keeps
        // its old value.
        mLeftIndex = 0;
        if (mItems != null) {
            mRightIndex = mItems.size() - 1;
        }
        mLeftBallX = PADDING;
        mRightBallX = mWidth - PADDING;
        //轨迹色条
        mTrackRect = new RectF(mBallRadius + PADDING,
                mHeight * 0.55f,
                mWidth - PADDING,
                mHeight * 0.55f + LINE_WIDTH);

        //选中色条
        mSelectedRect = new RectF(mLeftBallX,
                mHeight * 0.55f,
                mRightBallX,
                mHeight * 0.55f + LINE_WIDTH);

        invalidate();
        // The listener is told about the reset range just as after a release.
        if (mListener != null) {
            mListener.onRangeChanged(mLeftIndex, mRightIndex);

        }
    }
}
