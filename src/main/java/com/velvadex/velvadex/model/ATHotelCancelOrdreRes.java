package com.velvadex.velvadex.model;

/**
 * The data of a hotel order cancellation. The screen reads only the response's success flag, so
 * no field is mapped.
 */
public class ATHotelCancelOrdreRes {
}
