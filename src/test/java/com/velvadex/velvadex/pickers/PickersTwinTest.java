package com.velvadex.velvadex.pickers;

import static com.velvadex.velvadex.pickers.PickersSupport.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.citylist.ATCountryNewActivity;
import com.velvadex.velvadex.activity.citylist.ATFHAndFHTCityListActivity;
import com.velvadex.velvadex.activity.citylist.ATFlightTicketCityListNewActivity;
import com.velvadex.velvadex.activity.citylist.ATHotelCityListNewActivity;
import com.velvadex.velvadex.activity.citylist.ATTourAndHTCityListActivity;
import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.widget.ATLetterListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The other-version pickers in activity.citylist, which nothing starts, each from its own intent:
 * one test each for what it does differently from the picker that PickersTest walks.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTwinTest {

    @Before
    public void setUp() throws Exception {
        PickersSupport.reset();
    }

    /**
     * J15 twin: it keeps the backend's lists in its own cache and shows them on the next opening
     * without asking again, also after the older picker has saved its cache.
     */
    @Test
    public void countryNewPickerUsesItsOwnCachedLists() {
        AppTestSupport.launch(ATCountryActivity.class, new Intent());
        assertTrue(AppTestSupport.waitFor(() -> !BackendServer.state().calls("70100008").isEmpty(), 5000));
        ATCountryNewActivity first = AppTestSupport.launch(ATCountryNewActivity.class, new Intent());
        ListView firstList = (ListView) first.findViewById(R.id.lv_city_country_list);
        assertTrue(AppTestSupport.waitFor(() -> firstList.getAdapter() != null && firstList.getAdapter().getCount() > 1, 5000));
        int calls = BackendServer.state().calls("70100008").size();
        first.finish();

        ATCountryNewActivity second = AppTestSupport.launch(ATCountryNewActivity.class, new Intent());
        ListView list = (ListView) second.findViewById(R.id.lv_city_country_list);
        assertTrue(list.getAdapter().getCount() > 1);
        assertTrue(((LinearLayout) second.findViewById(R.id.ll_hot_country_container)).getChildCount() > 0);
        assertEquals(calls, BackendServer.state().calls("70100008").size());
        assertFalse(second.isFinishing());
    }

    /** J11 twin: the domestic full list comes from the backend (CITY_INFO_NEW); a pick is native. */
    @Test
    public void hotelNewPickerListsBackendCities() {
        ATHotelCityListNewActivity picker = AppTestSupport.launch(ATHotelCityListNewActivity.class,
                new Intent().putExtra("isDomesticCity", true).putExtra("searchCity", "Beijing"));
        ATCity picked = pickFirstListed(picker);
        assertFalse(BackendServer.state().calls("10100014").isEmpty());
        Intent result = result(picker);
        assertEquals(picked.getCityCode(), ((ATCity) result.getSerializableExtra("AT_FLAG")).getCityCode());
        assertTrue(result.getBooleanExtra("isNativeCity", false));
    }

    /** J10 twin: it opens on an international tab whose full list is its own bundled list, in letter order. */
    @Test
    public void flightNewPickerListsInternationalCities() {
        ATFlightTicketCityListNewActivity picker = AppTestSupport.launch(ATFlightTicketCityListNewActivity.class,
                new Intent().putExtra("FLIGHT_CITY", "Singapore"));
        ATCity picked = pickFirstListed(picker);
        assertEquals("Bangkok", picked.getCityChineseName());
        assertEquals(picked.getCityCode(), ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
    }

    /** J13 twin: its full list of tour cities comes from the backend (TOUR_CITY_CODE). */
    @Test
    public void tourNewPickerListsBackendTourCities() {
        ATTourAndHTCityListActivity picker = AppTestSupport.launch(ATTourAndHTCityListActivity.class,
                new Intent().putExtra("isTourCity", true).putExtra("FLIGHT_CITY", "Bangkok"));
        ATCity picked = pickFirstListed(picker);
        assertFalse(BackendServer.state().calls("20100001").isEmpty());
        assertEquals(picked.getCityCode(), ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
    }

    /** J13 twin: an answer with domestic cities only still fills the domestic tab's hot cities. */
    @Test
    public void tourNewPickerShowsDomesticCitiesWhenNoneAreInternational() {
        com.alibaba.fastjson.JSONArray domestic = new com.alibaba.fastjson.JSONArray();
        for (Object city : BackendServer.data().list("cities")) {
            if ("CN".equals(((com.alibaba.fastjson.JSONObject) city).getString("countryCode"))) {
                domestic.add(city);
            }
        }
        BackendServer.data().replace("cities", domestic);
        try {
            ATCity current = new ATCity();
            current.setCityChineseName("Chengdu");
            current.setCountryCode("CN");
            ATTourAndHTCityListActivity picker = AppTestSupport.launch(ATTourAndHTCityListActivity.class,
                    new Intent().putExtra("current_city", current));
            assertTrue(AppTestSupport.waitFor(() -> !PickersSupport.<List<?>>field(picker, "cachedCities").isEmpty(), 5000));
            AppTestSupport.tapWord(picker.getWindow().getDecorView(), "Beijing");
            assertEquals("BJS", ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
        } finally {
            BackendServer.data().reset();
        }
    }

    /**
     * J14 twin: its full list of flight+hotel cities comes from the backend (FLIGHT_HOTEL_CITY_CODE),
     * in letter order; the letter bar holds the fixed entries and each city letter once, and a
     * touch on a letter leads to its first city.
     */
    @Test
    public void flightHotelNewPickerListsBackendCities() {
        ATFHAndFHTCityListActivity picker = AppTestSupport.launch(ATFHAndFHTCityListActivity.class,
                new Intent().putExtra("FLIGHT_CITY", "Singapore").putExtra("flightHotelCityTag", 2)
                        .putExtra("isFlightHotelCity", true).putExtra("is_domestic", false));
        ListView list = (ListView) picker.findViewById(R.id.lv_city_country_list);
        ATLetterListView bar = (ATLetterListView) picker.findViewById(R.id.letter_index_view);
        assertTrue(AppTestSupport.waitFor(() -> PickersSupport.<String[]>field(bar, "letters").length > 0
                && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount(), 5000));
        List<String> shown = Arrays.asList(PickersSupport.<String[]>field(bar, "letters"));
        List<String> expected = new ArrayList<>(Arrays.asList("Current", "Hot"));
        int lastLetterRow = 0;
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            String letter = ((ATCity) list.getAdapter().getItem(i)).getIndexLetter();
            if (!expected.contains(letter)) {
                expected.add(letter);
                lastLetterRow = i;
            }
        }
        assertEquals(expected, shown);
        // A touch on the last letter leads to that letter's first city.
        float y = (shown.size() - 0.5f) * bar.getHeight() / shown.size();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, y, 0));
        int row = lastLetterRow;
        assertTrue(AppTestSupport.waitFor(() -> list.getSelectedItemPosition() == row, 5000));
        ATCity picked = pickFirstListed(picker);
        assertFalse(BackendServer.state().calls("50100008").isEmpty());
        assertEquals("Bangkok", picked.getCityChineseName());
        assertEquals(picked.getCityCode(), ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
    }

    /** Waits for the full list below the headers and taps its first city. */
    private static ATCity pickFirstListed(Activity picker) {
        ListView list = (ListView) picker.findViewById(R.id.lv_city_country_list);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount(), 5000));
        int first = list.getHeaderViewsCount();
        ATCity city = (ATCity) list.getAdapter().getItem(first);
        list.performItemClick(null, first, 0);
        return city;
    }
}
