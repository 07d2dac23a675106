/*
 * Shows a hotel's reviews: a header with average score, review count and rating dimensions, above
 * a paged list of comments fetched through HotelDetailPresenter. onCreate binds views and attaches
 * the presenter. initData then reads the hotel code and summary from the intent, builds the
 * header, sets the adapter and MoreManager, and requests the first page. Each successful response
 * appends comments and advances pageIndex only after a full page, so the next request asks for the
 * following page. Rating dimensions are laid out once, from the first response that carries them.
 */
package com.velvadex.velvadex.activity.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.HotelCommentAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHotelDetailRequest;
import com.velvadex.velvadex.model.ATHotelComment;
import com.velvadex.velvadex.model.ATHotelCommentReviewComment;
import com.velvadex.velvadex.model.ATHotelCommentReviewRating;
import com.velvadex.velvadex.presenter.city.HotelDetailPresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.view.hotel2.HotelCommentCallback;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;

import java.util.ArrayList;
import java.util.List;

public class ATHotelDetailCommentActivity extends ATTitleActivity implements HotelCommentCallback {
    @Bind(R.id.lv_hotel_comment)
    ListView commentListView;
    /**
     * These header views are looked up in the inflated header by addHeaderView, not bound by
     * ButterKnife.
     */
    LinearLayout column1Layout;
    LinearLayout column2Layout;
    LinearLayout column3Layout;
    TextView reviewCountTextView;
    TextView scoreTextView;
    RatingBar ratingBar;
    LinearLayout ratingLayout;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int pageIndex = 1;
    private List<ATHotelCommentReviewRating> ratingList = new ArrayList<>();
    private int pageSize = 10;
    private String reviewCount;
    /**
     * True until a response carries ratings. It gates both the loading dialog and the one-time
     * rating fill.
     */
    private boolean firstLoad = true;
    private float avgRating;
    private String hotelCode;
    private HotelCommentAdapter commentAdapter;
    /**
     * Passed to the adapter and appended to in place before notifyDataSetChanged.
     */
    private List<ATHotelCommentReviewComment> commentList = new ArrayList<>();
    private MoreManager moreManager;
    private HotelDetailPresenter commentPresenter;
    /**
     * Set only while a dialog is shown; hideLoading nulls it.
     */
    private Dialog loadingDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail_comment);
        ButterKnife.bind(this);
        commentPresenter = new HotelDetailPresenter();
        commentPresenter.setView(this);
        setTitle(getString(R.string.hotel_ttile_comment));
        initData();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        commentPresenter.detach();
    }

    private void initData() {
        Intent intent = getIntent();
        reviewCount = intent.getStringExtra("TAReviewCount");
        // 1.0 is used when the caller sends no average rating.
        avgRating = intent.getFloatExtra("TAAvgRating", 1.0f);
        hotelCode = intent.getStringExtra("hotelCode");
        addHeaderView();
        // Must follow addHeaderView, which assigns the views filled here. ratingLayout stays
        // hidden until ratings arrive.
        bindHeaderData();
        commentAdapter = new HotelCommentAdapter(this, commentList);
        commentListView.setAdapter(commentAdapter);
        initMoreManager();
        loadComments();
    }

    private void addHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.view_hotel_detail_comment_header, null);
        column1Layout = (LinearLayout) view.findViewById(R.id.ll_hotel_comment_column_1);
        column2Layout = (LinearLayout) view.findViewById(R.id.ll_hotel_comment_column_2);
        column3Layout = (LinearLayout) view.findViewById(R.id.ll_hotel_comment_column_3);
        ratingLayout = (LinearLayout) view.findViewById(R.id.ll_rating);
        scoreTextView = (TextView) view.findViewById(R.id.tv_hotel_detail_comment_score);
        reviewCountTextView = (TextView) view.findViewById(R.id.tv_hotel_detail_comment_count);
        ratingBar = (RatingBar) view.findViewById(R.id.rb_hotel_detail_comment);
        commentListView.addHeaderView(view);
    }

    final void loadComments() {
        // When offline, no request is made and the wifi error page is shown. onErrorPage retries
        // through this same method.
        if (NetworkUtils.isNetworkAvailable(this)) {
            commentPresenter.loadHotelComments(buildCommentRequest());
        } else {
            showWifiError();
        }
    }

    @Override public void initContent() {

    }

    private void bindHeaderData() {
        ratingLayout.setVisibility(View.GONE);
        reviewCountTextView.setText(reviewCount);
        scoreTextView.setText(String.valueOf(avgRating));
        ratingBar.setRating(avgRating);
    }

    private void initMoreManager() {
        moreManager = new MoreManager(this, commentListView);
        moreManager.setLoadMoreListener(new CommentRefreshListener(this));
    }

    @Override public void onErrorPage(ATErrorPage errorPage) {
        // The retry uses the current pageIndex, so a failed later page is requested again rather
        // than page 1.
        loadComments();
    }

    private void appendComments(List<ATHotelCommentReviewComment> commentData) {
        commentList.addAll(commentData);
        commentAdapter.notifyDataSetChanged();
    }

    // Spreads the rating items over the three header columns
    private void fillRatingColumns() {
        // offset is 1 for an odd count. 7 items give 3, 2 and 2 per column (indices 0-2, 3-4 and
        // 5-6), 6 items give 2, 2 and 2, and 8 items give 2, 2 and 4. A single item lands in
        // column one.
        int offset;
        if (ratingList.size() % 2 == 0) {
            offset = 0;
        } else {
            offset = 1;
        }
        for (int i = 0; i < (ratingList.size() / 3 + offset); i++) {
            View ratingView = View.inflate(getApplicationContext(), R.layout.listitem_hotel_comment_rating, null);
            fillRatingItem(i, ratingView);
            column1Layout.addView(ratingView);
        }
        for (int i = (ratingList.size() / 3 + offset); i < ((ratingList.size() / 3) * 2 + offset); i++) {
            View ratingView = View.inflate(getApplicationContext(), R.layout.listitem_hotel_comment_rating, null);
            fillRatingItem(i, ratingView);
            column2Layout.addView(ratingView);
        }
        for (int i = ((ratingList.size() / 3) * 2 + offset); i < ratingList.size(); i++) {
            View ratingView = View.inflate(getApplicationContext(), R.layout.listitem_hotel_comment_rating, null);
            fillRatingItem(i, ratingView);
            column3Layout.addView(ratingView);
        }
    }

    private void fillRatingItem(int position, View ratingView) {
        TextView dimensionName = (TextView) ratingView.findViewById(R.id.tv_rating_name);
        TextView scalerId = (TextView) ratingView.findViewById(R.id.tv_rating_score);
        dimensionName.setText(ratingList.get(position).getRatingDimensionName());
        // Shows the scoring scale id followed by the R.string.score text.
        scalerId.setText(ratingList.get(position).getScoringScaleID() + getString(R.string.score));
    }

    private ATAPIRequest buildCommentRequest() {
        ATAPIRequest<ATHotelDetailRequest> apiRequest = new ATAPIRequest<>();
        ATHotelDetailRequest detailRequest = new ATHotelDetailRequest();
        // Each request carries the current pageSize and pageIndex, so pageIndex must be updated
        // before the next load.
        detailRequest.setPageSize(pageSize);
        detailRequest.setPageIndex(pageIndex);
        detailRequest.setHotelID(hotelCode);
        apiRequest.setRequestObject(detailRequest);
        apiRequest.setCode(ATAPICode.HOTEL_COMMENT.toString());
        return apiRequest;
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void showLoading() {
        // Only the first load shows the dialog. Later loads rely on MoreManager instead.
        if (firstLoad) {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
            }
        }
    }

    @Override public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            // Cleared so the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override public void onError(Throwable e) {
        // Any failure shows the wifi error page, even when comments are already on screen.
        showWifiError();
    }

    @Override public void onResponse(ATAPIResponse<List<ATHotelComment>> response) {
        if (response.isSuccess()) {
            hideError();
            if (!ListUtils.isEmpty(response.getData())) {
                // Only the first element of the data list is read.
                ATHotelComment hotelComment = response.getData().get(0);
                // Ratings are taken only while firstLoad is true, so they are added to the header
                // once.
                if (!ListUtils.isEmpty(hotelComment.getReviewRatingsList()) && firstLoad) {
                    ratingLayout.setVisibility(View.VISIBLE);
                    ratingList.addAll(hotelComment.getReviewRatingsList());
                    firstLoad = false;
                    fillRatingColumns();
                }
                if (!ListUtils.isEmpty(hotelComment.getReviewCommentsList())) {
                    moreManager.showLoading();
                    // With pageSize 10, a page of 10 comments moves pageIndex from 1 to 2 and
                    // allows more. A page of 7 stops paging and leaves pageIndex as it is.
                    if (hotelComment.getReviewCommentsList().size() == pageSize) {
                        pageIndex++;
                        moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
                    } else {
                        moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                    }
                    appendComments(hotelComment.getReviewCommentsList());
                } else if (!commentList.isEmpty()) {
                    // A page past the last one comes back with an empty comment list.
                    moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                }
            } else if (commentList.isEmpty()) {
                // An empty data list shows the empty page when no reviews are loaded yet.
                showEmptyError();
            } else {
                // A later empty page ends paging and keeps the loaded reviews.
                moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
            }
        } else {
            // On a failed response, the server message is shown and the load-more footer is
            // hidden.
            showServerErrorMessage(response.getMessage());
            moreManager.hideFooter();
        }
    }
}
