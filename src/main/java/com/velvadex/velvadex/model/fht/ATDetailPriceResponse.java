/*
 * Holds a price-detail result with plain accessors: a list of per-room prices, a whole-number
 * total and a list of price entries.
 */
package com.velvadex.velvadex.model.fht;

import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;

import java.util.List;

public class ATDetailPriceResponse {
    /**
     * Has no access modifier, so classes in this package can read and replace it without going
     * through the accessors.
     */
    List<ATFlightHotelRoom> roomsPrice;
    private int totalAmount;
    private List<ATDetailPrice> prices;

    public List<ATFlightHotelRoom> getRoomsPrice() {
        return roomsPrice;
    }

    public void setRoomsPrice(List<ATFlightHotelRoom> roomsPrice) {
        this.roomsPrice = roomsPrice;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ATDetailPrice> getPrices() {
        return prices;
    }

    public void setPrices(List<ATDetailPrice> prices) {
        this.prices = prices;
    }
}
