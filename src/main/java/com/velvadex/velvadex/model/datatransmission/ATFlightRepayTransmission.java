/*
 * Pairs an order with a selected ticket: the Builder collects both references, and build hands
 * itself to the constructor, which copies them into public fields. Nothing is checked or
 * deep-copied, so either field may be null and both point at the caller's own objects.
 */
package com.velvadex.velvadex.model.datatransmission;

import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;

public class ATFlightRepayTransmission {

    /**
     * Not final, so holders can reassign them after build.
     */
    public ATFlightOrder atFlightOrder;
    public ATSelectFlightTicket atSelectFlightTicket;

    public ATFlightRepayTransmission(Builder atFlightRepayTransmissionBuilder) {
        this.atFlightOrder = atFlightRepayTransmissionBuilder.atFlightOrder;
        this.atSelectFlightTicket = atFlightRepayTransmissionBuilder.atSelectFlightTicket;
    }

public static class Builder {

    ATFlightOrder atFlightOrder;
    ATSelectFlightTicket atSelectFlightTicket;

    public Builder setATFlightOrder(ATFlightOrder atFlightOrder) {
        this.atFlightOrder = atFlightOrder;
        return this;
    }

    public Builder setATSelectFlightTicket(ATSelectFlightTicket atSelectFlightTicket) {
        this.atSelectFlightTicket = atSelectFlightTicket;
        return this;
    }

    public ATFlightRepayTransmission build() {
        return new ATFlightRepayTransmission(this);
    }

}
}
