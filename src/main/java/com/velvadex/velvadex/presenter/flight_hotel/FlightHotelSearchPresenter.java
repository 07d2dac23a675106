/*
 * Restores the flight+hotel search form from saved JSON, fills gaps from string resources and
 * view-derived date offsets, and keeps travel dates from lying in the past. It also builds
 * calendar settings for picking check-in and check-out. applySearchData reads the view's saved
 * data and builds an ATFlightHotelTransmission with a single builder. It may rebuild that bean
 * with adjusted dates, then passes both the bean and the builder to fillTransmission. Plain and
 * FHT searches keep separate city and date fields. A view must be set before either method is
 * called.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.calendar.ATCalendarType;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelTransmissionView;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightHotelSearchPresenter {

    private FlightHotelTransmissionView view;

    private static final String TAG = FlightHotelSearchPresenter.class
            .getName();

    public void setView(FlightHotelTransmissionView view) {

        this.view = view;
    }
    public void detachView()
    {
        this.view = null;
    }



    public void applySearchData() throws JSONException {
        ATFlightHotelTransmission.Builder<ATHTRoomData> builder = new ATFlightHotelTransmission.Builder<ATHTRoomData>();

        // Without saved data, the default search JSON comes from a string resource, so the parse
        // below always receives some text. It throws JSONException if that text is not a JSON
        // object.
        String baseSearchData = view.getSavedSearchData();

        if (StringUtils.isEmpty(baseSearchData)) {
            baseSearchData = ATApplication.getAppContext().getString(R.string.flight_hotel_search);
        }

        JSONObject jsonObject = new JSONObject(baseSearchData);
        // optString returns the resource default when a key is absent, so a partial saved search
        // still yields every field.
        String cityNameFrom = jsonObject.optString("cityNameFrom", ATApplication.getAppContext().getString(R.string.flight_hotel_from_city_name));
        String startCityCode = jsonObject.optString("startCityCode", ATApplication.getAppContext().getString(R.string.flight_hotel_from_city_code));
        String cityNameTo = jsonObject.optString("cityNameTo", ATApplication.getAppContext().getString(R.string.flight_hotel_to_city_name));
        String endCityCode = jsonObject.optString("endCityCode", ATApplication.getAppContext().getString(R.string.flight_hotel_to_city_code));


        String cityNameFromFHT = jsonObject.optString("cityNameFromFHT", ATApplication.getAppContext().getString(R.string.flight_hotel_from_city_name));
        String startCityCodeFHT = jsonObject.optString("startCityCodeFHT", ATApplication.getAppContext().getString(R.string.flight_hotel_from_city_code));
        String cityNameToFHT = jsonObject.optString("cityNameToFHT", ATApplication.getAppContext().getString(R.string.flight_hotel_to_city_name));
        String endCityCodeFHT = jsonObject.optString("endCityCodeFHT", ATApplication.getAppContext().getString(R.string.flight_hotel_to_city_code));


        // Dates are kept as epoch-millisecond strings. The defaults are computed with
        // DateUtils.offsetFromToday using counts supplied by the view.
        String startTime = jsonObject.optString("startTime", String.valueOf(DateUtils.offsetFromToday(view.getAdultCount()).getTime()));
        String returnTime = jsonObject.optString("returnTime", String.valueOf(DateUtils.offsetFromToday(view.getAdultCount() + view.getChildCount()).getTime()));

        String startTimeFHT = jsonObject.optString("startTimeFHT", String.valueOf(DateUtils.offsetFromToday(view.getRoomCount()).getTime()));
        String returnTimeFHT = jsonObject.optString("returnTimeFHT", String.valueOf(DateUtils.offsetFromToday(view.getRoomCount() + view.getNightCount()).getTime()));

        // offsetStartTimeLong1 and offsetStartTimeLong2 are the return times used when a saved
        // start date turns out to be earlier than now.
        long todayLong = new Date().getTime();
        long offsetStartTimeLong1 = DateUtils.offsetDate(new Date(), view.getAdultCount() + view.getChildCount()).getTime();
        long offsetStartTimeLong2 = DateUtils.offsetDate(new Date(), view.getRoomCount() + view.getNightCount()).getTime();

        // A saved start earlier than the current instant is replaced together with its return
        // time, so the pair moves as a unit. The FHT pair below is checked the same way but
        // separately.
        if (Long.parseLong(startTime) < todayLong) {
            startTime = String.valueOf(DateUtils.offsetDate(new Date(), view.getAdultCount()).getTime());
            returnTime = String.valueOf(offsetStartTimeLong1);
        }

        if (Long.parseLong(startTimeFHT) < todayLong) {
            startTimeFHT = String.valueOf(DateUtils.offsetDate(new Date(), view.getRoomCount()).getTime());
            returnTimeFHT = String.valueOf(offsetStartTimeLong2);
        }

        String numOfChild = jsonObject.optString("numOfChild", ATApplication.getAppContext().getString(R.string.flight_hotel_num_of_children));
        String numOfAdult = jsonObject.optString("numOfAdult", ATApplication.getAppContext().getString(R.string.flight_hotel_num_of_adult));
        String addBedNum = jsonObject.optString("addBedNum", ATApplication.getAppContext().getString(R.string.flight_hotel_num_of_children));


        // The builder is kept and reused below, so a rebuild keeps every field set here and
        // changes only the dates.
        ATFlightHotelTransmission<ATHTRoomData> atFlightSearchBean = builder
                .cityNameFrom(cityNameFrom)
                .startCityCode(startCityCode)
                .cityNameTo(cityNameTo)
                .endCityCode(endCityCode)
                .cityNameFromFHT(cityNameFromFHT)
                .startCityCodeFHT(startCityCodeFHT)
                .cityNameToFHT(cityNameToFHT)
                .endCityCodeFHT(endCityCodeFHT)
                .startTime(startTime)
                .returnTime(returnTime)
                .startTimeFHT(startTimeFHT)
                .returnTimeFHT(returnTimeFHT)
                .numOfChild(numOfChild)
                .numOfAdult(numOfAdult)
                .addBedNum(addBedNum)
                .build();


        // A second pass on the built bean: when DateUtils.maxDate of the start date and maxDate1
        // returns maxDate1's instant, the start is reset to maxDate1 and the return is recomputed
        // from today.
        Date currentStartDate1 = new Date(Long.parseLong(atFlightSearchBean.startTime));
        Date maxDate1 = DateUtils.offsetFromToday(view.getAdultCount());

        if (DateUtils.maxDate(currentStartDate1, maxDate1).getTime() == maxDate1.getTime()) {
            atFlightSearchBean = builder.startTime(String.valueOf(maxDate1.getTime()))
                    .returnTime(String.valueOf(DateUtils.offsetFromToday(view.getAdultCount() + view.getChildCount()).getTime())).build();
        }

        // Same check for the FHT pair, applied after the first so both adjustments end up in the
        // final bean.
        Date currentStartDate2 = new Date(Long.parseLong(atFlightSearchBean.startTimeFHT));
        Date maxDate2 = DateUtils.offsetFromToday(view.getRoomCount());

        if (DateUtils.maxDate(currentStartDate2, maxDate2).getTime() == maxDate2.getTime()) {
            atFlightSearchBean = builder.startTimeFHT(String.valueOf(maxDate2.getTime()))
                    .returnTimeFHT(String.valueOf(DateUtils.offsetFromToday(view.getRoomCount() + view.getNightCount()).getTime())).build();
        }

        // The view also receives the builder, which still holds every value set above.
        view.fillTransmission(atFlightSearchBean, builder);

    }

    /**
     * Returns a new calendar configuration for the flight+hotel calendar, with selection mode 2
     * and a longest selection of 10. flag picks which pair of view getters supplies the two
     * preselected dates. Both values are parsed with Long.parseLong as epoch milliseconds, which
     * throws NumberFormatException on non-numeric text.
     */
    public ATCalendarMode createCalendarMode(boolean flag) {

        ATCalendarMode calendarMode = new ATCalendarMode();
        calendarMode.setCurrentSelectMode(2);
        calendarMode.setCalendarType(ATCalendarType.FLIGHT_HOTEL);
        calendarMode.setFirstText(ATApplication.getAppContext().getString(R.string.flight_hotel_check_in));
        calendarMode.setLongestSelectedDate(10);
        calendarMode.setSecondText(ATApplication.getAppContext().getString(R.string.flight_hotel_check_out));
        calendarMode.setSameDateShowText(ATApplication.getAppContext().getString(R.string.not_support_same_date_flight));

        if (flag) {
            calendarMode.setFirstDate(Long.parseLong(view.getCheckInDate()));
            calendarMode.setSecondDate(Long.parseLong(view.getCheckOutDate()));
        } else {
            calendarMode.setFirstDate(Long.parseLong(view.getHotelName()));
            calendarMode.setSecondDate(Long.parseLong(view.getRoomName()));
        }
        return calendarMode;
    }

}
