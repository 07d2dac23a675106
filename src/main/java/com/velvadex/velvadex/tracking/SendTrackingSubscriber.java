package com.velvadex.velvadex.tracking;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

/**
 * Only completion stops the service. An error is only logged, so the service stays running after a
 * failed send.
 */
class SendTrackingSubscriber extends Subscriber<ATAPIResponse<String>> {
    final ATSendTrackingService service;

    SendTrackingSubscriber(ATSendTrackingService service) {
        this.service = service;
    }

    @Override
    public void onCompleted() {
        service.finishSending();
    }

    @Override
    public void onError(Throwable e) {
        AppLog.errorWithException(e.getLocalizedMessage(), e);
    }

    /**
     * The response body is ignored.
     */
    @Override
    public void onNext(ATAPIResponse<String> stringATAPIResponse) {

    }

}
