/*
 * Stand-in for the Baidu location SDK's BDLocation: one location result. The stand-in
 * LocationClient fills it from the place the settings name (see LocationClient).
 */
package com.baidu.location;

public class BDLocation {

    /** Result types, with the SDK's values. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String country;
    private final String countryCode;
    private final String city;
    private final String cityCode;
    private final String addrStr;

    /**
     * Package-private here, with the values fixed at construction; the SDK's BDLocation has a
     * public constructor and setters.
     */
    BDLocation(int locType, double latitude, double longitude, String country, String countryCode,
               String city, String cityCode, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.countryCode = countryCode;
        this.city = city;
        this.cityCode = cityCode;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
