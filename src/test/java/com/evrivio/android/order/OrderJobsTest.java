/*
 * Robolectric end-to-end tests that drive the app's activity through seat choice, order creation,
 * the payment chooser, the card payment page and the tickets list, all against the HTTP server
 * reached at server.url(). Each test builds its starting screen with helpers such as places,
 * sessions and orders, which tap real views and then call waitFor until the asynchronous UI has
 * settled. Dialogs, toasts and started intents are read through Robolectric shadows. Some tests
 * first change server state with v2, which signs the same client in again over HTTP, so the app
 * meets seats or orders it did not create itself. The static field current keeps the activity from
 * the latest signedIn call, for helpers that return only a dialog.
 */
package com.evrivio.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.AppTestBase;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.FragmentType;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOOrderModel;
import com.evrivio.android.api.dto.DTOPerformance;
import com.evrivio.android.api.dto.DTOPlace;
import com.evrivio.android.drawer.CustomEditText;
import com.evrivio.android.payment.PaymentActivity;
import com.evrivio.android.picker.WheelPicker;
import com.evrivio.android.places.ISpot;
import com.evrivio.android.utils.PlaceUtils;
import com.evrivio.android.utils.Utils;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Seat choice, orders, payment and my tickets, each from the app's start as the seeded client reaches it. */
@Config(qualifiers = "w360dp-h900dp")
public class OrderJobsTest extends AppTestBase {

    /**
     * Booking rather than buying: the client has not yet agreed to the booking rules, so the
     * agreement dialog comes first, then the rules and the 30-minute warning, and the booking ends
     * as a card in the tickets list.
     */
    @Test
    public void bookingAfterTheAgreementEndsInMyTickets() {
        // Day 6 is the schedule's last day, so every session that day is still ahead and can be
        // booked.
        EvrivioActivity a = places(1, "Северный ветер", "10:00");
        tap(spot(a, 1001));
        assertEquals("Оплатить 332.50 руб.", ((TextView) a.findViewById(R.id.button_pay)).getText().toString());
        tap(a.findViewById(R.id.button_book));
        Dialog agree = dialog();
        assertTrue(text(agree), text(agree).contains("правилами бронирования"));
        tap(agree.findViewById(R.id.agree));
        Dialog rules = next(agree);
        // Ticking the agreement is stored on the client object immediately, before the rules
        // dialog is confirmed.
        assertEquals(1, a.getApp().getCurrClient().getClient().getAgreement());
        assertTrue(text(rules), text(rules).contains("Билеты можно вернуть"));
        confirm(rules);
        Dialog warning = next(rules);
        assertTrue(text(warning), text(warning).contains("Бронь действует 30 минут"));
        // The booking is made by a server call; the seat's state turning PLACE_BOOK shows that the
        // call has finished, so this waits for it before the warning is closed.
        waitFor(() -> place(a, 1001).getState() == PlaceUtils.PLACE_BOOK);
        tap(warning.findViewById(R.id.buttonOk));
        // Closing the warning leads to the tickets list, where the newest order is the last card.
        View card = lastCard(a);
        String shown = screenText(card);
        assertTrue(shown, shown.contains("Северный ветер") && shown.contains("10:00") && shown.contains("Бронь действует 30 минут"));
        // A booking is still unpaid, so its card's pay button must have a click handler.
        assertTrue(card.findViewById(R.id.payButton).hasOnClickListeners());
    }

