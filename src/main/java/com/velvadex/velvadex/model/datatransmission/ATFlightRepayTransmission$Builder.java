package com.velvadex.velvadex.model.datatransmission;

import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;

/**
 * Either setter may be skipped, and the matching field of the built object is then null. Every
 * build call returns a new object.
 */
public class ATFlightRepayTransmission$Builder {

    ATFlightOrder atFlightOrder;
    ATSelectFlightTicket atSelectFlightTicket;

    public ATFlightRepayTransmission$Builder setATFlightOrder(ATFlightOrder atFlightOrder) {
        this.atFlightOrder = atFlightOrder;
        return this;
    }

    public ATFlightRepayTransmission$Builder setATSelectFlightTicket(ATSelectFlightTicket atSelectFlightTicket) {
        this.atSelectFlightTicket = atSelectFlightTicket;
        return this;
    }

    public ATFlightRepayTransmission build() {
        return new ATFlightRepayTransmission(this);
    }

}
