/*
 * Top-level holder for home page outbound travel products: getAppOutboundTravel().getProduct()
 * leads to the ATHomeInternationalProduct entries once each level is non-null.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

public class ATHomeProductResponse implements Serializable{

    private ATHomeProductArray appOutboundTravel;

    public ATHomeProductArray getAppOutboundTravel() {
        return appOutboundTravel;
    }

    public void setAppOutboundTravel(ATHomeProductArray appOutboundTravel) {
        this.appOutboundTravel = appOutboundTravel;
    }
}
