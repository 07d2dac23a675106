package com.velvadex.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * City and country pickers: the hot cities of each product (data/cities.json, field "hot" names
 * the products a city is hot for). FLIGHT_HOT_CITY_CODE 30100005 (both regions, ATFlightCityResponse),
 * NATIVE_HOT_CITY 10100013 / INTERNATIONAL_HOT_CITY 10100012 (List&lt;ATCity&gt; of one region),
 * TOUR_HOT_CITY_CODE 20100011 / HOTEL_TOUR_HOT_CITY_CODE 40100009 (ATTourDestCity and
 * ATTourDestCityNew), their full
 * lists TOUR_CITY_CODE 20100001 / HOTEL_ATTRACTIONS_CITY_LIST 40100001, and the flight+hotel codes
 * (ATFlightHotelCityResponse): FLIGHT_HOTEL_CITY_CODE 50100008, FLIGHT_HOTEL_HOT_CITY_CODE 50100010,
 * FLIGHT_HOTEL_TOUR_CITY_CODE 60100001, FLIGHT_HOTEL_TOUR_HOT_CITY_CODE 60100014; countries
 * (data/countries.json) by COUNTRY_INFO_CODE 70100008 and COUNTRY_INFO_NEW_CODE 70100020; the new
 * city list CITY_INFO_NEW_CODE 10100014.
 */
public final class PickerHandlers {

    public static final String FLIGHT_HOT_CITY_CODE = "30100005";
    public static final String NATIVE_HOT_CITY = "10100013";
    public static final String INTERNATIONAL_HOT_CITY = "10100012";
    public static final String TOUR_HOT_CITY_CODE = "20100011";
    public static final String HOTEL_TOUR_HOT_CITY_CODE = "40100009";
    public static final String TOUR_CITY_CODE = "20100001";
    public static final String HOTEL_ATTRACTIONS_CITY_LIST = "40100001";
    public static final String FLIGHT_HOTEL_CITY_CODE = "50100008";
    public static final String FLIGHT_HOTEL_HOT_CITY_CODE = "50100010";
    public static final String FLIGHT_HOTEL_TOUR_CITY_CODE = "60100001";
    public static final String FLIGHT_HOTEL_TOUR_HOT_CITY_CODE = "60100014";
    public static final String COUNTRY_INFO_CODE = "70100008";
    public static final String COUNTRY_INFO_NEW_CODE = "70100020";
    public static final String CITY_INFO_NEW_CODE = "10100014";
    /** ATFlightHotelCityTypeEnum.DOMESTIC_CITY. */
    static final int DOMESTIC_CITY = 1;
    /** Country code of the domestic region. */
    static final String DOMESTIC = "CN";

