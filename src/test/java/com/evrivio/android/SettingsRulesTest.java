/*
 * Tests single rules behind the settings screens: how Utils edits tag strings on a bare Profile,
 * how the card description is merged, which characters the input fields let through and when the
 * save buttons turn clickable. Further tests cover the phone code dialogs, the city choice and a
 * cancelled VK link. The screen tests start from signedIn and open one screen directly through
 * changeFragment. v2 calls the backend replacement directly, both to seed or check state and to
 * prove that nothing was sent, and it fails the test on any answer whose result is not 200.
 */
package com.evrivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.api.dto.DTOClient;
import com.evrivio.android.api.dto.DTOTagData;
import com.evrivio.android.model.Profile;
import com.evrivio.android.settings.ChangeCityFragment;
import com.evrivio.android.slide.SettingsFragment;
import com.evrivio.android.utils.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The rules the settings jobs rest on: tag strings, card flags, input filters, CustomEditText's checks. */
public class SettingsRulesTest extends AppTestBase {

    @Test
    public void tagStringsAddAndRemoveNamesOnce() {
        DTOTagData premiere = new DTOTagData("premiere", "Премьеры");
        DTOTagData art = new DTOTagData("art", "Арт-кино");
        // With no tags yet, adding one gives just its name.
        assertEquals("premiere", Utils.addTag(premiere, profile(null)));
        assertEquals("premiere,art", Utils.addTag(art, profile("premiere")));
        // A stored string with a space after the comma that already holds the name gives
        // "premiere,art": no duplicate and no space.
        assertEquals("premiere,art", Utils.addTag(art, profile("premiere, art")));
        assertEquals("art", Utils.removeTag(premiere, profile("premiere,art")));
        assertEquals("", Utils.removeTag(art, profile("art")));
        assertEquals("premiere", Utils.removeTag(art, profile("premiere")));
        // Removing the last tag, or removing from null tags, gives an empty string; removing an
        // absent tag leaves the string as it was.
        assertEquals("", Utils.removeTag(art, profile(null)));

        // setAllTags registers the known tags, and createTagFromString maps the names back to
        // those same objects.
        Utils.setAllTags(Arrays.asList(premiere, art));
        assertEquals(Arrays.asList(premiere, art), DTOTagData.createTagFromString(Utils.addTag(art, profile("premiere"))));
        assertTrue(DTOTagData.createTagFromString(Utils.removeTag(art, profile("art"))).isEmpty());
    }

    @Test
    public void cardFlagsShowOnlyOneAsOnAndSendTheWholeDescription() throws Exception {
        // Signing in straight against the server gives a token for seeding the account before the
        // app opens settings.
        String token = v2("sp=AuthClient&Login=" + LOGIN + "&Password=" + PASSWORD).get("Token").getAsString();
        // The seeded description holds only savecard 1, URL-encoded as JSON.
        v2("sp=UpdateClientAttr&Token=" + token + "&CardDescription=" + URLEncoder.encode("{\"savecard\":1}", "UTF-8"));

        EvrivioActivity a = openSettings();
        CompoundButton print = a.findViewById(R.id.save_print_switch);
        // The switches follow the seeded description: card on, print off.
        assertTrue(((CompoundButton) a.findViewById(R.id.save_card_switch)).isChecked());
        assertFalse(print.isChecked());

        print.performClick();
        waitFor(() -> settled(a) && client(a).getAsJsonObject("CardDescription").has("printReceipts"));
        // The server keeps savecard and adds printReceipts after it, so the app sent the whole
        // description.
        assertEquals("{\"savecard\":1,\"printReceipts\":1}", client(a).getAsJsonObject("CardDescription").toString());
    }

