/*
 * Builds a row whose content can slide left to reveal a square delete button at its right edge.
 * Attributes are read once in the constructor. The children are built in onSizeChanged, and a
 * message posted to ScrollHandler then puts contentView into the container and binds the delete
 * click, so the content must be set before that message runs. Taps on the left icon, the slide
 * layer or the content call toggleSlide, which flips slideState and runs animateSlide. A delete
 * tap goes to OnScrollDeleteListener, and a custom icon listener replaces the toggle on icon taps.
 */
package com.velvadex.velvadex.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velvadex.velvadex.R;

import java.lang.ref.WeakReference;

/**
 * Sliding deletion, a view with slide left deletion function
 */
public class ATScrollDeleteView extends RelativeLayout  {

    /**
     * Last size from onSizeChanged; viewWidth sets how far the content shifts in animateSlide.
     */
    private int viewHeight;
    private int viewWidth;
    /**
     * The two values of slideState: LEFT is the open row with the delete button showing, RIGHT is
     * the resting position that onSizeChanged restores.
     */
    private final int STATE_VIEW_LEFT = 11;
    private final int STATE_VIEW_RIGHT = 12;

    private int slideState;

    private ImageView deleteIcon;
    private LinearLayout slideLayout;
    private LinearLayout contentContainer;
    private ImageView iconImage;

    /**
     * Recreated on every size change, and each one posts a single HANDLER_INIT message.
     */
    private ScrollHandler handler;
    private static final int HANDLER_INIT = 111;

    /**
     * Drawable for the left icon; its decoded width plus iconMargin gives getIconWidth.
     */
    private int iconResId;
    private int iconMargin;
    /**
     * viewBackgroundColor paints this view, so it shows around the delete button once the slide
     * layer moves, while backgroundColor paints the slide layer itself.
     */
    private int viewBackgroundColor;
    private int backgroundColor;
    private int contentMargin;

    /**
     * Image shown in the delete button, which addDeleteIcon also decodes to read its width.
     */
    private int deleteIconRes;
    private OnScrollDeleteListener scrollDeleteListener;
    private View contentView;
    /**
     * When set, icon taps go to this listener instead of toggling the slide.
     */
    private OnCustomIconClickListener customIconListener;

    public ATScrollDeleteView(Context context) {
        this(context, null);
    }

    public ATScrollDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATScrollDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // R.style.def_scroll_delete_style supplies values that neither the XML nor the theme style
        // sets.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ATScrollDeleteView, defStyleAttr, R.style.def_scroll_delete_style);
        int count = ta.getIndexCount();
        // Only indexes that hold a value are visited. The case numbers are positions in
        // R.styleable.ATScrollDeleteView, other positions are ignored, and a field whose attribute
        // is absent stays 0.
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    backgroundColor = ta.getColor(attr, Color.BLACK);
                    break;

                case 1:
                    iconResId = ta.getResourceId(attr, 0);
                    break;

                case 5:
                    contentMargin = ta.getDimensionPixelOffset(attr, 0);
                    break;

                case 6:
                    iconMargin = ta.getDimensionPixelOffset(attr, 0);
                    break;

                case 7:
                    viewBackgroundColor = ta.getColor(attr, Color.BLACK);
                    break;

