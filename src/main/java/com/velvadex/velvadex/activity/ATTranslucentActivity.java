/*
 * Adds swipe-back and transition handling on top of ATBaseActivity. Each setContentView call
 * inflates a new ATSwipeBackLayout and attaches it to the activity, so onResume, setSlidingMode
 * and setGestureEnabled work only after content has been set. While analyticsEnabled is true,
 * starting an activity applies the enter transition and pausing applies the exit transition.
 */
package com.velvadex.velvadex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ActivityTransitions;
import com.velvadex.velvadex.widget.ATSwipeBackLayout;

public class ATTranslucentActivity extends ATBaseActivity {

    private ATSwipeBackLayout swipeBackLayout = null;
    private boolean analyticsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initSwipeBackLayout();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initSwipeBackLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Throws if no content view was set before the first resume, since the swipe-back layout
        // is created only in setContentView.
        swipeBackLayout.onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (analyticsEnabled) {
            ActivityTransitions.applyExitTransition(ATTranslucentActivity.this);
        }
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (analyticsEnabled) {
            ActivityTransitions.applyEnterTransition(ATTranslucentActivity.this);
        }
    }

    /**
     * 设置当前滑动方向
     */
    public void setSlidingMode(ATSwipeBackLayout.Sliding mode) {
        if (swipeBackLayout == null) {
            // Fails with an explanatory message instead of a bare null dereference when called
            // before setContentView.
            throw new NullPointerException("ATSwipeBackLayout is null,Please call after the setContentView");
        }
        swipeBackLayout.setSlidingMode(mode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (analyticsEnabled) {
            ActivityTransitions.applyEnterTransition(ATTranslucentActivity.this);
        }
    }

    @SuppressLint("InflateParams")
    private void initSwipeBackLayout() {
        swipeBackLayout = (ATSwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.dz_swipe_back_layout, null);
        swipeBackLayout.attachToActivity(this);
    }

    /**
     * 设置支持手势返回
     */
    protected void setGestureEnabled(boolean enabled) {
        // Needs setContentView to have run first, as there is no null check here.
        swipeBackLayout.setEnableGesture(enabled);
    }
}
