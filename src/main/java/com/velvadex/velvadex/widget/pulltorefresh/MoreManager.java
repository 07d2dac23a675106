/*
 * Shows a load-more footer under a ListView and asks a LoadMoreListener for more when scrolling
 * stops at the last item. showLoading inflates the footer once and registers this object as the
 * scroll listener. onScroll records the last visible index, which onScrollStateChanged then
 * checks. loadMode keeps a request from firing twice until setLoadMode or hideFooter changes it.
 * With hideTextWhenEnd set, reaching the end in NO_MORE mode shows hideView and lets
 * MoreTouchListener stretch the list's bottom margin, which animateBack and BounceUpdateListener
 * then ease back to 0.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ResourceHelper;

public class MoreManager implements AbsListView.OnScrollListener {

    protected Context context;

    protected ListView listView;

    protected TextView footerText;

    protected ProgressBar progressBar;

    protected int lastVisiblePosition;

    protected View footerView;

    protected LoadMoreListener loadMoreListener;

    private LoadMode loadMode;

    private View hideView;

    private boolean hideTextWhenEnd;

    public MoreManager(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    public MoreManager(Context context, ListView listView, boolean hideTextWhenEnd, View hideView) {
        this.context = context;
        this.listView = listView;
        this.hideTextWhenEnd = hideTextWhenEnd;
        this.hideView = hideView;
    }

    public void showLoading() {

        // This only updates the text when a footer already exists; on the first call these fields
        // are null and the block below creates them.
        if (footerText != null && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            footerText.setText(ResourceHelper.getString2(R.string.loading_more));
        }

        if (listView != null) {
            // Any footer already on the list, this one or another, stops a second one from being
            // inflated and added.
            if (listView.getFooterViewsCount() <= 0) {
                footerView = LayoutInflater.from(context).inflate(R.layout.view_foot_tip, null);
                progressBar = (ProgressBar) footerView.findViewById(R.id.progressbar_loading_more);
                footerText = (TextView) footerView.findViewById(R.id.text_foot_tip);
                listView.addFooterView(footerView, null, false);

                listView.setOnScrollListener(this);
            }
        }
    }

    public void hideFooter() {
        if (listView != null) {
            if (listView.getFooterViewsCount() > 0) {
                // Dropping the scroll listener stops onScroll and onScrollStateChanged from firing
                // until setLoadMode registers this object again.
                loadMode = LoadMode.NO_MORE;// 不存在加载更多
                footerView.setVisibility(View.GONE);
                listView.setOnScrollListener(null);
            }
        }
    }

    /**
     * The views change only once a footer exists, but the mode is stored either way. LOADING is
     * left only through this method or hideFooter, so no further onLoadMore fires until one of
     * them is called.
     */
    public void setLoadMode(LoadMode loadMode) {
        this.loadMode = loadMode;
        if (listView != null) {
            if (listView.getFooterViewsCount() > 0) {
                if (loadMode == LoadMode.NO_MORE) {// 不存在加载更多
                    progressBar.setVisibility(View.GONE);
                    footerView.setVisibility(View.VISIBLE);
                    footerText.setText(context.getString(R.string.no_more_data));
                    // In this mode the scroll listener stays registered even at the end, so a
                    // later idle at the bottom can trigger the stretch effect.
                    if (hideTextWhenEnd) {
                        footerText.setVisibility(View.GONE);
                        listView.setOnScrollListener(this);// 不存在加载更多
                    } else {
                        footerText.setVisibility(View.VISIBLE);
                        listView.setOnScrollListener(null);// 不存在加载更多
                    }
                } else if (loadMode == LoadMode.HAVE_MORE) {
                    progressBar.setVisibility(View.VISIBLE);
                    footerView.setVisibility(View.VISIBLE);
                    footerText.setText(context.getString(R.string.loading_more));
                    listView.setOnScrollListener(this);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppLog.info("onScrollStateChanged");
        if (hideTextWhenEnd) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // lastVisiblePosition is written by onScroll; when it matches the adapter's last
                // index, the final row is on screen. The list must have an adapter at this point.
                if (lastVisiblePosition == (listView.getAdapter().getCount() - 1) && listView.getFooterViewsCount() > 0) {
                    AppLog.info("loading more..");
                    // NO_MORE shows the stretch footer instead of loading. Any other mode except
                    // LOADING requests more data and switches to LOADING, so the next idle does
                    // not repeat the request.
                    if (loadMoreListener != null && loadMode == LoadMode.NO_MORE) {
                        // Has no more footer
                        showFooterForTouch();
                    } else if (loadMoreListener != null && loadMode != LoadMode.LOADING) {
                        loadMoreListener.onLoadMore();
                        loadMode = LoadMode.LOADING;
                    }
                }
            }

            if (scrollState == SCROLL_STATE_FLING) {
                if (hideView != null) {
                    hideView.setVisibility(View.GONE);
                }
            }
        } else {
            if (scrollState == SCROLL_STATE_IDLE) {
                if (lastVisiblePosition == (listView.getAdapter().getCount() - 1) && listView.getFooterViewsCount() > 0) {
                    AppLog.info("loading more..");
                    // NO_MORE is not checked here because, without hideTextWhenEnd, both
                    // setLoadMode and hideFooter unregister the scroll listener in that mode.
                    if (loadMoreListener != null && loadMode != LoadMode.LOADING) {
                        loadMoreListener.onLoadMore();
                        loadMode = LoadMode.LOADING;
                    }
                }
            }
        }

    }

    /**
     * Installs a touch listener that lets the user drag the list's bottom margin open; animateBack
     * removes it again.
     */
    private void showFooterForTouch() {
        if (hideView != null) {
            hideView.setVisibility(View.VISIBLE);
        }

        listView.setOnTouchListener(new MoreTouchListener(this));
    }

    /**
     * The Y position of the last ACTION_DOWN, written and read by MoreTouchListener.
     */
    int touchStartY;

    void setBottomMargin(int bottomMargin) {
        // This assumes the list's parent is a FrameLayout, since the layout params are cast to
        // that type. The sign is dropped because drag deltas arrive negative.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();
        params.bottomMargin = Math.abs(bottomMargin);
        listView.setLayoutParams(params);
    }

    final void animateBack() {
        listView.setOnTouchListener(null);

        ValueAnimator bounceAnimator = createBounceAnimator();
        bounceAnimator.addUpdateListener(new BounceUpdateListener(this));
        bounceAnimator.start();
    }

    private ValueAnimator createBounceAnimator() {
        final float from = 1f;
        final float to = 0f;
        // Runs from 1 to 0 over 500 ms; BounceUpdateListener multiplies each value by 45dp,
        // decelerating toward a zero margin.
        ValueAnimator bounceAnimator = ValueAnimator.ofFloat(from, to);
        bounceAnimator.setDuration(500);
        bounceAnimator.setInterpolator(new DecelerateInterpolator());// 减速插补器
        return bounceAnimator;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, a first visible position of 10 with 5 rows visible gives 14.
        lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public enum LoadMode {
        /**
         * 无更多
         */
        NO_MORE,
        /**
         * 有更多
         */
        HAVE_MORE,
        /**
         * 正在加载
         */
        LOADING;
    }

}
