/*
 * Robolectric tests, run on a 360 by 900 dp screen, of the rules behind choosing seats, paying and
 * the list of orders. Most tests drive a live EvrivioActivity through helpers from AppTestBase and
 * OrderJobsTest. They open a show's hall, tap places and buttons, then read back drawables, button
 * texts, dialogs and toasts. Other tests call PlaceUtils, Utils, OrderUtils and JsonUtil directly
 * on objects built from JSON with Gson, with no screen at all. Several tests start with a
 * CreateOrder call so that the hall or the orders screen already holds a booked place. The
 * background and names helpers turn views and method lists into values that assertEquals can
 * compare.
 */
package com.evrivio.android.order;

import static com.evrivio.android.order.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrivio.android.AppTestBase;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.FragmentType;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.api.dto.DTOOrderModel;
import com.evrivio.android.api.dto.DTOOrderReserved;
import com.evrivio.android.api.dto.DTOPaymentMethods;
import com.evrivio.android.api.dto.DTOPlace;
import com.evrivio.android.api.dto.DTOReservedOrders;
import com.evrivio.android.api.dto.DTOUpMessages;
import com.evrivio.android.dialogs.PreparePushkinPaymentDialog;
import com.evrivio.android.drawer.CustomEditText;
import com.evrivio.android.interfaces.dialog.IPushkinDataDialogClick;
import com.evrivio.android.onboarding.OnBoardingActivity;
import com.evrivio.android.payment.PaymentActivity;
import com.evrivio.android.payment.PaymentActivity3ds;
import com.evrivio.android.places.ISpot;
import com.evrivio.android.utils.JsonUtil;
import com.evrivio.android.utils.OrderUtils;
import com.evrivio.android.utils.PlaceUtils;
import com.evrivio.android.utils.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The rules seat choice, payment and my tickets rest on: picking, limits, payment methods, the Pushkin form, order states. */
@Config(qualifiers = "w360dp-h900dp")
public class OrderRulesTest extends AppTestBase {

    // ---------------------------------------------------------------- seats

    @Test
    public void theHallDrawsEachPlaceByItsState() throws Exception {
        // Place 1010 is named in a CreateOrder call before the hall opens, which is why the hall
        // draws it with place_book below while its neighbours keep their own states.
        v2("CreateOrder", "IfDiscount=1&IdPerformance=" + perfId(1, 1, 1, "19:30") + "&idPlace=1010");
        EvrivioActivity a = sessions(1, "Северный ветер", 1);
        open(a, "19:30");
        assertEquals(R.drawable.place_free, background(spot(a, 1001)));
        assertEquals(R.drawable.place_bought, background(spot(a, 1021)));
        assertEquals(R.drawable.place_book, background(spot(a, 1010)));
        // Place 1025 is an ImageView rather than a TextView and takes place_invalid; the next test
        // shows that picking it first asks for confirmation.
        assertTrue(spot(a, 1025) instanceof ImageView);
        assertEquals(R.drawable.place_invalid, background(spot(a, 1025)));
        // A love seat is one view for two places: its text holds both numbers, and the ISpot
        // stored under tag key -10942 lists both, the second being 1034.
        View couch = spot(a, 1033);
        assertEquals("1      2", ((TextView) couch).getText().toString());
        assertEquals(1034, ((ISpot) couch.getTag(-10942)).getAllPlace().get(1).getIdPlace());
        assertEquals("1\n2\n3\n4\nVIP\n", screenText(a.findViewById(R.id.rows)));
        // Tapping a booked place changes nothing; it stays PLACE_BOOK.
        tap(spot(a, 1010));
        assertEquals(PlaceUtils.PLACE_BOOK, place(a, 1010).getState());
    }

