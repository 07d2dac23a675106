package com.velvadex.velvadex.api.request;

import java.io.Serializable;

/**
 * The parameters of a flight payment (ATNetworkService.flightPay); no screen sends it yet.
 */
public class ATFlightPayParametersRequest implements Serializable {
}
