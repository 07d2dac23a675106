package com.velvadex.velvadex.model.flight_hotel;

public class ATOrderHotelDetail {
}
