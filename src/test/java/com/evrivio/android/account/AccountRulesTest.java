/*
 * Covers the rules under the account scenarios. Login, discount and date helpers are called
 * directly with chosen inputs. Form validation, social sign-in failures, profile storage, screen
 * gating and password restore are driven through the activity. It reuses AccountJobsTest's static
 * helpers for launching, waiting on screens and dialogs, typing and calling the backend, together
 * with the fixture server and credentials from the base class.
 */
package com.evrivio.android.account;

import static com.evrivio.android.account.AccountJobsTest.app;
import static com.evrivio.android.account.AccountJobsTest.backend;
import static com.evrivio.android.account.AccountJobsTest.dialog;
import static com.evrivio.android.account.AccountJobsTest.shown;
import static com.evrivio.android.account.AccountJobsTest.signedInSchedule;
import static com.evrivio.android.account.AccountJobsTest.start;
import static com.evrivio.android.account.AccountJobsTest.text;
import static com.evrivio.android.account.AccountJobsTest.type;
import static com.evrivio.android.account.AccountJobsTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrivio.android.Const;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.FragmentType;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOClient;
import com.evrivio.android.api.dto.DTOSignInAnswer;
import com.evrivio.android.autorization.ForgotPasswordFragment;
import com.evrivio.android.autorization.RegistrationFragment;
import com.evrivio.android.autorization.SignInFragment;
import com.evrivio.android.model.ConvertToProfile;
import com.evrivio.android.model.Profile;
import com.evrivio.android.order.OrdersFragment;
import com.evrivio.android.settings.ChangeCityFragment;
import com.evrivio.android.slide.DTODiscountItem;
import com.evrivio.android.slide.DiscountCardFragment;
import com.evrivio.android.slide.SettingsFragment;
import com.evrivio.android.socialnetworks.VKActivity;
import com.evrivio.android.utils.DiscountUtils;
import com.evrivio.android.utils.LoginUtils;
import com.evrivio.android.utils.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The rules the account jobs rest on, their branches and error paths. */
public class AccountRulesTest extends com.evrivio.android.AppTestBase {

    /**
     * All text inside the view with this id; the validation checks below expect error messages to
     * appear in the field's text this way.
     */
    private static String field(Activity a, int id) {
        return screenText(a.findViewById(id));
    }

    @Test
    public void loginUtilsClearPhonesAndTellEmails() {
        // Four spellings of one mobile number, with +7 and brackets, a leading 8, no prefix and a
        // leading 7, all clear to the same 11 digits starting with 7.
        for (String phone : new String[]{"+7 (999) 123-45-67", "89991234567", "9991234567", "79991234567"}) {
            assertEquals(phone, "79991234567", LoginUtils.clearPhone(phone, null));
            assertEquals("79991234567", LoginUtils.checkLogin(phone, null));
        }
        // A plain login, five digits, 11 digits starting with 5, 12 digits, empty and null all
        // clear to "" and are not phones; valueOf turns null into a usable assert message.
        for (String other : new String[]{"ivanov", "12345", "59991234567", "899912345678", "", null}) {
            assertEquals(String.valueOf(other), "", LoginUtils.clearPhone(other, null));
            assertFalse(LoginUtils.checkPhone(other, null));
        }
        // Logins that are not phones, emails among them, pass checkLogin unchanged.
        assertEquals("ivanov", LoginUtils.checkLogin("ivanov", null));
        assertEquals("a@b.ru", LoginUtils.checkLogin("a@b.ru", null));
        assertTrue(LoginUtils.checkEmail("ivanov@mail.example"));
        assertFalse(LoginUtils.checkEmail("ivanov@"));
        assertFalse(LoginUtils.checkEmail(null));
    }

    @Test
    public void signInScreenRefusesShortLoginsInnerSpacesAndWrongPasswords() {
        EvrivioActivity a = start();
        View enter = a.findViewById(R.id.button_enter);
        // The enter button starts disabled. With a 3-character login it stays unclickable at alpha
        // 0.2, and with a 4-character login and a blank password it stays unclickable too. It
        // becomes clickable only with both filled.
        assertFalse(enter.isClickable());
        type(a, R.id.loginEdit, "iva");
        type(a, R.id.passwordEdit, PASSWORD);
        assertFalse(enter.isClickable());
        assertEquals(0.2f, enter.getAlpha(), 0f);
        type(a, R.id.loginEdit, "ivan");
        type(a, R.id.passwordEdit, "  ");
        assertFalse(enter.isClickable());
        type(a, R.id.passwordEdit, PASSWORD);
        assertTrue(enter.isClickable());

        // An inner space is refused at once, with no wait, and the error shows under the login
        // field.
        signIn(a, "iva nov", PASSWORD);
        assertTrue(field(a, R.id.loginEdit).contains("Неверный логин\n"));

        // A wrong password is refused by the server: the same message then appears under both
        // fields and in the view with id text, and the guest stays on sign-in.
        signIn(a, LOGIN, "wrong-password");
        waitFor(() -> field(a, R.id.passwordEdit).contains("Неверный логин или пароль"));
        assertEquals("Неверный логин или пароль", ((TextView) a.findViewById(R.id.text)).getText().toString());
        assertTrue(field(a, R.id.loginEdit).contains("Неверный логин или пароль"));
        assertFalse(app(a).isAuthorized());
        assertTrue(shown(a) instanceof SignInFragment);
    }

