/*
 * Static shortcuts that fetch strings, colors and arrays by resource ID through the application
 * context, plus a lookup of the status bar height.
 */
package com.velvadex.velvadex.util;

import android.content.res.Resources;

import com.velvadex.velvadex.ATApplication;

public class ResourceHelper {

    public static String getString2( int resId ){
        return ATApplication.getAppContext().getResources().getString( resId );
    }

    public static int getColor2( int resId ) {
        return ATApplication.getAppContext().getResources().getColor( resId );
    }

    public static String[] getStringArray2( int resId ) {
        return ATApplication.getAppContext().getResources().getStringArray( resId );
    }

    public static int[] getIntArray2( int resId ) {
        return ATApplication.getAppContext().getResources().getIntArray( resId );
    }

    /**
     * Height of the system status bar in pixels, or 0 when the platform has no such dimension.
     */
    public static int getInternalDimensionSize( Resources res ) {
        // getIdentifier reports a missing name as 0, which the test below relies on.
        // getDimensionPixelSize rounds the size to whole pixels.
        int resId = res.getIdentifier( "status_bar_height", "dimen", "android" );
        return resId > 0 ? res.getDimensionPixelSize( resId ) : 0;
    }
}
