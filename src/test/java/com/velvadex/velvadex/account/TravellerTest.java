/*
 * Robolectric tests for saving and picking travellers, checked against the backend's per-member
 * traveller lists and the screens' result intents. setUp starts the backend and signs in a freshly
 * seeded member, whose id every test then uses for stored(), storeTraveller and the local cache
 * key. Some tests walk the real path from the me tab or the tour home screen; others launch a
 * picker or editor directly with the extras an order form sends. Results pass between activities
 * only when a test hands them over with receiveResult. Waits cover the backend's asynchronous
 * replies and list reloads.
 */
package com.velvadex.velvadex.account;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.started;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.citylist.ATCountryNewActivity;
import com.velvadex.velvadex.activity.flight.ATFlightPassagerActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelEditTravellerActivity;
import com.velvadex.velvadex.activity.personal_center.ATAddCardActivity;
import com.velvadex.velvadex.activity.personal_center.ATAddTravellerActivity;
import com.velvadex.velvadex.activity.personal_center.ATContactsActivity;
import com.velvadex.velvadex.activity.personal_center.ATSignInActivity;
import com.velvadex.velvadex.activity.personal_center.ATTravellerActivity;
import com.velvadex.velvadex.activity.personal_center.ATTravellerSelectActivity;
import com.velvadex.velvadex.activity.tour.ATTourActivity;
import com.velvadex.velvadex.activity.tour.ATTourBookingActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourListActivity;
import com.velvadex.velvadex.api.ATSexEnum;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.model.AtHotelTravellerModel;
import com.velvadex.velvadex.model.person_center.ATTravellerValue;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.widget.ATAddTravellerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Travellers J74-J77: the me tab's list (add, edit, delete) and the selection for an order form.
 */
@RunWith(RobolectricTestRunner.class)
public class TravellerTest {

    /**
     * A separate counter starting at 13700000 and prefixed "136" in signInNewMember, so the first
     * member in a run has mobile "13613700001".
     */
    private static final AtomicInteger MOBILES = new AtomicInteger(13700000);

    /**
     * Set by signInNewMember before each test; stored(), storeTraveller and the cache key all read
     * it.
     */
    private String memberId;

    @Before
    public void setUp() throws Exception {
        startBackend();
        AppTestSupport.enableClicks();
        AppPreferences.getInstance().clearSignIn();
        // Every test starts signed in as its own new member, so stored() begins empty.
        signInNewMember();
    }