    @Test
    public void socialSignInFailuresLeaveTheGuestSignedOut() {
        EvrivioActivity a = start();
        a.findViewById(R.id.icon_vk).performClick();
        Intent toVk = shadowOf(a).getNextStartedActivityForResult().intent;
        VKActivity vk = Robolectric.buildActivity(VKActivity.class, toVk).setup().get();
        // Cancelling the SDK screen makes VKActivity cancel too; the start activity then receives
        // a cancel and shows a toast.
        shadowOf(vk).receiveResult(shadowOf(vk).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(vk).getResultCode());
        shadowOf(a).receiveResult(toVk, Activity.RESULT_CANCELED, null);
        assertEquals("Не удалось войти через соцсеть", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.icon_vk).performClick();
        Intent again = shadowOf(a).getNextStartedActivityForResult().intent;
        // The second try skips VKActivity and answers OK with a token and user id in the extras;
        // the server has no account for that social profile, so the user stays signed out.
        shadowOf(a).receiveResult(again, Activity.RESULT_OK, new Intent()
                .putExtra(SignInFragment.VK_ACCESS_TOKEN, "vk-token-2").putExtra(SignInFragment.USER_ID, "999"));
        waitFor(() -> screen(a).contains("Этот профиль социальной сети не привязан к учётной записи"));
        assertFalse(app(a).isAuthorized());
    }

    @Test
    public void profileIsStoredClearedAndRefreshedOnResume() throws Exception {
        ActivityController<EvrivioActivity> controller = launch();
        EvrivioActivity a = controller.get();
        EvrivioApplication app = app(a);
        waitFor(() -> a.findViewById(R.id.button_enter) != null);
        // A profile with a client but no token does not count as signed in.
        Profile tokenless = new Profile();
        tokenless.setClient(new DTOClient());
        app.saveClient(tokenless);
        assertFalse(app.isAuthorized());
        // Saving null keeps the stored profile: the tokenless client is still returned afterwards,
        // and only deleteCurrClient removes it.
        app.saveClient(null);
        assertTrue(app.getCurrClient().getClient() != null);
        app.deleteCurrClient(true);
        assertNull(app.getCurrClient());

        // An error answer converts to no profile; an ok answer without data converts to a profile
        // without a token.
        DTOSignInAnswer refused = new Gson().fromJson("{\"result\":\"error\"}", DTOSignInAnswer.class);
        assertNull(ConvertToProfile.convert(refused));
        DTOSignInAnswer empty = new Gson().fromJson("{\"result\":\"ok\"}", DTOSignInAnswer.class);
        assertNull(ConvertToProfile.convert(empty).getToken());

        // A client city the app does not know keeps the city chosen before.
        backend("CreateClient", "Email", "far@mail.example", "Password", "far-pass-1", "City", "Москва");
        // Biysk is set first, so a Moscow client's sign-in is seen to leave it unchanged.
        app.saveCityState(Const.CITY_BIYSK);
        signIn(a, "far@mail.example", "far-pass-1");
        signedInSchedule(a);
        assertEquals(Const.CITY_BIYSK, app.getCityState());

        // Another client renames the account on the server; pause and resume reload the profile,
        // picking up the new first name while the login stays the same.
        backend("UpdateClientAttr", "Token", app.getCurrClient().getToken(), "FirstName", "Фёдор", "Name", "Далёкий");
        controller.pause().resume();
        waitFor(() -> "Фёдор".equals(app.getCurrClient().getClient().getFirstName()));
        assertEquals("far@mail.example", app.getCurrClient().getClient().getLogin());
    }

