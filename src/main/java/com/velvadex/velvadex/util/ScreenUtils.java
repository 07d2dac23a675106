/*
 * Keeps display size and density in static fields and converts sizes to pixels. init must run
 * first, because every other method reads the static context it sets. getDisplayMetrics2, which
 * both converters call, refreshes the same static fields from the window manager's default
 * display.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class ScreenUtils {

    public static float density;
    public static int   densityDpi;
    public static int   screenWidth;
    public static int   screenHeight;

    public static Context context;
    public static int     dimen240  = 240;
    public static int     dimen320  = 320;
    public static int     dimen480  = 480;
    public static int     dimen720  = 720;
    public static int     dimen1080 = 1080;
    public static int     dimen1440 = 1440;
    public static double screenInches = 6.5;

    public static void init( Context ctx ) {
        context = ctx;
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Multiplies by density and truncates: at density 1.5, 15dp gives 22.5 and returns 22.
     */
    public static int dpToPx( float dp ) {
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP,
                dp, getDisplayMetrics2() );
    }

    /**
     * Applies the value as a raw pixel dimension.
     */
    public static int toPixels( float dipValue ) {
        // The pixel unit leaves the value unchanged, so this only truncates: 10.7 returns 10.
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_PX,
                dipValue, getDisplayMetrics2() );
    }

    /**
     * Reads the resource metrics on every call. screenWidth, by contrast, keeps the value from the
     * last init or getDisplayMetrics2.
     */
    public static int getScreenWidth(){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(){
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static DisplayMetrics getDisplayMetrics2() {
        WindowManager wm      = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics( metrics );
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        return metrics;
    }

    private static WindowManager getWindowManager() {
        return (WindowManager) context.getSystemService( Context.WINDOW_SERVICE );
    }

}
