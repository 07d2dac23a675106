package com.velvadex.velvadex.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.velvadex.velvadex.activity.citylist.ATCountryNewActivity;
import com.velvadex.velvadex.activity.citylist.ATFHAndFHTCityListActivity;
import com.velvadex.velvadex.activity.citylist.ATFlightTicketCityListNewActivity;
import com.velvadex.velvadex.activity.citylist.ATHotelCityListNewActivity;
import com.velvadex.velvadex.activity.citylist.ATTourAndHTCityListActivity;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The other-version pickers in activity.citylist, which nothing starts: each runs from its own
 * intent, its lists come from the backend, and the pick comes back as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTwinTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.state().reset();
        Field prefs = AppPreferences.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();
    }

    /** J15 twin: a hot country from the backend, with its phone code, comes back as "phoneCode". */
    @Test
    public void countryNewPickerReturnsHotCountry() {
        ATCountryNewActivity picker = AppTestSupport.launch(ATCountryNewActivity.class,
                new Intent().putExtra("is_show_country_code", true));
        LinearLayout hot = (LinearLayout) picker.findViewById(R.id.ll_hot_country_container);
        assertTrue(AppTestSupport.waitFor(() -> hot.getChildCount() > 0
                && !BackendServer.state().calls("70100020").isEmpty(), 5000));

        View singapore = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            View row = hot.getChildAt(i);
            if ("Singapore".equals(((TextView) row.findViewById(R.id.hot_country_name_textView)).getText().toString())) {
                singapore = row;
                assertEquals("65", ((TextView) row.findViewById(R.id.hot_phone_code_textView)).getText().toString());
            }
        }
        assertNotNull(singapore);
        singapore.performClick();

        ATCountry country = (ATCountry) result(picker).getSerializableExtra("phoneCode");
        assertEquals("SG", country.getCountryAbbreviation());
        assertEquals("65", country.getPhoneCode());
    }

    /** J15 twin search: typing filters the full list; a name nothing matches shows the no-result text. */
    @Test
    public void countryNewPickerSearch() {
        ATCountryNewActivity picker = AppTestSupport.launch(ATCountryNewActivity.class, new Intent());
        ListView list = (ListView) picker.findViewById(R.id.lv_city_country_list);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 5000));
        EditText search = (EditText) picker.findViewById(R.id.search_editText);
        ListView results = (ListView) picker.findViewById(R.id.lv_search_city_and_country);

        search.setText("zzz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.no_result_textView).getVisibility());

        search.setText("thai");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        assertEquals("TH", ((ATCountry) result(picker).getSerializableExtra("phoneCode")).getCountryAbbreviation());
    }

    /** J15 twin cache: a second opening shows the cached lists without asking the backend again. */
    @Test
    public void countryNewPickerUsesCachedLists() {
        ATCountryNewActivity first = AppTestSupport.launch(ATCountryNewActivity.class, new Intent());
        assertTrue(AppTestSupport.waitFor(() -> !AppPreferences.getInstance().getValue("countryInfoList.txt", "").equals(""), 5000));
        int calls = BackendServer.state().calls("70100008").size();
        first.finish();

        ATCountryNewActivity second = AppTestSupport.launch(ATCountryNewActivity.class, new Intent());
        ListView list = (ListView) second.findViewById(R.id.lv_city_country_list);
        assertTrue(list.getAdapter().getCount() > 1);
        assertTrue(((LinearLayout) second.findViewById(R.id.ll_hot_country_container)).getChildCount() > 0);
        assertEquals(calls, BackendServer.state().calls("70100008").size());
        assertFalse(second.isFinishing());
    }

    /** J11 twin: a domestic hot city of the backend comes back as "AT_FLAG", marked native. */
    @Test
    public void hotelNewPickerReturnsHotCity() {
        ATHotelCityListNewActivity picker = AppTestSupport.launch(ATHotelCityListNewActivity.class,
                new Intent().putExtra("isDomesticCity", true).putExtra("searchCity", "Beijing"));
        AdapterView<?> hot = hotGrid(picker);
        assertTrue(AppTestSupport.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0
                && !BackendServer.state().calls("10100014").isEmpty(), 5000));
        assertFalse(BackendServer.state().calls("10100013").isEmpty());

        clickCity(hot, "Shanghai");

        Intent result = result(picker);
        assertEquals("SHA", ((ATCity) result.getSerializableExtra("AT_FLAG")).getCityCode());
        assertTrue(result.getBooleanExtra("isNativeCity", false));
    }

    /**
     * J11 twin rules: the international list asks INTERNATIONAL_HOT_CITY and shows only that
     * region; a picked city from the full list is not native; the pick is kept as history.
     */
    @Test
    public void hotelNewPickerInternationalListAndHistory() {
        ATHotelCityListNewActivity picker = AppTestSupport.launch(ATHotelCityListNewActivity.class,
                new Intent().putExtra("isDomesticCity", false));
        AdapterView<?> hot = hotGrid(picker);
        assertTrue(AppTestSupport.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0, 5000));
        assertTrue(BackendServer.state().calls("10100013").isEmpty());
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            assertFalse("CN".equals(((ATCity) hot.getAdapter().getItem(i)).getCountryCode()));
        }
        ListView list = (ListView) picker.findViewById(R.id.lv_city_country_list);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount(), 5000));
        int first = list.getHeaderViewsCount();
        ATCity expected = (ATCity) list.getAdapter().getItem(first);
        list.performItemClick(null, first, 0);
        Intent result = result(picker);
        assertEquals(expected.getCityCode(), ((ATCity) result.getSerializableExtra("AT_FLAG")).getCityCode());
        assertFalse(result.getBooleanExtra("isNativeCity", true));

        ATHotelCityListNewActivity again = AppTestSupport.launch(ATHotelCityListNewActivity.class,
                new Intent().putExtra("isDomesticCity", false));
        assertTrue(list.getHeaderViewsCount() < ((ListView) again.findViewById(R.id.lv_city_country_list)).getHeaderViewsCount());
    }

    /** J10 twin: a domestic flight hot city of the backend (FLIGHT_HOT_CITY_CODE) comes back as "selectCity". */
    @Test
    public void flightNewPickerReturnsHotCity() {
        ATFlightTicketCityListNewActivity picker = AppTestSupport.launch(ATFlightTicketCityListNewActivity.class,
                new Intent().putExtra("FLIGHT_CITY", "Beijing"));
        AdapterView<?> hot = hotGrid(picker);
        assertTrue(AppTestSupport.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0
                && !BackendServer.state().calls("30100005").isEmpty(), 5000));
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            assertEquals("CN", ((ATCity) hot.getAdapter().getItem(i)).getCountryCode());
        }

        clickCity(hot, "Shanghai");

        assertEquals("SHA", ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
    }

    /** J13 twin: a hot tour city of the backend (TOUR_HOT_CITY_CODE, overseas tab) comes back as "selectCity". */
    @Test
    public void tourNewPickerReturnsHotCity() {
        ATTourAndHTCityListActivity picker = AppTestSupport.launch(ATTourAndHTCityListActivity.class,
                new Intent().putExtra("isTourCity", true).putExtra("FLIGHT_CITY", "Bangkok"));
        AdapterView<?> hot = hotGrid(picker);
        assertTrue(AppTestSupport.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0
                && !BackendServer.state().calls("20100011").isEmpty(), 5000));
        assertTrue(BackendServer.state().calls("40100009").isEmpty());

        clickCity(hot, "Bangkok");

        assertEquals("BKK", ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
    }

    /** J14 twin: an international flight+hotel hot city (FLIGHT_HOTEL_HOT_CITY_CODE) comes back as "selectCity". */
    @Test
    public void flightHotelNewPickerReturnsHotCity() {
        ATFHAndFHTCityListActivity picker = AppTestSupport.launch(ATFHAndFHTCityListActivity.class,
                new Intent().putExtra("FLIGHT_CITY", "Singapore").putExtra("flightHotelCityTag", 2)
                        .putExtra("isFlightHotelCity", true).putExtra("is_domestic", false));
        AdapterView<?> hot = hotGrid(picker);
        assertTrue(AppTestSupport.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0
                && !BackendServer.state().calls("50100010").isEmpty(), 5000));
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            assertFalse("CN".equals(((ATCity) hot.getAdapter().getItem(i)).getCountryCode()));
        }

        clickCity(hot, "Kuala Lumpur");

        assertEquals("KUL", ((ATCity) result(picker).getSerializableExtra("selectCity")).getCityCode());
    }

    private static AdapterView<?> hotGrid(Activity picker) {
        View header = (View) field(picker, "hotCityView");
        return (AdapterView<?>) header.findViewById(R.id.gv_header_citys);
    }

    /** Binds every cell of a city grid and taps the one showing the name. */
    private static void clickCity(AdapterView<?> grid, String name) {
        Adapter adapter = grid.getAdapter();
        View wanted = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, grid);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_city_name)).getText().toString())) {
                wanted = cell;
            }
        }
        assertNotNull(name + " not in the grid", wanted);
        wanted.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    private static Intent result(Activity picker) {
        assertTrue(picker.isFinishing());
        assertEquals(200, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }
}
