package com.velvadex.velvadex.account;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.personal_center.ATAddTravellerActivity;
import com.velvadex.velvadex.activity.personal_center.ATSignInActivity;
import com.velvadex.velvadex.activity.personal_center.ATTravellerActivity;
import com.velvadex.velvadex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Travellers J74-J75 from the me tab: add, edit and delete a member's travellers.
 */
@RunWith(RobolectricTestRunner.class)
public class TravellerTest {

    private static final AtomicInteger MOBILES = new AtomicInteger(13700000);

    private String memberId;

    @Before
    public void setUp() throws Exception {
        startBackend();
        AppTestSupport.enableClicks();
        AppPreferences.getInstance().clearSignIn();
        signInNewMember();
    }

    /** Stores a member in the backend and signs it in through the sign-in screen. */
    private void signInNewMember() {
        String mobile = "136" + MOBILES.incrementAndGet();
        JSONObject member = new JSONObject(true);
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
        assertTrue(waitFor(screen::isFinishing, 10000));
        assertEquals(memberId, AppPreferences.getInstance().getSignIn().getMemberID());
    }

    /** The traveller list as the me tab opens it. */
    private static ATTravellerActivity travellerScreen() {
        Intent intent = new Intent();
        intent.putExtra("addTraveller", true);
        return launch(ATTravellerActivity.class, intent);
    }

    /** The id names that the list rows show. */
    private static List<String> shownNames(ATTravellerActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.traveller_list_view);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = (TextView) adapter.getView(i, null, list).findViewById(R.id.text_text_view);
            names.add(text.getText().toString());
        }
        return names;
    }

    private List<JSONObject> stored() {
        List<JSONObject> travellers = BackendServer.state().travellers.get(memberId);
        return travellers == null ? new ArrayList<>() : travellers;
    }

    private static void type(ATAddTravellerActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Fills the editor and submits; the result goes back to the list. */
    private static void submit(ATTravellerActivity list, ATAddTravellerActivity screen, String idName) {
        type(screen, R.id.cn_name_editText, idName);
        type(screen, R.id.en_last_name_editText, "ZHANG");
        type(screen, R.id.en_first_name_editText, "SAN");
        type(screen, R.id.card_number_editText, "E12345678");
        type(screen, R.id.work_passport_textView, "2030-01-01");
        type(screen, R.id.birthday_textView, "1990-01-01");
        type(screen, R.id.phone_editText, "13912345678");
        type(screen, R.id.email_editText, "zs@example.com");
        screen.findViewById(R.id.male_Button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.complete_textView).performClick();
        assertTrue(waitFor(screen::isFinishing, 10000));
        assertEquals(200, shadowOf(screen).getResultCode());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                200, shadowOf(screen).getResultIntent());
    }

    private ATTravellerActivity addTraveller(String idName) {
        ATTravellerActivity list = travellerScreen();
        list.findViewById(R.id.add_button).performClick();
        ATAddTravellerActivity screen = follow(list, ATAddTravellerActivity.class);
        submit(list, screen, idName);
        return list;
    }

    /** J75/J74: a traveller added is stored for the member and listed. */
    @Test
    public void addedTravellerIsStoredAndListed() {
        ATTravellerActivity list = addTraveller("张三");
        assertEquals(1, stored().size());
        assertEquals("张三", stored().get(0).getJSONObject("traveller").getString("idName"));
        assertTrue(waitFor(() -> shownNames(list).contains("张三"), 10000));
        assertEquals(1, shownNames(list).size());
    }

    /** J75: an edit shows on the list. */
    @Test
    public void editedTravellerShowsOnList() {
        ATTravellerActivity list = addTraveller("张三");
        assertTrue(waitFor(() -> shownNames(list).size() == 1, 10000));
        ListView listView = (ListView) list.findViewById(R.id.traveller_list_view);
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        ATAddTravellerActivity screen = follow(list, ATAddTravellerActivity.class);
        submit(list, screen, "李四");
        assertEquals(1, stored().size());
        assertEquals("李四", stored().get(0).getJSONObject("traveller").getString("idName"));
        assertTrue(waitFor(() -> shownNames(list).contains("李四"), 10000));
        assertEquals(1, shownNames(list).size());
    }

    /** J74: a deleted traveller is gone. */
    @Test
    public void deletedTravellerIsGone() {
        ATTravellerActivity list = addTraveller("张三");
        assertTrue(waitFor(() -> shownNames(list).size() == 1, 10000));
        ListView listView = (ListView) list.findViewById(R.id.traveller_list_view);
        listView.getOnItemLongClickListener().onItemLongClick(listView, listView.getAdapter().getView(0, null, listView), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.com_at_alert_dialog_positive_button).performClick();
        assertTrue(waitFor(() -> stored().isEmpty(), 10000));
        assertTrue(waitFor(() -> shownNames(list).isEmpty(), 10000));
    }
}
