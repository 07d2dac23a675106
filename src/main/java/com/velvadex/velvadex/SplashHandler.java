/*
 * Delays navigation away from the splash screen until the splash activity's message arrives,
 * holding the activity only weakly so a pending message does not keep it in memory. On message 1
 * it sends a first run to the tutorial, clearing the first-run flag, and any later run to
 * MainActivity with the update-check extra set, finishing the splash activity in both cases.
 */
package com.velvadex.velvadex;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.velvadex.velvadex.util.AppPreferences;

import java.lang.ref.WeakReference;

class SplashHandler extends Handler
{

    WeakReference<VelvaDexSplashActivity> activityRef;

    SplashHandler(VelvaDexSplashActivity activity)
    {
        activityRef = new WeakReference(activity);
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        VelvaDexSplashActivity activity = activityRef.get();
        // If the activity has already been collected, the message is dropped and nothing starts.
        if (activity != null)
            switch (msg.what)
            {
            // Matches the code 1 sent by VelvaDexSplashActivity. Other codes are ignored.
            case 1:
            	AppPreferences.getInstance();
                if (AppPreferences.isFirstRun())
                {
                    Intent intent = new Intent();
                    intent.setClass(activity, VelvaDexTutorialActivity.class);
                    // Cleared before the tutorial starts, so the next launch goes straight to
                    // MainActivity even if the tutorial is left early.
                    AppPreferences.setFirstRun(false);
                    activity.startActivity(intent);
                    activity.finish();
                } else
                {
                    Intent intent = new Intent();
                    intent.setClass(activity, com.velvadex.velvadex.MainActivity.class);
                    intent.putExtra("is_need_request_update_version", true);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
    }
}