    @Test
    public void pickingKeepsToTheClientsLimitAndPairsLoveSeats() throws Exception {
        EvrivioActivity a = sessions(1, "Северный ветер", 1);
        open(a, "19:30");
        tap(spot(a, 1025));
        Dialog warning = dialog();
        assertTrue(text(warning), text(warning).contains("ограниченными возможностями"));
        // While the warning is open the place is still PLACE_FREE; only buttonOk checks it.
        assertEquals(PlaceUtils.PLACE_FREE, place(a, 1025).getState());
        tap(warning.findViewById(R.id.buttonOk));
        assertEquals(R.drawable.place_checked, background(spot(a, 1025)));

        // One tap on the couch checks its second place too. The 997.50 roubles on the pay button
        // counts 1025 together with both couch places, and the next tap frees the pair together.
        tap(spot(a, 1033));
        assertEquals(PlaceUtils.PLACE_CHECKED, ((ISpot) spot(a, 1033).getTag(-10942)).getAllPlace().get(1).getState());
        assertEquals("Оплатить 997.50 руб.", ((TextView) a.findViewById(R.id.button_pay)).getText().toString());
        tap(spot(a, 1033));
        assertEquals(PlaceUtils.PLACE_FREE, ((ISpot) spot(a, 1033).getTag(-10942)).getAllPlace().get(1).getState());

        // With 1025 still checked and the couch freed, 1001 to 1005 make six places. 1006 would be
        // the seventh, so it is refused with a toast and stays free.
        for (int id = 1001; id <= 1005; id++) tap(spot(a, id));
        tap(spot(a, 1006));
        assertEquals("Можно выбрать не более 6 мест", ShadowToast.getTextOfLatestToast());
        assertEquals(PlaceUtils.PLACE_FREE, place(a, 1006).getState());

        // A bought place is not picked; tapping it leads to the current orders list instead.
        tap(spot(a, 1021));
        waitFor(() -> a.findViewById(R.id.orders_current_list) != null);
    }

    @Test
    public void vipPlacesArePickedLikeFreeOnesAndFallBackToVip() {
        EvrivioActivity a = sessions(1, "Северный ветер", 2);
        open(a, "20:00");
        // A PLACE_NOT_100_DISCOUNT place is drawn with place_free. Picking it puts 855 roubles on
        // the pay button.
        assertEquals(PlaceUtils.PLACE_NOT_100_DISCOUNT, place(a, 27001).getState());
        assertEquals(R.drawable.place_free, background(spot(a, 27001)));
        assertEquals(PlaceUtils.PLACE_BOUGHT, place(a, 27002).getState());
        tap(spot(a, 27001));
        assertEquals("Оплатить 855 руб.", ((TextView) a.findViewById(R.id.button_pay)).getText().toString());
        // Unpicking does not make the place PLACE_FREE; it goes back to PLACE_NOT_100_DISCOUNT.
        tap(spot(a, 27001));
        assertEquals(PlaceUtils.PLACE_NOT_100_DISCOUNT, place(a, 27001).getState());
    }

    @Test
    public void sessionFlagsDecideWhatTheSeatsScreenOffers() {
        EvrivioActivity a = sessions(2, "Северный ветер", 6);
        // The 12:00 show opens no hall: a dialog says its tickets are sold only at the box office,
        // and after OK the places view never appears.
        tap(row(a.findViewById(R.id.performances_recycler_view), "12:00"));
        Dialog isgp = dialog();
        assertTrue(text(isgp), text(isgp).contains("продаются только в кассе"));
        tap(isgp.findViewById(R.id.buttonOk));
        waitFor(() -> a.findViewById(R.id.places) == null);

        // At 18:00 a picked place can be paid for but not booked, since the book button is gone.
        open(a, "18:00");
        tap(spot(a, 11001));
        assertEquals(View.VISIBLE, a.findViewById(R.id.button_pay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.button_book).getVisibility());
    }

    @Test
    public void theBookingAgreementsLinkOpensTheRulesWithoutAgreeing() {
        EvrivioActivity a = places(1, "Северный ветер", "10:00");
        tap(spot(a, 1004));
        tap(a.findViewById(R.id.button_book));
        // The first ClickableSpan in the booking dialog's message is the rules link, and it is
        // clicked directly on the span.
        TextView message = dialog().findViewById(R.id.message);
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        // The booking rules appear, yet the client's agreement stays 0, so following the link does
        // not count as agreeing.
        waitFor(() -> screen(a).contains("Бронь снимается за 30 минут до начала сеанса."));
        assertEquals(0, a.getApp().getCurrClient().getClient().getAgreement());
    }