                case 8:
                    deleteIconRes = ta.getResourceId(attr, 0);
                    break;
            }
        }
        // Recycled only after every value is read, because the array cannot be used afterwards.
        ta.recycle();
        setBackgroundColor(viewBackgroundColor);
    }

    /**
     * Children are built here, not in the constructor, because deleteIcon is sized from
     * getHeight(), which is known only once the view has a size. slideState is reset to the
     * resting position each time, and the children of an earlier size are dropped, with the
     * content taken out of its old container.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        slideState = STATE_VIEW_RIGHT;
        // The content is detached from its old container first, so it has no parent when the
        // handler adds it to the new one; a view with a parent cannot be added again.
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
        removeAllViews();

        // The delete button is added before the slide layer, so the layer is drawn over it and
        // hides it until slid left.
        addDeleteIcon(w);

        buildLayout();

        getIconWidth();

        bindClickListeners();

        // The message is handled after this layout pass returns, on the looper of the thread that
        // created the handler, and there it places the content and binds the delete click.
        handler = new ScrollHandler(this);
        handler.sendEmptyMessage(HANDLER_INIT);
    }

    /**
     * Width the content shifts by: the left icon's decoded bitmap width plus iconMargin, or 0 when
     * decodeResource returns null. The bitmap is decoded again on each call.
     */
    private int getIconWidth() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        if (bitmap != null) {
            return bitmap.getWidth() + iconMargin;
        } else {
            return 0;
        }
    }

    private void bindClickListeners() {
        iconImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(customIconListener == null){
                    toggleSlide();
                }else{
                    customIconListener.onIconClick(contentView);
                }
            }
        });

        // Tapping the slide layer only closes an open row; on a closed row the tap does nothing.
        slideLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (STATE_VIEW_RIGHT != slideState) {
                    toggleSlide();
                }
            }
        });
    }

    /**
     * The state flips when the animation starts, not when it ends, so a second tap during the 300
     * ms run starts the reverse run from its fixed start value.
     */
    private void toggleSlide() {
        if (STATE_VIEW_RIGHT == slideState) {
            animateSlide(true);
            slideState = STATE_VIEW_LEFT;
        } else {
            animateSlide(false);
            slideState = STATE_VIEW_RIGHT;
        }
    }

    private void animateSlide(boolean isLeftSlide) {
        int moveOffset = 0;

        // The slide layer moves by the view height because the delete button is a height-by-height
        // square. For example, a 150 px row slides from 0 to -150 to open and from -150 to 0 to
        // close.
        int startX1 = isLeftSlide ? 0 : -getHeight();
        int endX1 = isLeftSlide ? -getHeight() : 0;
        // The layer is not clickable while it moves and becomes clickable again when the animation
        // ends.
        slideLayout.setClickable(false);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(slideLayout, "translationX",
                startX1, endX1);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                slideLayout.setClickable(true);
            }
        });

        // Inside the layer, the content and icon shift by 20% of the width minus getIconWidth().
        // For example, width 1000, a 60 px icon bitmap and iconMargin 20 give 200 - 80 = 120 px to
        // the right, on top of the layer's own move. A negative result shifts them left.
        int startX2 = isLeftSlide ? moveOffset : (int) (0.2f * viewWidth - getIconWidth());
        int endX2 = isLeftSlide ? (int) (0.2f * viewWidth - getIconWidth()) : moveOffset;
        contentContainer.setClickable(false);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(contentContainer, "translationX",
                startX2, endX2);
        objectAnimator2.setDuration(300);
        objectAnimator2.setInterpolator(new LinearInterpolator());
        objectAnimator2.start();
        objectAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentContainer.setClickable(true);
            }
        });

        // The icon reuses the content's start and end values so the two move together; its
        // clickability is never changed, so it needs no end listener.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(iconImage, "translationX",
                startX2, endX2);
        objectAnimator3.setDuration(300);
        objectAnimator3.setInterpolator(new LinearInterpolator());
        objectAnimator3.start();
    }

    @SuppressWarnings("ResourceType")
    private void buildLayout() {
        // The slide layer is a horizontal LinearLayout filling this view: the left icon, then the
        // content container taking the rest, both centred vertically.
        slideLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        slideLayout.setLayoutParams(params);
        slideLayout.setBackgroundColor(backgroundColor);

        iconImage = new ImageView(getContext());
        iconImage.setImageResource(iconResId);

        LinearLayout.LayoutParams iconImageParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconImageParams.gravity = Gravity.CENTER_VERTICAL;
        iconImageParams.leftMargin = iconMargin;
        iconImage.setLayoutParams(iconImageParams);

        contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = contentMargin;
        contentContainer.setLayoutParams(layoutParams);

        slideLayout.addView(iconImage);
        slideLayout.addView(contentContainer);
        addView(slideLayout);
    }

    /**
     * The delete button is a square as tall as the view, centred vertically on the right edge,
     * with dimens_20_dp of padding on every side around deleteIconRes.
     */
    private void addDeleteIcon(int w) {

        deleteIcon = new ImageView(getContext());
        deleteIcon.setImageResource(deleteIconRes);
        deleteIcon.setBackgroundColor(getResources().getColor(R.color.at_color_price_text));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                getHeight(), getHeight());
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_RIGHT);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), deleteIconRes);
        int iconWidth = 0;
        if (null != bitmap) {
            iconWidth = bitmap.getWidth();
        }

        deleteIcon.setPadding((int) getResources().getDimension(R.dimen.dimens_20_dp), (int) getResources().getDimension(R.dimen.dimens_20_dp),
                (int) getResources().getDimension(R.dimen.dimens_20_dp), (int) getResources().getDimension(R.dimen.dimens_20_dp));
        deleteIcon.setLayoutParams(params);
        addView(deleteIcon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Only stores the view; the next HANDLER_INIT puts it into the container. Content taps close
     * an open row and do nothing when the row is closed.
     */
    public void setContentView(View view){
        contentView = view;
        if(view != null){
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (STATE_VIEW_RIGHT != slideState) {
                        toggleSlide();
                    }
                }
            });
        }
    }

    /**
     * Holds the view weakly so a queued message does not keep a detached view in memory; if the
     * view is gone by the time the message runs, the message is ignored.
     */
    private static class ScrollHandler extends Handler {

        WeakReference<ATScrollDeleteView> viewRef;

        ScrollHandler(ATScrollDeleteView view) {
            viewRef = new WeakReference<ATScrollDeleteView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ATScrollDeleteView scrollView = viewRef.get();
            if (scrollView != null) {
                switch (msg.what) {
                    case HANDLER_INIT:
                        if (scrollView.contentContainer != null) {
                            scrollView.contentContainer.removeAllViews();
                            scrollView.contentContainer.addView(scrollView.contentView);
                        }
                        if (scrollView.deleteIcon != null) {
                            // scrollDeleteListener is read at tap time, so a listener set after
                            // layout still receives deletes.
                            scrollView.deleteIcon.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (scrollView.scrollDeleteListener != null) {
                                        scrollView.scrollDeleteListener.onDelete();
                                    }
                                }
                            });
                        }

                        break;
                }
            }
        }
    }

    public interface OnScrollDeleteListener {
        void onDelete();
    }

    public void setScrollDeleteListener(OnScrollDeleteListener listener) {
        scrollDeleteListener = listener;
    }

    /**
     * Returns the view last passed to setContentView, whether or not it has been placed yet.
     */
    public View getmContentView() {
        return contentView;
    }

    /**
     * A non-null listener takes over icon taps; null brings back the slide toggle.
     */
    public void setCustomIconClickListener(OnCustomIconClickListener listener){
        this.customIconListener = listener;
    }

    public interface OnCustomIconClickListener{
        void onIconClick(View contentView);
    }
}