    @Test
    public void inputFiltersDropTypedSpacesAndCapNames() {
        EvrivioActivity a = open(FragmentType.CHANGE_LOGIN);
        EditText login = field(a, R.id.edit_login);
        // setText(null) empties the field before typing.
        login.setText(null);
        keys(login, " iv an");
        // The login filter drops each typed space: " iv an" becomes "ivan".
        assertEquals("ivan", login.getText().toString());

        a.onBackPressed();
        a.changeFragment(FragmentType.CHANGE_NAME, false);
        waitFor(() -> a.findViewById(R.id.edit_first_name) != null);
        EditText name = field(a, R.id.edit_first_name);
        name.setText(null);
        keys(name, " Анна Мария");
        // The name filter drops a leading space but keeps a space between words.
        assertEquals("Анна Мария", name.getText().toString());
        name.getText().insert(0, " ");
        // A space inserted at the start is refused as well.
        assertEquals("Анна Мария", name.getText().toString());
        keys(name, "-Луиза-Тереза");
        // Typing stops taking effect at "Анна Мария-Луиза"; the keys after it are dropped.
        assertEquals("Анна Мария-Луиза", name.getText().toString());
    }

    @Test
    public void passwordFieldsCheckLengthSpacesAndShowErrors() {
        EvrivioActivity a = open(FragmentType.CHANGE_PASSWORD);
        EditText first = field(a, R.id.edit_new_password);
        EditText second = field(a, R.id.edit_confirm_new_password);
        View save = a.findViewById(R.id.button_save);
        View error = a.findViewById(R.id.edit_new_password).findViewById(R.id.error);

        assertTrue(first.getTransformationMethod() instanceof PasswordTransformationMethod);
        a.findViewById(R.id.edit_new_password).findViewById(R.id.rightIcon).performClick();
        // The right icon toggles the hidden password to plain text.
        assertFalse(first.getTransformationMethod() instanceof PasswordTransformationMethod);
        first.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The next action on the keyboard moves focus to the confirm field.
        assertTrue(second.hasFocus());

        first.setText("abcdefg");
        second.setText("abcdefg");
        // Seven characters leave save unclickable.
        assertFalse(save.isClickable());
        first.setText("abcd efgh");
        second.setText("abcd efgh");
        // A matching pair with a space makes save clickable, but the press shows password_error
        // instead.
        save.performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(a.getString(R.string.password_error), ((TextView) error).getText().toString());
        waitFor(() -> true);
        // The old password still signs in, and v2 would fail otherwise, so no change reached the
        // server.
        v2("sp=AuthClient&Login=" + LOGIN + "&Password=" + PASSWORD);

        second.setText("abcdefgh");
        // Editing the confirm field hides the error as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, error.getVisibility());
    }

    @Test
    public void phoneMaskFormatsNumbersAndSaveWantsANewOne() {
        EvrivioActivity a = open(FragmentType.CHANGE_PHONE);
        EditText phone = field(a, R.id.edit_phone);
        View save = a.findViewById(R.id.button_save);
        // Save starts unclickable while the field holds the current number.
        assertFalse(save.isClickable());

        a.findViewById(R.id.edit_phone).findViewById(R.id.rightIcon).performClick();
        assertEquals("", phone.getText().toString());
        keys(phone, "89131112233");
        // A number starting with 8 keeps 8 as its prefix: "89131112233" becomes "8 (913)
        // 111-22-33", and save turns on.
        assertEquals("8 (913) 111-22-33", phone.getText().toString());
        assertTrue(save.isClickable());
        phone.setText(null);
        keys(phone, "9a1");
        // A leading 9 gets "+7 " before it and the letter is dropped, giving "+7 (91"; an
        // incomplete number keeps save off.
        assertEquals("+7 (91", phone.getText().toString());
        assertFalse(save.isClickable());
        phone.setText("+79130001122");
        assertEquals("+7 (913) 000-11-22", phone.getText().toString());
        // The current number, fully formatted, still leaves save off, since only a new number can
        // be saved.
        assertFalse(save.isClickable());
    }

