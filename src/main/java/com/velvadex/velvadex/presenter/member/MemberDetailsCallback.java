/*
 * Delivers the member-details list response to view.showMembers and hides loading on completion.
 * On error it hides loading, passes the error to view.onError and logs it under the member data
 * presenter's tag.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.util.AppLog;

import java.util.List;

class MemberDetailsCallback extends rx.Subscriber<ATAPIResponse<List<ATMemberdetails>>> {
    final MemberDataPresenter presenter;

    MemberDetailsCallback(MemberDataPresenter presenter) {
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
        presenter.view.showMembers(response);
    }
}