    /** Stores a member in the backend and signs it in through the sign-in screen. */
    private void signInNewMember() {
        String mobile = "136" + MOBILES.incrementAndGet();
        JSONObject member = new JSONObject(true);
        // The id comes from the backend's generator and is used both as the map key and as the
        // memberID field.
        memberId = BackendServer.state().nextId("");
        member.put("memberID", memberId);
        member.put("mobile", mobile);
        member.put("password", "secret123");
        member.put("nickName", "Traveller");
        member.put("salutation", 0);
        BackendServer.state().members.put(memberId, member);
        ATSignInActivity screen = launch(ATSignInActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.phone_editText)).setText(mobile);
        ((EditText) screen.findViewById(R.id.password_editText)).setText("secret123");
        screen.findViewById(R.id.sign_in_button).performClick();
        // Sign-in is confirmed by the screen finishing and the kept session naming this member.
        assertTrue(waitFor(screen::isFinishing, 10000));
        assertEquals(memberId, AppPreferences.getInstance().getSignIn().getMemberID());
    }

    /** The traveller list as the me tab opens it. */
    private static ATTravellerActivity travellerScreen() {
        Intent intent = new Intent();
        // The addTraveller extra opens the list in the mode the me tab uses for managing
        // travellers.
        intent.putExtra("addTraveller", true);
        return launch(ATTravellerActivity.class, intent);
    }

    /** The id names that the list rows show. */
    private static List<String> shownNames(ATTravellerActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.traveller_list_view);
        // Each row is built through the adapter with no view to reuse, so rows count whether or
        // not they are laid out on screen.
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = (TextView) adapter.getView(i, null, list).findViewById(R.id.text_text_view);
            names.add(text.getText().toString());
        }
        return names;
    }

    /**
     * Returns the backend's own list, so tests see stored changes without another call.
     */
    private List<JSONObject> stored() {
        List<JSONObject> travellers = BackendServer.state().travellers.get(memberId);
        // An empty list stands in for a member with nothing stored, so callers can call size() and
        // isEmpty() without a null check.
        return travellers == null ? new ArrayList<>() : travellers;
    }

    /**
     * The cast to TextView also covers the date fields, which are filled here without opening a
     * picker.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Fills the editor, taps the gender button given and submits; the result goes back to the list. */
    private static void submit(ATTravellerActivity list, ATAddTravellerActivity screen, String idName, int gender) {
        type(screen, R.id.cn_name_editText, idName);
        type(screen, R.id.en_last_name_editText, "ZHANG");
        type(screen, R.id.en_first_name_editText, "SAN");
        type(screen, R.id.card_number_editText, "E12345678");
        // The date fields take text directly, so no date dialog is shown.
        type(screen, R.id.work_passport_textView, "2030-01-01");
        type(screen, R.id.birthday_textView, "1990-01-01");
        type(screen, R.id.phone_editText, "13912345678");
        type(screen, R.id.email_editText, "zs@example.com");
        // The gender is chosen with the button passed in, so an edit can switch it.
        screen.findViewById(gender).performClick();
        // Idling runs any work the gender click posted before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.complete_textView).performClick();
        assertTrue(waitFor(screen::isFinishing, 10000));
        assertEquals(200, shadowOf(screen).getResultCode());
        // getNextStartedActivityForResult takes the list's pending request, so each submit
        // consumes exactly one request.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                200, shadowOf(screen).getResultIntent());
    }

    private ATTravellerActivity addTraveller(String idName) {
        ATTravellerActivity list = travellerScreen();
        // The add button starts the editor for a result; follow enters it and submit delivers its
        // result.
        list.findViewById(R.id.add_button).performClick();
        ATAddTravellerActivity screen = follow(list, ATAddTravellerActivity.class);
        submit(list, screen, idName, R.id.male_Button);
        return list;
    }

    /** J75/J74: a traveller added is stored for the member and listed. */
    @Test
    public void addedTravellerIsStoredAndListed() {
        ATTravellerActivity list = addTraveller("张三");
        // Exactly one traveller is stored for the member after one add.
        assertEquals(1, stored().size());
        assertEquals("张三", stored().get(0).getJSONObject("traveller").getString("idName"));
        // sexName holds the word of the male string resource.
        assertEquals(list.getString(R.string.male), stored().get(0).getJSONObject("traveller").getString("sexName"));
        // The list reloads after the result, so the new name is awaited.
        assertTrue(waitFor(() -> shownNames(list).contains("张三"), 10000));
        assertEquals(1, shownNames(list).size());
        // tapWord finds a view showing the word Back in the window and taps it; the list must
        // finish.
        AppTestSupport.tapWord(list.getWindow().getDecorView(), "Back");
        assertTrue(list.isFinishing());
    }

    /** J75: an edit shows on the list. */
    @Test
    public void editedTravellerShowsOnList() {
        ATTravellerActivity added = addTraveller("张三");
        assertTrue(waitFor(() -> shownNames(added).size() == 1, 10000));
        // The nationality is set in the backend's copy, so the test can check that the editor does
        // not lose a field it never touches.
        stored().get(0).getJSONObject("traveller").fluentPut("countryName", "Malaysia").put("countryCode", "MY");
        // A fresh list screen loads the changed record from the backend.
        ATTravellerActivity list = travellerScreen();
        assertTrue(waitFor(() -> shownNames(list).size() == 1, 10000));
        ListView listView = (ListView) list.findViewById(R.id.traveller_list_view);
        // A tap on row 0 opens the editor for that traveller.
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        ATAddTravellerActivity screen = follow(list, ATAddTravellerActivity.class);
        submit(list, screen, "李四", R.id.female_Button);
        // Still one traveller stored: the edit replaced the record rather than adding one.
        assertEquals(1, stored().size());
        // The nationality not touched is kept with its code.
        assertEquals("MY", stored().get(0).getJSONObject("traveller").getString("countryCode"));
        assertEquals("李四", stored().get(0).getJSONObject("traveller").getString("idName"));
        // The gender is stored under the word of the button tapped.
        assertEquals(((TextView) screen.findViewById(R.id.female_Button)).getText().toString(),
                stored().get(0).getJSONObject("traveller").getString("sexName"));
        assertTrue(waitFor(() -> shownNames(list).contains("李四"), 10000));
        assertEquals(1, shownNames(list).size());
    }

    /** J74: a deleted traveller is gone. */
    @Test
    public void deletedTravellerIsGone() {
        ATTravellerActivity list = addTraveller("张三");
        assertTrue(waitFor(() -> shownNames(list).size() == 1, 10000));
        ListView listView = (ListView) list.findViewById(R.id.traveller_list_view);
        // The long-click listener is called directly with row 0, as a long press would call it.
        listView.getOnItemLongClickListener().onItemLongClick(listView, listView.getAdapter().getView(0, null, listView), 0, 0);
        // Idling lets the confirmation dialog be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.com_at_alert_dialog_positive_button).performClick();
        // The delete must reach the backend before the list is checked.
        assertTrue(waitFor(() -> stored().isEmpty(), 10000));
        // The list then reloads to empty.
        assertTrue(waitFor(() -> shownNames(list).isEmpty(), 10000));
    }

    /** Stores a traveller with one passport for the signed-in member, as an insert leaves it. */
    private void storeTraveller(String last, String first, String birthday) {
        JSONObject traveller = new JSONObject(true);
        // The traveller id is an int, so the generator's id must be a numeric string; otherwise
        // parseInt throws.
        int id = Integer.parseInt(BackendServer.state().nextId(""));
        traveller.put("travellerId", id);
        traveller.put("memberId", memberId);
        traveller.put("lastName", last);
        traveller.put("firstName", first);
        traveller.put("idName", last + " " + first);
        traveller.put("dateOfBirth", birthday);
        // The sex is stored as the code string "MALE_CODE".
        traveller.put("sexCode", "MALE_CODE");
        traveller.put("countryCode", "CN");
        JSONObject idInfo = new JSONObject(true);
        idInfo.put("travellerId", id);
        // One document per traveller, with type 2 and a number made from the traveller id.
        idInfo.put("idType", 2);
        idInfo.put("idNumber", "E" + id);
        idInfo.put("idCountry", "CN");
        JSONObject common = new JSONObject(true);
        common.put("traveller", traveller);
        common.put("listTravellerIdInfo", new JSONArray(Arrays.asList(idInfo)));
        // computeIfAbsent creates the member's list on the first store, and later stores append to
        // it in order.
        BackendServer.state().travellers.computeIfAbsent(memberId, k -> new ArrayList<>()).add(common);
    }

    private static int rows(ListView list) {
        // The adapter is still null before the first load, which counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Tour home -> Bangkok -> Grand Palace tour -> its first package -> the booking form. */
    private static ATTourBookingActivity tourBooking() {
        ATTourActivity home = launch(ATTourActivity.class, new Intent());
        // The city grid may not exist or be filled yet, so the wait checks the view, its adapter
        // and a non-zero count.
        assertTrue(waitFor(() -> home.findViewById(R.id.grid_city) != null
                && ((GridView) home.findViewById(R.id.grid_city)).getAdapter() != null
                && ((GridView) home.findViewById(R.id.grid_city)).getAdapter().getCount() > 0, 10000));
        GridView grid = (GridView) home.findViewById(R.id.grid_city);
        // Every cell named Bangkok is clicked; the loop does not stop after the first match.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("Bangkok".equals(((ATTourCity) grid.getAdapter().getItem(i)).getCityName())) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        ATTourListActivity tours = follow(home, ATTourListActivity.class);
        ListView listView = (ListView) tours.findViewById(R.id.listView);
        // The tour list loads asynchronously, so rows are awaited before searching.
        assertTrue(waitFor(() -> rows(listView) > 0, 10000));
        for (int i = 0; i < rows(listView); i++) {
            Object tour = listView.getAdapter().getItem(i);
            if (tour instanceof ATTourList && "Bangkok Grand Palace tour".equals(((ATTourList) tour).getPackageName())) {
                // The click passes only the position; no row view is needed.
                listView.performItemClick(null, i, i);
            }
        }
        ATTourDetailActivity detail = follow(tours, ATTourDetailActivity.class);
        LinearLayout packages = (LinearLayout) detail.findViewById(R.id.packageListLinearLayout);
        // The detail's package rows are added once the detail loads.
        assertTrue(waitFor(() -> packages.getChildCount() > 0, 10000));
        packages.getChildAt(0).findViewById(R.id.orderButton).performClick();
        ATTourBookingActivity booking = follow(detail, ATTourBookingActivity.class);
        TextView price = (TextView) booking.findViewById(R.id.adultPrice);
        // The adult price shows 399 once the booking form has loaded the package.
        assertTrue(waitFor(() -> price.getText().toString().contains("399"), 10000));
        return booking;
    }

    /** J74: the tour order form's traveller entry lists the member's travellers; the one tapped fills the form. */
    @Test
    public void j74_travellerPickedComesBackToTheTourOrderForm() {
        // Two travellers are stored before the form opens, so the picker lists both.
        storeTraveller("Lee", "Anna", "1985-06-15");
        storeTraveller("Chan", "Mei", "1990-02-01");
        ATTourBookingActivity booking = tourBooking();
        booking.findViewById(R.id.linearLayout_contact_details).performClick();
        ATTravellerActivity picker = follow(booking, ATTravellerActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.traveller_list_view);
        // Both stored travellers must be listed.
        assertTrue(waitFor(() -> rows(list) == 2, 10000));
        // Row 1 is the second stored traveller, and its names are expected on the form.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // A tap in this mode finishes the picker immediately.
        assertTrue(picker.isFinishing());
        shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The surname field takes the traveller's last name and the name field its first name.
        assertEquals("Chan", ((TextView) booking.findViewById(R.id.editText_surname)).getText().toString());
        assertEquals("Mei", ((TextView) booking.findViewById(R.id.editText_name)).getText().toString());
    }

    private static void click(View view) {
        view.performClick();
        // Idling after every click lets posted work, such as the start of the next screen, run
        // before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the contact editor, submits, and hands its result to the contacts list. */
    private void saveContact(ATTravellerActivity picker, String phone) {
        // The contacts editor is entered from whatever the picker last started, whether by the add
        // button or by a tap on a name.
        ATContactsActivity screen = follow(picker, ATContactsActivity.class);
        type(screen, R.id.last_name_editText, "Chan");
        type(screen, R.id.first_name_editText, "Mei");
        type(screen, R.id.phone_editText, phone);
        type(screen, R.id.email_editText, "mei@example.com");
        click(screen.findViewById(R.id.complete_textView));
        assertTrue(waitFor(screen::isFinishing, 10000));
        // The contact's phone is saved as mobilePhone on the member's only stored traveller.
        assertEquals(phone, stored().get(0).getJSONObject("traveller").getString("mobilePhone"));
        // The editor's result goes back to the picker so it reloads the list.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** J75 and J74's contact mode: from the tour form's contact entry a contact is added, edited and picked. */
    @Test
    public void j75_contactAddedEditedAndPickedForTheTourOrderForm() {
        ATTourBookingActivity booking = tourBooking();
        click(booking.findViewById(R.id.linearLayout_travel_details));
        ATTravellerActivity picker = follow(booking, ATTravellerActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.traveller_list_view);
        // From the contact entry, the add button opens the contacts editor rather than the
        // traveller editor.
        click(picker.findViewById(R.id.add_button));
        saveContact(picker, "13912345678");
        assertEquals(1, stored().size());
        assertTrue(waitFor(() -> rows(list) == 1, 10000));

        // Tapping the row's name opens the editor for that contact; the second save edits it
        // rather than adding one.
        list.getAdapter().getView(0, null, list).findViewById(R.id.name_text_view).performClick();
        saveContact(picker, "13800001111");
        assertEquals(1, stored().size());
        // The wait needs both a single row and the changed phone, since the reload may lag behind
        // the save.
        assertTrue(waitFor(() -> rows(list) == 1 && "13800001111".equals(((ATCommonTraveller) list.getAdapter()
                .getItem(0)).getTraveller().getMobilePhone()), 10000));

        // Ticking the row picks it and finishes the picker.
        list.getAdapter().getView(0, null, list).findViewById(R.id.traveller_check_box).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Chan", ((TextView) booking.findViewById(R.id.editText_contact_surname)).getText().toString());
        assertEquals("Mei", ((TextView) booking.findViewById(R.id.editText_contact_name)).getText().toString());
        // The form's contact fields take the names and the edited phone.
        assertEquals("13800001111", ((TextView) booking.findViewById(R.id.editText_contact_phone)).getText().toString());
    }

    /** J74: air mode (the flight form's extras) keeps to the adult/child counts and returns the selection. */
    @Test
    public void j74_airSelectionKeepsTheCountsAndReturnsTheTravellers() {
        storeTraveller("Lee", "Anna", "1985-06-15");
        storeTraveller("Chan", "Mei", "1990-02-01");
        // The third traveller has the latest birthday of the three; the expected result below
        // shows it is taken as the one child.
        storeTraveller("Lee", "Tom", "2018-03-01");
        // These extras are the ones a flight form sends: the counts, the air flag, the departure
        // date, the domestic flag and an empty current selection.
        ATTravellerActivity picker = launch(ATTravellerActivity.class, new Intent()
                .putExtra("numAdult", 1).putExtra("numChild", 1).putExtra("addAirTraveller", true)
                .putExtra("DepartDate", "2026-12-30").putExtra("isInternationalFlight", false)
                .putExtra("selectAirTravellerList", new ArrayList<ATCommonTraveller>()));
        ListView list = (ListView) picker.findViewById(R.id.traveller_list_view);
        assertTrue(waitFor(() -> rows(list) == 3, 10000));
        // All three rows are tapped in order; the second adult's tap is the one that is not taken.
        for (int i = 0; i < 3; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        // One adult and one child were asked for: the second adult is refused.
        picker.findViewById(R.id.complete_text_view).performClick();
        // The confirm returns 200 with the selection.
        assertEquals(200, shadowOf(picker).getResultCode());
        List<String> chosen = new ArrayList<>();
        for (ATCommonTraveller one : (List<ATCommonTraveller>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("selectAirTravellerList")) {
            chosen.add(one.getTraveller().getIdName());
        }
        // The selection keeps tap order and holds one adult and one child.
        assertEquals(Arrays.asList("Lee Anna", "Lee Tom"), chosen);
    }

    private static void addGuest(ATHotelEditTravellerActivity screen, String last, String first) {
        ((ATAddTravellerItem) screen.findViewById(R.id.last_name_view)).editText.setText(last);
        ((ATAddTravellerItem) screen.findViewById(R.id.first_name_view)).editText.setText(first);
        // The add button reads the two name fields and adds the guest to the list; the click
        // helper then idles the looper.
        click(screen.findViewById(R.id.add_person_button));
    }

    /** J77: hotel guest names are kept in the member's local cache and go back with the one ticked. */
    @Test
    public void j77_hotelGuestNamesAreKeptInTheLocalCache() {
        // HOTEL_GY with room for a single ticked guest and no travellers passed in.
        AtHotelTravellerModel model = new AtHotelTravellerModel.Builder().hotelType(ATUtils.Type.HOTEL_GY)
                .maxNum(1).travellers(new ArrayList<>()).build();
        ATHotelEditTravellerActivity screen = launch(ATHotelEditTravellerActivity.class,
                new Intent().putExtra("AT_FLAG", model));
        addGuest(screen, "Zhang", "San");
        addGuest(screen, "Li", "Si");
        // Guest names are kept in preferences under "travellerInfo" plus the member id, with an
        // empty default.
        String cached = (String) AppPreferences.getInstance().getValue("travellerInfo" + memberId, "");
        assertTrue(cached.contains("Zhang") && cached.contains("Li"));
        // Each added guest is also stored in the backend, asynchronously.
        assertTrue(waitFor(() -> stored().size() == 2, 10000));

        ListView list = (ListView) screen.findViewById(R.id.traveller_listView);
        assertEquals(2, rows(list));
        // Ticking guest 0 fills the single place that maxNum allows.
        list.getAdapter().getView(0, null, list).findViewById(R.id.traveller_check_box).performClick();
        // maxNum is 1: the second guest is not ticked.
        list.getAdapter().getView(1, null, list).findViewById(R.id.traveller_check_box).performClick();
        click(screen.findViewById(R.id.right_container));
        // The header's right entry confirms with 200.
        assertEquals(200, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // AT_FLAG returns every guest on the list, ticked or not.
        assertEquals(2, ((List<?>) result.getSerializableExtra("AT_FLAG")).size());
        // AT_FLAG_USER_SELECTED carries only the ticked ones.
        List<ATCommonTraveller> chosen = (List<ATCommonTraveller>) result.getSerializableExtra("AT_FLAG_USER_SELECTED");
        assertEquals(1, chosen.size());
        assertEquals("Zhang", chosen.get(0).getTraveller().getLastName());
    }

    /** A traveller as the order forms hold them: one ID card, the child flag set. */
    private static ATCommonTraveller person(int id, String last, String first, boolean child) {
        // Built directly as app models, since this picker gets its travellers from the intent
        // rather than the backend.
        ATTraveller traveller = new ATTraveller();
        traveller.setTravellerId(id);
        traveller.setLastName(last);
        traveller.setFirstName(first);
        traveller.setIdName(last + " " + first);
        // The child flag is set on the model itself rather than worked out from a birthday.
        traveller.setIsChild(child);
        ATTravellerIdInfo idInfo = new ATTravellerIdInfo();
        idInfo.setIdType(2);
        idInfo.setIdNumber("E" + id);
        ATCommonTraveller common = new ATCommonTraveller();
        common.setTraveller(traveller);
        common.setListTravellerIdInfo(new ArrayList<>(Arrays.asList(idInfo)));
        return common;
    }

    /** J74: the booking picker returns the travellers only once they match the adult and child counts. */
    @Test
    public void j74_selectPickerReturnsTravellersMatchingTheCounts() {
        ATTravellerValue value = new ATTravellerValue();
        value.setAdultNumber(1);
        value.setChildNumber(1);
        // Two adults then one child, in that order.
        value.setTravellerList(new ArrayList<>(Arrays.asList(person(1, "Lee", "Anna", false),
                person(2, "Chan", "Mei", false), person(3, "Lee", "Tom", true))));
        ATTravellerSelectActivity screen = launch(ATTravellerSelectActivity.class,
                new Intent().putExtra("at_traveller_value", value));
        ListView list = (ListView) screen.findViewById(R.id.traveller_listView);
        assertEquals(3, rows(list));
        // The first two taps are adults; only the first is taken because one adult was asked for.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // One adult and no child yet: the confirm is refused, and the second adult was not taken.
        click(screen.findViewById(R.id.right_container));
        // With one adult and no child, the confirm must not finish the screen.
        assertTrue(!screen.isFinishing());
        // Ticking the child completes the counts.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        click(screen.findViewById(R.id.right_container));
        // With the counts met the confirm returns 200.
        assertEquals(200, shadowOf(screen).getResultCode());
        List<String> chosen = new ArrayList<>();
        for (ATCommonTraveller one : (List<ATCommonTraveller>) shadowOf(screen).getResultIntent()
                .getSerializableExtra("selectAirTravellerList")) {
            chosen.add(one.getTraveller().getIdName());
        }
        // The result holds the first adult and the child, in tap order.
        assertEquals(Arrays.asList("Lee Anna", "Lee Tom"), chosen);
    }

    /** J75: a flight passenger with an ID card is stored for the member and handed back to the caller. */
    @Test
    public void j75_flightPassengerIsStoredAndReturned() {
        ATTravellerValue value = new ATTravellerValue();
        // The air flag makes the passenger screen store the passenger and send it back.
        value.setAddAirTraveller(true);
        ATFlightPassagerActivity screen = launch(ATFlightPassagerActivity.class,
                new Intent().putExtra("at_traveller_value", value));
        ((ATAddTravellerItem) screen.findViewById(R.id.ll_chinese_name)).editText.setText("张");
        ((ATAddTravellerItem) screen.findViewById(R.id.ll_chinese_first_name)).editText.setText("三");
        // An 18-digit ID card number gives the birthday and the gender.
        ((ATAddTravellerItem) screen.findViewById(R.id.ll_card_num)).editText.setText("110101199003070011");
        // The birth field is filled from the typed number as it is typed, before any submit.
        assertEquals("1990-03-07", ((ATAddTravellerItem) screen.findViewById(R.id.ll_birth_layout)).getTextViewValue());
        click(screen.findViewById(R.id.right_container));
        assertTrue(waitFor(screen::isFinishing, 10000));
        // The passenger is stored once for the member.
        assertEquals(1, stored().size());
        JSONObject traveller = stored().get(0).getJSONObject("traveller");
        assertEquals("张三", traveller.getString("idName"));
        // The gender is taken from the number and stored as the male code.
        assertEquals(ATSexEnum.MALE_CODE.toString(), traveller.getString("sexCode"));
        // The number is stored as the traveller's first document.
        assertEquals("110101199003070011", stored().get(0).getJSONArray("listTravellerIdInfo").getJSONObject(0).getString("idNumber"));
        ATCommonTraveller back = (ATCommonTraveller) shadowOf(screen).getResultIntent().getSerializableExtra("atcommontraveller");
        // The returned traveller carries the id the backend assigned.
        assertEquals(traveller.getIntValue("travellerId"), back.getTraveller().getTravellerId());
    }

    /** J76: a travel document gets its country from the picker, today's date and the number typed. */
    @Test
    public void j76_travelDocumentComesBackWithCountryDateAndNumber() {
        // card_list names the document type, card_index 1 becomes its idType, and card_edit false
        // means a new document.
        ATAddCardActivity screen = launch(ATAddCardActivity.class, new Intent()
                .putExtra("card_list", "Passport").putExtra("card_index", 1).putExtra("card_edit", false));
        click(screen.findViewById(R.id.complete_button));
        // No number yet: refused.
        assertTrue(!screen.isFinishing());
        click(screen.findViewById(R.id.ll_card_of_country));
        ATCountry country = new ATCountry();
        country.setCountryName("Singapore");
        // started returns the country picker's intent, which receives the chosen country under the
        // phoneCode key.
        shadowOf(screen).receiveResult(started(screen, ATCountryNewActivity.class), 200,
                new Intent().putExtra("phoneCode", country));
        ((ATAddTravellerItem) screen.findViewById(R.id.ll_card_number_layout)).editText.setText("E7654321");
        click(screen.findViewById(R.id.complete_button));
        assertEquals(200, shadowOf(screen).getResultCode());
        ATTravellerIdInfo card = (ATTravellerIdInfo) shadowOf(screen).getResultIntent().getSerializableExtra("card_info");
        assertEquals(1, card.getIdType());
        assertEquals("Singapore", card.getIdCountryName());
        // The activation date is today as DateUtils gives it, computed at the same moment the test
        // checks.
        assertEquals(DateUtils.getToday(), card.getIdActivatedDate());
        // The number is returned as typed.
        assertEquals("E7654321", card.getIdNumber());
    }

    /** Rules: a Chinese-name hotel refuses Latin guest names; an ID card number must have 18 characters. */
    @Test
    public void rules_chineseHotelNamesAndIdCardLength() {
        // HOTEL_GN: the rule below shows this type accepts only names in Chinese characters.
        AtHotelTravellerModel model = new AtHotelTravellerModel.Builder().hotelType(ATUtils.Type.HOTEL_GN)
                .maxNum(1).travellers(new ArrayList<>()).build();
        ATHotelEditTravellerActivity hotel = launch(ATHotelEditTravellerActivity.class,
                new Intent().putExtra("AT_FLAG", model));
        ListView guests = (ListView) hotel.findViewById(R.id.traveller_listView);
        addGuest(hotel, "Zhang", "San");
        // The Latin name adds no row.
        assertEquals(0, rows(guests));
        addGuest(hotel, "张", "三");
        // The name in Chinese characters is accepted.
        assertEquals(1, rows(guests));
        // Only the accepted guest reaches the backend.
        assertTrue(waitFor(() -> stored().size() == 1, 10000));

        ATTravellerValue value = new ATTravellerValue();
        value.setAddAirTraveller(true);
        ATFlightPassagerActivity passenger = launch(ATFlightPassagerActivity.class,
                new Intent().putExtra("at_traveller_value", value));
        ((ATAddTravellerItem) passenger.findViewById(R.id.ll_chinese_name)).editText.setText("李");
        ((ATAddTravellerItem) passenger.findViewById(R.id.ll_chinese_first_name)).editText.setText("四");
        ATAddTravellerItem number = (ATAddTravellerItem) passenger.findViewById(R.id.ll_card_num);
        // Fourteen characters, short of the eighteen required.
        number.editText.setText("11010119900307");
        click(passenger.findViewById(R.id.right_container));
        // The short number keeps the screen open.
        assertTrue(!passenger.isFinishing());
        // The refused number is cleared from its field.
        assertEquals("", number.getEditTextValue());
        // The result is ignored: the call only lets any late store request land before the count
        // is checked.
        waitFor(() -> false, 300);
        // Only the hotel guest is stored; the refused passenger was not.
        assertEquals(1, stored().size());
    }
}
