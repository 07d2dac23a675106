/*
 * Wraps the single trySellStatus flag; it reads false until it is set.
 */
package com.velvadex.velvadex.model;

public class ATFlightCheck {


    /**
     * trySellStatus : true
     */

    private boolean trySellStatus;

    public boolean isTrySellStatus() {
        return trySellStatus;
    }

    public void setTrySellStatus(boolean trySellStatus) {
        this.trySellStatus = trySellStatus;
    }
}
