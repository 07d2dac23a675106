/*
 * Declares no fields or methods, so an instance carries no request data.
 */
package com.velvadex.velvadex.api.request.tour;

public class ATHotelTourDetailRequest {
}
