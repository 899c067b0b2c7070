/*
 * Wraps the Google Pay client in production mode. Building the object immediately asks whether the
 * device can pay and reports the Boolean through the caller's listener. showGooglePayDialog then
 * builds a payment-data request and launches the payment sheet. Both requests are JSON assembled
 * by the static helpers: a version header, a single CARD method whose auth methods and networks
 * come from Constants and, for payments only, a gateway tokenization block plus a final RUB total.
 */
package com.evrivio.android.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayUtils {
    /**
     * AutoResolveHelper delivers the payment sheet's result to the activity's onActivityResult
     * under this request code.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 333;

    private PaymentsClient paymentsClient;
    private static final String GATEWAY_TOKENIZATION_NAME = "sberbank";

    public GooglePayUtils(Context context, OnCompleteListener<Boolean> onCompleteListener) {
        paymentsClient = createPaymentsClient(context);
        try {
            // The readiness check runs once, here; its answer reaches the caller only through
            // onCompleteListener when the Task completes.
            isReadyToPay(paymentsClient, onCompleteListener);
        } catch (JSONException e) {
        }
    }

    /**
     * ENVIRONMENT_PRODUCTION targets real payments, not the test environment.
     */
    private static PaymentsClient createPaymentsClient(Context context) {
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build();
        return Wallet.getPaymentsClient(context, walletOptions);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    /**
     * Extends the base card method with the tokenization block; the readiness request uses the
     * base method without it.
     */
    private static JSONObject getCardPaymentMethod(String gatewayMerchantId) throws JSONException {

        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        cardPaymentMethod.put(
                "tokenizationSpecification", getGatewayTokenizationSpecification(gatewayMerchantId));

        return cardPaymentMethod;
    }

    /**
     * Version header plus the untokenized card method: enough for the readiness check.
     */
    public static JSONObject getIsReadyToPayRequest() throws JSONException {
        JSONObject isReadyToPayRequest = getBaseRequest();
        isReadyToPayRequest.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
        return isReadyToPayRequest;
    }

    public static JSONObject getPaymentDataRequest(String price, String gatewayMerchantId)
            throws JSONException {

        JSONObject paymentDataRequest = getBaseRequest();
        paymentDataRequest.put(
                "allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod(gatewayMerchantId)));
        paymentDataRequest.put("transactionInfo", getTransactionInfo(price));

        return paymentDataRequest;
    }

    /**
     * The price string goes into the request as given. FINAL marks the amount as settled, and the
     * currency is fixed to RUB.
     */
    private static JSONObject getTransactionInfo(String price) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", price);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("currencyCode", "RUB");

        return transactionInfo;
    }


    private void isReadyToPay(PaymentsClient paymentsClient, OnCompleteListener<Boolean> completeListener) throws JSONException {
        IsReadyToPayRequest request =
                IsReadyToPayRequest.fromJson(getIsReadyToPayRequest().toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        // The listener is attached to the Task, so it runs after the Play services call completes.
        task.addOnCompleteListener(completeListener);
    }

    private static void showGooglePayDialog(Activity activity, PaymentsClient paymentsClient, PaymentDataRequest paymentDataRequest) {
        // Shows the payment sheet, or resolves whatever the Task needs, for the given activity.
        // The result is reported under LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(paymentDataRequest),
                activity,
                LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    /**
     * gatewayMerchantId goes into the request's gatewayMerchantId parameter. If building the request throws JSONException,
     * nothing is shown and no result arrives.
     */
    public void showGooglePayDialog(Activity activity, String gatewayMerchantId, double totalPrice) {
        try {
            showGooglePayDialog(activity, paymentsClient, createPaymentDataRequest(priceToString(totalPrice), gatewayMerchantId));
        } catch (JSONException e) {
        }
    }

    private static PaymentDataRequest createPaymentDataRequest(String price, String gatewayMerchantId) throws JSONException {
        return PaymentDataRequest.fromJson(getPaymentDataRequest(price, gatewayMerchantId).toString());
    }

    private static JSONArray getAllowedCardAuthMethods() {
        return new JSONArray(Constants.SUPPORTED_METHODS);
    }

    private static JSONArray getAllowedCardNetworks() {
        return new JSONArray(Constants.SUPPORTED_NETWORKS);
    }

    /**
     * Google Pay API version 2.0, shared by both requests.
     */
    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    /**
     * The gateway name is fixed by GATEWAY_TOKENIZATION_NAME; only the merchant id varies per
     * call.
     */
    private static JSONObject getGatewayTokenizationSpecification(final String merchantId) throws JSONException {
        return new JSONObject() {{
            put("type", "PAYMENT_GATEWAY");
            put("parameters", new JSONObject() {{
                put("gateway", GATEWAY_TOKENIZATION_NAME);
                put("gatewayMerchantId", merchantId);
            }});
        }};
    }

    /**
     * The double's exact binary value is rounded half-even to two decimals: 350.0 becomes
     * "350.00", and 0.125, which is exact in binary, becomes "0.12".
     */
    private static String priceToString(double totalPrice) {
        return new BigDecimal(totalPrice).setScale(2, RoundingMode.HALF_EVEN).toString();
    }
}