    @Test
    public void replaceFragmentSendsGuestsFromPrivateScreensToSignIn() {
        EvrivioActivity a = start();
        // Each private screen is requested from a public one, the change-city screen, and a guest
        // is sent to sign-in instead each time.
        for (FragmentType gated : new FragmentType[]{FragmentType.ORDERS, FragmentType.MESSAGES, FragmentType.CHANGE_NAME,
                FragmentType.CHANGE_LOGIN, FragmentType.CHANGE_PASSWORD, FragmentType.CHANGE_EMAIL, FragmentType.CHANGE_PHONE}) {
            a.changeFragment(FragmentType.CHANGE_CITY, false);
            waitShown(a, ChangeCityFragment.class);
            a.changeFragment(gated, false);
            waitShown(a, SignInFragment.class);
        }
        // Settings stay open to guests, and once signed in the orders screen opens as requested.
        a.changeFragment(FragmentType.SETTINGS, false);
        waitShown(a, SettingsFragment.class);

        a.changeFragment(FragmentType.SIGN_IN, false);
        waitShown(a, SignInFragment.class);
        signIn(a, LOGIN, PASSWORD);
        signedInSchedule(a);
        a.changeFragment(FragmentType.ORDERS, false);
        waitShown(a, OrdersFragment.class);
    }

    @Test
    public void registrationRefusesIncompleteFormsAndATakenEmail() {
        EvrivioActivity a = start();
        a.findViewById(R.id.registration_text).performClick();
        waitShown(a, RegistrationFragment.class);
        // An empty submit flags every field with its own error, and the city gets a separate error
        // label.
        a.findViewById(R.id.button_registration).performClick();
        assertTrue(field(a, R.id.edit_login).contains("Введите e-mail или телефон"));
        assertTrue(field(a, R.id.edit_password).contains("Введите пароль"));
        assertTrue(field(a, R.id.edit_confirm_password).contains("Введите пароль"));
        assertEquals("Город не выбран", ((TextView) a.findViewById(R.id.error_city)).getText().toString());

        type(a, R.id.edit_login, "ivanov@mail.example");
        // Seven characters is one short of the 8-character minimum.
        type(a, R.id.edit_password, "1234567");
        type(a, R.id.edit_confirm_password, "1234567");
        a.findViewById(R.id.button_registration).performClick();
        assertTrue(field(a, R.id.edit_password).contains("Пароль короче 8 символов"));

        type(a, R.id.edit_password, "12345678");
        // Passwords differing only in the last digit flag both password fields; the city is picked
        // now so this is the remaining error.
        type(a, R.id.edit_confirm_password, "12345679");
        a.findViewById(R.id.choice_city).performClick();
        dialog().findViewById(R.id.city_biysk).performClick();
        a.findViewById(R.id.button_registration).performClick();
        assertTrue(field(a, R.id.edit_confirm_password).contains("Пароли не совпадают"));
        assertTrue(field(a, R.id.edit_password).contains("Пароли не совпадают"));

        // A valid form with the shared account's email is refused by the server as taken, and the
        // screen stays on registration.
        type(a, R.id.edit_confirm_password, "12345678");
        a.findViewById(R.id.button_registration).performClick();
        waitFor(() -> field(a, R.id.edit_login).contains("Пользователь с таким логином уже зарегистрирован"));
        assertTrue(shown(a) instanceof RegistrationFragment);
    }

    @Test
    public void passwordRestoreMailsEmailAccountsAndRefusesUnknownLoginsAndWrongCodes() throws Exception {
        EvrivioActivity a = start();
        a.findViewById(R.id.forgot_password_text).performClick();
        waitShown(a, ForgotPasswordFragment.class);
        // An unknown login gets the server's not-found error under the input.
        type(a, R.id.edit_login_email_phone, "nobody-here");
        a.findViewById(R.id.button_restore).performClick();
        waitFor(() -> field(a, R.id.edit_login_email_phone).contains("Пользователь не найден"));

        // An email login is answered by mail in a single dialog, and the fixture server records a
        // code for the address.
        type(a, R.id.edit_login_email_phone, LOGIN);
        a.findViewById(R.id.button_restore).performClick();
        Dialog mailed = dialog();
        assertTrue(text(mailed), text(mailed).contains("Инструкция по восстановлению пароля отправлена на почту"));
        assertTrue(server.lastCode("ivanov@mail.example") != null);
        mailed.findViewById(R.id.buttonOk).performClick();
        waitShown(a, SignInFragment.class);

        backend("CreateClient", "Cellular", "79130007766", "Password", "sms-pass-1", "City", "Барнаул");
        a.findViewById(R.id.forgot_password_text).performClick();
        waitShown(a, ForgotPasswordFragment.class);
        type(a, R.id.edit_login_email_phone, "79130007766");
        a.findViewById(R.id.button_restore).performClick();
        // A phone login with a wrong code brings up a new code dialog whose hint says the code was
        // wrong.
        Dialog code = dialog();
        ((TextView) code.findViewById(R.id.edit_code)).setText("0000");
        code.findViewById(R.id.restore).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != code && ShadowDialog.getLatestDialog().isShowing());
        TextView retry = ShadowDialog.getLatestDialog().findViewById(R.id.edit_code);
        assertEquals("Неверный код", retry.getHint().toString());

