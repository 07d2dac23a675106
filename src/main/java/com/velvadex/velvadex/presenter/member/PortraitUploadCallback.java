/*
 * Handles the portrait upload response. Only a response whose isSuccess is true passes its data to
 * view.showPortraits, and an unsuccessful response is dropped without telling the view. Completion
 * hides loading. Errors hide loading, reach view.onError and are logged.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.person_center.ATPortraitModel;
import com.velvadex.velvadex.util.AppLog;

import java.util.List;

class PortraitUploadCallback extends rx.Subscriber<ATAPIResponse<List<ATPortraitModel>>> {
    final MemberDataPresenter presenter;

    PortraitUploadCallback(MemberDataPresenter presenter) {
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
    public void onNext(ATAPIResponse<List<ATPortraitModel>> response) {
        if (response.isSuccess()) {
            presenter.view.showPortraits(response.getData());
        }
    }
}
