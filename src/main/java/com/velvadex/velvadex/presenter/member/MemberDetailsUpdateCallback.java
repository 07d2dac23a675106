/*
 * Handles the update-details response. Although its response type matches MemberDetailsCallback,
 * it sends the response to view.onResponse instead of showMembers. Completion hides loading.
 * Errors hide loading, reach view.onError and are logged.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.util.AppLog;

import java.util.List;

class MemberDetailsUpdateCallback extends rx.Subscriber<ATAPIResponse<List<ATMemberdetails>>> {
    final MemberDataPresenter presenter;

    MemberDetailsUpdateCallback(MemberDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATMemberDataPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATMemberdetails>> response) {
        presenter.view.onResponse(response);
    }
}