    @Test
    public void purchaseGoesToTheCardPageWhichEndsUnpaid() throws Exception {
        EvrivioActivity a = places(1, "Северный ветер", "10:00");
        tap(spot(a, 1002));
        tap(a.findViewById(R.id.button_pay));
        confirm(dialog());
        // Robolectric records the payment intent but does not start it, so the test takes the
        // intent and builds PaymentActivity from it by hand.
        Intent pay = waitStarted(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(332.5, pay.getDoubleExtra("PRICE", 0), 0);
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        WebView web = loaded(page);
        String url = shadowOf(web).getLastLoadedUrl();
        // The card page URL ends with the order id that the app passed in the ORDER_ID extra.
        assertTrue(url, url.endsWith("/pay/" + pay.getStringExtra("ORDER_ID")));
        String timer = ((TextView) page.findViewById(R.id.timerTextView)).getText().toString();
        // The countdown starts at 15:00 and may tick while the page is set up, so any value from
        // 14:50 to 14:59 is also accepted.
        assertTrue(timer, timer.matches("15:00|14:5\\d"));

        // Reports the card page's own result link as finished loading, as if the user had tapped
        // it; that link leads to an unpaid result, so the page shows an error toast and finishes
        // with RESULT_CANCELED.
        shadowOf(web).getWebViewClient().onPageFinished(web, resultLink(url));
        assertEquals("Ошибка оплаты", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    @Test
    public void twoSeatsWithTheDiscountCardCostTheSameOnTheSeatsTheCardPageAndInMyTickets() throws Exception {
        EvrivioActivity a = places(1, "Северный ветер", "10:00");
        // Two discount seats in the same hall: 2 × 332.50 = 665, shown with no decimals on the
        // button and as 665.0 in the extra and on the card page.
        tap(spot(a, 1011));
        tap(spot(a, 1012));
        assertEquals("Оплатить 665 руб.", ((TextView) a.findViewById(R.id.button_pay)).getText().toString());
        tap(a.findViewById(R.id.button_pay));
        confirm(dialog());
        Intent pay = waitStarted(a);
        assertEquals(665.0, pay.getDoubleExtra("PRICE", 0), 0);
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // The card page is fetched over HTTP here, to check that the server shows the same sum the
        // app sent.
        assertTrue(get(shadowOf(loaded(page)).getLastLoadedUrl()).contains("Сумма: 665.0 ₽"));
        // Switches to the orders fragment directly, then waits until its current list exists.
        a.changeFragment(FragmentType.ORDERS, true);
        waitFor(() -> a.findViewById(R.id.orders_current_list) != null);
        assertEquals("Оплатить 665 руб.", ((TextView) lastCard(a).findViewById(R.id.payButton)).getText().toString());
    }

    @Test
    public void aSeatTakenMeanwhileShowsTheServersErrorAndReloadsTheMap() throws Exception {
        EvrivioActivity a = places(1, "Северный ветер", "10:00");
        tap(spot(a, 1003));
        DTOPerformance perf = a.getSupportFragmentManager().findFragmentByTag("PLACES").getArguments().getParcelable("PERFORMANCE");
        // Takes seat 1003 through the server after the map has been drawn, so the app still shows
        // it as free when the purchase starts.
        v2("CreateOrder", "IfDiscount=1&IdPerformance=" + perf.getIdPerformance() + "&idPlace=1003");
        tap(a.findViewById(R.id.button_pay));
        confirm(dialog());
        waitFor(() -> screen(a).contains("Место уже занято, выберите другое"));
        // After the server's refusal the map is reloaded, so the seat now shows as booked and,
        // with nothing selected, the pay button is hidden.
        waitFor(() -> place(a, 1003).getState() == PlaceUtils.PLACE_BOOK);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.button_pay).getVisibility());
    }

    @Test
    public void merchantsChooserListsTheBuildingsMethodsAndGooglePayEndsInAnError() {
        EvrivioActivity a = places(3, "Космический рейс", "11:00");
        tap(spot(a, 31001));
        tap(a.findViewById(R.id.button_pay));
        confirm(dialog());
        AlertDialog chooser = chooser();
        // In city 3 the chooser lists three methods in this order; the tests pick them by position
        // (0 wallet, 2 certificate).
        assertEquals("[Google Pay, Банковская карта, Сертификат]", Arrays.toString(shadowOf(chooser).getItems()));
        shadowOf(chooser).clickOnItem(0);
        // The wallet stand-in refuses; its result reaches the app as Android delivers it.
        shadowOf(a).callOnActivityResult(333, AutoResolveHelper.RESULT_ERROR, new Intent());
        // The error comes as a new dialog that replaces the chooser, so next() waits for a dialog
        // other than the chooser.
        Dialog error = next(chooser);
        assertTrue(text(error), text(error).contains("Ошибка оплаты"));
    }

    @Test
    public void aValidCertificatePaysTheOrderAndTheSecondTimeIsRefused() throws Exception {
        // An earlier order in hall 31 at 19:00 gives a second unpaid order, on which the same
        // certificate is tried again after it has been used once.
        v2("CreateOrder", "IfDiscount=1&IdPerformance=" + perfId(3, 31, 6, "19:00") + "&idPlace=31011");
        EvrivioActivity a = places(3, "Космический рейс", "11:00");
        tap(spot(a, 31002));
        tap(a.findViewById(R.id.button_pay));
        confirm(dialog());
        // Camera permission is granted before the certificate is chosen so that the scan can start
        // without a permission prompt.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanCertificate(a, "CERT-1004");
        waitFor(() -> text(dialog()).contains("Оплата прошла успешно"));
        tap(dialog().findViewById(R.id.buttonOk));
        assertEquals("Оплачено", ((TextView) lastCard(a).findViewById(R.id.payButton)).getText().toString());
        RecyclerView list = a.findViewById(R.id.orders_current_list);
        // The order made through v2 sits second to last in the current list, just before the one
        // paid here.
        tap(card(a, list.getAdapter().getItemCount() - 2).findViewById(R.id.payButton));
        confirm(dialog());
        scanCertificate(a, "CERT-1004");
        waitFor(() -> screen(a).contains("Этот сертификат уже использован"));
    }

    @Test
    public void pushkinCardDataIsSentThenTheCardPageOpensWithPushkin() {
        // The form belongs to the Novosibirsk Pushkin session, with seat 31001 selected.
        Dialog form = pushkinForm(31001);
        fillPushkin(form, "79130001122");
        tap(form.findViewById(R.id.pay));
        Dialog sale = next(form);
        assertTrue(text(sale), text(sale).contains("Данные сохранены"));
        // pushkinForm returns only the dialog, so the activity is taken from current, which
        // signedIn set.
        EvrivioActivity a = current;
        tap(sale.findViewById(R.id.buttonOk));
        Intent pay = waitStarted(a);
        assertEquals(1, pay.getIntExtra("PUSHKIN", 0));
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        String url = shadowOf(loaded(page)).getLastLoadedUrl();
        // The PUSHKIN extra of 1 shows up on the card page URL as the query ?pushkin=1.
        assertTrue(url, url.endsWith("?pushkin=1"));
    }

    @Test
    public void myTicketsShowTheTicketWithItsQrShareAndReceipt() throws Exception {
        EvrivioActivity a = orders();
        View card = card(a, 1);
        // Card 1 of the current list is the paid order 70003.
        assertEquals("70003", ((TextView) card.findViewById(R.id.order_number)).getText().toString());
        assertEquals("Оплачено", ((TextView) card.findViewById(R.id.payButton)).getText().toString());
        assertTrue(screenText(card), screenText(card).contains("VIP"));
        String token = a.getApp().getCurrClient().getToken();
        waitFor(() -> ((ImageView) card.findViewById(R.id.qr_code)).getDrawable() != null);
        // The QR holds the client's token, the order id, the client name and an app version; the
        // regex blanks the version value so the rest can be compared exactly.
        assertEquals("{\"token\":\"" + token + "\",\"idorder\":\"70003\",\"client\":\"Android\",\"version\":\"",
                qr((ImageView) card.findViewById(R.id.qr_code)).replaceAll("\"version\":\"[^\"]*\"}", "\"version\":\""));

        tap(card.findViewById(R.id.share_area));
        // The share button starts a chooser, whose EXTRA_INTENT holds the real share intent with
        // the text and a PNG stream.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String says = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(says, says.startsWith("Я оплатил(а) билеты на «Северный ветер»") && says.contains("Заказ № 70003"));
        assertEquals("image/png", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);

        tap(card.findViewById(R.id.icon_check));
        Uri receipt = shadowOf(a).getNextStartedActivity().getData();
        // The receipt's s parameter is built from token characters 6, 17, 24 and 29; for a token
        // with a, b, c, d at those places it is "abcd". The token must be at least 30 characters
        // long.
        String fd = "" + token.charAt(6) + token.charAt(17) + token.charAt(24) + token.charAt(29);
        assertEquals(server.url() + "/receipt?s=" + fd + "&i=70003", receipt.toString());
        assertTrue(get(receipt.toString()).contains("Кассовый чек по заказу 70003"));

        // The swipe title switches to the history list, which is filled separately, so the test
        // waits for its adapter, items and bound rows.
        tap(a.findViewById(R.id.title_swipe));
        RecyclerView history = a.findViewById(R.id.orders_history_list);
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() > 0 && history.getChildCount() > 0);
        assertTrue(screenText(history), screenText(history).contains("70002"));
    }