    @Test
    public void wrongPhoneCodeAsksAgainAndAPendingChangeResumesUntilCancelled() {
        EvrivioActivity a = open(FragmentType.CHANGE_PHONE);
        field(a, R.id.edit_phone).setText("+79135554433");
        a.findViewById(R.id.button_save).performClick();
        waitFor(() -> server.lastCode("79135554433") != null && ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        ((EditText) first.findViewById(R.id.edit_code)).setText("0000");
        first.findViewById(R.id.restore).performClick();
        // A wrong code closes the first dialog and opens another one.
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        assertEquals(a.getString(R.string.code_error), hint(ShadowDialog.getLatestDialog()));
        // The server's phone stays the seeded number.
        assertEquals("79130001122", client(a).get("Cellular").getAsString());

        ShadowDialog.getLatestDialog().dismiss();
        a.onBackPressed();
        a.changeFragment(FragmentType.CHANGE_PHONE, false);
        // Leaving the screen and coming back reopens a code dialog with the input_code hint, so
        // the app keeps the pending change.
        waitFor(() -> a.getString(R.string.input_code).equals(hint(ShadowDialog.getLatestDialog())));
        Dialog resumed = ShadowDialog.getLatestDialog();
        resumed.findViewById(R.id.cancel).performClick();
        // Cancel clears the pending phone kept for this client's id.
        assertNull(a.getApp().getPhoneForChange(a.getApp().getCurrClient().getClient().getIdClient()));
        a.onBackPressed();
        a.changeFragment(FragmentType.CHANGE_PHONE, false);
        waitFor(() -> true);
        // After cancelling, reopening the screen shows no new dialog.
        assertSame(resumed, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginAndEmailSaveOnlyAChangedValidValue() {
        EvrivioActivity a = open(FragmentType.CHANGE_LOGIN);
        EditText login = field(a, R.id.edit_login);
        View save = a.findViewById(R.id.button_save);
        login.setText("abc");
        // "abc" leaves save unclickable.
        assertFalse(save.isClickable());
        login.setText("ab cd");
        save.performClick();
        TextView error = a.findViewById(R.id.edit_login).findViewById(R.id.error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // A login set whole with a space in it passes to save, which shows the login error and
        // leaves the server unchanged.
        assertEquals("Неверный логин", error.getText().toString());
        waitFor(() -> true);
        assertEquals(LOGIN, client(a).get("Login").getAsString());
        // A second account is created so that its email is taken when tried as the login.
        v2("sp=CreateClient&Email=petrov@mail.example&Password=petrov2024&FirstName=Petr&Name=Petrov");
        login.setText("petrov@mail.example");
        save.performClick();
        waitFor(() -> screenText(a.getWindow().getDecorView()).contains("уже занят"));
        // The taken-login message shows, and the app's login stays the seeded one.
        assertEquals(LOGIN, a.getApp().getCurrClient().getClient().getLogin());

        a.onBackPressed();
        a.changeFragment(FragmentType.CHANGE_EMAIL, false);
        waitFor(() -> a.findViewById(R.id.edit_email) != null);
        EditText email = field(a, R.id.edit_email);
        email.setText("ivanov@mail.example");
        assertFalse(a.findViewById(R.id.button_save).isClickable());
        email.setText("ivanov@mail.example.ru");
        // Save stays off for the first address and turns on for the second.
        assertTrue(a.findViewById(R.id.button_save).isClickable());
    }

    @Test
    public void cityChoiceSavesOnlyAnotherCity() {
        EvrivioActivity a = open(FragmentType.CHANGE_CITY);
        View save = a.findViewById(R.id.button_save);
        RecyclerView cities = a.findViewById(R.id.recycler_cities);
        cities.getChildAt(1).performClick();
        assertTrue(save.isClickable());
        cities.getChildAt(0).performClick();
        // Clicking row 0 after row 1 turns save off again, and the city screen stays open.
        assertFalse(save.isClickable());
        assertTrue(shown(a) instanceof ChangeCityFragment);
    }

    @Test
    public void cancelledVkLinkLeavesTheSwitchOff() {
        EvrivioActivity a = openSettings();
        vkSwitch(a).performClick();
        // Unlinking first makes the next click a link attempt.
        waitFor(() -> settled(a) && info(a).getAsJsonArray("socialnetworks").size() == 0);
        vkSwitch(a).performClick();
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // The VK activity's result comes back cancelled, with no data.
        shadowOf(a).receiveResult(started, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertFalse(vkSwitch(a).isChecked());
        // The switch falls back off, and nothing is linked on the server.
        assertEquals(0, info(a).getAsJsonArray("socialnetworks").size());
    }

    // ------------------------------------------------------------ helpers

    private static Profile profile(String tags) {
        // Only SubsTags is set, on a fresh client inside a fresh Profile, for the Utils tag calls.
        DTOClient client = new DTOClient();
        client.setSubsTags(tags);
        Profile profile = new Profile();
        profile.setClient(client);
        return profile;
    }

    private static EvrivioActivity open(FragmentType type) {
        EvrivioActivity a = signedIn();
        a.changeFragment(type, false);
        // The wait lasts until the fragment's view and its save button exist.
        waitFor(() -> shown(a) != null && shown(a).getView() != null && a.findViewById(R.id.button_save) != null);
        return a;
    }

    private static EvrivioActivity openSettings() {
        EvrivioActivity a = signedIn();
        a.changeFragment(FragmentType.SETTINGS, false);
        // Waiting until the social list has rows lets vkSwitch take its first row.
        waitFor(() -> shown(a) instanceof SettingsFragment
                && ((RecyclerView) a.findViewById(R.id.recycler_social_networks)).getChildCount() > 0);
        return a;
    }

    private static Fragment shown(EvrivioActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static boolean settled(EvrivioActivity a) {
        // Only the spinners for the social networks and for printing are checked, the two that
        // these tests' switches use.
        return a.findViewById(R.id.progress_bar_social_networks).getVisibility() != View.VISIBLE
                && a.findViewById(R.id.progress_bar_print).getVisibility() != View.VISIBLE;
    }

    private static CompoundButton vkSwitch(EvrivioActivity a) {
        // The VK row is taken to be the first row of the social list.
        return ((RecyclerView) a.findViewById(R.id.recycler_social_networks)).getChildAt(0).findViewById(R.id.item_switch);
    }

    private static EditText field(EvrivioActivity a, int id) {
        // The id names a wrapper view, and the text field is its inner edit_text.
        return a.findViewById(id).findViewById(R.id.edit_text);
    }

    /** Types as a keyboard does, one key at a time at the end. */
    private static void keys(EditText field, String text) {
        // Each character goes through the field's filters on its own.
        for (char c : text.toCharArray()) field.getText().append(String.valueOf(c));
    }

    private static String hint(Dialog dialog) {
        // String.valueOf turns a missing hint into "null" instead of throwing.
        return String.valueOf(((EditText) dialog.findViewById(R.id.edit_code)).getHint());
    }

    private static JsonObject client(EvrivioActivity a) {
        return info(a).getAsJsonObject("client");
    }

    private static JsonObject info(EvrivioActivity a) {
        // Going through v2 makes an error answer fail the test.
        return v2("sp=GetClientInfo&Token=" + a.getApp().getCurrClient().getToken());
    }

    /** The data of a v2 answer of the backend replacement; fails on an error answer. */
    private static JsonObject v2(String query) {
        try (InputStream in = new URL(server.url() + "/Service/v2/query?format=json&" + query).openStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any result other than 200 fails with the whole answer as its message.
            if (answer.get("result").getAsInt() != 200) throw new AssertionError(answer.toString());
            return answer.getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // I/O errors are rethrown unchecked so that lambdas can call this.
            throw new RuntimeException(e);
        }
    }
}
