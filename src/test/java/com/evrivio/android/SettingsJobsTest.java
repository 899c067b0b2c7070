/*
 * Robolectric tests that drive the settings screens with taps and typing, as a user would, and
 * check each outcome both on screen and in what the backend replacement's GetClientInfo query
 * returns for the app's session token. Most tests start from signedIn, which launches
 * EvrivioActivity and signs in only when no saved session is already authorized, then waits for
 * the seeded city's schedule. The server's data lasts across the class, so the tests that change
 * login or password record the new value in the static fields. The city test sets the seeded city
 * back before it ends, so later tests can still sign in and find their schedule.
 */
package com.evrivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.drawer.CustomEditText;
import com.evrivio.android.schedule.ScheduleFragment;
import com.evrivio.android.settings.ChangeCityFragment;
import com.evrivio.android.slide.SettingsFragment;
import com.evrivio.android.socialnetworks.VKActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The settings jobs, each from the app's start against the backend replacement, as a user reaches it. */
public class SettingsJobsTest extends AppTestBase {
    // the server keeps its data for the whole class, so the changed login and password are kept here
    private static String login = LOGIN;
    private static String password = PASSWORD;

    @Test
    public void guestWithNoCityOpensSettingsAndPicksCity() {
        EvrivioActivity a = launch().get();
        // A guest lands on the start screen that has the enter button, and opens Settings from
        // there without signing in.
        waitFor(() -> a.findViewById(R.id.button_enter) != null);
        tapText(a, "Настройки");
        waitFor(() -> shown(a) instanceof SettingsFragment);
        String settings = screen(a);
        // As a guest with no city, the settings show the no-city text and none of the account
        // rows, such as the name change.
        assertTrue(settings, settings.contains("Город не выбран") && !settings.contains("Изменить имя"));

        a.findViewById(R.id.choice_city).performClick();
        waitFor(() -> shown(a) instanceof ChangeCityFragment);
        tapText(a, "Новосибирск");
        tap(a.findViewById(R.id.button_save));
        // The film title tells the chosen city's schedule apart from the seeded city's schedule,
        // which the next line rules out.
        waitForSchedule(a, "Космический рейс");
        assertFalse(screen(a).contains("Северный ветер"));
        assertEquals(Const.CITY_NOVOSIBIRSK, a.getApp().getCityState());
    }

    @Test
    public void settingsShowAccountAndKeepTagSwitches() {
        // openSettings signs in first, so the account rows and the tag switches are present.
        EvrivioActivity a = openSettings();
        String settings = screen(a);
        assertTrue(settings, settings.contains("Барнаул") && settings.contains("Изменить имя") && settings.contains("Изменить пароль")
                && settings.contains("Изменить e-mail") && settings.contains("Удалить аккаунт"));
        // The switch states start from the seeded subscription tags on the server.
        assertTrue(switchOf(a, "Премьеры").isChecked());
        assertFalse(switchOf(a, "Арт-кино").isChecked());

        switchOf(a, "Арт-кино").performClick();
        // Waiting for both settled and the server's string makes each request finish before the
        // next click, so the tag order follows the order of clicks: adding art to premiere gives
        // "premiere,art", then removing premiere leaves "art".
        waitFor(() -> settled(a) && clientInfo(a).get("SubsTags").getAsString().equals("premiere,art"));
        switchOf(a, "Премьеры").performClick();
        waitFor(() -> settled(a) && clientInfo(a).get("SubsTags").getAsString().equals("art"));

        EvrivioActivity again = openSettings();  // a new start, still signed in
        // A fresh start rebuilds the switches from the tags now kept on the server.
        assertFalse(switchOf(again, "Премьеры").isChecked());
        assertTrue(switchOf(again, "Арт-кино").isChecked());
    }

