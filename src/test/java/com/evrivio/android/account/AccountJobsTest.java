/*
 * Drives the real activity under Robolectric through the account scenarios a user meets from the
 * start screen. These are sign-in by password and through the VK and Facebook SDK hand-offs,
 * registration by email or phone, password restore, sign-out, account deletion, session expiry and
 * the discount card. Static helpers here are reused by AccountRulesTest: they find views by exact
 * text, tap the nearest clickable ancestor, open slide-menu items, wait for the latest shown
 * dialog and call the fixture backend over HTTP as a second client. Each test waits for the enter
 * button first. It then checks both the app's stored state (profile, city, authorization) and what
 * the shared fixture server recorded.
 */
package com.evrivio.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrivio.android.AppTestBase;
import com.evrivio.android.Const;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.R;
import com.evrivio.android.autorization.ForgotPasswordFragment;
import com.evrivio.android.autorization.RegistrationFragment;
import com.evrivio.android.autorization.SignInFragment;
import com.evrivio.android.drawer.CustomEditText;
import com.evrivio.android.fcm.FcmService;
import com.evrivio.android.model.Profile;
import com.evrivio.android.schedule.ScheduleFragment;
import com.evrivio.android.slide.DiscountCardFragment;
import com.evrivio.android.slide.SettingsFragment;
import com.evrivio.android.socialnetworks.FBActivity;
import com.evrivio.android.socialnetworks.VKActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;

/** The account jobs from the app's start, as a user reaches them. */
@Config(shadows = AccountJobsTest.PlayServices.class)
public class AccountJobsTest extends AppTestBase {

    /** The device has Play services, so the app keeps a PushManager. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        /**
         * Applied to every test in the class through the class-level Config, so each availability
         * check reports SUCCESS.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * Returns only once the enter button exists, meaning the sign-in form is inflated; any lookup
     * or tap made before that would find no views.
     */
    static EvrivioActivity start() {
        EvrivioActivity a = launch().get();
        waitFor(() -> a.findViewById(R.id.button_enter) != null);
        return a;
    }

    static EvrivioApplication app(Activity a) {
        return (EvrivioApplication) a.getApplication();
    }

