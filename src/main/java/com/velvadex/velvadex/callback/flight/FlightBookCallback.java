/*
 * Flight booking callback: besides the typed booking response, the implementer supplies the
 * selected ticket and the order being booked.
 */
package com.velvadex.velvadex.callback.flight;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.ATFlightBook;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;

/**
 * flight book call back
 */
public interface FlightBookCallback extends ApiCallback<ATFlightBook> {

    ATSelectFlightTicket getSelectedTicket();

    ATFlightOrder getOrder();
}