    @Test
    public void placeStatesAndPopupsFollowTheirCodes() {
        // A place in the D-Box section has its own backgrounds: state 0 gives place_dbox and
        // PLACE_BOOK gives place_book_dbox.
        DTOPlace dbox = new Gson().fromJson("{\"State\":0,\"SectionName\":\"D-Box\"}", DTOPlace.class);
        assertEquals(R.drawable.place_dbox, PlaceUtils.getStateBackgroundRes(dbox));
        dbox.setState(PlaceUtils.PLACE_BOOK);
        assertEquals(R.drawable.place_book_dbox, PlaceUtils.getStateBackgroundRes(dbox));
        // PLACE_TEMPORARY_BOOK counts as neither free nor taken, while PLACE_NOT_100_DISCOUNT
        // counts as free, which matches how the VIP place is picked above.
        dbox.setState(PlaceUtils.PLACE_TEMPORARY_BOOK);
        assertFalse(PlaceUtils.isFree(dbox) || PlaceUtils.isTaken(dbox));
        dbox.setState(PlaceUtils.PLACE_NOT_100_DISCOUNT);
        assertTrue(PlaceUtils.isFree(dbox));

        DTOConfig config = new Gson().fromJson("{\"messages\":[{\"message\":{\"name\":\"onISGP\"}},{\"message\":{\"name\":\"onCreateOrder\"}}]}", DTOConfig.class);
        // Of the two config messages, getPopupMessage keeps only onCreateOrder, so onISGP is not
        // among the popups.
        assertEquals("onCreateOrder", PlaceUtils.getPopupMessage(config.getMessages()).get(0).getMessage().getName());
        assertEquals(1, PlaceUtils.getPopupMessage(config.getMessages()).size());
    }

    // ---------------------------------------------------------------- payment

    @Test
    public void paymentGoesByPriceAndMerchant() {
        EvrivioActivity a = signedIn();
        // With -1 as the third argument, pay stops at the invalid payment sum error.
        a.pay("1", "", -1, 0, true, a.getApp().getConfig(), 5);
        assertTrue(text(dialog()), text(dialog()).contains("Неверная сумма оплаты"));
        tap(dialog().findViewById(R.id.buttonOk));

        // With 0 nothing is charged: success is shown at once and the current orders list opens,
        // with no card page started.
        a.pay("1", "", 0, 0, true, a.getApp().getConfig(), 5);
        Dialog paid = dialog();
        assertTrue(text(paid), text(paid).contains("Оплата прошла успешно"));
        tap(paid.findViewById(R.id.buttonOk));
        waitFor(() -> a.findViewById(R.id.orders_current_list) != null);

        // With 100, PaymentActivity is started. Its RESULT_OK starts OnBoardingActivity, and a
        // following dialog says the tickets are waiting.
        a.pay("1", "", 100, 0, true, a.getApp().getConfig(), 5);
        Intent card = waitStarted(a);
        assertEquals(PaymentActivity.class.getName(), card.getComponent().getClassName());
        shadowOf(a).receiveResult(card, Activity.RESULT_OK, null);
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(text(next(paid)), text(next(paid)).contains("Билеты ждут вас"));
    }

