/*
 * Robolectric tests of starting the app: from the launcher through the splash screen, through the
 * tutorial on a first run, and into the main screen, checked against what the backend replacement
 * holds and records. setUp starts that backend once and resets its data, and tearDown resets it
 * again so no test sees another's changes. Most tests begin with startMain, which marks the app as
 * already run so the splash goes straight to MainActivity. The strings passed to calls() choose
 * which recorded requests are counted.
 */
package com.velvadex.velvadex;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.widget.ATDotPointView;
import com.velvadex.velvadex.widget.ATVersionUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.data().reset();
    }

    @After
    public void tearDown() {
        BackendServer.data().reset();
    }

    /** The launcher activity that the manifest names, started as the launcher starts it. */
    private VelvaDexSplashActivity startFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velvadex.velvadex");
        assertNotNull(launch);
        assertEquals(VelvaDexSplashActivity.class.getName(), launch.getComponent().getClassName());
        VelvaDexSplashActivity splash = AppTestSupport.launch(VelvaDexSplashActivity.class, launch);
        // Moves the looper one second forward, so anything the splash posted within that second
        // has run before the caller checks where it went.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return splash;
    }

    private MainActivity startMain() {
        AppPreferences.getInstance();
        // With the app marked as already run, the splash must finish and start MainActivity, which
        // the next two lines check.
        AppPreferences.setFirstRun(false);
        VelvaDexSplashActivity splash = startFromLauncher();
        assertTrue(splash.isFinishing());
        return follow(splash, MainActivity.class);
    }

    private int homeBannersInData() {
        int count = 0;
        // Counts the banner entries whose bannerType is 1, the number the home dots are compared
        // with.
        for (Object banner : BackendServer.data().list("banners")) {
            if (((JSONObject) banner).getIntValue("bannerType") == 1) {
                count++;
            }
        }
        return count;
    }

    /** The recommendation rows of the home list's first page. */
    private static int firstPageOfRecommendations() {
        // The first page holds at most ten rows, so fewer stored recommendations mean a shorter
        // first page.
        return Math.min(10, BackendServer.data().list("recommendations").size());
    }

    @Test
    public void firstRunGoesThroughTheTutorialToMain() {
        AppPreferences.getInstance();
        AppPreferences.setFirstRun(true);
        VelvaDexSplashActivity splash = startFromLauncher();
        VelvaDexTutorialActivity tutorial = follow(splash, VelvaDexTutorialActivity.class);
        // The first-run flag is already cleared by the time the tutorial is showing.
        assertFalse(AppPreferences.isFirstRun());
        // Clicks the button on the last page directly, without swiping through the pages.
        tutorial.pageViews.get(tutorial.pageCount - 1).findViewById(R.id.gallery_button).performClick();
        Intent main = AppTestSupport.started(tutorial, MainActivity.class);
        // When main is reached from the tutorial, the intent must ask for the version request.
        assertTrue(main.getBooleanExtra("is_need_request_update_version", false));
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void mainShowsHomeWithBannersAndRecommendationsFromTheBackend() {
        final MainActivity main = startMain();
        final ATDotPointView dots = (ATDotPointView) main.findViewById(R.id.at_dot_point);
        final ListView list = (ListView) main.findViewById(R.id.layout_home_list);
        // Waits up to ten seconds for the banner dots and the list's data rows (the count minus
        // headers and footers) to match the backend data.
        assertTrue(waitFor(() -> dots.getChildCount() == homeBannersInData()
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == firstPageOfRecommendations(), 10000));
        assertTrue(main.homeFragment.isVisible());
        assertTrue(((TextView) main.findViewById(2131624651)).isSelected());
    }

    @Test
    public void tabsSwitchByButtonAndByFlagExtra() {
        MainActivity main = startMain();
        main.findViewById(2131624652).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.homeFragment.isHidden());
        assertTrue(main.findViewById(2131624652).isSelected());
        // Delivering a new intent with flag 0 must show the home fragment again and clear the
        // other tab's selection.
        main.onNewIntent(new Intent().putExtra("flag", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.homeFragment.isHidden());
        assertFalse(main.findViewById(2131624652).isSelected());
    }

    @Test
    public void signatureCheckRefusesAndShowsItsDialog() {
        MainActivity main = startMain();
        // The latest dialog shown during start must be open and must carry the signature error
        // text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.com_at_alert_dialog_message)).getText().toString()
                .contains(main.getString(R.string.signature_error_message)));
    }

    @Test
    public void newerVersionOnTheBackendIsOffered() {
        // The backend reports a newer version, and the update dialog must show its name.
        BackendServer.data().setLatestVersion(5, "1.4.0");
        startMain();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ATVersionUpdateDialog, 10000));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1.4.0", ((TextView) update.findViewById(R.id.tv_new_version_name)).getText().toString());
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        startMain();
        // Waiting for the recorded request shows that the check was made, so a missing dialog
        // means no update rather than no answer yet; the extra idle lets the reply be handled.
        assertTrue(waitFor(() -> !BackendServer.state().calls("70100019").isEmpty(), 10000));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ATVersionUpdateDialog);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = startMain();
        // The first back press only shows the toast and keeps the screen; a second one, with no
        // time passed, finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void reconnectRefreshesHome() {
        MainActivity main = startMain();
        ListView rows = (ListView) main.findViewById(R.id.layout_home_list);
        // Waits for the first page before taking the baseline, so requests made during start-up
        // are already counted.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == firstPageOfRecommendations(), 10000));
        int before = BackendServer.state().calls("80100001").size();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as disconnected, and that broadcast must not trigger another
        // request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, BackendServer.state().calls("80100001").size());
        // Reporting a connected Wi-Fi network must make the home screen request again.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitFor(() -> BackendServer.state().calls("80100001").size() > before, 10000));
        // The rows shown stay, none twice.
        assertFalse(waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() != firstPageOfRecommendations(), 2000));
    }
}
