package com.velvadex.velvadex.util;

import com.velvadex.velvadex.ATApplication;

/**
 * All lookups go through the application context, so values follow app-level configuration rather
 * than any activity theme.
 */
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
}
