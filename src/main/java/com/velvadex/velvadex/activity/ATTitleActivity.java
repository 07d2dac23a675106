/*
 * Base screen that wraps each subclass layout in a shared title bar and error page. onCreate
 * installs activity_base_title through the parent's setContentView, which also attaches the
 * swipe-back layout, and then collects the bar, error and content views. The overridden
 * setContentView(int) then inflates a subclass layout into the content frame rather than replacing
 * the window content. The show*Error methods fill the error view and record the kind of error in
 * errorPage, and hideError resets it to NONE. dispatchTouchEvent hides the soft keyboard when a
 * tap lands outside the focused field.
 */
package com.velvadex.velvadex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.util.ScreenUtils;

public abstract class ATTitleActivity extends ATTranslucentActivity {

    ViewGroup customContainer;//自定义结构(可放搜索框)
    TextView subtitleView;//副标题
    ImageView actionIcon;//标题前图标
    LinearLayout leftContainer;//左边容器
    LinearLayout rightContainer;//右边容器
    RelativeLayout titleBar;
    ViewGroup headerContainer;//左边容器
    ViewGroup extraContainer;//中间容器
    TextView backLabel;//返回
    TextView titleView;
    ImageView refreshIcon;//标题后加载
    ImageView leftIcon;


    View errorView;
    ImageView errorIcon;
    TextView errorTitle;
    TextView errorSubtitle;
    TextView errorActionText;
    FrameLayout contentFrame;

    BackHandler titleCallback;

    ATErrorPage errorPage;

    /**
     * Position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    float downX = 0;
    float downY = 0;


    protected View customView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent's setContentView directly, because this class's own override would add
        // the layout into contentFrame, which is not found until initViews runs.
        super.setContentView(R.layout.activity_base_title);
        // Must follow the layout, since every lookup returns null before it is set.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initViews() {
        backLabel = (TextView) findViewById(R.id.title_back);
        titleBar = (RelativeLayout) findViewById(R.id.titlebar_layout);
        leftContainer = (LinearLayout) findViewById(R.id.left_container);
        headerContainer = (ViewGroup) findViewById(R.id.left_container);
        extraContainer = (ViewGroup) findViewById(R.id.center_container);
        rightContainer = (LinearLayout) findViewById(R.id.right_container);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.right_title);
        leftIcon = (ImageView) findViewById(R.id.close);
        actionIcon = (ImageView) findViewById(R.id.icon);
        refreshIcon = (ImageView) findViewById(R.id.refresh);
        customContainer = (ViewGroup) findViewById(R.id.right_container);
        errorView = findViewById(R.id.layout_error);
        contentFrame = (FrameLayout) findViewById(R.id.flayout_content);
        errorIcon = (ImageView) findViewById(R.id.tv_error_icon);
        errorTitle = (TextView) findViewById(R.id.tv_error_title);
        errorSubtitle = (TextView) findViewById(R.id.tv_error_subtitle);
        errorActionText = (TextView) findViewById(R.id.tv_error_action);
        errorView.setOnClickListener(new TitleBackClickListener(this));
        rightContainer.setOnClickListener(new TitleRightClickListener(this));
        leftContainer.setOnClickListener(new TitleCloseClickListener(this));
    }

    public void setTitleCallback(BackHandler tb) {
        titleCallback = tb;
    }

    public abstract void initContent();

    /**
     * Empty here; subclasses override it to react to an error page, as the hot-play screen does by
     * reloading.
     */
    public void onErrorPage(ATErrorPage errorPage) {

    }

    public void showWifiError() {
        errorView.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(R.drawable.icon_wifi_error);
        errorTitle.setText(getString(R.string.base_wifi_error_title));
        // The wifi and empty-data pages hide the subtitle; the server-error pages set its text
        // instead.
        errorSubtitle.setVisibility(View.GONE);
        errorActionText.setText(getString(R.string.search_page_no_network_retry_text));
        errorPage = ATErrorPage.WIFI_ERROR;
    }

    public void showEmptyError() {
        errorView.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(R.drawable.icon_data_empty);
        errorTitle.setText(getString(R.string.base_empty_error_title));
        errorSubtitle.setVisibility(View.GONE);
        errorActionText.setText(getString(R.string.search_page_empty_error_text));
        errorPage = ATErrorPage.EMPTY_ERROR;
    }

    public void showServerError() {
        errorView.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(R.drawable.icon_server_error);
        errorTitle.setText(getString(R.string.base_server_error_title));
        errorSubtitle.setText(getString(R.string.base_error_subtitle));
        errorActionText.setText(getString(R.string.search_page_no_network_retry_text));
        errorPage = ATErrorPage.SERVER_ERROR;
    }

