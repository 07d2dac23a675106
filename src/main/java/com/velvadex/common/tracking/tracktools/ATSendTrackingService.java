package com.velvadex.common.tracking.tracktools;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velvadex.common.util.AppLogger;
import com.velvadex.common.tracking.tracktrigger.ATAPIRequest;
import com.velvadex.common.tracking.tracktrigger.ATAPIResponse;
import com.velvadex.common.tracking.tracktrigger.ATTrackingNetTrigger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

/**
 * <p>描述: 后台发送异步请求 </p>
 */

public class ATSendTrackingService extends Service {

    /**
     * ATTrackingHelper.sendEvents puts this action on its start intent, so both sides must use
     * this same constant.
     */
    public static final String sendTrackingAction = "com.velvadex.velvadex.tracking.SEND";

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

        // A null intent or any other action sends nothing and leaves the service running.
        if (intent != null && sendTrackingAction.equals(intent.getAction())) {

            sendTrackingJson();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 发送异步Json
     */
    private void sendTrackingJson() {
        // A batch still being sent is left to finish; what was queued since waits for a later start.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        // getRequest drains both helper queues at once; null means neither queue held anything.
        final ATAPIRequest request = ATTrackingHelper.getInstance(this, null).getRequest();

        if (null != request) {
            // Only one send is kept at a time: the finished send's subscription is released
            // before the newly drained batch is sent.
            if(subscription!=null){
                subscription.unsubscribe();
            }
            subscription = ATTrackingNetTrigger.getInstance("http://10.7.2.100:8888").getTrackNetTool()
                    .sendTracking(request)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ATAPIResponse<String>>() {
                        @Override
                        public void onCompleted() {
                            // The service stops itself after a send completes or fails.
                            stopService();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The batch goes back to the queues for a later send, and the service stops.
                            ATTrackingHelper.getInstance(ATSendTrackingService.this, null).requeue(request);
                            stopService();
                        }

                        @Override
                        public void onNext(ATAPIResponse<String> s) {
                            AppLogger.debug("---->我是服务" + s.getMessage());
                        }
                    });

        }
    }

    private void stopService() {
        stopSelf();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending send so its callbacks do not run after the service is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
