/*
 * Lists two document kinds, each mapped by getCode to an integer: IDCARD gives 0 and PASSPORT
 * gives 1.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

public enum ATPassPortType {

    IDCARD,

    PASSPORT;

    public int getCode() {
        switch (this) {
            case IDCARD:
                return 0;
            case PASSPORT:
                return 1;
        }
        return 0;
    }
}
