/*
 * The wrapper adapter maps each row to the refresh header, a header view, a caller item or the
 * footer, and an observer on the caller's adapter turns every change into a full wrapper refresh.
 * Touch handling resizes the refresh header through its layout height and decides on release
 * whether a refresh starts. Scroll-idle events and footer taps both go through startLoadMore,
 * whose flags keep one load running at a time and none during a refresh. Each footer state change
 * recomputes its text and visibility from homeStyle and loadMoreClickText.
 */
package com.velvadex.common.ui.customview.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvadex.velvadex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views, pull-to-refresh and load-more. The adapter given to setAdapter
 * is wrapped: the refresh header (when pull refresh is on) and the added header views come before
 * its items, the load-more footer (when loading more is on) after them.
 * Scrolling to the last row calls LoadingListener.onLoadMore once; the caller ends that load with
 * loadMoreComplete, or with noMoreLoading when there is nothing left. In click style the footer
 * shows a text instead and a tap on it starts the load. Pulling down at the top past the
 * threshold calls onRefresh; refreshComplete closes the header again.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * onRefresh must be followed by refreshComplete, and onLoadMore by loadMoreComplete or
     * noMoreLoading; otherwise no further load starts.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The lowest int values are reserved for the wrapper's own rows. The caller's adapter must not
     * return view types from Integer.MIN_VALUE up to TYPE_HEADER_BASE plus the header count, or
     * its rows would be built as header or footer rows.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /**
     * Header view i gets view type TYPE_HEADER_BASE + i.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 2;
    /**
     * The refresh header moves by a third of the finger's movement.
     */
    private static final float DRAG_RATE = 3;

    /**
     * Views are added in order and never removed; index i is shown at row i, or at row i+1 when
     * pull refresh is on.
     */
    private final List<View> headerViews = new ArrayList<>();
    /**
     * Header and footer are single instances, created once and reused as the only view of their
     * row type.
     */
    private RefreshHeader refreshHeader;
    private LoadingFooter footer;
    /**
     * Null until setAdapter is called with a non-null adapter; every method that uses it checks
     * for null first.
     */
    private WrapAdapter wrapAdapter;
    /**
     * One observer instance, so setAdapter can unregister it from the previous caller adapter.
     */
    private final AdapterDataObserver dataObserver = new DataObserver();
    private LoadingListener loadingListener;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * True from startLoadMore until loadMoreComplete or noMoreLoading; it blocks a second
     * onLoadMore.
     */
    private boolean isLoadingData;
    /**
     * Set by noMoreLoading and cleared only when a pull refresh starts.
     */
    private boolean isNoMore;
    private boolean homeStyle;
    /**
     * Null selects scroll-to-end loading; non-null selects tap-to-load and is the footer's idle
     * text.
     */
    private String loadMoreClickText;
    /**
     * Kept as given; both are drawn with the system ProgressBar (style -1).
     */
    private int refreshProgressStyle = -1;
    private int loadingMoreProgressStyle = -1;
    /**
     * -1 means there is no reference point yet; the next touch event seeds it.
     */
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Header and footer are built before any adapter exists, because the wrapper hands out
        // these instances as rows.
        refreshHeader = new RefreshHeader(context);
        footer = new LoadingFooter(context);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the click style loads on a tap; otherwise scrolling to the end does.
                if (loadMoreClickText != null) {
                    startLoadMore();
                }
            }
        });
        // Starting idle hides the footer; if click style is set later, the state is applied again.
        footer.setState(LoadingFooter.STATE_COMPLETE);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        // The refresh row's presence shifts every position, so the whole wrapper is refreshed.
        notifyWrapAdapter();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            // Resets the footer but leaves isLoadingData as it is, so a load already running must
            // still be ended by the caller.
            footer.setState(LoadingFooter.STATE_COMPLETE);
        }
        notifyWrapAdapter();
    }

    /**
     * Home style hides the footer once there is nothing more to load, instead of showing the "no
     * more data" line.
     */
    public void setHomeStyle(boolean homeStyle) {
        this.homeStyle = homeStyle;
        // Applying the current state again lets the new flag change the footer's visibility at
        // once.
        footer.setState(footer.state);
    }

    /**
     * Click style: the footer shows text and the next page loads when it is tapped, not when the
     * list reaches its end.
     */
    public void setLoadMoreClickStyle(String text) {
        loadMoreClickText = text;
        // Passing null returns to scroll-to-end loading; applying the state again updates the
        // footer text.
        footer.setState(footer.state);
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // Each added view takes a new view type, so the wrapper must be refreshed to create its
        // row.
        notifyWrapAdapter();
    }

    /**
     * Ends a load started by onLoadMore; the footer goes back to idle.
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        footer.setState(LoadingFooter.STATE_COMPLETE);
    }

    /**
     * Ends loading for good: onLoadMore is not called again until a refresh.
     */
    public void noMoreLoading() {
        isLoadingData = false;
        isNoMore = true;
        footer.setState(LoadingFooter.STATE_NO_MORE);
    }

    /**
     * Closes the refresh header opened by a pull.
     */
    public void refreshComplete() {
        // Leaves the load-more flags untouched; a load that was blocked during the refresh starts
        // on the next scroll to the end.
        refreshHeader.refreshComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Moving the observer off the previous caller adapter stops changes in that adapter from
        // refreshing this list.
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        // A new wrapper is made on each call; passing null clears the list and leaves no observer
        // registered.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a settled scroll counts, and click style never loads on scrolling.
        if (state != SCROLL_STATE_IDLE || loadMoreClickText != null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids qualify; other layout managers
        // never load more.
        if (!(layoutManager instanceof LinearLayoutManager) || wrapAdapter == null) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // The last row is the footer when loading more is on. Example: a refresh row, 2 headers,
        // 20 items and the footer make 24 rows, so the load starts once row 23 is visible. The
        // child-count check matters because an empty layout reports position -1.
        if (layoutManager.getChildCount() > 0 && lastVisible >= wrapAdapter.getItemCount() - 1) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        // These checks make repeated idle scrolls or taps harmless: onLoadMore runs once, then not
        // again until loadMoreComplete or noMoreLoading is called.
        if (loadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore
                || refreshHeader.isRefreshing()) {
            return;
        }
        // The flag is set before the listener is called, so a listener that ends the load
        // synchronously leaves it cleared.
        isLoadingData = true;
        footer.setState(LoadingFooter.STATE_LOADING);
        loadingListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the down event never reached this view, the first event seeds lastY so its delta is
        // 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (canPullRefresh()) {
                    // Example: a 90 px finger move down adds 30 px of header height. With
                    // refreshHeight at dp(50), which is 150 px at density 3, the finger must
                    // travel more than 450 px to start a refresh.
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    // While a refresh is running, the event goes on to the list so it still
                    // scrolls.
                    if (refreshHeader.getVisibleHeight() > 0 && !refreshHeader.isRefreshing()) {
                        // The pull moves the header, not the list.
                        return false;
                    }
                }
                break;
            // Up, cancel and any other action end the gesture.
            default:
                lastY = -1;
                if (canPullRefresh() && refreshHeader.releaseAction()) {
                    // A refresh reloads from the start, so the no-more flag and the footer are
                    // reset before onRefresh.
                    isNoMore = false;
                    footer.setState(LoadingFooter.STATE_COMPLETE);
                    // Non-null here because canPullRefresh checked the listener.
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The refresh header is attached only while it is the top row on screen.
     */
    private boolean canPullRefresh() {
        return pullRefreshEnabled && loadingListener != null && refreshHeader.getParent() != null;
    }

    private void notifyWrapAdapter() {
        if (wrapAdapter != null) {
            // A full refresh rebuilds all rows; SimpleViewHolder moves the header and footer views
            // into their new rows.
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private int dp(float value) {
        // The result is truncated toward zero. Example: 50 dp at density 2 gives 100 px, and 0.5
        // dp at density 1 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Forwards every change of the caller's adapter to the wrapper as a full refresh, since the
     * rows of the wrapper are shifted by the headers.
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyWrapAdapter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyWrapAdapter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyWrapAdapter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyWrapAdapter();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyWrapAdapter();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        /**
         * The caller's adapter is kept so setAdapter can later unregister the observer from it.
         */
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * These counts follow the current flags, which is why changing a flag needs a full
         * refresh.
         */
        private int refreshCount() {
            return pullRefreshEnabled ? 1 : 0;
        }

        private int footerCount() {
            return loadingMoreEnabled ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            // Example: pull refresh on, 2 headers, 5 items and loading on give 1 + 2 + 5 + 1 = 9
            // rows.
            return refreshCount() + headerViews.size() + adapter.getItemCount() + footerCount();
        }

        @Override
        public int getItemViewType(int position) {
            // In that example the rows are: 0 the refresh header, 1 and 2 the headers, 3 to 7 the
            // caller's items 0 to 4, and 8 the footer.
            if (position < refreshCount()) {
                return TYPE_REFRESH_HEADER;
            }
            position -= refreshCount();
            if (position < headerViews.size()) {
                return TYPE_HEADER_BASE + position;
            }
            position -= headerViews.size();
            if (position < adapter.getItemCount()) {
                return adapter.getItemViewType(position);
            }
            // Anything past the caller's items is the footer, which exists only when footerCount
            // is 1.
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            // Uses the same offset as onBindViewHolder; the wrapper's own rows get NO_ID.
            int adapterPosition = position - refreshCount() - headerViews.size();
            if (adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
                return adapter.getItemId(adapterPosition);
            }
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // The same view instance goes into every new holder of its type; SimpleViewHolder
                // detaches it from any earlier row.
                return new SimpleViewHolder(refreshHeader);
            } else if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(footer);
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                // Subtracting TYPE_HEADER_BASE from viewType gives back the header index.
                return new SimpleViewHolder(headerViews.get(viewType - TYPE_HEADER_BASE));
            }
            // Any other type belongs to the caller, whose adapter creates the holder.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int adapterPosition = position - refreshCount() - headerViews.size();
            // The wrapper's own rows have nothing to bind; their views already carry their state.
            if (adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adapterPosition);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            if (itemView.getParent() instanceof ViewGroup) {
                // A header view re-created after a data change is still in the old row.
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            // A new row keeps the refresh header at its current pulled height; other rows span the
            // full width and wrap their content.
            itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    itemView instanceof RefreshHeader ? ((RefreshHeader) itemView).getVisibleHeight()
                            : LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The pull-to-refresh row: a spinner whose height follows the pull.
     */
    private class RefreshHeader extends LinearLayout {

        /**
         * The height the header stays open at while refreshing, and the height a pull must exceed
         * to start a refresh.
         */
        private final int refreshHeight;
        private boolean refreshing;

        RefreshHeader(Context context) {
            super(context);
            refreshHeight = dp(50);
            setGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(context);
            addView(progressBar, new LayoutParams(dp(30), dp(30)));
        }

        boolean isRefreshing() {
            return refreshing;
        }

        int getVisibleHeight() {
            ViewGroup.LayoutParams params = getLayoutParams();
            // WRAP_CONTENT and MATCH_PARENT are negative, so any height not given in pixels counts
            // as closed.
            return params == null || params.height < 0 ? 0 : params.height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                // Before the header is placed in a row it has no params, so RecyclerView params
                // are made here.
                params = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0);
            }
            // Clamped at 0 so that dragging up past closed never gives a negative height.
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        void onMove(float delta) {
            // A closed header opens only on a downward move; once open, moves in either direction
            // resize it. Example: at 20 px open, a delta of -30 closes it to 0.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
            }
        }

        /**
         * Returns true when the pull passed the threshold, which starts a refresh; the header then
         * stays open at its full height. A shorter pull closes it.
         */
        boolean releaseAction() {
            if (refreshing) {
                // A release during a refresh snaps the header back to its open height and starts
                // nothing.
                setVisibleHeight(refreshHeight);
                return false;
            }
            // The check is strict, so a pull of exactly refreshHeight closes the header.
            if (getVisibleHeight() > refreshHeight) {
                refreshing = true;
                setVisibleHeight(refreshHeight);
                return true;
            }
            setVisibleHeight(0);
            return false;
        }

        void refreshComplete() {
            refreshing = false;
            setVisibleHeight(0);
        }
    }

    /**
     * The load-more row: a spinner with "Loading more...", the "No more data" line, or the click
     * style text.
     */
    private class LoadingFooter extends LinearLayout {

        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NO_MORE = 2;

        /**
         * Defaults to STATE_LOADING until XRecyclerView's constructor sets STATE_COMPLETE;
         * setHomeStyle and setLoadMoreClickStyle apply it again.
         */
        int state;
        private final ProgressBar progressBar;
        private final TextView textView;

        LoadingFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setMinimumHeight(dp(40));
            progressBar = new ProgressBar(context);
            addView(progressBar, new LayoutParams(dp(20), dp(20)));
            textView = new TextView(context);
            textView.setPadding(dp(8), dp(10), dp(8), dp(10));
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_LOADING:
                    progressBar.setVisibility(VISIBLE);
                    textView.setText(R.string.loading_more);
                    // The loading state always shows, even in home style.
                    setVisibility(VISIBLE);
                    break;
                case STATE_NO_MORE:
                    progressBar.setVisibility(GONE);
                    textView.setText(R.string.no_more_data);
                    setVisibility(homeStyle ? GONE : VISIBLE);
                    break;
                // STATE_COMPLETE and any unknown value land here: the footer is visible only in
                // click style, showing the tap text.
                default:
                    progressBar.setVisibility(GONE);
                    if (loadMoreClickText != null) {
                        textView.setText(loadMoreClickText);
                        setVisibility(VISIBLE);
                    } else {
                        // The text is cleared so a hidden footer keeps no old loading text.
                        textView.setText(null);
                        setVisibility(GONE);
                    }
                    break;
            }
        }
    }
}