    /**
     * The fragment now in the main content container; null while no screen has been placed there.
     */
    static Fragment shown(EvrivioActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Waits for both the type and a created view, so that findViewById calls made right after it
     * do not run against a null fragment view.
     */
    static void waitShown(EvrivioActivity a, Class<?> type) {
        waitFor(() -> type.isInstance(shown(a)) && shown(a).getView() != null);
    }

    /** A view showing exactly this text, shown or not (the slide menu is hidden until opened). */
    static View find(View v, String text) {
        // Depth-first over children in order, so the first TextView whose text equals the string
        // wins; null means nothing under v matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        // Fails with the text as its message when no view shows it. Labels are often plain
        // TextViews inside a clickable row, so the loop climbs parents until one has a click
        // listener, and that ancestor is clicked.
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the menu icon of the shown screen, then an item of the slide menu. */
    static void slide(EvrivioActivity a, String item) {
        // Needs a shown screen whose view has a left_icon. The item is searched only inside the
        // slide menu, so the same text elsewhere on the screen cannot be tapped by mistake.
        shown(a).getView().findViewById(R.id.left_icon).performClick();
        tap(a.findViewById(R.id.slide_navigation_menu), item);
    }

    static Dialog dialog() {
        // Works from Robolectric's record of the latest created dialog and waits until it is
        // showing. An earlier dialog that is still showing also satisfies it, so a caller
        // expecting a second dialog must compare against the first itself, as the SMS tests do.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog d) {
        return screenText(d.getWindow().getDecorView());
    }

    static void type(Activity a, int field, String text) {
        ((CustomEditText) a.findViewById(field)).setText(text);
    }

    /** Another client of the backend (another device), for data a test needs: returns the answer. */
    static String backend(String sp, String... params) throws Exception {
        // The parameters are read in name/value pairs: even index is the name, odd index the
        // value, and only values are URL-encoded as UTF-8. For example backend("snfb", "Token", t,
        // "user_id", "fb-777") appends &Token=t&user_id=fb-777 after sp=snfb. The count must be
        // even, or params[i + 1] runs past the end.
        StringBuilder q = new StringBuilder(server.url() + "/Service/v2/query?format=json&sp=" + sp);
        for (int i = 0; i < params.length; i += 2) {
            q.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // try-with-resources closes the stream even if reading fails; the raw JSON body is
        // returned for the caller to parse.
        try (InputStream in = new URL(q.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Waits for the schedule screen first, then for the app to report itself authorized; the tests
     * read the stored profile only after both.
     */
    static void signedInSchedule(EvrivioActivity a) {
        waitShown(a, ScheduleFragment.class);
        waitFor(() -> app(a).isAuthorized());
    }

    @Test
    public void signInSavesTheProfileSendsThePushTokenAndSwitchesTheMenus() {
        EvrivioActivity a = start();
        // The push token is issued before sign-in; the wait below then expects the server to list
        // that token with the value "1".
        Robolectric.buildService(FcmService.class).create().get().onNewToken("push-ivanov");
        signIn(a, LOGIN, PASSWORD);
        signedInSchedule(a);
        waitFor(() -> "1".equals(server.devices().get("push-ivanov")));

        Profile profile = app(a).getCurrClient();
        assertEquals("Иванов", profile.getClient().getLastName());
        // Only the length is checked (at least 30 characters), since the value comes from the
        // server.
        assertTrue(profile.getToken().length() >= 30);
        assertEquals(Const.CITY_BARNAUL, app(a).getCityState());
        View root = a.getWindow().getDecorView();
        // The signed-in menu has sign-out and tickets items and no registration item; find also
        // searches the hidden slide menu.
        assertNotNull(find(root, "Выйти"));
        assertNotNull(find(root, "Билеты"));
        assertNull(find(root, "Регистрация"));
    }

    @Test
    public void signInWithVkHandsTheSdkTokenToSnvk() {
        EvrivioActivity a = start();
        a.findViewById(R.id.icon_vk).performClick();
        // Robolectric records activities started for a result instead of launching them, so the
        // intent is captured here and the result is fed back by hand below.
        Intent toVk = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VKActivity.class.getName(), toVk.getComponent().getClassName());

        // The captured intent builds VKActivity itself, which in turn starts the SDK login screen
        // for a result.
        VKActivity vk = Robolectric.buildActivity(VKActivity.class, toVk).setup().get();
        Intent toSdk = shadowOf(vk).getNextStartedActivityForResult().intent;
        // The SDK's login screen answers with the token it saved.
        VKAccessToken.tokenFromUrlString("access_token=vk-token-1&user_id=100200300&expires_in=0").save();
        // An OK answer makes VKActivity finish with its own result code and intent, which are then
        // handed to the start activity.
        shadowOf(vk).receiveResult(toSdk, Activity.RESULT_OK, new Intent());
        assertTrue(vk.isFinishing());

        shadowOf(a).receiveResult(toVk, shadowOf(vk).getResultCode(), shadowOf(vk).getResultIntent());
        signedInSchedule(a);
        assertEquals("ivanov", app(a).getCurrClient().getClient().getLogin());
    }

    @Test
    public void signInWithFacebookHandsTheSdkTokenToSnfb() throws Exception {
        // Signs in over the backend to get a session token, then binds Facebook user fb-777 to
        // that account through snfb, so the later SDK sign-in resolves to an existing account.
        String auth = backend("AuthClient", "AuthType", "Login", "Login", LOGIN, "Password", PASSWORD);
        // (?s) lets . cross newlines, and the greedy leading .* makes the group take the last
        // "Token" value in the body; with no match replaceAll returns the whole body unchanged.
        String token = auth.replaceAll("(?s).*\"Token\":\"([^\"]+)\".*", "$1");
        backend("snfb", "Token", token, "access_token", "old", "user_id", "fb-777");

        EvrivioActivity a = start();
        a.findViewById(R.id.icon_fb).performClick();
        Intent toFb = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(FBActivity.class.getName(), toFb.getComponent().getClassName());

        FBActivity fb = Robolectric.buildActivity(FBActivity.class, toFb).setup().get();
        Intent toSdk = shadowOf(fb).getNextStartedActivityForResult().intent;
        // The login request is read back from the SDK's intent extras, so the made-up token
        // carries the application id the SDK expects.
        LoginClient.Request request = toSdk.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // A token for user fb-777 with only public_profile, issued now and valid for 3600000 ms,
        // one hour.
        AccessToken fbToken = new AccessToken("fb-token-1", request.getApplicationId(), "fb-777",
                Collections.singleton("public_profile"), null, null, AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 3600000), new Date(), null);
        // The result goes under the extra key the SDK's login fragment reads, as a token result
        // for that same request.
        shadowOf(fb).receiveResult(toSdk, Activity.RESULT_OK, new Intent().putExtra(
                "com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, fbToken)));
        assertTrue(fb.isFinishing());

        shadowOf(a).receiveResult(toFb, shadowOf(fb).getResultCode(), shadowOf(fb).getResultIntent());
        signedInSchedule(a);
        assertEquals("ivanov", app(a).getCurrClient().getClient().getLogin());
    }

    /** Opens registration from the start and fills the form with login, a password and Novosibirsk. */
    private EvrivioActivity startRegistration(String login) {
        EvrivioActivity a = start();
        a.findViewById(R.id.registration_text).performClick();
        waitShown(a, RegistrationFragment.class);
        type(a, R.id.edit_login, login);
        type(a, R.id.edit_password, "secret-123");
        type(a, R.id.edit_confirm_password, "secret-123");
        // The city comes from the dialog the city field opens; the next lines expect the field to
        // show Novosibirsk.
        a.findViewById(R.id.choice_city).performClick();
        dialog().findViewById(R.id.city_novosibirsk).performClick();
        return a;
    }

    @Test
    public void registerKeepsTheFormOverTheRulesAndTheNewAccountSignsIn() {
        EvrivioActivity a = startRegistration("new@mail.example");

        // Opening the service rules and going back must return to registration with the typed
        // login and chosen city still in place.
        a.findViewById(R.id.conditions_use_service).performClick();
        waitFor(() -> screen(a).contains("Билеты продаются только на будущие сеансы."));
        a.onBackPressed();
        waitShown(a, RegistrationFragment.class);
        assertEquals("new@mail.example", ((CustomEditText) a.findViewById(R.id.edit_login)).getText().toString());
        assertEquals("Новосибирск", ((TextView) a.findViewById(R.id.spinner)).getText().toString());

        a.findViewById(R.id.button_registration).performClick();
        // The success dialog's OK button leads to the sign-in screen, where the new account is
        // then used.
        Dialog done = dialog();
        assertTrue(text(done), text(done).contains("Регистрация прошла успешно"));
        done.findViewById(R.id.buttonOk).performClick();
        waitShown(a, SignInFragment.class);

        signIn(a, "new@mail.example", "secret-123");
        signedInSchedule(a);
        // The city chosen at registration becomes the app's city after sign-in.
        assertEquals(Const.CITY_NOVOSIBIRSK, app(a).getCityState());
    }

    @Test
    public void registerByPhoneConfirmsTheSmsCodeAndSignsIn() {
        EvrivioActivity a = startRegistration("89135550011");
        // A phone login takes the SMS path: first an info dialog, then a separate dialog asking
        // for the code.
        a.findViewById(R.id.button_registration).performClick();

        Dialog sent = dialog();
        assertTrue(text(sent), text(sent).contains("SMS"));
        sent.findViewById(R.id.buttonOk).performClick();
        // dialog() would hand back the first dialog again, so this waits for a different dialog
        // that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != sent && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        ((TextView) code.findViewById(R.id.edit_code)).setText(server.lastCode("89135550011"));
        // The code typed above is the one the fixture server recorded as last sent to this number.
        code.findViewById(R.id.restore).performClick();
        signedInSchedule(a);
        assertEquals("89135550011", app(a).getCurrClient().getClient().getLogin());
    }

    @Test
    public void forgottenPasswordIsRestoredByTheSmsCodeAndSignsIn() throws Exception {
        // The account is stored with a leading 7, but the user types the number with a leading 8;
        // LoginUtils maps both forms to the same 11 digits.
        backend("CreateClient", "Cellular", "79130009988", "Password", "old-pass-1", "City", "Бийск");
        EvrivioActivity a = start();
        a.findViewById(R.id.forgot_password_text).performClick();
        waitShown(a, ForgotPasswordFragment.class);
        type(a, R.id.edit_login_email_phone, "89130009988");
        a.findViewById(R.id.button_restore).performClick();

        Dialog wrong = dialog();
        assertTrue(text(wrong), text(wrong).contains("Код отправлен"));
        ((TextView) wrong.findViewById(R.id.edit_code)).setText("000000");
        // A wrong code must not restore the password; the app opens a fresh code dialog instead,
        // and the right code goes there.
        wrong.findViewById(R.id.restore).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != wrong && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        ((TextView) code.findViewById(R.id.edit_code)).setText(server.lastCode("79130009988"));
        code.findViewById(R.id.restore).performClick();

        waitFor(() -> text(ShadowDialog.getLatestDialog()).contains("Ваш новый пароль"));
        Dialog newPassword = ShadowDialog.getLatestDialog();
        // Copy puts the new password on the clipboard; reading it back gives the password to check
        // against the dialog text and to sign in with.
        newPassword.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        String password = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text(newPassword), text(newPassword).contains("Ваш новый пароль: " + password));

        waitShown(a, SignInFragment.class);
        signIn(a, "79130009988", password);
        signedInSchedule(a);
        assertEquals(Const.CITY_BIYSK, app(a).getCityState());
    }

    @Test
    public void signOutDropsTheDeviceTheProfileAndTheSocialSessions() {
        EvrivioActivity a = start();
        Robolectric.buildService(FcmService.class).create().get().onNewToken("push-out");
        signIn(a, LOGIN, PASSWORD);
        signedInSchedule(a);
        waitFor(() -> server.devices().containsKey("push-out"));

        // Sign-out from the slide menu must remove the device from the server, clear the stored
        // profile and end both social SDK sessions.
        slide(a, "Выйти");
        waitShown(a, SignInFragment.class);
        waitFor(() -> !server.devices().containsKey("push-out"));
        assertFalse(app(a).isAuthorized());
        assertFalse(VKSdk.isLoggedIn());
        assertNull(AccessToken.getCurrentAccessToken());
        View root = a.getWindow().getDecorView();
        assertNotNull(find(root, "Регистрация"));
        assertNull(find(root, "Выйти"));
    }

    @Test
    public void deletedAccountIsSignedOutAndNoLongerSignsIn() throws Exception {
        backend("CreateClient", "Email", "gone@mail.example", "Password", "gone-pass-1", "City", "Барнаул");
        EvrivioActivity a = start();
        signIn(a, "gone@mail.example", "gone-pass-1");
        signedInSchedule(a);

        slide(a, "Настройки");
        waitShown(a, SettingsFragment.class);
        waitFor(() -> find(shown(a).getView(), "Удалить аккаунт") != null);
        // tap is needed here because the label itself has no click listener.
        tap(shown(a).getView(), "Удалить аккаунт");
        Dialog confirm = dialog();
        assertTrue(text(confirm).contains("Вы действительно хотите удалить аккаунт?"));
        synchronized (server) { // the answer comes after the tap has closed the dialog, as over a network
            confirm.findViewById(R.id.okTextView).performClick();
        }

        waitShown(a, SignInFragment.class);
        // After deletion the app returns to sign-in and shows a notice that the account will be
        // deleted.
        waitFor(() -> text(ShadowDialog.getLatestDialog()).contains("Аккаунт будет удалён"));
        assertFalse(app(a).isAuthorized());
        ShadowDialog.getLatestDialog().dismiss();
        // The same credentials are then refused with the wrong-login-or-password message.
        signIn(a, "gone@mail.example", "gone-pass-1");
        waitFor(() -> screen(a).contains("Неверный логин или пароль"));
        assertFalse(app(a).isAuthorized());
    }

    @Test
    public void resumeWithAnUnknownTokenEndsTheSession() {
        ActivityController<EvrivioActivity> controller = launch();
        EvrivioActivity a = controller.get();
        waitFor(() -> a.findViewById(R.id.button_enter) != null);
        signIn(a, LOGIN, PASSWORD);
        signedInSchedule(a);

        Profile profile = app(a).getCurrClient();
        // A 32-character token the server never issued replaces the stored one; pausing and
        // resuming makes the app check the session, and it is ended.
        profile.setToken("0123456789abcdef0123456789abcdef");
        app(a).saveClient(profile);
        controller.pause().resume();

        Dialog over = dialog();
        assertTrue(text(over), text(over).contains("Сессия истекла, войдите снова"));
        assertFalse(app(a).isAuthorized());
        over.findViewById(R.id.buttonOk).performClick();
        waitShown(a, SignInFragment.class);
    }

    @Test
    public void discountCardShowsTheTokenQrPercentDocumentAndSteps() {
        EvrivioActivity a = start();
        signIn(a, LOGIN, PASSWORD);
        signedInSchedule(a);

        slide(a, "Дисконтная карта");
        waitShown(a, DiscountCardFragment.class);
        ImageView qr = a.findViewById(R.id.qr_code);
        // Waits until the QR view holds a bitmap before reading the card text.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        String card = screenText(shown(a).getView());
        assertTrue(card, card.contains("Карта «Киноман»"));
        // The expected text needs each label and its value as separate newline-terminated lines.
        assertTrue(card, card.contains("Скидка\n5%\n") && card.contains("Посещений\n1500\n"));
        // While the card is shown, the window brightness is set to the maximum, 1f.
        assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 0f);
    }
}