    /**
     * Same as showServerError, but with a title given by the caller.
     */
    public void showServerErrorMessage(String message) {
        errorView.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(R.drawable.icon_server_error);
        errorTitle.setText(message);
        errorSubtitle.setText(getString(R.string.base_error_subtitle));
        errorActionText.setText(getString(R.string.search_page_no_network_retry_text));
        errorPage = ATErrorPage.SERVER_ERROR;
    }

    public void hideError() {
        // Makes the content frame visible again as well as hiding the error view.
        contentFrame.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        errorPage = ATErrorPage.NONE;
    }

    /**
     * Adds a view on the right of the bar in place of the subtitle; a null view does nothing.
     */
    protected void addCustomView(View customView) {
        if (customView != null) {
            subtitleView.setVisibility(View.GONE);
            this.customView = customView;
            // Existing layout params must be LinearLayout params or null, otherwise the cast
            // throws. Null params get wrap-content in both directions, and a 10 dp right margin is
            // always applied.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.customView.getLayoutParams();
            if (null == lp) {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.rightMargin = ScreenUtils.dpToPx(10.0F);
            customContainer.addView(this.customView, lp);
        }
    }

    /**
     * Puts a view in the centre area in place of the icon and title. Its params must be
     * RelativeLayout params or null, and null params give full width and wrap-content height.
     */
    protected void addExtraView(View extraView) {
        if (extraView != null) {
            actionIcon.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) extraView.getLayoutParams();
            if (null == lp) {
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            extraContainer.addView(extraView, lp);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the layout attributes on the root view are ignored and
        // the view fills the frame in both directions.
        View contentView = this.getLayoutInflater().inflate(layoutResID, null);
        contentFrame.addView(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 隐藏右边按钮
     */
    public void hideRightButton() {
        rightContainer.setVisibility(View.GONE);
    }

    /**
     * 显示右边按钮
     */
    public void showRightButton() {
        rightContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏左边按钮
     */
    public void hideLeftButton() {
        leftContainer.setVisibility(View.GONE);
    }

    /**
     * 设置标题内容
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int id) {
        titleView.setText(id);
    }

    /**
     * Setting a subtitle always makes it visible, even after addCustomView has hidden it.
     */
    public void setSubtitle(CharSequence title) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(title);
    }

    public void setSubtitleResId(int id) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(id);
    }

    /**
     * 隐藏整个TitleBar
     */
    @SuppressLint("NewApi")
    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
        refreshIcon.setVisibility(View.GONE);
    }

    public void hideRefreshIcon() {
        refreshIcon.setVisibility(View.GONE);
    }


    /**
     * 输入框点击屏幕隐藏键盘显示的方法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap is an up event within 20 px of the down event on both axes; drags fall
                // through to normal dispatch.
                if (Math.abs(downX - ev.getX()) <= 20 && Math.abs(downY - ev.getY()) <= 20) {
                    View v = getCurrentFocus();
                    if (v != null) {
                        // The event is dispatched first so the tap can move focus, and the focus
                        // before and after is then compared.
                        boolean ret = super.dispatchTouchEvent(ev);
                        View vAction = getCurrentFocus();
                        // If focus was lost, the old view counts as still focused.
                        if (vAction == null) {
                            vAction = v;
                        }
                        if (vAction.equals(v)) {
                            Rect rect = new Rect();
                            int[] location = {0, 0};
                            v.getLocationOnScreen(location);
                            rect.set(location[0], location[1], location[0]
                                    + v.getWidth(), location[1] + v.getHeight());
                            // A tap inside the view that is still focused keeps the keyboard open.
                            if (rect.contains((int) ev.getX(),
                                    (int) ev.getY())) {
                                return ret;
                            }
                        } else if (vAction instanceof EditText) {
                            return ret;
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Any other tap hides the keyboard and clears focus. ret is returned so
                        // that super does not receive the event a second time.
                        imm.hideSoftInputFromWindow(vAction.getWindowToken(), 0);
                        vAction.clearFocus();
                        return ret;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void setRefreshVisible(boolean isRefresh) {
        // Both branches check for null, so nothing happens before the bar views have been found.
        if (refreshIcon != null && isRefresh) {
            refreshIcon.setVisibility(View.VISIBLE);
        } else if (refreshIcon != null && !isRefresh) {
            refreshIcon.setVisibility(View.GONE);
        }
    }
}
