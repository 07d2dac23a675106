package com.velvadex.velvadex.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.velvadex.velvadex.R;

public class ActivityTransitions
{
    /**
     * Apply the enter transition between Activities.
     *
     * @param activity The Activity to use to perform the transition.
     */
    public static void applyEnterTransition(Activity activity)
    {
        // Call right after startActivity() or finish(). The 0 exit value means only the incoming
        // Activity animates.
        activity.overridePendingTransition(R.anim.activity_transition_enter, 0);
    }

    /**
     * Apply the exit transition between Activities.
     *
     * @param activity The Activity to use to perform the transition.
     */
    public static void applyExitTransition(Activity activity)
    {
        // The 0 enter value means only the Activity that is leaving animates.
        activity.overridePendingTransition(0, R.anim.activity_transition_exit);
    }

    /**
     * Start the default animation for a View.
     *
     * @param activity The Activity to retrieve the Animation.
     * @param view The View to animate.
     */
    public static void startViewAnimation(Activity activity, View view)
    {
        // A new Animation is loaded on every call, so views never share one instance.
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.view_animation));
    }

}