    @Test
    public void cancellingABookingFreesItsPlaces() throws Exception {
        // An unpaid booking in hall 2 at 12:00 is made through v2 so that the tickets list has an
        // order the test can cancel.
        String perf = perfId(1, 2, 6, "12:00");
        v2("CreateOrder", "IfDiscount=1&IdPerformance=" + perf + "&idPlace=2001");
        EvrivioActivity a = orders();
        View card = lastCard(a);
        assertTrue(screenText(card), screenText(card).contains("Космический рейс"));
        // The count is taken before cancelling so that the test can require exactly one card fewer
        // afterwards.
        int before = ((RecyclerView) a.findViewById(R.id.orders_current_list)).getAdapter().getItemCount();
        tap(card.findViewById(R.id.annulButton));
        Dialog ask = dialog();
        assertTrue(text(ask), text(ask).contains("Отменить заказ \"Космический рейс\"?"));
        tap(ask.findViewById(R.id.ok));
        waitFor(() -> "Заказ отменён".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.orders_current_list)).getAdapter().getItemCount() == before - 1);
        // [^}]* keeps the match inside one place object, so State 0 must belong to IdPlace 2001
        // itself.
        assertTrue(Pattern.compile("\"IdPlace\":2001,[^}]*\"State\":0,").matcher(v2("GetPlaces", "IdPerformance=" + perf)).find());
    }

    @Test
    public void anUnpaidBookingIsPaidFromMyTickets() throws Exception {
        v2("CreateOrder", "IfDiscount=1&IdPerformance=" + perfId(1, 2, 6, "17:00") + "&idPlace=2005");
        EvrivioActivity a = orders();
        View card = lastCard(a);
        assertTrue(screenText(card), screenText(card).contains("Тихая гавань"));
        tap(card.findViewById(R.id.payButton));
        confirm(dialog());
        Intent pay = waitStarted(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // A single discount seat at the 17:00 session costs 237.5; the payment intent carries that
        // price unchanged.
        assertEquals(237.5, pay.getDoubleExtra("PRICE", 0), 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eTicketPinLetsTheClientIntoTheHall() throws Exception {
        EvrivioActivity a = orders();
        RecyclerView list = a.findViewById(R.id.orders_current_list);
        // Waits until the list holds real orders before the adapter's private models list is read
        // by reflection.
        card(a, 0);
        Field models = OrderAdapter.class.getDeclaredField("models");
        models.setAccessible(true);
        DTOOrderModel paid = ((List<DTOOrderModel>) models.get(list.getAdapter())).get(0);
        assertEquals("70001", paid.getIdOrder());
        // The PIN is taken within 15 minutes of the start: the paid order's session is moved there.
        paid.setDate(new Date(System.currentTimeMillis() + 10 * 60000));
        list.getAdapter().notifyItemChanged(0);
        View card = card(a, 0);
        tap(card);
        // Tapping the card expands it; idling the main looper 400 ms lets the expansion finish
        // before the PIN panel's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, card.findViewById(R.id.bottom_eticket).getVisibility());
        // A wrong PIN is entered first, to check the error message, and then the right one on the
        // same card.
        pin(card, "9999");
        waitFor(() -> screen(a).contains("Неверный PIN-код"));
        pin(card, "1234");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog()).contains("Проходите в зал"));
        assertTrue(text(dialog()).contains("Добро пожаловать"));
    }

    // ---------------------------------------------------------------- helpers

    static void tap(View v) {
        // Failing on a disabled view stops a test from going on after a click that the view would
        // ignore; waitFor with an always-true condition then serves as a settle step.
        assertTrue("disabled: " + v, v.isEnabled());
        v.performClick();
        waitFor(() -> true);
    }

    static Dialog dialog() {
        // Returns the latest showing dialog, which may be one already seen; next() is for waiting
        // on a newer one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static Dialog next(Dialog before) {
        // Compares by reference, so the same dialog shown again does not count as the next one.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static AlertDialog chooser() {
        // Only an alert dialog with a list view counts, that is, the payment method chooser rather
        // than a message dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String text(Dialog d) {
        // Reads every visible text in the dialog's window, for matching against expected phrases.
        return screenText(d.getWindow().getDecorView());
    }

    /** Goes on from the config's popup; a required agreement holds it until ticked. */
    static void confirm(Dialog popup) {
        // If the agreement box is visible, a tap on OK without ticking it must leave the popup
        // open; after ticking, OK goes on. If the box is not visible, one tap on OK is enough.
        CheckBox box = popup.findViewById(R.id.agreementCheckBox);
        if (box.getVisibility() == View.VISIBLE) {
            tap(popup.findViewById(R.id.okTextView));
            assertTrue("went on unticked", popup.isShowing());
            box.setChecked(true);
        }
        tap(popup.findViewById(R.id.okTextView));
    }

    static Intent waitStarted(Activity a) {
        // peek does not remove the intent, so waiting does not consume it; get then takes it, and
        // a later call waits for the next one.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The certificate chosen in the payment chooser: the camera scans the code and hands it back to the app. */
    static void scanCertificate(EvrivioActivity a, String code) {
        waitFor(() -> chooser().isShowing());
        // Item 2 is the certificate method in city 3's chooser order.
        shadowOf(chooser()).clickOnItem(2);
        scan(a, waitStarted(a), code);
    }

    static WebView loaded(PaymentActivity page) {
        // Waits for the WebView and for its first loaded URL, which PaymentActivity sets up after
        // it has been built.
        waitFor(() -> page.findViewById(R.id.wv_payment) != null
                && shadowOf((WebView) page.findViewById(R.id.wv_payment)).getLastLoadedUrl() != null);
        return page.findViewById(R.id.wv_payment);
    }

    /**
     * Depth-first search that skips any view not VISIBLE together with its children; returns the
     * first TextView whose text contains the string, or null.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View row(RecyclerView list, String text) {
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /**
     * Set by every signedIn call, so it always holds the most recent signed-in activity.
     */
    static EvrivioActivity current;

    public static EvrivioActivity signedIn() {
        return current = AppTestBase.signedIn();
    }

    /** Signed in, in the city, on the schedule's last day (all its sessions ahead): the seats of the film's session at that time. */
    static EvrivioActivity places(int city, String film, String time) {
        // Day 6 is the schedule's last day, so all of that day's sessions are still ahead.
        EvrivioActivity a = sessions(city, film, 6);
        open(a, time);
        return a;
    }

    /** Signed in, in the city, the film's sessions of the day that many days from today. */
    static EvrivioActivity sessions(int city, String film, int day) {
        EvrivioActivity a = signedIn();
        // City 1 is what signedIn opens with; any other city is saved and the movies screen
        // reloaded until its dates arrive.
        if (city != 1) {
            a.getApp().saveCityState(city);
            a.changeFragment(FragmentType.MOVIES, true);
            waitFor(() -> a.getApp().getDates() != null && !a.getApp().getDates().isEmpty());
        }
        List<Date> dates = a.getApp().getDates();
        // The wanted date is today plus that many days at midnight; its position in the app's
        // dates selects the picker row.
        int index = dates.indexOf(Utils.clearTime(new Date(System.currentTimeMillis() + day * 86400000L)));
        // The first tap opens the date picker and the second closes it, applying the selected
        // position.
        tap(a.findViewById(R.id.choice_date));
        ((WheelPicker) a.findViewById(R.id.wheel_date_picker)).setSelectedItemPosition(index, false);
        tap(a.findViewById(R.id.choice_date));
        waitFor(() -> a.getApp().getSchedule(dates.get(index)) != null && find(a.findViewById(R.id.performancesListView), film) != null);
        // A long click on the film's row opens its sessions; the wait that follows treats a text
        // containing ':' as a loaded showtime.
        row(a.findViewById(R.id.performancesListView), film).performLongClick();
        waitFor(() -> a.findViewById(R.id.performances_recycler_view) != null && find(a.findViewById(R.id.performances_recycler_view), ":") != null);
        return a;
    }

    static void open(EvrivioActivity a, String time) {
        tap(row(a.findViewById(R.id.performances_recycler_view), time));
        // Waits until the places layout has more than three children, taken as the seat map having
        // been filled.
        waitFor(() -> a.findViewById(R.id.places) != null && ((ViewGroup) a.findViewById(R.id.places)).getChildCount() > 3);
    }

    static View spot(EvrivioActivity a, int idPlace) {
        ViewGroup places = a.findViewById(R.id.places);
        for (int i = 0; i < places.getChildCount(); i++) {
            // Each seat view carries its ISpot under view tag key -10942, which place() reads in
            // the same way.
            Object spot = places.getChildAt(i).getTag(-10942);
            if (spot instanceof ISpot && ((ISpot) spot).getPlace().getIdPlace() == idPlace) return places.getChildAt(i);
        }
        throw new AssertionError("no place " + idPlace);
    }

    static DTOPlace place(EvrivioActivity a, int idPlace) {
        return ((ISpot) spot(a, idPlace).getTag(-10942)).getPlace();
    }

    /** A Pushkin session in Novosibirsk: the places bought, the Pushkin card chosen and agreed to: its data form. */
    static Dialog pushkinForm(int... idPlaces) {
        // Tickets at Тихая гавань 16:00 in city 3 are what the Pushkin method is offered for here,
        // as the fourth chooser item.
        EvrivioActivity a = places(3, "Тихая гавань", "16:00");
        for (int id : idPlaces) tap(spot(a, id));
        tap(a.findViewById(R.id.button_pay));
        confirm(dialog());
        AlertDialog chooser = chooser();
        assertEquals("Пушкинская карта", shadowOf(chooser).getItems()[3].toString());
        shadowOf(chooser).clickOnItem(3);
        Dialog ask = next(chooser);
        assertTrue(text(ask), text(ask).contains("Оплатить билет Пушкинской картой?"));
        tap(ask.findViewById(R.id.yes));
        // Agreeing to pay by Pushkin card opens the data form as a new dialog.
        return next(ask);
    }

    static void fillPushkin(Dialog form, String phone) {
        ((CustomEditText) form.findViewById(R.id.lastName)).setText("Иванов");
        ((CustomEditText) form.findViewById(R.id.firstName)).setText("Иван");
        ((CustomEditText) form.findViewById(R.id.patronymic)).setText("Иванович");
        ((CustomEditText) form.findViewById(R.id.series)).setText("0101");
        ((CustomEditText) form.findViewById(R.id.number)).setText("123456");
        ((CustomEditText) form.findViewById(R.id.phone)).setText(phone);
    }

    static EvrivioActivity orders() {
        EvrivioActivity a = signedIn();
        // The tab's label is a TextView; the loop climbs to the first ancestor that handles clicks
        // and taps that.
        View tab = find(a.getWindow().getDecorView(), "Билеты");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tap(tab);
        return a;
    }

    static View card(EvrivioActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.orders_current_list);
        // Item view type STATE_FAKE marks placeholder rows, so waiting until row 0 is not a
        // placeholder waits for the real orders.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position && list.getAdapter().getItemViewType(0) != DTOOrderModel.STATE_FAKE);
        // Scrolling binds the row, so that its view holder exists and can be returned.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View lastCard(EvrivioActivity a) {
        RecyclerView list = a.findViewById(R.id.orders_current_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemViewType(0) != DTOOrderModel.STATE_FAKE);
        return card(a, list.getAdapter().getItemCount() - 1);
    }

    static void pin(View card, String digits) {
        RecyclerView keys = card.findViewById(R.id.keyboard);
        // Each key of the PIN keyboard is found by its digit's text and tapped in order.
        for (char c : digits.toCharArray()) tap(find(keys, String.valueOf(c)));
    }

    static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Transparent pixels (value 0) become opaque white, so the QR decoder sees a light
        // background and only the dark modules.
        for (int i = 0; i < px.length; i++) if (px[i] == 0) px[i] = 0xFFFFFFFF;
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Where the card page's own "back to the app" link leads (what the user taps there). */
    static String resultLink(String page) throws Exception {
        // Fetches the card page's HTML and takes the href of the element with id "result"; the
        // test fails if the page has no such link.
        Matcher m = Pattern.compile("id=\"result\" href=\"([^\"]+)\"").matcher(get(page));
        assertTrue(m.find());
        return m.group(1);
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole response body is decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The seeded client's own call from another device (the backend as the website reaches it). */
    static String v2(String sp, String params) throws Exception {
        // Each call signs in again with the test login and reads data.Token from the reply, so it
        // works apart from the app's own session.
        String auth = get(server.url() + "/Service/v2/query?sp=AuthClient&AuthType=Login&Login=" + LOGIN + "&Password=" + PASSWORD);
        String token = JsonParser.parseString(auth).getAsJsonObject().getAsJsonObject("data").get("Token").getAsString();
        String answer = get(server.url() + "/Service/v2/query?sp=" + sp + "&" + params + "&Token=" + token);
        // Any reply other than result 200 fails the calling test, with the reply as the message.
        assertTrue(answer, answer.startsWith("{\"result\":200"));
        return answer;
    }

    /** The id of the session in this hall at this time, that many days from today. */
    static String perfId(int region, int hall, int day, String time) throws Exception {
        // The date goes to the server as MM/dd/yyyy in the US locale; the regex then takes the
        // first idperformance whose begintime ends with a space and the given time.
        String date = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + day * 86400000L));
        String all = v2("GetPerformances", "BeginTime=" + date + "&IdRegion=" + region + "&IdHall=" + hall);
        Matcher m = Pattern.compile("\"idperformance\":(\\d+),\"begintime\":\"[^\"]* " + time).matcher(all);
        assertTrue(all, m.find());
        return m.group(1);
    }
}
