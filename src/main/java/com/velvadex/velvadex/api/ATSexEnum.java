/*
 * Gender codes and labels whose toString reads a localized string resource through the application
 * context each time it is called.
 */
package com.velvadex.velvadex.api;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;

public enum ATSexEnum {

    MALE_CODE,
    MALE_NAME,
    FEMALE_CODE,
    FEMALE_NAME,
    MS_CODE;


    @Override
    public String toString() {
        // Needs ATApplication.getAppContext() to be ready before the call, and the result follows
        // the device locale at call time, so the same constant can give different strings.
        switch (this) {
            case MALE_CODE:
                return ATApplication.getAppContext().getString(R.string.belles_venus_previous_gender1);
            case MALE_NAME:
                return ATApplication.getAppContext().getString(R.string.belles_venus_previous_gender2);
            case FEMALE_CODE:
                return ATApplication.getAppContext().getString(R.string.belles_venus_next_gender1);
            case FEMALE_NAME:
                return ATApplication.getAppContext().getString(R.string.belles_venus_next_gender2);
            case MS_CODE:
                return ATApplication.getAppContext().getString(R.string.strMrMsLng);
            default:
                return super.toString();
        }
    }
}