        // The pending code survives leaving the screen: the dialog opens again on return.
        ShadowDialog.getLatestDialog().dismiss();
        a.onBackPressed();
        waitShown(a, SignInFragment.class);
        a.findViewById(R.id.forgot_password_text).performClick();
        waitShown(a, ForgotPasswordFragment.class);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_code) != null);
        // Cancel in the reopened dialog drops the pending phone kept by the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertNull(app(a).getPhoneForAccept());
    }

    @Test
    public void discountCardDependsOnSignInPercentAndDocument() {
        EvrivioActivity a = start();
        // A guest sees the text area and no QR area.
        a.changeFragment(FragmentType.DISCOUNT_CARD, false);
        waitShown(a, DiscountCardFragment.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_area).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.qr_area).getVisibility());

        // With document 2043, limit 10 and 3 hikes, the second step is remaining visits, 10 - 3 =
        // 7; with document 1001 it is plain visits instead.
        DTOClient client = new DTOClient();
        client.setPercent(100);
        client.setIdDocument("2043");
        client.setTotalBuyLimit(10);
        client.setHikes(3);
        List<DTODiscountItem> steps = DiscountUtils.createDataDiscount(client, a);
        assertEquals(Arrays.asList("Скидка", "100%", "Осталось посещений", "7"), Arrays.asList(steps.get(0).getTitle(),
                steps.get(0).getValue(), steps.get(1).getTitle(), steps.get(1).getValue()));
        client.setIdDocument("1001");
        assertEquals("Посещений", DiscountUtils.createDataDiscount(client, a).get(1).getTitle());
        // A percent of 12.9 is shown as 12, so the fraction is cut off rather than rounded.
        client.setPercent(12.9);
        assertEquals("12%", DiscountUtils.createDataDiscount(client, a).get(0).getValue());
        // A null client gives a null list, not an empty one.
        assertNull(DiscountUtils.createDataDiscount(null, a));
    }

    @Test
    public void dateHelpersClearTimeAddMonthsCompareAndFormat() {
        Calendar c = Calendar.getInstance();
        c.set(2023, Calendar.DECEMBER, 31, 15, 45, 30);
        c.set(Calendar.MILLISECOND, 123);
        Date d = c.getTime();
        Calendar day = Calendar.getInstance();
        // clearTime keeps the day and zeroes hours, minutes, seconds and milliseconds; getToday
        // equals clearTime of now.
        day.setTime(Utils.clearTime(d));
        assertEquals(Arrays.asList(2023, Calendar.DECEMBER, 31, 0, 0, 0, 0), Arrays.asList(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.HOUR_OF_DAY),
                day.get(Calendar.MINUTE), day.get(Calendar.SECOND), day.get(Calendar.MILLISECOND)));
        assertEquals(Utils.clearTime(new Date()), Utils.getToday());

        Calendar later = Calendar.getInstance();
        // Adding two months to the 31st lands on the 29th of a leap February, with the hour kept.
        later.setTime(Utils.incrementTwoMonth(d));
        assertEquals(Arrays.asList(2024, Calendar.FEBRUARY, 29, 15), Arrays.asList(later.get(Calendar.YEAR),
                later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH), later.get(Calendar.HOUR_OF_DAY)));

        Date today = Utils.getToday();
        // One second before today's midnight counts as before today; today itself and tomorrow do
        // not, and an empty list has no such date.
        Date lateYesterday = new Date(today.getTime() - 1000);
        Date tomorrow = new Date(today.getTime() + 24 * 3600000L);
        assertFalse(Utils.containsDateBeforeToday(Arrays.asList(today, tomorrow)));
        assertTrue(Utils.containsDateBeforeToday(Arrays.asList(today, lateYesterday)));
        assertFalse(Utils.containsDateBeforeToday(Collections.emptyList()));

        // The result is end minus start in whole minutes: 90 minutes gives 90, the reverse gives
        // -90, and 59 seconds gives 0.
        assertEquals(90, Utils.getDiffInMinutes(d, new Date(d.getTime() + 90 * 60000L)));
        assertEquals(-90, Utils.getDiffInMinutes(new Date(d.getTime() + 90 * 60000L), d));
        assertEquals(0, Utils.getDiffInMinutes(d, new Date(d.getTime() + 59000)));

        // formatDate writes day, month name and weekday in Russian; formatDates maps each date in
        // order.
        assertEquals("31 декабря, воскресенье", Utils.formatDate(d));
        assertEquals(Arrays.asList("31 декабря, воскресенье", "1 января, понедельник"),
                Utils.formatDates(Arrays.asList(d, new Date(d.getTime() + 24 * 3600000L))));
    }
}
