package com.velvadex.velvadex.api.request.tour;

import java.io.Serializable;

/**
 * Confirms a hotel+tour reservation for payment (ATNetworkService.hotelTourPay); no screen sends it yet.
 */
public class ATTourConfirmReservationRequest implements Serializable {
}
