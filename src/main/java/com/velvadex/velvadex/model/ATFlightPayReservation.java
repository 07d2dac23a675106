package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * The finalized flight reservation (ATNetworkService.flightPayFinalize); no screen reads its fields.
 */
public class ATFlightPayReservation implements Serializable {
}
