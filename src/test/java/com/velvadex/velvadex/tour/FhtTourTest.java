package com.velvadex.velvadex.tour;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTDetailActivity;
import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTTourListActivity;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATTourPackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Flight+hotel+tour J36-J37, from the list's own intent as the flight+hotel search sends it
 * (Shanghai to Bangkok, three nights, one adult).
 */
@RunWith(RobolectricTestRunner.class)
public class FhtTourTest {

    @Before
    public void setUp() {
        startBackend();
    }

    private static Intent search() {
        long day = 86400000L;
        long start = System.currentTimeMillis() + 10 * day;
        List<ATHTRoomData> rooms = new ArrayList<>();
        rooms.add(new ATHTRoomData());
        ATFlightHotelTransmission<ATHTRoomData> bean = new ATFlightHotelTransmission.Builder<ATHTRoomData>()
                .cityNameFromFHT("Shanghai").startCityCodeFHT("SHA").cityNameToFHT("Bangkok").endCityCodeFHT("BKK")
                .startTimeFHT(String.valueOf(start)).returnTimeFHT(String.valueOf(start + 3 * day))
                .numOfAdult("1").numOfChild("0").roomInfo(rooms).build();
        ATRoomDetail room = new ATRoomDetail();
        room.setAdult("1");
        room.setChildWithBed(new ArrayList<>());
        room.setChildWithoutBed(new ArrayList<>());
        List<ATRoomDetail> roomInfos = new ArrayList<>();
        roomInfos.add(room);
        return new Intent().putExtra("at_flight_search_bean", bean).putExtra("roomInfos", (Serializable) roomInfos);
    }

    private static ATFHTTourListActivity list() {
        ATFHTTourListActivity list = launch(ATFHTTourListActivity.class, search());
        ListView listView = (ListView) list.findViewById(R.id.af_flights_list);
        assertTrue(waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 1, 10000));
        return list;
    }

    @Test
    public void j36_listShowsTheDestinationsPackages() {
        ATFHTTourListActivity list = list();
        List<JSONObject> calls = BackendServer.state().calls("60100002");
        JSONObject request = calls.get(calls.size() - 1).getJSONObject("requestObject");
        assertEquals("BKK", request.getString("destCityCode"));
        assertEquals("SHA", request.getString("departCityCode"));
        // Three Bangkok packages under the row of recommended cities.
        assertEquals(4, ((ListView) list.findViewById(R.id.af_flights_list)).getAdapter().getCount());
    }

    @Test
    public void j37_detailShowsFlightHotelAndTours() {
        ATFHTTourListActivity list = list();
        ATTourPackage tour = new ATTourPackage();
        tour.setPackageID(3101);
        tour.setPackageName("Bangkok Grand Palace tour");
        list.openTourDetail(tour);
        ATFHTDetailActivity detail = follow(list, ATFHTDetailActivity.class);
        assertTrue(waitFor(() -> !BackendServer.state().calls("60100009").isEmpty()
                && ((TextView) detail.findViewById(R.id.total_price)).getText().length() > 0, 10000));
        List<JSONObject> calls = BackendServer.state().calls("60100004");
        assertEquals(3101, calls.get(calls.size() - 1).getJSONObject("requestObject").getIntValue("packageID"));
        assertFalse(((TextView) detail.findViewById(R.id.hotel_name)).getText().toString().isEmpty());
        assertEquals(1, ((ListView) detail.findViewById(R.id.tour_listView)).getAdapter().getCount());
    }
}