    private PickerHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(FLIGHT_HOT_CITY_CODE, call -> {
            JSONObject data = new JSONObject(true);
            data.put("cities", hotCities("flight", null));
            return data;
        });
        registry.register(NATIVE_HOT_CITY, call -> hotCities("hotel", true));
        registry.register(INTERNATIONAL_HOT_CITY, call -> hotCities("hotel", false));
        registry.register(TOUR_HOT_CITY_CODE, call -> tourCities("tour", call));
        registry.register(HOTEL_TOUR_HOT_CITY_CODE, call -> tourCities("hotelTour", call));
        registry.register(TOUR_CITY_CODE, call -> tourCities(null, call));
        registry.register(HOTEL_ATTRACTIONS_CITY_LIST, call -> tourCities(null, call));
        registry.register(FLIGHT_HOTEL_CITY_CODE, call -> {
            // ATFlightHotelCityRequest {cityType, lastTime}: every city of that region.
            int cityType = call.intParam("cityType", DOMESTIC_CITY);
            JSONObject data = new JSONObject(true);
            data.put("citys", flightHotelCities(hotCities(null, cityType == DOMESTIC_CITY)));
            data.put("cityType", cityType);
            return data;
        });
        registry.register(COUNTRY_INFO_CODE, PickerHandlers::countries);
        registry.register(COUNTRY_INFO_NEW_CODE, PickerHandlers::newCountries);
        registry.register(CITY_INFO_NEW_CODE, call -> {
            // ATNewCityRequest {groupId, lastTime} -> ATNewCityResponse {cities}: every city as ATNewCity.
            List<JSONObject> cities = new ArrayList<>();
            for (JSONObject city : hotCities(null, null)) {
                JSONObject bean = new JSONObject(true);
                bean.put("cityCode", city.getString("cityCode"));
                bean.put("cityChineseName", city.getString("cityChineseName"));
                bean.put("cityEnglishName", city.getString("cityEnglishName"));
                bean.put("countryCode", city.getString("countryCode"));
                cities.add(bean);
            }
            JSONObject data = new JSONObject(true);
            data.put("cities", cities);
            return data;
        });
        registry.register(FLIGHT_HOTEL_HOT_CITY_CODE, call -> flightHotelHot("flightHotel"));
        registry.register(FLIGHT_HOTEL_TOUR_HOT_CITY_CODE, call -> flightHotelHot("flightHotelTour"));
        registry.register(FLIGHT_HOTEL_TOUR_CITY_CODE, call -> {
            // Departures are the domestic cities, destinations the international ones.
            JSONObject data = new JSONObject(true);
            data.put("departCities", flightHotelCities(hotCities(null, true)));
            data.put("destCities", flightHotelCities(hotCities(null, false)));
            return data;
        });
    }

    /**
     * ATCountryRequest {lastUpdateTime} -> List&lt;ATCountryModel&gt;: the countries updated on or
     * after that day (all when it is absent), by first letter.
     */
    static Object countries(ApiCall call) {
        String since = call.str("lastUpdateTime");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject country : BackendServer.data().list("countries").toJavaList(JSONObject.class)) {
            if (since == null || country.getString("updateTime").compareTo(since) >= 0) {
                country.remove("updateTime");
                found.add(country);
            }
        }
        found.sort((a, b) -> a.getString("firstPinYin").compareTo(b.getString("firstPinYin")));
        return found;
    }

    /**
     * ATNewCountryRequest {lastTime} -> ATNewCountryResponse {countries}: the countries updated on
     * or after that day (all when it is absent) as ATNewCountry beans, by name.
     */
    static Object newCountries(ApiCall call) {
        String since = call.str("lastTime");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject country : BackendServer.data().list("countries").toJavaList(JSONObject.class)) {
            if (since == null || country.getString("updateTime").compareTo(since) >= 0) {
                JSONObject bean = new JSONObject(true);
                bean.put("countryCode", country.getString("countryCode"));
                bean.put("chineseName", country.getString("chineseName"));
                bean.put("englishName", country.getString("englishName"));
                bean.put("phoneCode", country.getString("phoneCode"));
                found.add(bean);
            }
        }
        found.sort((a, b) -> a.getString("englishName").compareTo(b.getString("englishName")));
        JSONObject data = new JSONObject(true);
        data.put("countries", found);
        return data;
    }

    /** {hotCitysCN, hotCitysInternational}: the product's hot cities of each region. */
    static Object flightHotelHot(String product) {
        JSONObject data = new JSONObject(true);
        data.put("hotCitysCN", flightHotelCities(hotCities(product, true)));
        data.put("hotCitysInternational", flightHotelCities(hotCities(product, false)));
        return data;
    }

    /** The cities as ATFlightHotelCity beans. */
    static List<JSONObject> flightHotelCities(List<JSONObject> cities) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject city : cities) {
            JSONObject fhCity = new JSONObject(true);
            fhCity.put("cityCode", city.getString("cityCode"));
            fhCity.put("cityName", city.getString("cityChineseName"));
            fhCity.put("countryCode", city.getString("countryCode"));
            fhCity.put("countryName", city.getString("countryChineseName"));
            fhCity.put("fullSpellingName", city.getString("fullSpellingName"));
            fhCity.put("acronym", city.getString("simpleSpellingName"));
            fhCity.put("cityNormalName", city.getString("cityChineseName"));
            found.add(fhCity);
        }
        return found;
    }

    /**
     * The cities hot for a product (every city, by name, for a null product) as ATCity beans;
     * domestic true/false keeps one region, null both.
     */
    static List<JSONObject> hotCities(String product, Boolean domestic) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject city : BackendServer.data().list("cities").toJavaList(JSONObject.class)) {
            boolean inRegion = domestic == null || domestic == DOMESTIC.equals(city.getString("countryCode"));
            if (inRegion && (product == null || city.getJSONArray("hot").contains(product))) {
                city.remove("hot");
                found.add(city);
            }
        }
        if (product == null) {
            // Full lists come in letter order, as the pickers' letter index expects.
            found.sort((a, b) -> a.getString("fullSpellingName").compareTo(b.getString("fullSpellingName")));
        }
        return found;
    }

    /**
     * ATTourCityRequest {subProduct} -> ATTourDestCity {destCities}: the product's hot cities (all
     * for null) as ATTourCity beans; a subProduct other than "All" keeps that country code's. The
     * same cities by region for ATTourDestCityNew {internationalCities, domesticCities}.
     */
    static Object tourCities(String product, ApiCall call) {
        String subProduct = call.str("subProduct");
        List<JSONObject> cities = new ArrayList<>();
        List<JSONObject> international = new ArrayList<>();
        List<JSONObject> domestic = new ArrayList<>();
        for (JSONObject city : hotCities(product, null)) {
            if (subProduct != null && !"All".equalsIgnoreCase(subProduct)
                    && !subProduct.equalsIgnoreCase(city.getString("countryCode"))) {
                continue;
            }
            JSONObject tourCity = new JSONObject(true);
            tourCity.put("cityCode", city.getString("cityCode"));
            tourCity.put("cityName", city.getString("cityChineseName"));
            tourCity.put("cityNameEn", city.getString("cityEnglishName"));
            tourCity.put("cityNamePY", city.getString("fullSpellingName"));
            tourCity.put("cityNameInitial", city.getString("fullSpellingName").substring(0, 1).toUpperCase());
            tourCity.put("countryCode", city.getString("countryCode"));
            tourCity.put("countryName", city.getString("countryChineseName"));
            cities.add(tourCity);
            // A copy: fastjson writes a bean met twice as a "$ref", which the app reads as null.
            (DOMESTIC.equals(city.getString("countryCode")) ? domestic : international).add((JSONObject) tourCity.clone());
        }
        JSONObject data = new JSONObject(true);
        data.put("destCities", cities);
        data.put("internationalCities", international);
        data.put("domesticCities", domestic);
        return data;
    }
}
