/*
 * Each tour session has two views: toString gives its numeric flag from "0" to "4", and getValue
 * gives localized title text from string resources.
 */
package com.velvadex.velvadex.api.enumerations;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;

public enum ATTourSession{

    MORNING("0"),

    AFTERNOON("1"),

    EVERYING("2"),

    FULLDAY("3"),

    NONE("4");

    /**
     * The constructor sets this once per constant, and toString returns it unchanged.
     */
    final String sessionFlag;

    ATTourSession(String sessionFlag){
        this.sessionFlag = sessionFlag;
    }

    public String toString(){
        return sessionFlag;
    }

    /**
     * Reads the text through ATApplication.getAppContext(), which must return a context by then.
     * NONE skips the resource lookup and returns an empty string.
     */
    public String getValue(){
        String des;
        switch (this){
            case MORNING:
                des =  ATApplication.getAppContext().getResources().getString( R.string.title_morning_tour);
                break;

            case AFTERNOON:
                des = ATApplication.getAppContext().getResources().getString(R.string.title_afternoon_tour);
                break;

            case EVERYING:
                des = ATApplication.getAppContext().getResources().getString(R.string.title_everying_tour);
                break;

            case FULLDAY:
                des = ATApplication.getAppContext().getResources().getString(R.string.title_fullday_tour);
                break;

            case NONE:
                des = "";
                break;

            default:
                des = super.toString();
                break;
        }
        return des;
    }

}
