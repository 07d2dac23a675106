/*
 * Launches each city or country picker with the extras its caller sets, waits for its hot list,
 * confirms the backend recorded the matching call code, taps an entry and reads the picked ATCity
 * or ATCountry back from the result intent. Private grids, lists and header views are reached
 * through PickersSupport.field; grid cells are bound and tapped through their adapter in
 * clickCity. The history tests launch one picker twice, so the second opening shows what the first
 * stored in preferences, which reset clears before every test.
 */
package com.velvadex.velvadex.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.velvadex.velvadex.pickers.PickersSupport.field;
import static com.velvadex.velvadex.pickers.PickersSupport.result;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight.ATFlightTicketCityListActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelOrFHTCityListActivity;
import com.velvadex.velvadex.activity.hotel.ATCitySearchActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelCityListActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATTourOrHTCityListActivity;
import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.widget.ATLetterListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * City and country pickers (J10-J15): each started from the intent its caller builds, the hot
 * lists coming from the backend, and the picked city or country coming back as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void setUp() throws Exception {
        // Clears preferences too, so histories and caches from earlier tests cannot show up in the
        // lists checked here.
        PickersSupport.reset();
    }

    /** J10: flight search's origin picker on the domestic tab returns a backend hot city. */
    @Test
    public void flightPickerReturnsHotCity() {
        ATFlightTicketCityListActivity picker = AppTestSupport.launch(ATFlightTicketCityListActivity.class,
                new Intent().putExtra("FLIGHT_CITY", "Beijing"));
        // Read by field name; on this domestic origin picker the grid of that name holds the
        // backend's hot cities.
        AdapterView<?> hotGrid = field(picker, "overseasCityGrid");
        assertTrue(AppTestSupport.waitFor(() -> hotGrid.getAdapter() != null && hotGrid.getAdapter().getCount() > 0, 5000));
        // The recorded call code shows the hot list came from the backend and not from bundled
        // data.
        assertFalse(BackendServer.state().calls("30100005").isEmpty());

        clickCity(hotGrid, R.id.tv_city, "Shanghai");

        ATCity city = (ATCity) result(picker).getSerializableExtra("selectCity");
        assertEquals("SHA", city.getCityCode());
        // The picked hot city comes back marked domestic.
        assertTrue(city.isDomesticCity());
    }

    /** J10 search and history: the last city of the bundled list is found; the pick is remembered. */
    @Test
    public void flightPickerSearchesBundledListAndKeepsHistory() {
        ATFlightTicketCityListActivity picker = AppTestSupport.launch(ATFlightTicketCityListActivity.class,
                new Intent().putExtra("FLIGHT_CITY", "Singapore"));
        ((EditText) picker.findViewById(R.id.searchEditText)).setText("xyz");
        TextView none = (TextView) picker.findViewById(R.id.noResultTextView);
        // A query matching no bundled city shows the no-result text.
        assertTrue(none.isShown());
        assertEquals("No results", none.getText().toString());
        ((EditText) picker.findViewById(R.id.searchEditText)).setText("tok");
        ListView results = (ListView) picker.findViewById(R.id.searchListView);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The query matches exactly one bundled city, which comes back with code TYO.
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        assertEquals("TYO", ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());

        // A second opening lists the city just picked first in the recent grid, read from
        // preferences.
        ATFlightTicketCityListActivity again = AppTestSupport.launch(ATFlightTicketCityListActivity.class,
                new Intent().putExtra("FLIGHT_CITY", "Singapore"));
        AdapterView<?> recentGrid = field(again, "recentCityGrid");
        assertEquals("Tokyo", ((ATCity) recentGrid.getAdapter().getItem(0)).getCityChineseName());
    }

    /** J11: the hotel search's international picker shows that region's hot cities. */
    @Test
    public void hotelPickerReturnsHotCityOfRegion() {
        ATHotelCityListActivity picker = AppTestSupport.launch(ATHotelCityListActivity.class,
                new Intent().putExtra("isDomesticCity", false).putExtra("searchCity", "Singapore"));
        AdapterView<?> hotGrid = field(picker, "overseasCityGrid");
        assertTrue(AppTestSupport.waitFor(() -> hotGrid.getAdapter() != null && hotGrid.getAdapter().getCount() > 0, 5000));
        assertFalse(BackendServer.state().calls("10100012").isEmpty());
        // No hot city of this region may carry country code CN.
        for (int i = 0; i < hotGrid.getAdapter().getCount(); i++) {
            assertFalse("CN".equals(((ATCity) hotGrid.getAdapter().getItem(i)).getCountryCode()));
        }

        clickCity(hotGrid, R.id.city_name, "Kuala Lumpur");

        Intent result = result(picker);
        assertEquals("KUL", ((ATCity) result.getSerializableExtra("AT_FLAG")).getCityCode());
        // Defaults to true, so a missing extra also fails.
        assertFalse(result.getBooleanExtra("isNativeCity", true));
    }

    /**
     * J11 full list: every bundled city is listed in letter order, the letter "S" leads to its
     * first city, and the last city of the list can be picked.
     */
    @Test
    public void hotelPickerListsEveryBundledCityInLetterOrder() {
        ATHotelCityListActivity picker = AppTestSupport.launch(ATHotelCityListActivity.class,
                new Intent().putExtra("isDomesticCity", true).putExtra("searchCity", "Beijing"));
        ListView list = (ListView) picker.findViewById(R.id.cityListView);
        // Header rows come first in the adapter, so the loop starts after them.
        int headers = list.getHeaderViewsCount();
        StringBuilder names = new StringBuilder();
        for (int i = headers; i < list.getAdapter().getCount(); i++) {
            names.append(((ATCity) list.getAdapter().getItem(i)).getCityChineseName()).append(' ');
        }
        // All five bundled cities in letter order, each followed by a space.
        assertEquals("Beijing Chengdu Guangzhou Shanghai Shenzhen ", names.toString());

        ATLetterListView letters = (ATLetterListView) picker.findViewById(R.id.letterListView);
        String[] shown = field(letters, "letters");
        // The middle of the letter's band in the index strip: (index + 0.5) * height /
        // letterCount; e.g. index 3 of 26 with a 520-pixel strip gives 3.5 * 20 = 70.
        float y = (Arrays.asList(shown).indexOf("S") + 0.5f) * letters.getHeight() / shown.length;
        // The down-up pair is sent again on each poll until the list's selection lands.
        assertTrue(AppTestSupport.waitFor(() -> {
            letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
            letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, y, 0));
            // headers + 3 is Shanghai, the first city under "S" in the order above.
            return list.getSelectedItemPosition() == headers + 3;
        }, 5000));

        // headers + 4 is Shenzhen, the last city, which comes back as SZX.
        list.performItemClick(null, headers + 4, 0);
        assertEquals("SZX", ((ATCity) result(picker).getSerializableExtra("AT_FLAG")).getCityCode());
    }

    /** J12: type-ahead over the lists it is given; the pick is returned and kept as history. */
    @Test
    public void citySearchReturnsTypedCityAndKeepsHistory() {
        // The search screen only searches the lists handed to it, here one domestic and one
        // international city.
        Intent intent = new Intent()
                .putExtra("nativeCityList", cities("BJS", "Beijing", "beijing"))
                .putExtra("internationalCityList", cities("SIN", "Singapore", "singapore"));
        ATCitySearchActivity search = AppTestSupport.launch(ATCitySearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.search_editText)).setText("sing");
        ListView results = (ListView) search.findViewById(R.id.result_listView);
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        assertEquals("SIN", ((ATCity) result(search).getSerializableExtra("AT_FLAG")).getCityCode());

        // Same intent again; the history list now starts with the city picked above.
        ATCitySearchActivity again = AppTestSupport.launch(ATCitySearchActivity.class, intent);
        ListView history = (ListView) again.findViewById(R.id.history_listView);
        assertEquals("Singapore", ((ATCity) history.getAdapter().getItem(0)).getCityChineseName());
    }

    /**
     * One-city list; name and spelling fill the fields the search compares against, and one name
     * serves for both name fields.
     */
    private static ArrayList<ATCity> cities(String code, String name, String spelling) {
        ATCity city = new ATCity();
        city.setCityCode(code);
        city.setCityChineseName(name);
        city.setCityEnglishName(name);
        city.setFullSpellingName(spelling);
        ArrayList<ATCity> list = new ArrayList<>();
        list.add(city);
        return list;
    }

    /**
     * J13: the tour picker shows the backend's hot tour cities, lists each tour city once on its
     * first opening, and returns the one picked.
     */
    @Test
    public void tourPickerReturnsHotTourCity() {
        ATTourOrHTCityListActivity picker = AppTestSupport.launch(ATTourOrHTCityListActivity.class,
                new Intent().putExtra("isTourCity", true).putExtra("FLIGHT_CITY", "Bangkok"));
        AdapterView<?> hotGrid = field(picker, "overseasCityGrid");
        assertTrue(AppTestSupport.waitFor(() -> hotGrid.getAdapter() != null && hotGrid.getAdapter().getCount() > 0, 5000));
        assertFalse(BackendServer.state().calls("20100011").isEmpty());
        ListView list = field(picker, "cityListView");
        // Waits until the list holds rows beyond its headers, i.e. the first load has landed.
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount(), 5000));
        // The cache save and reload that follow the backend's answer must not list the cities again.
        assertFalse(AppTestSupport.waitFor(() -> listedTwice(list), 1500));

        clickCity(hotGrid, R.id.tv_city, "Tokyo");

        assertEquals("TYO", ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
    }

    /** Whether a city code stands twice in the list below its headers. */
    private static boolean listedTwice(ListView list) {
        // Rows below the headers; the first code seen twice ends the scan with true.
        Set<String> codes = new HashSet<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            if (!codes.add(((ATCity) list.getAdapter().getItem(i)).getCityCode())) {
                return true;
            }
        }
        return false;
    }

    /** J14: the flight+hotel destination picker shows the international hot cities. */
    @Test
    public void flightHotelPickerReturnsHotCity() {
        ATFlightHotelOrFHTCityListActivity picker = AppTestSupport.launch(ATFlightHotelOrFHTCityListActivity.class,
                new Intent().putExtra("FLIGHT_CITY", "Singapore").putExtra("flightHotelCityTag", 2)
                        .putExtra("isFlightHotelCity", true));
        AdapterView<?> hotGrid = field(picker, "overseasCityGrid");
        assertTrue(AppTestSupport.waitFor(() -> hotGrid.getAdapter() != null && hotGrid.getAdapter().getCount() > 0, 5000));
        assertFalse(BackendServer.state().calls("50100010").isEmpty());

        clickCity(hotGrid, R.id.tv_city, "Kuala Lumpur");

        assertEquals("KUL", ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
    }

    /** J15: sign-up's country picker lists the backend's hot countries with phone codes. */
    @Test
    public void countryPickerReturnsHotCountry() {
        ATCountryActivity picker = AppTestSupport.launch(ATCountryActivity.class,
                new Intent().putExtra("is_show_country_code", true));
        // The hot countries are rows in a container inside the list's header view, not adapter
        // items.
        LinearLayout hot = (LinearLayout) ((View) field(picker, "headerView")).findViewById(R.id.ll_hot_country_container);
        assertTrue(AppTestSupport.waitFor(() -> hot.getChildCount() > 0, 5000));
        assertFalse(BackendServer.state().calls("70100008").isEmpty());

        View singapore = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            View row = hot.getChildAt(i);
            if ("Singapore".equals(((TextView) row.findViewById(R.id.hot_country_name_textView)).getText().toString())) {
                singapore = row;
                assertEquals("65", ((TextView) row.findViewById(R.id.hot_phone_code_textView)).getText().toString());
            }
        }
        // Fails if no hot row shows Singapore.
        assertNotNull(singapore);
        singapore.performClick();

        // The picked country comes back under "phoneCode" with both its abbreviation and its phone
        // code.
        ATCountry country = (ATCountry) result(picker).getSerializableExtra("phoneCode");
        assertEquals("SG", country.getCountryAbbreviation());
        assertEquals("65", country.getPhoneCode());
    }

    /** J15 search: typing filters the full list; a name nothing matches shows the no-result text. */
    @Test
    public void countryPickerSearch() {
        // Search filters the full list, so the test waits for the backend call and the list's
        // adapter before typing.
        ATCountryActivity picker = AppTestSupport.launch(ATCountryActivity.class, new Intent());
        assertTrue(AppTestSupport.waitFor(() -> BackendServer.state().calls("70100008").size() > 0
                && ((ListView) picker.findViewById(R.id.city_listView)).getAdapter() != null, 5000));
        EditText search = (EditText) picker.findViewById(R.id.search_editText);
        ListView results = (ListView) picker.findViewById(R.id.search_listView);

        search.setText("zz");
        // No country matches "zz", so the no-result text shows.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.no_result_textView).getVisibility());

        search.setText("thai");
        // "thai" matches only Thailand, which comes back as TH.
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        assertEquals("TH", ((ATCountry) result(picker).getSerializableExtra("phoneCode")).getCountryAbbreviation());
    }

    /** Binds every cell of a city grid in order and taps the one showing the name. */
    private static void clickCity(AdapterView<?> grid, int labelId, String name) {
        Adapter adapter = grid.getAdapter();
        TextView wanted = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh cell for each position.
            TextView label = adapter.getView(i, null, grid).findViewById(labelId);
            if (name.equals(label.getText().toString())) {
                // The last matching label is kept if the name shows more than once.
                wanted = label;
            }
        }
        assertNotNull(name + " not in the grid", wanted);
        // The label itself is clicked, so the listener set on the cell's view runs rather than the
        // grid's item click.
        wanted.performClick();
    }
}
