/*
 * Defines a home-screen service tile that inflates an icon and a label, fills them from XML
 * attributes, and handles its own touches. A press dims the icon, and a drag that leaves the
 * tile's area restores it and hands the gesture back to the parent. A release that is still inside
 * the tile calls the listener after 100 ms and restores the icon after 800 ms. The downX, downY
 * and released fields carry state from one touch event to the next within a gesture.
 */
package com.velvadex.velvadex.widget.alphaview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ScreenUtils;

/**
 * 服务的自定义view
 *
 * 提供设置icon和desc的方法。
 */
public class ATHomeServiceLinearLayout extends LinearLayout {

    /**
     * Filled through ButterKnife.bind in initView, and stays null until that call.
     */
    @Bind(R.id.service_imageView)
    ImageView serviceImageView;     // 服务icon
    @Bind(R.id.service_textView)
    TextView serviceTextView;       // 服务名称

    private Drawable serviceIcon;   // 服务icon
    private String serviceDesc;     // 服务名称
    private ServiceClickListener clickListener;     // 点击监听

    /**
     * Both animators target serviceImageView, so they can only be built after the views are bound.
     */
    private ObjectAnimator pressAnimator;   // 按下动画
    private ObjectAnimator releaseAnimator; // 按放开动画

    private int downX;      // action down的x坐标
    private int downY;      // action down的y坐标
    /**
     * Keeps the release animation and the click to at most once per gesture.
     */
    private boolean released;       // 是否已经放开

    public ATHomeServiceLinearLayout(Context context) {
        this(context, null);
    }

    public ATHomeServiceLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: views must be bound before updateViews and initAnimators use them, and
     * the attributes must be read before updateViews applies them.
     */
    public ATHomeServiceLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context); // 初始化view
        initAttributes(context, attrs, defStyleAttr);  // 获取属性值
        updateViews();  // 更新view属性
        initAnimators();    // 初始化动画
    }

    private void initAnimators() {
        // Fades the icon from full opacity to half over 100 ms, and releaseAnimator reverses it.
        pressAnimator = ObjectAnimator.ofFloat(serviceImageView, "alpha", 1f, 0.5f).setDuration(100);
        pressAnimator.setInterpolator(new LinearInterpolator());

        releaseAnimator = ObjectAnimator.ofFloat(serviceImageView, "alpha", 0.5f, 1f).setDuration(100);
        releaseAnimator.setInterpolator(new LinearInterpolator());
    }

    // 初始化view
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the layout's views directly as children of this tile.
        View view = inflater.inflate(R.layout.home_service_view, this, true);
        ButterKnife.bind(this, view);
    }

    // 获取属性值
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ATHomeServiceLinearLayout, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // Each value from getIndex is a position in the styleable array, so 0 and 1 assume the
            // icon and the description come first and second in that declaration.
            switch (attr) {
                case 0: // 服务icon
                    serviceIcon = typedArray.getDrawable(attr);
                    break;
                case 1: // 服务名称
                    serviceDesc = typedArray.getString(attr);
                    break;
                default:
                    break;
            }
        }
        // The TypedArray is recycled only after every attribute value has been read from it.
        typedArray.recycle();
    }

    // 初始化view的属性
    private void updateViews() {
        if (serviceIcon != null && serviceImageView != null) {
            serviceImageView.setImageDrawable(serviceIcon);
        }
        // If the description is empty or missing, the label keeps whatever text the layout gave
        // it.
        if (!StringUtils.isEmpty(serviceDesc) && serviceTextView != null) {
            serviceTextView.setText(serviceDesc);
        }
    }

    // 设置serviceDesc
    public void setServiceDesc(String serviceDesc) {
        if (serviceTextView != null) {
            serviceTextView.setText(serviceDesc);
        }
    }

    // 设置serviceIcon
    public void setServiceIcon(int resId) {
        if (serviceImageView != null) {
            serviceImageView.setImageResource(resId);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When a tap counts as a fast click, this down event records no position and
                // starts no animation.
                if (!ATUtils.isFastClick()) {   // 防止快速点击
                    getParent().requestDisallowInterceptTouchEvent(true);
                    downY = (int) event.getY();
                    downX = (int) event.getX();
                    released = false;   // 未放开
                    post(new Runnable() {
                        @Override
                        public void run() {
                            pressAnimator.start();
                        }
                    });
                }
                break;
            case MotionEvent.ACTION_MOVE: {   // 滑出范围则取消按下状态
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Example: width 200, downX 50, and a move to x 190 give dx 140 and distance 150.
                // With 5 dp equal to 10 px, 140 is at least 140, so the press is released. The
                // press is also released after a vertical move of more than 5 dp.
                int dx = Math.abs(x) - downX;
                int dy = Math.abs(y) - downY;
                int distance = dx > 0 ? getWidth() - downX : downX;
                if (Math.abs(dy) > ScreenUtils.dpToPx(5.0F) || Math.abs(dx) >= distance - ScreenUtils.dpToPx(5.0F)) {
                    if (!released) {
                        // 滑出范围，就请求外层需要拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                        released = true;    // 已经放开
                        post(new Runnable() {
                            @Override
                            public void run() {
                                releaseAnimator.start();
                            }
                        });
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!released) {
                    released = true;
                    // The icon stays dimmed for 800 ms, while the click fires sooner, after 100
                    // ms.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            releaseAnimator.start();
                        }
                    }, 800);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If no listener is set, a tap only plays the animations.
                            if (clickListener != null) {
                                clickListener.onServiceClick(ATHomeServiceLinearLayout.this);
                            }
                        }
                    }, 100);
                }
                break;
            }
        }
        // Returns true for every action, so the tile keeps getting the move and up events that
        // this state machine depends on.
        return true;
    }

    // 设置监听
    public void setClickListener(ServiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // 服务的点击监听接口
    public interface ServiceClickListener {
        void onServiceClick(View view);
    }
}
