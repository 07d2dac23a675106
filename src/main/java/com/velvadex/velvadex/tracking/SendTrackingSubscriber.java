package com.velvadex.velvadex.tracking;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.r;

/**
 * Only completion stops the service. An error is only logged, so the service stays running after a
 * failed send.
 */
class SendTrackingSubscriber extends r<ATAPIResponse<String>> {
    final ATSendTrackingService service;

    SendTrackingSubscriber(ATSendTrackingService service) {
        this.service = service;
    }

    @Override
    public void a() {
        service.finishSending();
    }

    @Override
    public void a(Throwable e) {
        AppLog.errorWithException(e.getLocalizedMessage(), e);
    }

    /**
     * The response body is ignored.
     */
    @Override
    public void a(ATAPIResponse<String> stringATAPIResponse) {

    }

}
