package com.velvadex.velvadex.tracking;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;

import rx.Subscription;

/**
 * Started service that sends all queued tracking data when it receives the SEND action; binding is
 * not supported, so onBind returns null.
 */
public class ATSendTrackingService extends Service {
    private Subscription subscription;
    private ATAPIRequest batch;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Only this action triggers a send; a null intent or any other action falls through to
            // the default return value.
            if ("com.velvadex.velvadex.tracking.SEND".equals(intent.getAction())) {
                sendTrackingData();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendTrackingData() {
        // A batch still being sent is left to finish; what was queued since waits for a later start.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        // A subscription left from an earlier send is passed to unsubscribe() before the field is
        // overwritten, as onDestroy also does.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ATApplication application = ATApplication.from(ATSendTrackingService.this);

        // buildRequest empties both queues at this point; a failed send puts the batch back.
        batch = TrackingQueue.getInstance().buildRequest();
        subscription = application.getNetworkService().sendTracking(batch)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SendTrackingSubscriber(this));
    }

    /**
     * Called by SendTrackingSubscriber when the send completes, which ends this started service.
     */
    final void finishSending() {
        stopSelf();
    }

    /**
     * Called by SendTrackingSubscriber when the send fails: the batch goes back to the queues.
     */
    final void keepBatch() {
        TrackingQueue.getInstance().requeue((TrackingRequestBody) batch.getRequestObject());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