    @Test
    public void cardSwitchesSendTheCardDescription() {
        EvrivioActivity a = openSettings();
        CompoundButton saveCard = a.findViewById(R.id.save_card_switch);
        CompoundButton print = a.findViewById(R.id.save_print_switch);
        // Both card switches start off for the seeded account.
        assertFalse(saveCard.isChecked() || print.isChecked());

        saveCard.performClick();
        // CardDescription is a JSON object on the server, and the first click sets its savecard
        // flag to 1.
        waitFor(() -> settled(a) && clientInfo(a).getAsJsonObject("CardDescription").get("savecard").getAsInt() == 1);
        print.performClick();
        waitFor(() -> settled(a) && clientInfo(a).getAsJsonObject("CardDescription").get("printReceipts").getAsInt() == 1);
        // After the print update the server still holds savecard 1, so that update carried the
        // earlier flag too.
        assertEquals(1, clientInfo(a).getAsJsonObject("CardDescription").get("savecard").getAsInt());
        // The app's own client model carries the new flag as well.
        assertEquals(1, (int) a.getApp().getCurrClient().getClient().getCardDescription().getPrintReceipts());
        assertTrue(((CompoundButton) a.findViewById(R.id.save_card_switch)).isChecked());
    }

    @Test
    public void vkSwitchUnlinksAndLinksTheNetwork() {
        EvrivioActivity a = openSettings();
        CompoundButton vk = switchOf(a, "ВКонтакте");
        // The seeded account starts with VK linked.
        assertTrue(vk.isChecked());

        vk.performClick();
        // Turning the switch off unlinks the network, so the server's socialnetworks list empties.
        waitFor(() -> settled(a) && info(a).getAsJsonArray("socialnetworks").size() == 0);

        // the VK sign-in itself is the SDK's; its answer comes back as VKActivity gives it
        switchOf(a, "ВКонтакте").performClick();
        // Turning it on does not call the server at once; it starts VKActivity for a result.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VKActivity.class.getName(), started.getComponent().getClassName());
        Intent vkResult = new Intent().putExtra("VK_ACCESS_TOKEN", "vk-token").putExtra("USER_ID", "555");
        // The test supplies the result as RESULT_OK with a token and a user id.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, vkResult);
        waitFor(() -> settled(a) && info(a).getAsJsonArray("socialnetworks").size() == 1);
        // The app then links the network, and the server stores the given USER_ID as its OAuthID.
        assertEquals("555", info(a).getAsJsonArray("socialnetworks").get(0).getAsJsonObject().get("OAuthID").getAsString());
        assertTrue(switchOf(a, "ВКонтакте").isChecked());
    }

    @Test
    public void signedInCityChangeGoesToServerAndSchedule() {
        EvrivioActivity a = openSettings();
        a.findViewById(R.id.choice_city).performClick();
        waitFor(() -> shown(a) instanceof ChangeCityFragment);
        tapText(a, "Бийск");
        tap(a.findViewById(R.id.button_save));
        waitForSchedule(a, "Северный ветер");
        // The server's city field takes the new city's name.
        assertEquals("Бийск", clientInfo(a).get("city").getAsString());
        assertFalse(screen(a).contains("Космический рейс"));

        // back to the seeded city for the other jobs
        a.changeFragment(FragmentType.CHANGE_CITY, false);
        waitFor(() -> shown(a) instanceof ChangeCityFragment);
        tapText(a, "Барнаул");
        tap(a.findViewById(R.id.button_save));
        // Waiting for the server's city makes the restore complete before the next test signs in.
        waitFor(() -> "Барнаул".equals(clientInfo(a).get("city").getAsString()));
    }

    @Test
    public void nameChangeShowsInMenuAndServer() {
        EvrivioActivity a = openSettings();
        tapText(a, "Изменить имя");
        // A name of spaces alone leaves save unclickable, so tap does nothing here.
        type(a, R.id.edit_first_name, "  ");
        assertFalse(a.findViewById(R.id.button_save).isClickable());
        type(a, R.id.edit_first_name, "Пётр");
        type(a, R.id.edit_last_name, "Петров");
        tap(a.findViewById(R.id.button_save));
        waitFor(() -> "Пётр".equals(clientInfo(a).get("I").getAsString()));
        assertEquals("Петров", clientInfo(a).get("F").getAsString());
        // The header sits outside the content frame, so its root view is read to see the menu
        // text.
        String menu = screenText(a.findViewById(R.id.header_first_name).getRootView());
        assertTrue(menu, menu.contains("Пётр") && menu.contains("Петров"));
    }