    @Test
    public void theCardPageEndsByItsResultPagesItsTimerOrBack() throws Exception {
        signedIn();
        // The regex cuts the order id out of the CreateOrder reply: a reply holding "idOrder":"42"
        // gives "42". The dots do not match line breaks, and if nothing matches the whole reply
        // comes back unchanged.
        String id = v2("CreateOrder", "IfDiscount=0&IdPerformance=" + perfId(1, 1, 6, "19:30") + "&idPlace=1040").replaceAll(".*\"idOrder\":\"(\\d+)\".*", "$1");
        Intent intent = new Intent().putExtra("ORDER_ID", id).putExtra("PRICE", 350.0);

        // resultLink takes a result link from the first page. Swapping its /payment/failed path
        // for /payment/success and reporting that page as finished sets RESULT_OK and shows the
        // success toast.
        PaymentActivity success = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        WebView web = loaded(success);
        shadowOf(web).getWebViewClient().onPageFinished(web, resultLink(shadowOf(web).getLastLoadedUrl()).replace("/payment/failed", "/payment/success"));
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        assertEquals("Оплата прошла успешно", ShadowToast.getTextOfLatestToast());

        PaymentActivity late = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        loaded(late);
        // No result page arrives here; after 15 minutes on the main looper the activity is
        // finishing, with the payment error toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertTrue(late.isFinishing());
        assertEquals("Ошибка оплаты", ShadowToast.getTextOfLatestToast());

        PaymentActivity back = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        loaded(back);
        tap(back.findViewById(R.id.left_icon));
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());

