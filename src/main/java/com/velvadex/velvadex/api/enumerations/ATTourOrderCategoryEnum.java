/*
 * Turns the adult and child order categories into display text read from the app's string
 * resources, so the result follows the device language.
 */
package com.velvadex.velvadex.api.enumerations;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;

public enum ATTourOrderCategoryEnum {

    // 成人
    ADULT,

    // 小孩
    CHILD;

    @Override
    public String toString() {
        String des;
        switch (this) {
            case ADULT:
                des = ATApplication.getAppContext().getString(
                        R.string.title_adult);
                break;

            case CHILD:
                des = ATApplication
                        .getAppContext()
                        .getString(R.string.title_child);
                break;

            default:
                des = super.toString();
                break;
        }
        return des;
    }
}
