package com.velvadex.velvadex.tracking;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velvadex.velvadex.ATApplication;

import rx.Subscription;

/**
 * Started service that sends all queued tracking data when it receives the SEND action; binding is
 * not supported, so onBind returns null.
 */
public class ATSendTrackingService extends Service {
    private Subscription subscription;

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
        // A subscription left from an earlier send is passed to unsubscribe() before the field is
        // overwritten, as onDestroy also does.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ATApplication application = ATApplication.from(ATSendTrackingService.this);

        // buildRequest empties both queues at this point, so data taken here is not queued again
        // if the send then fails.
        subscription = application.getNetworkService().sendTracking(TrackingQueue.getInstance().buildRequest())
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