        // Without a PRICE extra the page does not start: it shows the invalid sum error and
        // finishes once OK is tapped.
        PaymentActivity noPrice = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("ORDER_ID", id)).setup().get();
        Dialog error = dialog();
        assertTrue(text(error), text(error).contains("Неверная сумма оплаты"));
        tap(error.findViewById(R.id.buttonOk));
        assertTrue(noPrice.isFinishing());

        // An empty intent makes PaymentActivity3ds finish at once with result code -3123.
        PaymentActivity3ds no3ds = Robolectric.buildActivity(PaymentActivity3ds.class, new Intent()).setup().get();
        assertTrue(no3ds.isFinishing());
        assertEquals(-3123, shadowOf(no3ds).getResultCode());
        // The body is form-encoded in the order MD, PaReq, TermUrl. The space in "m 1" becomes +,
        // "=" becomes %3D, and ":" and "/" become %3A and %2F. The acs address is not part of the
        // body.
        assertEquals("MD=m+1&PaReq=p%3D&TermUrl=https%3A%2F%2Fterm", current.create3DS("m 1", "https://acs", "https://term", Collections.singletonMap("PaReq", "p=")).second);
    }

    @Test
    public void paymentMethodsAreTheBuildingsActiveOnesInConfigOrder() {
        // Only Card has active true and only Cert has active false; GPay and Pushkin have no
        // active field.
        List<DTOPaymentMethods> config = Arrays.asList(new Gson().fromJson(
                "[{\"id\":1,\"name\":\"GPay\"},{\"id\":3,\"name\":\"Card\",\"active\":true},{\"id\":4,\"name\":\"Cert\",\"active\":false},{\"id\":5,\"name\":\"Pushkin\"}]",
                DTOPaymentMethods[].class));
        // With 1, the building's ids 5, 4, 3 and 1 give the methods in config order, not the
        // building's order. Cert is left out as inactive.
        assertEquals("[GPay, Card, Pushkin]", names(Utils.createListPayment(Arrays.asList(5, 4, 3, 1), config, 1)));
        // With 0 and ids 3 and 5, only Card remains: Pushkin, which lacks an active field, is
        // dropped here though it was kept with 1. A null id list gives no methods.
        assertEquals("[Card]", names(Utils.createListPayment(Arrays.asList(3, 5), config, 0)));
        assertEquals("[]", names(Utils.createListPayment(null, config, 1)));
    }

    // ---------------------------------------------------------------- Pushkin card

    @Test
    public void thePushkinFormLetsPayOnlyWithEveryFieldRight() {
        EvrivioActivity a = launch().get();
        List<String> said = new ArrayList<>();
        PreparePushkinPaymentDialog form = new PreparePushkinPaymentDialog(a, "Пушкинская карта", new IPushkinDataDialogClick() {
            @Override
            public void onNoClick() {
                said.add("no");
            }

            @Override
            public void onYesClick(String fio, String phone, String passport) {
                said.add(fio + "|" + phone + "|" + passport);
            }
        });
        form.show();
        // The pay button starts disabled and is enabled only once every field is filled right.
        View pay = form.findViewById(R.id.pay);
        assertFalse(pay.isEnabled());
        fillPushkin(form, "8 (913) 000-11-22");
        assertTrue(pay.isEnabled());
        // Each wrong value is set alone and then put back, so the button is judged with one bad
        // field at a time: a one-letter last name or patronymic, a five-digit phone, a three-digit
        // series or a five-digit number.
        for (String[] wrong : new String[][]{{"lastName", "И"}, {"patronymic", "И"}, {"phone", "12345"}, {"series", "010"}, {"number", "12345"}}) {
            // Fields are looked up by their resource id names, so these strings must match the ids
            // in the layout.
            CustomEditText field = form.findViewById(a.getResources().getIdentifier(wrong[0], "id", a.getPackageName()));
            String right = field.getText().toString();
            field.setText(wrong[1]);
            assertFalse(wrong[0], pay.isEnabled());
            field.setText(right);
        }
        assertTrue(pay.isEnabled());
        pay.performClick();
        // onYesClick gets the names joined by spaces. The phone comes as digits with its leading 8
        // made 7, so 8 (913) 000-11-22 gives 79130001122. The series and number run together, 0101
        // then 123456. onNoClick is never called.
        assertEquals("[Иванов Иван Иванович|79130001122|0101123456]", said.toString());
    }

    @Test
    public void decliningThePushkinCardCancelsTheOrder() {
        Dialog form = pushkinForm(31003);
        // Cancelling the form cancels the order too, and place 31003 becomes free again.
        tap(form.findViewById(R.id.cancel));
        waitFor(() -> "Заказ отменён".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> place(current, 31003).getState() == PlaceUtils.PLACE_FREE);
    }

    @Test
    public void thePushkinCardPaysForOneTicketOnly() {
        // This order holds two places, 31005 and 31006.
        Dialog form = pushkinForm(31005, 31006);
        fillPushkin(form, "79130001122");
        tap(form.findViewById(R.id.pay));
        Dialog sale = next(form);
        tap(sale.findViewById(R.id.buttonOk));
        Dialog one = next(sale);
        // After the sale dialog, a further dialog says only one ticket can be paid this way, and
        // no activity is started.
        assertTrue(text(one), text(one).contains("только один билет"));
        assertEquals(null, shadowOf(current).peekNextStartedActivity());
    }

    // ---------------------------------------------------------------- orders

    @Test
    public void ordersComeFromTheServersStatesAndPlaces() {
        String perf = "\"showname\":\"Ф\",\"hall\":\"VIP\",\"building\":\"Мир\",\"performancestarttime\":\"%s\",\"endwcroom\":\"%s\"";
        // Start times are 10 and 40 minutes from now, written in the pattern the parser below is
        // built with, so the shows stay ahead of the clock whenever the test runs.
        String soon = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 10 * 60000));
        String later = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 40 * 60000));
        String json = "{\"order\":["
                + "{\"idorder\":\"1\",\"orderstate\":1,\"orderpaysum\":0,\"ordertotalticketssum\":700,\"isFis\":0,\"performance\":[{" + String.format(perf, soon, later)
                + ",\"place\":[{\"rownom\":1,\"placenom\":2,\"ZoneName\":\"VIP\",\"SectionName\":\"Диван 1\"},{\"rownom\":4,\"placenom\":1,\"ZoneName\":\"Инвалиды\",\"SectionName\":\"Инвалиды\"}]}]},"
                + "{\"idorder\":\"2\",\"orderstate\":1,\"orderpaysum\":700,\"ordertotalticketssum\":700,\"isFis\":1,\"idpaymentmethod\":13,\"performance\":[{" + String.format(perf, soon, later) + ",\"place\":[]}]},"
                + "{\"idorder\":\"3\",\"orderstate\":1,\"orderpaysum\":0,\"ordertotalticketssum\":700,\"ticketSetRestriction\":2,\"performance\":[{" + String.format(perf, later, later) + ",\"place\":[]}]},"
                + "{\"idorder\":\"4\",\"orderstate\":1,\"orderpaysum\":0,\"ordertotalticketssum\":700,\"brokerage\":100,\"performance\":[{" + String.format(perf, later, later) + ",\"place\":[]}]},"
                + "{\"idorder\":\"5\",\"orderstate\":2,\"orderpaysum\":0,\"ordertotalticketssum\":700,\"isFis\":1,\"performance\":[{" + String.format(perf, soon, later) + ",\"place\":[]}]}]}";
        // In JSON order: order 1 is unpaid with two places, order 2 has paid its whole 700 with
        // isFis 1 and payment method 13, order 3 has ticketSetRestriction 2, order 4 has brokerage
        // 100 and order 5 has orderstate 2.
        DTOReservedOrders reserved = JsonUtil.create("dd-MM-yyyy HH:mm:ss").fromJson(json, DTOReservedOrders.class);
        List<DTOOrderModel> orders = OrderUtils.toDTOOrderModels(reserved);
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(reserved.getOrders());
        // The parcel is rewound before reading; without setDataPosition(0), reading would start
        // after the written data.
        parcel.setDataPosition(0);
        assertEquals("an order passed on through a Parcel keeps its shows and seats", reserved.getOrders(), parcel.createTypedArrayList(DTOOrderReserved.CREATOR));

        DTOOrderModel booked = orders.get(0);
        assertTrue(OrderUtils.canPayOrder(booked) && !booked.isEticket());
        // Both places of order 1 are counted: the couch place and the one in the invalid zone.
        assertEquals(2, booked.getCountPlaces().intValue());
        List<String> rows = new ArrayList<>();
        for (OrderRowPlaces r : booked.getRows()) rows.add(r.getRow() + ":" + r.getPlaces().get(0).getNamePlace() + ":" + r.getPlaces().get(0).getIsInvalid());
        // The rows are sorted first, since the test does not rely on the order they come in.
        // rownom 1 in zone VIP gives row VIP, and the space in SectionName "Диван 1" turns into a
        // no-break space. The Инвалиды place keeps row 4, place 1 and isInvalid true.
        rows.sort(null);
        assertEquals("[4:1:true, VIP:Диван\u00a01:false]", rows.toString());

        DTOOrderModel paid = orders.get(1);
        // Order 2 counts as paid, as an e-ticket and as paid by Pushkin card, and cannot be paid
        // again.
        assertTrue(paid.isPaid() && paid.isEticket() && paid.isPaidPushkinCard() && !OrderUtils.canPayOrder(paid));
        // ticketSetRestriction 2 and brokerage 100 each block paying. orderstate 2 marks order 5
        // retrieved, and despite isFis 1 it is not an e-ticket.
        assertFalse(OrderUtils.canPayOrder(orders.get(2)) || orders.get(2).isEticket());
        assertFalse(OrderUtils.canPayOrder(orders.get(3)));
        assertTrue(orders.get(4).isRetrieved() && !orders.get(4).isEticket() && !OrderUtils.canPayOrder(orders.get(4)));
    }

    @Test
    public void orderCardsOfferWhatTheOrderAllows() throws Exception {
        // Place 2030 is named in a CreateOrder call first. The last card on the orders screen then
        // offers payment of 380 roubles and shows no QR code.
        v2("CreateOrder", "IfDiscount=0&IdPerformance=" + perfId(1, 2, 6, "21:00") + "&idPlace=2030");
        EvrivioActivity a = orders();
        View purchase = lastCard(a);
        assertEquals("Оплатить 380 руб.", ((TextView) purchase.findViewById(R.id.payButton)).getText().toString());
        assertEquals(View.GONE, purchase.findViewById(R.id.qr_code).getVisibility());
        // The card at position 1 shows a QR code, and its pay button cannot be clicked.
        View paid = card(a, 1);
        assertFalse(paid.findViewById(R.id.payButton).isClickable());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.qr_code).getVisibility());
    }

    /**
     * Gives the resource id the view's background was created from, read from Robolectric's
     * shadow, so it can be compared with R.drawable values; the view must have a background.
     */
    static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * Gives the names in list order in List.toString form, for example "[GPay, Card]"; an empty
     * list gives "[]".
     */
    static String names(List<DTOPaymentMethods> methods) {
        List<String> out = new ArrayList<>();
        for (DTOPaymentMethods m : methods) out.add(m.getName());
        return out.toString();
    }
}
