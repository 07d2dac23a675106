/*
 * Drives the account screens under Robolectric against the backend replacement, checking both what
 * each screen shows and what the backend stores. Each test puts its member straight into the
 * backend's members map, signs in through the sign-in screen when it needs a session, then clicks
 * views and polls with waitFor until a screen finishes, a toast appears or a stored field changes.
 * A screen that another screen starts is launched by the test from the recorded intent, and
 * results go back to the caller through receiveResult. setUp runs before each test because the
 * backend state and the preferences singleton outlive any one test.
 */
package com.velvadex.velvadex.account;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.started;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.GenericRequest;
import com.velvadex.backend.AccountHandlers;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.personal_center.ATPersonnalDataActivity;
import com.velvadex.velvadex.activity.personal_center.ATBindPhoneActivity;
import com.velvadex.velvadex.activity.personal_center.ATEmailBackActivity;
import com.velvadex.velvadex.activity.personal_center.ATModifyNickNameActivity;
import com.velvadex.velvadex.activity.personal_center.ATMyRedListActivity;
import com.velvadex.velvadex.activity.personal_center.ATModifyPasswordActivity;
import com.velvadex.velvadex.activity.personal_center.ATWriteEmailActivity;
import com.velvadex.velvadex.activity.personal_center.ATWriteNameActivity;
import com.velvadex.velvadex.api.ATGenderType;
import com.velvadex.velvadex.activity.personal_center.ATRetrievePasswordActivity;
import com.velvadex.velvadex.activity.personal_center.ATSignInActivity;
import com.velvadex.velvadex.activity.personal_center.ATSignUpActivity;
import com.velvadex.velvadex.model.redenvelope.ATRedEnvelope;
import com.velvadex.velvadex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Account jobs J62-J73 from the me tab: sign-up, sign-in, the profile and its editors.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Static, so one counter serves every test in the JVM and no two tests get the same mobile.
     */
    private static final AtomicInteger MOBILES = new AtomicInteger(13800000);

    @Before
    public void setUp() throws Exception {
        // Safe to call before every test; the support method starts the backend only once.
        startBackend();
        // A click in the previous test can leave ButterKnife's debounce off, and then every
        // performClick in this test would be ignored.
        AppTestSupport.enableClicks();
        // The preferences singleton keeps the last test's sign-in (cached) and profile values.
        AppPreferences.getInstance().clearSignIn();
    }

    /** A mobile no member has yet. */
    private static String newMobile() {
        // The first call gives "139" + 13800001 = "13913800001", an 11-digit number; each later
        // call adds one.
        return "139" + MOBILES.incrementAndGet();
    }

    /** A member stored in the backend, as sign-up stores one. */
    private static JSONObject member(String mobile, String password, String nickName) {
        // The true argument makes fastjson keep the keys in insertion order.
        JSONObject member = new JSONObject(true);
        // The id comes from the backend state, so it does not clash with ids the backend hands out
        // during sign-up.
        member.put("memberID", BackendServer.state().nextId(""));
        member.put("mobile", mobile);
        member.put("password", password);
        member.put("nickName", nickName);
        member.put("salutation", 0);
        // Stored under its memberID, so sign-in finds the member without a sign-up. Tests keep the
        // returned object and poll its fields, expecting the backend's edits to show there.
        BackendServer.state().members.put(member.getString("memberID"), member);
        return member;
    }

    /**
     * A linear scan that returns the first member with that mobile in the map's iteration order,
     * or null when none has it.
     */
    private static JSONObject memberWith(String mobile) {
        for (JSONObject member : BackendServer.state().members.values()) {
            if (mobile.equals(member.getString("mobile"))) {
                return member;
            }
        }
        return null;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the message from the app's own toast view (tv_massage), not from the toast's text;
     * null while no toast has been shown.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_massage)).getText().toString();
    }

    /** The sign-in screen, started as the me tab starts it (a plain intent). */
    private static ATSignInActivity signInScreen() {
        // No extras, so the screen runs its default path.
        return launch(ATSignInActivity.class, new Intent());
    }

    private static void submitSignIn(ATSignInActivity screen, String mobile, String password) {
        type(screen, R.id.phone_editText, mobile);
        type(screen, R.id.password_editText, password);
        // Goes through the ButterKnife listener, which is why setUp turns clicks back on.
        screen.findViewById(R.id.sign_in_button).performClick();
    }

    /** Signs in through the sign-in screen. */
    private static void signIn(String mobile, String password) {
        ATSignInActivity screen = signInScreen();
        submitSignIn(screen, mobile, password);
        // A finishing screen is the only success signal; waitFor runs the main looper so the
        // backend's reply can reach it.
        assertTrue(waitFor(screen::isFinishing, 10000));
        // The app reports success with 200, not Activity.RESULT_OK (-1).
        assertEquals(200, shadowOf(screen).getResultCode());
    }

    /** J62: the me tab of the main screen opens orders and settings; travellers ask for sign-in first. */
    @Test
    public void meTabOpensItsEntriesAndAsksSignInForTravellers() {
        com.velvadex.velvadex.MainActivity main = launch(com.velvadex.velvadex.MainActivity.class, new Intent());
        main.findViewById(2131624652).performClick();
        // Runs the work the tab click posted before the entries are looked up, otherwise they may
        // not be found or may not respond yet.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_my_order).performClick();
        // started() takes the intent off the recorded queue, so the next check sees only the
        // intent of its own click.
        started(main, com.velvadex.velvadex.activity.personal_center.ATAllOrderActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_settings).performClick();
        started(main, com.velvadex.velvadex.activity.personal_center.ATSettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_common_data).performClick();
        // setUp cleared the sign-in, so this entry must send the user to sign-in instead of
        // opening its screen.
        started(main, ATSignInActivity.class);
    }

    /** J62: a main screen closed before the member's details come leaves its me tab alone. */
    @Test
    public void meTabClosedBeforeTheMembersDetailsTakesNone() throws Exception {
        JSONObject member = member(newMobile(), "pass1234", "Kim");
        // Signing in first makes the me tab ask the backend for the member's details.
        signIn(member.getString("mobile"), "pass1234");
        // Must come before the main screen is built so that its details reply lands in the held
        // queue rather than on the main looper.
        java.util.Queue<Runnable> replies = AppTestSupport.holdReplies();
        try {
            org.robolectric.android.controller.ActivityController<com.velvadex.velvadex.MainActivity> controller =
                    org.robolectric.Robolectric.buildActivity(com.velvadex.velvadex.MainActivity.class, new Intent()).setup();
            // The me fragment is found among the attached fragments; get() fails the test if there
            // is none.
            Object me = controller.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.velvadex.velvadex.fragment.ATMeFragment).findFirst().get();
            // memberDetails is private, so it is read through reflection.
            Field details = me.getClass().getDeclaredField("memberDetails");
            details.setAccessible(true);
            // The screen is destroyed while the reply is still held, which is the order being
            // tested.
            controller.pause().stop().destroy();
            // Runs every held reply for up to 2 s; the field must still be null afterwards, so
            // false is expected.
            assertFalse(AppTestSupport.runHeld(replies, () -> {
                try {
                    return details.get(me) != null;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }, 2000));
        } finally {
            // In finally so a failure does not leave later tests with replies that never run.
            AppTestSupport.releaseReplies();
        }
    }

    /** J64: sign-up by phone with the security code the backend kept for that number. */
    @Test
    public void signUpByPhoneWithSecurityCode() {
        ATSignInActivity signInScreen = signInScreen();
        // The click only records an intent; follow launches the screen it names.
        signInScreen.findViewById(R.id.sign_up_textView).performClick();
        ATSignUpActivity screen = follow(signInScreen, ATSignUpActivity.class);
        String mobile = newMobile();
        type(screen, R.id.phone_editText, mobile);
        screen.findViewById(R.id.get_code_textView).performClick();
        // The backend keeps the code under the mobile it was requested for; waiting here makes
        // sure the code exists before it is typed.
        assertTrue(waitFor(() -> BackendServer.state().securityCodes.containsKey(mobile), 10000));
        // The test reads the kept code as a user would read the SMS.
        type(screen, R.id.code_editText, BackendServer.state().securityCodes.get(mobile));
        type(screen, R.id.password_editText, "secret123");
        screen.findViewById(R.id.sign_up_button).performClick();

        assertTrue(waitFor(screen::isFinishing, 10000));
        assertEquals(200, shadowOf(screen).getResultCode());
        JSONObject member = memberWith(mobile);
        assertNotNull(member);
        assertEquals("secret123", member.getString("password"));
        // Sign-up also signs the member in: the stored sign-in carries the new member's id.
        assertEquals(member.getString("memberID"), AppPreferences.getInstance().getSignIn().getMemberID());
    }

    /** J64: a wrong security code is refused with the backend's message; no member is stored. */
    @Test
    public void signUpWithWrongCodeIsRefused() {
        // Launched directly; the path from sign-in is covered by the test above.
        ATSignUpActivity screen = launch(ATSignUpActivity.class, new Intent());
        String mobile = newMobile();
        type(screen, R.id.phone_editText, mobile);
        screen.findViewById(R.id.get_code_textView).performClick();
        assertTrue(waitFor(() -> BackendServer.state().securityCodes.containsKey(mobile), 10000));
        String code = BackendServer.state().securityCodes.get(mobile);
        // Always a wrong code: if the kept code is "000000" the test types "111111", otherwise it
        // types "000000".
        type(screen, R.id.code_editText, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.password_editText, "secret123");
        screen.findViewById(R.id.sign_up_button).performClick();

        // The toast carries the backend's message word for word, so it is compared with the
        // handler's constant.
        assertTrue(waitFor(() -> AccountHandlers.WRONG_CODE.equals(toast()), 10000));
        assertFalse(screen.isFinishing());
        // A refused sign-up must not leave a half-made member behind.
        assertNull(memberWith(mobile));
    }

    /** J63: a stored member signs in with mobile and password; the session is kept. */
    @Test
    public void signInFromMeTab() {
        String mobile = newMobile();
        JSONObject member = member(mobile, "pass1234", "Alice");
        ATSignInActivity screen = signInScreen();
        submitSignIn(screen, mobile, "pass1234");

        assertTrue(waitFor(screen::isFinishing, 10000));
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals(member.getString("memberID"), AppPreferences.getInstance().getSignIn().getMemberID());
        // The flag defaults to false when absent, so true proves the screen wrote it.
        assertTrue((Boolean) AppPreferences.getInstance().getValue("isSignIn", false));
    }

    /** J63: a wrong password is refused with the backend's message and the screen stays. */
    @Test
    public void signInWithWrongPasswordIsRefused() {
        String mobile = newMobile();
        member(mobile, "pass1234", "Bob");
        ATSignInActivity screen = signInScreen();
        submitSignIn(screen, mobile, "wrong999");

        assertTrue(waitFor(() -> AccountHandlers.WRONG_SIGN_IN.equals(toast()), 10000));
        assertFalse(screen.isFinishing());
        // Still null, because setUp cleared it and the refusal must not store anything.
        assertNull(AppPreferences.getInstance().getSignIn());
    }

    /** J65: a password reset by SMS code; the member then signs in with the new password. */
    @Test
    public void retrievePasswordBySecurityCode() {
        String mobile = newMobile();
        JSONObject member = member(mobile, "oldpass1", "Dan");
        ATSignInActivity signInScreen = signInScreen();
        signInScreen.findViewById(R.id.forget_password_textView).performClick();
        ATRetrievePasswordActivity screen = follow(signInScreen, ATRetrievePasswordActivity.class);
        type(screen, R.id.phone_editText, mobile);
        screen.findViewById(R.id.get_code_textView).performClick();
        assertTrue(waitFor(() -> BackendServer.state().securityCodes.containsKey(mobile), 10000));
        type(screen, R.id.code_editText, BackendServer.state().securityCodes.get(mobile));
        type(screen, R.id.password_editText, "newpass1");
        screen.findViewById(R.id.complete_button).performClick();

        // Success is seen in the stored member's password; the screen is not checked.
        assertTrue(waitFor(() -> "newpass1".equals(member.getString("password")), 10000));
    }

    /** J66: from password retrieval by email, a reset code is kept for the member's email; an unknown one is refused. */
    @Test
    public void retrievePasswordByEmail() {
        JSONObject member = member(newMobile(), "pass1234", "Jo");
        // Built from the member id so each member's address is unique across tests.
        String email = "jo" + member.getString("memberID") + "@example.com";
        // Set on the stored object, so the backend sees the address without a profile edit.
        member.put("email", email);
        ATSignInActivity signInScreen = signInScreen();
        signInScreen.findViewById(R.id.forget_password_textView).performClick();
        ATRetrievePasswordActivity retrieve = follow(signInScreen, ATRetrievePasswordActivity.class);
        // The right-hand control of the retrieval screen leads to retrieval by email.
        retrieve.findViewById(R.id.right_container).performClick();
        ATEmailBackActivity screen = follow(retrieve, ATEmailBackActivity.class);
        // Same form as the real address with a different prefix, so no member has it.
        type(screen, R.id.email_editText, "nobody" + member.getString("memberID") + "@example.com");
        screen.findViewById(R.id.complete_button).performClick();
        assertTrue(waitFor(() -> AccountHandlers.NOT_REGISTERED.equals(toast()), 10000));
        assertFalse(screen.isFinishing());

        type(screen, R.id.email_editText, email);
        screen.findViewById(R.id.complete_button).performClick();
        assertTrue(waitFor(screen::isFinishing, 10000));
        // Codes for email requests are kept in the same map, keyed by the address.
        assertTrue(BackendServer.state().securityCodes.containsKey(email));
    }

    /** Signed in, the profile screen as the me tab opens it after sign-in (a plain intent). */
    private static ATPersonnalDataActivity profile(JSONObject member) {
        // Signs in with the password stored on the member, whatever it is.
        signIn(member.getString("mobile"), member.getString("password"));
        ATPersonnalDataActivity profile = launch(ATPersonnalDataActivity.class, new Intent());
        TextView phone = (TextView) profile.findViewById(R.id.phone_num);
        // The profile fills in after its reply arrives; the shown mobile is the sign that the
        // details are loaded.
        assertTrue(waitFor(() -> member.getString("mobile").equals(phone.getText().toString()), 10000));
        return profile;
    }

    /** J67: the profile shows the member and a gender tap is stored. */
    @Test
    public void profileGenderIsStored() {
        JSONObject member = member(newMobile(), "pass1234", "Erin");
        ATPersonnalDataActivity profile = profile(member);
        assertEquals("Erin", ((TextView) profile.findViewById(R.id.nik_name)).getText().toString());
        profile.findViewById(R.id.gender_girl).performClick();
        // The member started with salutation 0; the wait ends once the backend stores the female
        // value.
        assertTrue(waitFor(() -> member.getIntValue("salutation") == ATGenderType.FEMALE.getValue(), 10000));
    }

    /**
     * J67: an avatar taken with the camera and cropped (both played by the test through their
     * intent results) is uploaded, stored for the member and loaded into the avatar view.
     */
    @Test
    public void avatarUploadedAndShown() throws Exception {
        // The member allows storage when asked (Robolectric answers no permission request by itself).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This member and profile are created after the grant, so the avatar flow sees storage
        // allowed.
        JSONObject member = member(newMobile(), "pass1234", "Jan");
        ATPersonnalDataActivity profile = profile(member);
        profile.findViewById(R.id.linear_lay_avatar).performClick();
        // The avatar click opens a dialog; its camera entry starts the capture intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_open_camera).performClick();
        // Peeked, not taken, so the intent can be handed back with receiveResult below.
        Intent camera = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes some bytes to the file the camera intent names, as the camera would.
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), "photo".getBytes());
        // RESULT_OK with no data; the app must read the picture from the output file it named.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);

        // After the camera result the app is expected to start a crop request.
        Intent crop = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 8 by 8 PNG made in the JVM, so the upload has image bytes and the avatar loader
        // has something it can decode.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] portrait = png.toByteArray();
        // The cropped picture goes where the crop intent asked for it.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), portrait);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);

        // The backend sets this address once the upload is stored.
        assertTrue(waitFor(() -> member.getString("smallHeadImageUrl") != null, 10000));
        // The last recorded upload call is the one this test caused.
        List<JSONObject> uploads = BackendServer.state().calls(AccountHandlers.PERSON_CENTER_UPLOAD_PORTRAIT);
        // The uploaded field must hold exactly the cropped bytes.
        assertArrayEquals(portrait, uploads.get(uploads.size() - 1).getJSONObject("requestObject").getBytes("SmallHeadImage"));
        // GenericRequest keeps what it was asked to load in the private field model, read here
        // through reflection.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        ImageView avatar = (ImageView) profile.findViewById(R.id.image_user_avatar);
        // The avatar's tag must hold a request whose model is the stored address, showing the view
        // loads the new picture.
        assertTrue(waitFor(() -> {
            try {
                return avatar.getTag() instanceof GenericRequest
                        && member.getString("smallHeadImageUrl").equals(model.get(avatar.getTag()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, 10000));
        // The backend serves the uploaded picture at that address, so the avatar shows it.
        assertTrue(waitFor(() -> avatar.getDrawable() != null
                && avatar.getDrawable().getCurrent() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable, 10000));
    }

    /** J69: a new nickname is stored and shows on the profile on return. */
    @Test
    public void modifyNickName() {
        JSONObject member = member(newMobile(), "pass1234", "Fay");
        ATPersonnalDataActivity profile = profile(member);
        profile.findViewById(R.id.linear_lay_nickName).performClick();
        // Kept before follow so the editor's result can be handed back to the profile later.
        Intent request = shadowOf(profile).peekNextStartedActivityForResult().intent;
        ATModifyNickNameActivity screen = follow(profile, ATModifyNickNameActivity.class);
        type(screen, R.id.et_nickname, "Fay Two");
        screen.findViewById(R.id.btn_personnal_save).performClick();
        assertTrue(waitFor(screen::isFinishing, 10000));
        // Checked right after finishing, so the test expects the editor to finish only after the
        // backend stored the nickname.
        assertEquals("Fay Two", member.getString("nickName"));
        // Robolectric does not deliver results by itself; this plays the system handing the
        // editor's result to the profile.
        shadowOf(profile).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("Fay Two", ((TextView) profile.findViewById(R.id.nik_name)).getText().toString());
    }

    /** J70: the password changes with the current one; a wrong current one is refused. */
    @Test
    public void modifyPassword() {
        JSONObject member = member(newMobile(), "pass1234", "Gus");
        ATPersonnalDataActivity profile = profile(member);
        profile.findViewById(R.id.linear_lay_mod_pwd).performClick();
        ATModifyPasswordActivity screen = follow(profile, ATModifyPasswordActivity.class);
        // New and confirmation match, so only the current password can cause the refusal.
        type(screen, R.id.et_current_password, "wrong999");
        type(screen, R.id.et_new_password, "newpass9");
        type(screen, R.id.et_certain_password, "newpass9");
        screen.findViewById(R.id.btn_complete).performClick();
        assertTrue(waitFor(() -> AccountHandlers.WRONG_PASSWORD.equals(toast()), 10000));
        // A refused change must leave the stored password as it was.
        assertEquals("pass1234", member.getString("password"));

        // The new and confirmation fields still hold newpass9; only the current password is
        // retyped.
        type(screen, R.id.et_current_password, "pass1234");
        screen.findViewById(R.id.btn_complete).performClick();
        assertTrue(waitFor(() -> "newpass9".equals(member.getString("password")), 10000));
    }

    /** J72 and J71: the real name and the email are stored and show on the profile on return. */
    @Test
    public void writeNameAndEmail() {
        JSONObject member = member(newMobile(), "pass1234", "Hal");
        ATPersonnalDataActivity profile = profile(member);
        // The same request, follow and result steps as the nickname edit, done for name and then
        // for email.
        profile.findViewById(R.id.linear_lay_name).performClick();
        Intent request = shadowOf(profile).peekNextStartedActivityForResult().intent;
        ATWriteNameActivity nameScreen = follow(profile, ATWriteNameActivity.class);
        type(nameScreen, R.id.edit, "Hallam");
        nameScreen.findViewById(R.id.save).performClick();
        assertTrue(waitFor(nameScreen::isFinishing, 10000));
        // The real name is stored under firstName.
        assertEquals("Hallam", member.getString("firstName"));
        shadowOf(profile).receiveResult(request, shadowOf(nameScreen).getResultCode(), shadowOf(nameScreen).getResultIntent());
        assertEquals("Hallam", ((TextView) profile.findViewById(R.id.name)).getText().toString());

        profile.findViewById(R.id.linear_lay_email).performClick();
        // A fresh request intent, since the editor is a different screen.
        request = shadowOf(profile).peekNextStartedActivityForResult().intent;
        ATWriteEmailActivity emailScreen = follow(profile, ATWriteEmailActivity.class);
        type(emailScreen, R.id.edit, "hal@example.com");
        emailScreen.findViewById(R.id.save).performClick();
        assertTrue(waitFor(emailScreen::isFinishing, 10000));
        assertEquals("hal@example.com", member.getString("email"));
        shadowOf(profile).receiveResult(request, shadowOf(emailScreen).getResultCode(), shadowOf(emailScreen).getResultIntent());
        assertEquals("hal@example.com", ((TextView) profile.findViewById(R.id.email)).getText().toString());
    }

    /** J68: a new mobile is bound with the code the backend kept for it. */
    @Test
    public void bindPhoneWithSecurityCode() {
        JSONObject member = member(newMobile(), "pass1234", "Ivy");
        ATPersonnalDataActivity profile = profile(member);
        profile.findViewById(R.id.linear_lay_phone).performClick();
        ATBindPhoneActivity screen = follow(profile, ATBindPhoneActivity.class);
        // A second fresh mobile, distinct from the member's first one.
        String mobile = newMobile();
        type(screen, R.id.et_input_phone_num, mobile);
        screen.findViewById(R.id.tv_send_identfy_code).performClick();
        assertTrue(waitFor(() -> BackendServer.state().securityCodes.containsKey(mobile), 10000));
        type(screen, R.id.et_input_identfy_code, BackendServer.state().securityCodes.get(mobile));
        screen.findViewById(R.id.btn_save).performClick();
        // The bind has worked once the stored member carries the new mobile.
        assertTrue(waitFor(() -> mobile.equals(member.getString("mobile")), 10000));

        // The next profile edit sends the mobile of the sign-in; only the bind changes it.
        profile.findViewById(R.id.gender_boy).performClick();
        // The gender edit makes the profile send the member again after the bind.
        assertTrue(waitFor(() -> member.getIntValue("salutation") == ATGenderType.MALE.getValue(), 10000));
        // The edit must not have written the mobile back to the old one.
        assertEquals(mobile, member.getString("mobile"));
        // Signing in again with the new mobile shows the backend finds the same member by it.
        AppPreferences.getInstance().clearSignIn();
        signIn(mobile, "pass1234");
        assertEquals(member.getString("memberID"), AppPreferences.getInstance().getSignIn().getMemberID());
    }

    /** J67/J63: the birthday one member picked is not sent with the next member's first profile edit. */
    @Test
    public void signOutForgetsTheBirthday() {
        JSONObject first = member(newMobile(), "pass1234", "Lou");
        ATPersonnalDataActivity profile = profile(first);
        profile.findViewById(R.id.linear_lay_birthday).performClick();
        // The date picker: its button row first, OK second.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // The birthday is stored for the first member before signing out.
        assertTrue(waitFor(() -> first.getString("dateOfBirth") != null, 10000));
        // Sign-out asks for confirmation; its positive button signs out.
        profile.findViewById(R.id.button_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.com_at_alert_dialog_positive_button).performClick();
        // Checked without waiting, so the confirmation finishes the profile at once.
        assertTrue(profile.isFinishing());

        JSONObject second = member(newMobile(), "pass1234", "Max");
        // The second member's first profile edit is the gender tap.
        profile(second).findViewById(R.id.gender_boy).performClick();
        assertTrue(waitFor(() -> second.getIntValue("salutation") == ATGenderType.MALE.getValue(), 10000));
        // The first member's birthday must not have been sent for the second member.
        assertNull(second.getString("dateOfBirth"));
    }

    /** A red envelope as the member holds it in the backend. */
    private static JSONObject envelope(String code, int amount, int status) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("codeCN", code);
        envelope.put("amount", amount);
        // The minimum spend is ten times the amount, for example 400 for an envelope of 40.
        envelope.put("minUsePrice", amount * 10);
        envelope.put("productCategory", 1);
        envelope.put("type", 1);
        // The list test below expects status 2 to count as available and status 4 as used.
        envelope.put("status", status);
        envelope.put("endDate", "2027-06-30");
        return envelope;
    }

    /** The row of the red envelope list that shows this amount, or null. */
    private static View redRow(Activity screen, String amount) {
        // Only rows the RecyclerView has laid out are its children, so a row off the screen is not
        // found.
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.lv_red_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = (TextView) list.getChildAt(i).findViewById(R.id.red_price);
            // Matched against the shown text, which is the bare amount, for example "15".
            if (price != null && amount.equals(price.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** J73: the signed-in member's red envelopes are listed under the usable and used totals. */
    @Test
    public void redEnvelopesListed() {
        JSONObject member = member(newMobile(), "pass1234", "Kim");
        // Keyed by the member id, so the list belongs to this member only.
        BackendServer.state().redEnvelopes.put(member.getString("memberID"), new CopyOnWriteArrayList<>(
                Arrays.asList(envelope("K1", 40, 2), envelope("K2", 25, 2), envelope("K3", 15, 4))));
        signIn(member.getString("mobile"), "pass1234");
        // Started with list_red set, unlike the booking start in the last test, which passes the
        // envelopes itself.
        ATMyRedListActivity screen = launch(ATMyRedListActivity.class, new Intent().putExtra("list_red", true));

        // The list and the header fill in from the reply; both must be present before any check.
        assertTrue(waitFor(() -> redRow(screen, "15") != null && screen.findViewById(R.id.red_head_money) != null, 10000));
        assertNotNull(redRow(screen, "25"));
        // The card shows each text of the row inside its bounds.
        ViewGroup row = (ViewGroup) redRow(screen, "40");
        for (int id : new int[]{R.id.red_type, R.id.red_productCategory, R.id.red_validity}) {
            View text = row.findViewById(id);
            Rect bounds = new Rect(0, 0, text.getWidth(), text.getHeight());
            // Converts the text's bounds into the row's coordinates, so they can be compared with
            // the row's size.
            row.offsetDescendantRectToMyCoords(text, bounds);
            // Each text needs a nonzero size and must end inside the row's right and bottom edges.
            assertTrue(bounds.width() > 0 && bounds.height() > 0 && bounds.right <= row.getWidth() && bounds.bottom <= row.getHeight());
        }
        // The used one (15) is muted: not the live amounts' blue.
        assertNotEquals(((TextView) row.findViewById(R.id.red_price)).getCurrentTextColor(),
                ((TextView) redRow(screen, "15").findViewById(R.id.red_price)).getCurrentTextColor());
        // The two status-2 envelopes add up to 40 + 25 = 65.
        assertEquals("\u00a565", text(screen, R.id.red_head_money));
        // Two envelopes have status 2.
        assertEquals("2 available", text(screen, R.id.red_head_can_use));
        // The one status-4 envelope gives 15.
        assertEquals("\u00a515", text(screen, R.id.red_head_save));
        assertEquals("1 used", text(screen, R.id.red_head_save_count));
    }

    /** J73: signed out, the backend refuses the list and the screen says there are no red envelopes. */
    @Test
    public void redEnvelopesSignedOutShowNone() {
        // setUp cleared the sign-in, so the list request goes out without a member.
        ATMyRedListActivity screen = launch(ATMyRedListActivity.class, new Intent().putExtra("list_red", true));
        View none = screen.findViewById(R.id.tv_no_use_red);
        // The empty message shows once the refusal is handled.
        assertTrue(waitFor(() -> none.getVisibility() == View.VISIBLE, 10000));
        // No row may appear; no member's envelopes can be listed here.
        assertNull(redRow(screen, "40"));
    }

    /** J73: picked for a booking, the tapped envelope goes back as the result. */
    @Test
    public void redEnvelopePickedForBooking() {
        // The envelopes are made on the test side and passed in the intent, so the backend is not
        // asked for them.
        ArrayList<ATRedEnvelope> offered = new ArrayList<>();
        for (JSONObject envelope : Arrays.asList(envelope("P1", 30, 2), envelope("P2", 20, 2))) {
            offered.add(envelope.toJavaObject(ATRedEnvelope.class));
        }
        // ProductCategory 1 matches the envelopes' category.
        ATMyRedListActivity screen = launch(ATMyRedListActivity.class,
                new Intent().putExtra("ProductCategory", 1).putExtra("AT_FLAG", offered));
        assertTrue(waitFor(() -> redRow(screen, "20") != null, 10000));
        // Taps the 20 row, the second envelope.
        redRow(screen, "20").performClick();

        // Checked without waiting: the tap finishes the screen at once.
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultCode());
        // The result carries the tapped envelope itself, identified by its code P2.
        assertEquals("P2", ((ATRedEnvelope) shadowOf(screen).getResultIntent().getSerializableExtra("AT_FLAG")).getCodeCN());
    }
}
