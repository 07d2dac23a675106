/*
 * Loads the signed-in member's red envelopes page by page for a RedListView. The caller drives
 * paging: it sets loadMore and hasMore and calls nextPage before requestRedEnvelopes. That method
 * either resets to page 1 with loading shown, or asks for the current page as a load-more. Each
 * request cancels the previous one, and results and failures reach the view on the main thread.
 */
package com.velvadex.velvadex.presenter.redenvelope;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.redenvelope.ATAllRedEnvelopeRequest;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.redenvelope.ATAllRedEnvelopeResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.view.redenvelope.RedListView;

import java.util.List;

/**
 * Loads the signed-in member's red envelopes ten a page (getAllReduction). The page advances
 * through nextPage; a load that is not a load-more starts again at page 1.
 */
public class RedListPresenter {
    public static final String TAG = RedListPresenter.class.getName();
    private static final int PAGE_SIZE = 10;

    private RedListView view;
    private rx.Subscription subscription;
    /**
     * One-based page number; requestRedEnvelopes resets it to 1 whenever loadMore is false.
     */
    private int pageIndex = 1;
    private boolean loadMore;
    /**
     * Stored only for the caller through setHasMore and hasMore; nothing here reads it when
     * building a request.
     */
    private boolean hasMore;

    public void attachView(RedListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Only advances the counter. For example, after page 1 a caller sets loadMore true and calls
     * nextPage, so the next request asks for page 2, items 11 to 20 at ten a page.
     */
    public void nextPage() {
        pageIndex++;
    }

    public void requestRedEnvelopes() {
        // A detached presenter sends nothing.
        if (view == null) {
            return;
        }
        // A fresh load resets to page 1 and shows loading; a load-more keeps pageIndex and shows
        // no loading.
        if (!loadMore) {
            pageIndex = 1;
            view.showLoading();
        }
        ATAllRedEnvelopeRequest request = new ATAllRedEnvelopeRequest();
        ATSignIn signIn = AppPreferences.getInstance().getSignIn();
        if (signIn != null) {
            // Without a sign-in the member ID stays unset. The stored ID is text, and
            // Integer.parseInt throws NumberFormatException if it is not a number.
            request.setMemberId(Integer.parseInt(signIn.getMemberID()));
        }
        request.setPageIndex(pageIndex);
        request.setPageSize(PAGE_SIZE);
        ATAPIRequest<ATAllRedEnvelopeRequest> atapiRequest = new ATAPIRequest<>();
        atapiRequest.setRequestObject(request);
        atapiRequest.setCode(ATAPICode.ALL_REDUCTION.toString());
        atapiRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ATApplication application = ATApplication.from(view.getContext());
        subscription = application.getNetworkService().getAllReduction(atapiRequest)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ATAPIResponse<List<ATAllRedEnvelopeResponse>>>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading also runs after a load-more, which never showed loading.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.errorWithException(TAG, e);
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(e);
                        }
                    }

                    @Override
                    public void onNext(ATAPIResponse<List<ATAllRedEnvelopeResponse>> response) {
                        if (view != null) {
                            view.onListResponse(response);
                        }
                    }
                });
    }
}
