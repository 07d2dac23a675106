/*
 * Declares an empty class with no fields or methods.
 */
package com.velvadex.velvadex.model.flight_hotel;

public class ATFlightHotelOrder {
}
