package com.velvadex.velvadex.model.datatransmission;

import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;

/**
 * Copies both values from the builder once and keeps no reference to it; the fields stay public
 * and writable.
 */
public class ATFlightRepayTransmission {

    public ATFlightOrder atFlightOrder;
    public ATSelectFlightTicket atSelectFlightTicket;

    public ATFlightRepayTransmission(ATFlightRepayTransmission$Builder atFlightRepayTransmissionBuilder) {
        this.atFlightOrder = atFlightRepayTransmissionBuilder.atFlightOrder;
        this.atSelectFlightTicket = atFlightRepayTransmissionBuilder.atSelectFlightTicket;
    }

}
