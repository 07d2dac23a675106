package com.velvadex.velvadex.model;

public class ATHotelDetailRooms {
}
