/*
 * Orders hotel rooms by ascending additional price for RoomSortClickListener. The raw Comparator
 * casts both arguments, so only ATFlightHotelRoom objects may be compared.
 */
package com.velvadex.velvadex.adapter2;

import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;

import java.util.Comparator;

class RoomPriceComparator implements Comparator {
    final RoomSortClickListener owner;

    RoomPriceComparator(RoomSortClickListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return comparePrice((ATFlightHotelRoom) obj1, (ATFlightHotelRoom) obj2);
    }

    public int comparePrice(ATFlightHotelRoom s1, ATFlightHotelRoom s2) {
        // Prices 80 and 120 give -1, so the 80 room sorts first.
        return (s1.getAddtionalPrice() > s2.getAddtionalPrice()) ? 1 :
                ((s1.getAddtionalPrice() == s2.getAddtionalPrice()) ? 0 : -1);
    }
}