    @Test
    public void passwordChangeChecksFieldsThenSignsInWithTheNewOne() {
        EvrivioActivity a = openSettings();
        tapText(a, "Изменить пароль");
        type(a, R.id.edit_new_password, "newpass2024");
        type(a, R.id.edit_confirm_new_password, "newpass2025");
        tap(a.findViewById(R.id.button_save));
        // The mismatch is reported right after the tap, with no wait for the server.
        assertTrue(screen(a), screen(a).contains(a.getString(R.string.passwords_not_equals)));

        type(a, R.id.edit_confirm_new_password, "newpass2024");
        tap(a.findViewById(R.id.button_save));
        // With a matching pair, a dialog showing marks the end of the change.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Later sign-ins in this class must use the new password.
        password = "newpass2024";

        // Dropping the current client ends the session, so the next launch shows the enter button.
        a.getApp().deleteCurrClient(true);
        EvrivioActivity b = launch().get();
        waitFor(() -> b.findViewById(R.id.button_enter) != null);
        signIn(b, login, password);
        // Signing in with the changed password must reach the schedule as an authorized user.
        waitFor(() -> shown(b) instanceof ScheduleFragment && b.getApp().isAuthorized());
    }

    @Test
    public void emailChangeRejectsBadAddressThenUpdates() {
        EvrivioActivity a = openSettings();
        tapText(a, "Изменить e-mail");
        type(a, R.id.edit_email, "ivanov@");
        tap(a.findViewById(R.id.button_save));
        // An address with nothing after the at sign shows email_error on screen.
        assertTrue(screen(a).contains(a.getString(R.string.email_error)));

        type(a, R.id.edit_email, "ivan.new@mail.example");
        tap(a.findViewById(R.id.button_save));
        waitFor(() -> "ivan.new@mail.example".equals(clientInfo(a).get("email").getAsString()));
    }

