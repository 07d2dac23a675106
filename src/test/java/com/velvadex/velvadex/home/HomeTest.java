package com.velvadex.velvadex.home;

import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATHomePageHotPlayActivity;
import com.velvadex.velvadex.activity.ATWebViewActivity;
import com.velvadex.velvadex.activity.personal_center.ATAboutUsActivity;
import com.velvadex.velvadex.activity.personal_center.ATContactUsActivity;
import com.velvadex.velvadex.activity.personal_center.ATSettingsActivity;
import com.velvadex.velvadex.api.ATHotPlayType;
import com.velvadex.velvadex.model.ATHotPlayEntity;
import com.velvadex.velvadex.tracking.ATSendTrackingService;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.widget.ATVersionUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        BackendServer.data().reset();
        BackendServer.state().trackingEvents.clear();
    }

    @After
    public void tearDown() {
        BackendServer.data().reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** J5: the hot-this-month list shows what the backend holds for the first region tab. */
    @Test
    public void hotPlayListShowsTheBackendsFirstTab() {
        ATHotPlayEntity entity = new ATHotPlayEntity();
        entity.setPlayTitle(app().getString(R.string.title_fragment_home_page_hot_play));
        entity.setPlayType(ATHotPlayType.CURRENT_MOUTH_HOT_PLAY.getValue());
        Intent intent = new Intent(app(), ATHomePageHotPlayActivity.class).putExtra("hot_play_data_tag", entity);
        ATHomePageHotPlayActivity screen = AppTestSupport.launch(ATHomePageHotPlayActivity.class, intent);
        int siteType = app().getResources().getIntArray(R.array.hotplay_type)[0];
        int expected = 0;
        for (Object play : BackendServer.data().list("hotplay")) {
            JSONObject p = (JSONObject) play;
            if ("hot".equals(p.getString("playKind")) && p.getIntValue("siteType") == siteType) {
                expected++;
            }
        }
        final int want = Math.min(expected, 10);
        assertTrue(want > 0);
        final ListView list = (ListView) screen.findViewById(R.id.lv_hotplay_list);
        assertTrue(waitFor(() -> rows(list) == want, 10000));
        assertFalse(BackendServer.state().calls("80100003").isEmpty());
    }

    /** J78: clearing the cache leaves the cache directory empty. */
    @Test
    public void settingsClearsTheCache() throws Exception {
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ATSettingsActivity screen = AppTestSupport.launch(ATSettingsActivity.class,
                new Intent(app(), ATSettingsActivity.class));
        screen.findViewById(R.id.tv_clear_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
    }

    /** J79: a newer version on the backend is offered from the about screen's check. */
    @Test
    public void aboutOffersANewerVersion() {
        BackendServer.data().setLatestVersion(5, "1.4.0");
        ATAboutUsActivity screen = AppTestSupport.launch(ATAboutUsActivity.class,
                new Intent(app(), ATAboutUsActivity.class));
        screen.findViewById(R.id.ll_aisa_upgrade).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ATVersionUpdateDialog, 10000));
        assertEquals("1.4.0", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_new_version_name)).getText().toString());
    }

    /** J80: the hotline is handed to the dialer. */
    @Test
    public void contactHandsTheHotlineToTheDialer() {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        ATContactUsActivity screen = AppTestSupport.launch(ATContactUsActivity.class,
                new Intent(app(), ATContactUsActivity.class));
        screen.findViewById(R.id.rl_contact_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String phone = ((android.widget.TextView) dialog.findViewById(R.id.call_phone_tx)).getText().toString();
        assertFalse(phone.isEmpty());
        dialog.findViewById(R.id.com_at_alert_dialog_negative_button).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertNotNull(call);
        assertTrue(Intent.ACTION_CALL.equals(call.getAction()) || Intent.ACTION_DIAL.equals(call.getAction()));
        assertEquals("tel:" + phone, call.getData().toString());
    }

    /** J81: the page asked for is the one loaded. */
    @Test
    public void webViewLoadsTheAssetPage() {
        String url = "file:///android_asset/user_center_notes.html";
        Intent intent = new Intent(app(), ATWebViewActivity.class).putExtra("key_title", "Legal")
                .putExtra("key_url", url).putExtra("key_flag", 0);
        ATWebViewActivity screen = AppTestSupport.launch(ATWebViewActivity.class, intent);
        WebView web = findWebView(screen.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J88: events the app tracked reach the backend when the send service runs. */
    @Test
    public void trackedEventsReachTheBackend() {
        AnalyticsTracker.getInstance().trackEventWithExtra("home_test_category", "click", "home_test_label", null);
        Robolectric.buildService(ATSendTrackingService.class,
                new Intent("com.velvadex.velvadex.tracking.SEND")).create()
                .startCommand(0, 1);
        assertTrue(waitFor(() -> BackendServer.state().trackingEvents.stream()
                .anyMatch(e -> "home_test_category".equals(e.getString("eventCategory"))
                        && "home_test_label".equals(e.getString("eventLabel"))), 10000));
    }
}
