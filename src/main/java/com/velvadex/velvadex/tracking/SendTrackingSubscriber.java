package com.velvadex.velvadex.tracking;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

/**
 * Completion stops the service. An error is logged, puts the batch back for a later send and stops
 * the service too.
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
        service.keepBatch();
        service.finishSending();
    }

    /**
     * The response body is ignored.
     */
    @Override
    public void onNext(ATAPIResponse<String> stringATAPIResponse) {

    }

}