    @Test
    public void phoneChangeThroughMaskAndCode() {
        EvrivioActivity a = signedIn();
        a.changeFragment(FragmentType.CHANGE_PHONE, false);
        waitFor(() -> a.findViewById(R.id.edit_phone) != null);
        // edit_phone is a wrapper view; the text itself is in its inner edit_text.
        EditText phone = a.findViewById(R.id.edit_phone).findViewById(R.id.edit_text);
        // The seeded number is shown through the phone mask.
        assertEquals("+7 (913) 000-11-22", phone.getText().toString());
        a.findViewById(R.id.edit_phone).findViewById(R.id.rightIcon).performClick();
        // After the right icon empties the field, keys appended one by one get the mask:
        // "9131112233" becomes "+7 (913) 111-22-33".
        for (char c : "9131112233".toCharArray()) phone.getText().append(c);
        assertEquals("+7 (913) 111-22-33", phone.getText().toString());

        tap(a.findViewById(R.id.button_save));
        // The server keeps the last code sent for a number, keyed by its digits without the plus.
        waitFor(() -> server.lastCode("79131112233") != null && ShadowDialog.getLatestDialog() != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edit_code)).setText(server.lastCode("79131112233"));
        // Entering that code and pressing restore confirms the change.
        code.findViewById(R.id.restore).performClick();
        waitFor(() -> "79131112233".equals(clientInfo(a).get("Cellular").getAsString()));
        // Both the server's Cellular field and the app's client model must take the new number.
        waitFor(() -> "79131112233".equals(a.getApp().getCurrClient().getClient().getCellular()));
    }

    @Test
    public void loginChangeThroughTheSwitch() {
        EvrivioActivity a = signedIn();
        a.changeFragment(FragmentType.CHANGE_LOGIN, false);
        waitFor(() -> a.findViewById(R.id.edit_login) != null);
        type(a, R.id.edit_login, "ivanov_new");
        tap(a.findViewById(R.id.button_save));
        waitFor(() -> "ivanov_new".equals(a.getApp().getCurrClient().getClient().getLogin()));
        // Later sign-ins in this class must use the new login.
        login = "ivanov_new";
        assertEquals("ivanov_new", clientInfo(a).get("Login").getAsString());
    }

    // ------------------------------------------------------------ helpers

    /** Starts the app and signs in unless the saved session does. */
    public static EvrivioActivity signedIn() {
        EvrivioActivity a = launch().get();
        // Any fragment in the content frame shows the start has settled enough to check the
        // session.
        waitFor(() -> shown(a) != null);
        // When the saved session is not authorized, the test signs in with the current static
        // login and password.
        if (!a.getApp().isAuthorized()) signIn(a, login, password);
        waitForSchedule(a, "Северный ветер");
        return a;
    }

    private static EvrivioActivity openSettings() {
        EvrivioActivity a = signedIn();
        // The shown fragment's left icon opens the menu that holds the Settings entry.
        shown(a).getView().findViewById(R.id.left_icon).performClick();
        tapText(a, "Настройки");
        // Waiting until the notifications list has rows lets switchOf find the tag switches.
        waitFor(() -> shown(a) instanceof SettingsFragment && a.findViewById(R.id.recycler_notifications) != null
                && ((RecyclerView) a.findViewById(R.id.recycler_notifications)).getChildCount() > 0);
        return a;
    }

    /** Until the city's schedule (not the placeholder shown while dates load) is on screen. */
    private static void waitForSchedule(EvrivioActivity a, String film) {
        waitFor(() -> shown(a) instanceof ScheduleFragment && screen(a).contains(film));
    }

    /** No request of the settings screen is running (its spinners are gone), as a user waits. */
    private static boolean settled(EvrivioActivity a) {
        // If any one of the four spinners is visible, a request is still running.
        for (int id : new int[]{R.id.progress_bar, R.id.progress_bar_social_networks, R.id.progress_bar_save_card, R.id.progress_bar_print}) {
            if (a.findViewById(id).getVisibility() == View.VISIBLE) return false;
        }
        return true;
    }

    private static Fragment shown(EvrivioActivity a) {
        // content_frame holds the fragment of the current screen.
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A tap as the user makes it: a view that is not clickable takes none. */
    private static void tap(View v) {
        if (v.isClickable()) v.performClick();
        waitFor(() -> true);
    }

    /** Taps the first shown row that carries this text. */
    private static void tapText(EvrivioActivity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, and children are searched depth-first in order, so the
        // first match in view order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only a whole-text match counts; contentEquals also compares styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static CompoundButton switchOf(EvrivioActivity a, String title) {
        // Each title shares a parent with its row's switch, so the switch is looked up from that
        // parent.
        return ((View) find(a.getWindow().getDecorView(), title).getParent()).findViewById(R.id.item_switch);
    }

    private static void type(EvrivioActivity a, int field, String text) {
        ((CustomEditText) a.findViewById(field)).setText(text);
        waitFor(() -> true);
    }

    private static JsonObject clientInfo(EvrivioActivity a) {
        // The client object sits inside the answer's data object.
        return info(a).getAsJsonObject("client");
    }

    /** What GetClientInfo answers for the app's session. */
    private static JsonObject info(EvrivioActivity a) {
        // The server is queried directly over HTTP with the app's token, not through the app.
        try (InputStream in = new URL(server.url() + "/Service/v2/query?sp=GetClientInfo&format=json&Token="
                + a.getApp().getCurrClient().getToken()).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data");
        } catch (Exception e) {
            // Checked exceptions are wrapped so that the lambdas passed to waitFor can call this.
            throw new RuntimeException(e);
        }
    }
}
