/*
 * Hosts the app's main screen. It has one content frame whose fragment is swapped through a
 * FragmentType-keyed listener, plus a slide drawer and a bottom menu that are rebuilt for
 * signed-in or guest clients. Requests from the menus, deep links and notification intents all go
 * through changeFragment to replaceFragment. That method sends auth-gated types to sign-in,
 * manages the back stack and records currentFragment, whose enum name also serves as the
 * back-stack entry name and fragment tag. Payment starts in pay, which stores the order fields
 * that later callbacks read, then branches to a card activity, Google Pay with optional 3-D
 * Secure, a camera-scanned certificate or the pushkin flow; results return through
 * onActivityResult by request code. Account actions keep the stored client, push-token
 * registration and menus in step, and several dialogs share one flag so only one shows at a time.
 */
package com.evrivio.android;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.gson.Gson;
import com.evrivio.android.adapter.BuilderSlideNavigationMenu;
import com.evrivio.android.adapter.SlideNavigationDrawerAdapter;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOCLientInfoAnswer;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.api.dto.DTODataUpMessage;
import com.evrivio.android.api.dto.DTOGooglePayAnswer;
import com.evrivio.android.api.dto.DTOPasswordRestore;
import com.evrivio.android.api.dto.DTOPaymentMethods;
import com.evrivio.android.api.dto.DTOPaymentsByBuilding;
import com.evrivio.android.autorization.ForgotPasswordFragment;
import com.evrivio.android.autorization.RegistrationFragment;
import com.evrivio.android.autorization.SignInFragment;
import com.evrivio.android.databinding.MainScreenBinding;
import com.evrivio.android.dialogs.CanceledDialog;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.dialogs.PopupMessageDialog;
import com.evrivio.android.dialogs.PreparePushkinPaymentDialog;
import com.evrivio.android.dialogs.YesNoDialog;
import com.evrivio.android.drawer.BottomNavigationMenu;
import com.evrivio.android.drawer.BuilderBottomNavigationMenu;
import com.evrivio.android.drawer.EvrivioSnackBar;
import com.evrivio.android.fcm.PushManager;
import com.evrivio.android.fcm.model.NotificationEntity;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IChangeKeyboardVisibility;
import com.evrivio.android.interfaces.IDateTransfer;
import com.evrivio.android.interfaces.IOnFragmentChange;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.dialog.IOnOKDialogClick;
import com.evrivio.android.interfaces.dialog.IPushkinDataDialogClick;
import com.evrivio.android.interfaces.dialog.IYesNoDialogClick;
import com.evrivio.android.message.MessageFragment;
import com.evrivio.android.message.MessagesFragment;
import com.evrivio.android.model.Profile;
import com.evrivio.android.more.AboutApplicationFragment;
import com.evrivio.android.more.ArtFragment;
import com.evrivio.android.more.CertificatesFragment;
import com.evrivio.android.more.MoreFragment;
import com.evrivio.android.more.about.BarnaulFragment;
import com.evrivio.android.more.about.BiyskFragment;
import com.evrivio.android.more.about.NovosibirskFragment;
import com.evrivio.android.more.advertising.AdvertisingFragment;
import com.evrivio.android.more.blog.BlogFragment;
import com.evrivio.android.more.news.NewsFragment;
import com.evrivio.android.more.pretenzia.PretenziaFragment;
import com.evrivio.android.more.rules.RulesFragment;
import com.evrivio.android.more.social.SocialNetworksFragment;
import com.evrivio.android.onboarding.OnBoardingActivity;
import com.evrivio.android.order.OrdersFragment;
import com.evrivio.android.payment.PaymentActivity;
import com.evrivio.android.payment.PaymentActivity3ds;
import com.evrivio.android.performances.PerformancesFragment;
import com.evrivio.android.schedule.ScheduleFragment;
import com.evrivio.android.schedule.SoonScheduleFragment;
import com.evrivio.android.schedule.VipScheduleFragment;
import com.evrivio.android.settings.ChangeCityFragment;
import com.evrivio.android.settings.ChangeEmailFragment;
import com.evrivio.android.settings.ChangeLoginFragment;
import com.evrivio.android.settings.ChangeNameFragment;
import com.evrivio.android.settings.ChangePasswordFragment;
import com.evrivio.android.settings.ChangePhoneFragment;
import com.evrivio.android.show.MovieInfoFragment;
import com.evrivio.android.slide.DiscountCardFragment;
import com.evrivio.android.slide.FilterFragment;
import com.evrivio.android.slide.SettingsFragment;
import com.evrivio.android.utils.ConfigUtils;
import com.evrivio.android.utils.DeepLinksUtils;
import com.evrivio.android.utils.GooglePayUtils;
import com.evrivio.android.utils.PermissionUtils;
import com.evrivio.android.utils.Utils;
import com.vk.sdk.VKSdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EvrivioActivity extends BaseEvrivioActivity implements IDateTransfer, IPreloader {

    /**
     * Request codes for the onboarding and city-choice screens started from initFragment; only the
     * CHOICE_CITY result is acted on in onActivityResult.
     */
    private static final int ON_BOARDING = 8491;
    private static final int CHOICE_CITY = 8492;

    /**
     * Boolean extra key that the broadcast receiver checks. A broadcast with the intentResultTag
     * action carrying this extra as true makes the activity show the connection error dialog.
     */
    public static final String ERROR_CONNECT = "NOU1uEXGOw";

    /**
     * Guards registerReceiver and unregisterReceiver, so the receiver is registered at most once
     * per instance and unregistered only if it was registered.
     */
    private boolean receiverIsRegistr = false;

    /**
     * Shared by the canceled, error, info and receipts dialogs. While one of them is showing,
     * calls to any of them are dropped, not queued, and each dialog's dismiss listener clears the
     * flag again.
     */
    private boolean errorDialogIsShown = false;

    /**
     * Request code shared by the card payment activity, the 3-D Secure activity and the pushkin
     * payment, so all three report success through the same onActivityResult branch.
     */
    public final static int PAY_REQUEST_CODE = 38521;

    /**
     * Request code for the camera scan that yields a certificate code used to pay the stored
     * order.
     */
    public final static int PAY_CERT_CODE = 39372;

    /**
     * Permission request code for the camera when paying by certificate; on grant,
     * onRequestPermissionsResult opens the payment camera.
     */
    public static final int PERMISSOIN_CAMERA = 39382;

    /**
     * Request code for a certificate scan started from the certificates screen rather than from
     * payment; its result goes to CertificatesFragment.
     */
    public static final int REQUEST_CERIFICATES_CODE = 39352;

    public static final int PERMISSION_CAMERA_CERTIFICATES = 39362;

    /**
     * Intent action that marks a launch from a push notification; initFragment then reads the
     * NOTIFICATION parcel from the ARGS bundle extra.
     */
    public static final String OPEN_FROM_NOTIFICATION = "OPEN_FROM_NOTIFICATION";

    /**
     * Result code that any started activity may return to jump straight to the orders screen;
     * onActivityResult checks it before any request code.
     */
    public static final int RESULT_ORDER = 686982;

    /**
     * Type of the fragment now in content_frame. It stays NONE until the first replace, which
     * keeps isNeedClearBackStack from clearing at startup; replaceFragment and onBackPressed keep
     * it in sync with the bottom menu.
     */
    private FragmentType currentFragment = FragmentType.NONE;

    /**
     * Routes FragmentType requests to fragments or actions. It is created at the start of onCreate
     * because the drawer adapters and bottom menu receive it when they are built.
     */
    IOnFragmentChange fragmentChangeListener;

    /**
     * Created by the first initMenu call. Later calls only swap its items, so the signed-in and
     * guest menus reuse one instance.
     */
    BottomNavigationMenu bottomNavigationMenu;

    /**
     * Listens on the intentResultTag action registered in onCreate; broadcasts without the
     * ERROR_CONNECT flag set to true are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra(ERROR_CONNECT, false)) {
                showErrorDialog(getResources().getString(R.string.error_connect), null);
            }
        }
    };

    /**
     * Set by the first back press on the root screen and cleared 2000 ms later; a second press
     * inside that window finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Last keyboard state seen by the layout listener, so the show and hide callbacks fire only
     * when the state changes.
     */
    boolean keyboardVisible = false;

    /**
     * Holds one listener at a time; each showError call replaces it with one bound to its own
     * snackbar.
     */
    private IChangeKeyboardVisibility changeKeyboardVisibility;

    /**
     * Set to the class's toString value in onCreate and used as the broadcast action that the
     * receiver filters on.
     */
    private String intentResultTag;

    private EvrivioApplication app;

    /**
     * Date last reported by a fragment through dateTransfer; onBackPressed compares it with the
     * first of the app's dates.
     */
    private Date currentDate;

    /**
     * Guards only the two delete-account dialogs and is kept apart from errorDialogIsShown.
     */
    private boolean dialogIsShown = false;

    /**
     * Client captured in onCreate and refreshed by changeSlideHeaderName. loginClientInfo treats
     * it as the previous client, restoring it on failure.
     */
    private Profile profile;

    private GooglePayUtils googlePayUtils;

    /**
     * Order state saved by pay and read later by the payment callbacks (Google Pay, card activity,
     * certificate, pushkin, cancellation), so a second pay call changes the order those callbacks
     * act on.
     */
    private String merchantId;
    private double price;
    private String idOrder;
    private int pushkin;
    private boolean oneTicket;
    private DTOConfig config;
    private int idBuild;

    InputMethodManager inputMethodManager;
    private EvrivioViewModel viewModel;

    MainScreenBinding binding;

    private void cancelNotification() {
        // -1 is the default when the KEY_NOTIFICATION_ID extra is absent, meaning there is no
        // notification to remove.
        int idNotification = getIntent().getIntExtra("KEY_NOTIFICATION_ID", -1);
        if (idNotification != -1) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(idNotification);
        }
    }

    /**
     * True when the push token was last sent at least 7 days ago. It is false when there is no
     * push manager or when no send time has been stored (0).
     */
    private boolean isPushTokenWeekOld() {
        PushManager pushManager = getApp().getPushManager();
        if (pushManager == null) {
            return false;
        }

        long date = pushManager.getDateTokenSended();
        if (date == 0) {
            return false;
        } else {
            long today = Utils.getToday().getTime();
            // Gives whole days, because the long division truncates before the value becomes a
            // float. For example, 8.5 days in milliseconds (734,400,000) divided by 86,400,000
            // yields 8, which passes the 7-day check.
            float days = (today - date) / (1000 * 60 * 60 * 24);
            if (days >= 7) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the id of the first method whose name equals selectPayment, so duplicate names
     * resolve to the earliest entry. It returns 0 when nothing matches, and openSelectFragment has
     * no case 0, so the dialog just closes.
     */
    private int findPaymentId(ArrayList<DTOPaymentMethods> paymentMethods, String selectPayment) {
        for (DTOPaymentMethods payment : paymentMethods) {
            if (payment.getName().equals(selectPayment)) {
                return payment.getId();
            }
        }
        return 0;
    }

    /**
     * Asks for confirmation before deleting the account and passes the dialog's answer to
     * deleteAccountRequest; a repeat call while the dialog is up does nothing.
     */
    private void deleteAccount() {
        if (!dialogIsShown) {
            PopupMessageDialog dialog = new PopupMessageDialog(this, getString(R.string.warning), getString(R.string.delete_account_agree),
                    this::deleteAccountRequest);

            dialog.setOnDismissListener(dialogInterface -> dialogIsShown = false);
            dialogIsShown = true;
            dialog.show();
        }
    }

    /**
     * Shown after deletion has succeeded; its OK action is empty, so closing the dialog is all it
     * does.
     */
    private void deleteAccountAfter() {
        if (!dialogIsShown) {
            InfoDialog dialog = new InfoDialog(this, getString(R.string.attention), getString(R.string.delete_account_after),
                    () -> {

                    });

            dialog.setOnDismissListener(dialogInterface -> dialogIsShown = false);
            dialogIsShown = true;
            dialog.show();
        }
    }

    /**
     * Acts only when the confirmation answer is 1. Touch is blocked for the whole window until the
     * request ends, and each exit path (onError, onData and the trailing error handler) lifts the
     * block again.
     */
    private void deleteAccountRequest(Integer answer) {
        if (answer == 1) {
            setNotTouchable(true);
            hideKeyboard();
            Profile currClient = getApp().getCurrClient();
            // The client id and token come from the stored client at the moment of the call.
            getApp().getApiServiceV3().deleteAccount(getApp().getCurrClient().getClient().getIdClient(),
                    currClient.getToken(), null, this, new IApiCallback<DTOAnswer>() {
                @Override
                public void onError(int errorCode, String message) {
                    Toast.makeText(getApp(), R.string.delete_account_error, Toast.LENGTH_SHORT).show();
                    setNotTouchable(false);
                }

                @Override
                public void onData(DTOAnswer dto) {
                    // Sign-out runs before the after-deletion notice, so the screen behind the
                    // notice is already the sign-in screen and the stored client is gone.
                    signOut();
                    setNotTouchable(false);
                    deleteAccountAfter();
                }
            }, this, error -> setNotTouchable(false));
        }
    }

    private void dialogOnSalePushkin() {
        // Reads the message from the config passed to the last pay call, so this flow relies on
        // pay having run first.
        DTODataUpMessage message = ConfigUtils.getMessage(config.getMessages(), "onSalePushkin");
        InfoDialog dialog = new InfoDialog(this, message.getTitle(), message.getDescription(), null);
        dialog.show();
        // Closing the dialog in any way continues to openPaymentPushkinActivity; there is no
        // separate cancel path here.
        dialog.setOnDismissListener(dialogInterface -> {
            openPaymentPushkinActivity();
        });
    }

    /**
     * First step of the pushkin flow: declining cancels the stored order, and accepting opens the
     * form for the holder's data.
     */
    private void dialogOnSelectPushkin() {
        DTODataUpMessage message = ConfigUtils.getMessage(config.getMessages(), "onSelectPushkin");
        new YesNoDialog(this, message.getTitle(), message.getDescription(), "", "",
                new IYesNoDialogClick() {
                    @Override
                    public void onNoClick() {
                        requestCancelOrder(idOrder);
                    }

                    @Override
                    public void onYesClick() {
                        dialogPutPushkinData();
                    }
                }).show();

    }

    /**
     * Collects name, phone and document. Declining cancels the stored order, and submitting sends
     * the data for idOrder. The callback gives phone before document, while requestPutPushkinData
     * takes document before phone, and the call passes them in that order.
     */
    private void dialogPutPushkinData() {
        new PreparePushkinPaymentDialog(this, getString(R.string.putPushkinTitle),
                new IPushkinDataDialogClick() {
                    @Override
                    public void onNoClick() {
                        requestCancelOrder(idOrder);
                    }

                    @Override
                    public void onYesClick(String fio, String phone, String document) {
                        requestPutPushkinData(idOrder, fio, document, phone);

                    }
                }).show();
    }


    /**
     * Pulls the token at paymentMethodData.tokenizationData.token from the Google Pay result JSON
     * and sends it with the stored order id and the device IP address.
     */
    private void handlePaymentSuccess(PaymentData paymentData) {
        final String paymentInfo = paymentData.toJson();
        if (paymentInfo == null) {
            return;
        }
        try {
            JSONObject paymentMethodData = new JSONObject(paymentInfo).getJSONObject("paymentMethodData");

            final JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            final String tokenString = tokenizationData.getString("token");

            getApp().getApiService().androidPay(tokenString, idOrder, Utils.getIPAddress(true),
                    null, this, new IApiCallback<DTOGooglePayAnswer>() {
                        @Override
                        public void onError(int errorCode, String message) {

                        }

                        @Override
                        public void onData(DTOGooglePayAnswer dto) {
                            // An answer with no ACS URL means the payment is already complete;
                            // otherwise the 3-D Secure page has to be shown before the result is
                            // known.
                            if (TextUtils.isEmpty(dto.getAcsUrl())){
                                successPayment();
                            } else {
                                open3dsSecurity(dto);
                            }
                        }
                    }, this, null);
        } catch (JSONException e) {
        }
    }

    /**
     * Runs in two modes. With one entry left (the root screen), back first returns the schedule to
     * the first available date if another date is selected, and only after that does exiting take
     * two presses within 2000 ms. Deeper in the stack, it pops normally and then restores
     * currentFragment.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() == 1) {
            List<Date> days = getApp().getDates();
            // Compares against element 0 of the app's dates. A selected date other than the first
            // one sends back to the schedule with a forced replace instead of starting the exit
            // countdown.
            if (currentDate != null && days != null && !currentDate.equals(days.get(0))) {
                changeFragment(FragmentType.MOVIES, true);
            } else {
                if (doubleBackToExitPressedOnce) {
                    finish();
                } else {
                    Toast.makeText(this, this.getResources().getString(R.string.exit_double), Toast.LENGTH_SHORT).show();

                    doubleBackToExitPressedOnce = true;
                    // Posted on the main looper, so the reset runs on the UI thread 2000 ms after
                    // the first press.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
                }
            }
        } else {
            super.onBackPressed();
            // Works because replaceFragment names each entry with String.valueOf(type), which is
            // the enum constant name that valueOf parses back.
            currentFragment =
                    FragmentType.valueOf(getSupportFragmentManager().getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName());
            bottomNavigationMenu.changeStateFragment(currentFragment);
        }
    }

    /**
     * Order matters here. The fragment listener must exist before the drawer adapters and menus
     * receive it, and the menus (which create bottomNavigationMenu) must exist before initFragment
     * calls replaceFragment, because replaceFragment updates that menu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (EvrivioApplication) getApplication();
        intentResultTag = getClass().toString();
        setFragmentChangeListener();
        if (!receiverIsRegistr) {
            // From API 33 (TIRAMISU), a runtime receiver must say whether it is exported. It is
            // registered as not exported, so only broadcasts from this app carrying the
            // intentResultTag action reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, new IntentFilter(intentResultTag), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, new IntentFilter(intentResultTag));
            }
            receiverIsRegistr = true;
        }
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout listener uses bottomNavigationMenu, which the menu setup below creates before
        // the first layout pass calls the listener.
        setListenerToRootView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        profile = getApp().getCurrClient();
        binding.slideNavigationMenu.footer.setLayoutManager(new LinearLayoutManager(this));
        binding.slideNavigationMenu.content.setLayoutManager(new LinearLayoutManager(this));
        binding.slideNavigationMenu.content.setAdapter(BuilderSlideNavigationMenu.createContentAdapter(fragmentChangeListener));
        binding.drawerSlideLayout.setClickToCloseScale(1);
        // The drawer's widths are known only after layout, so the margin factor is computed in a
        // posted runnable. For example, a 600 px menu in a 1000 px layout gives 0.6.
        binding.drawerSlideLayout.getMenuView().post(() -> {
            binding.drawerSlideLayout.setMarginFactor((float) binding.drawerSlideLayout.getMenuView().getWidth() / (float) binding.drawerSlideLayout.getWidth());
        });
        // A stored token decides which menu set is built; a profile without a token gets the guest
        // menus.
        if (profile != null && profile.getToken() != null) {
            initMenuWithAuth();
        } else {
            initMenuWithoutAuth();
        }
        initFragment();
        // The view model is scoped to this activity, so fragments sharing it see the cancel-order
        // signal sent by successCanellataionOrder.
        viewModel = new ViewModelProvider(this).get(EvrivioViewModel.class);
        // Config is fetched on every create and again in onRestart, and each success replaces the
        // copy stored in the app.
        refreshConfig();
    }

    @Override
    protected void onDestroy() {
        if (receiverIsRegistr) {
            unregisterReceiver(receiver);
            receiverIsRegistr = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        cancelNotification();
    }

    /**
     * Each camera request code has its own follow-up: the payment camera or the certificates
     * camera. A denial or an empty result array shows a snackbar error instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSOIN_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showError(getString(R.string.open_camera_error));
            }
        }
        if (requestCode == PERMISSION_CAMERA_CERTIFICATES) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraCertificates();
            } else {
                showError(getString(R.string.open_camera_certificates_error));
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the token to PushManager on every resume; in addition, a token sent 7 or more days
        // ago is sent again through the app.
        PushManager.sendToken(getApp());
        if (isPushTokenWeekOld()) {
            getApp().sendPushToken();
        }
        // Client details are refreshed only when someone is authorized, and updateClientInfo
        // treats any failure as an expired session.
        if (getApp().isAuthorized()) {
            updateClientInfo();
        }
    }

    /**
     * Starts the certificate scanner at once if camera permission is granted. Otherwise it asks
     * for permission with PERMISSION_CAMERA_CERTIFICATES, so a grant comes back here through
     * onRequestPermissionsResult.
     */
    public void openCameraCertificates() {
        if (PermissionUtils.isGranted(this, Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(this, ActivityCamera.class), REQUEST_CERIFICATES_CODE);
        } else {
            PermissionUtils.request(this, Manifest.permission.CAMERA, PERMISSION_CAMERA_CERTIFICATES);
        }
    }

    /**
     * Stores the order fields first, because the later steps read these fields rather than the
     * parameters.
     */
    public void pay(String idOrder, String merchantId, double price, int pushkin, boolean oneTicket,
                    DTOConfig config, int idBuild) {
        this.idOrder = idOrder;
        this.merchantId = merchantId;
        this.pushkin = pushkin;
        this.price = price;
        this.oneTicket = oneTicket;
        this.config = config;
        this.idBuild = idBuild;
        // A negative price shows an error, and a price of exactly 0 counts as paid with no payment
        // step. An empty or null merchantId goes straight to the card activity; otherwise the
        // Google Pay readiness check starts, and its listener opens the method chooser or, if
        // Google Pay is not ready, the card activity.
        if (price < 0) {
            showErrorDialog(this.getString(R.string.uncorrect_sum_pay), this.getString(R.string.error_pay));
        } else if (price == 0) {
            successPayment();
        } else if (TextUtils.isEmpty(merchantId)) {
            openPaymentActivity();
        } else {
            startCheckGooglePay();
        }
    }

    /**
     * Replacing with the type already shown is skipped unless forceReplace is true.
     */
    public void replaceFragment(EvrivioFragment fragment, FragmentType type, boolean forceReplace) {
        if (currentFragment == type && !forceReplace) return;
        hideKeyboard();
        // On API 23 (M) and below, a web fragment is not shown in the app. Its URL argument is
        // opened in an external viewer with ?source=mobile appended, and currentFragment and the
        // back stack stay as they were.
        if (type.equals(FragmentType.WEB_VIEW) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            String url = fragment.getArguments().getString(WebFragment.URL);
            url = url.concat("?source=mobile");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        } else {
            // Types listed in isNeedAutorized become the sign-in screen when no client is signed
            // in, and the rest of the method then works with SIGN_IN.
            if (isNeedAutorized(type) && !getApp().isAuthorized()) {
                fragment = new SignInFragment();
                type = FragmentType.SIGN_IN;
            }
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Clearing happens before this entry is added, so a top-level screen ends up as the only
        // entry.
        if (isNeedClearBackStack(type)) {
            clearFragmentBackStack();
        }
        if (isNeedAddToBackStack(type)) {
            // The entry name and the fragment tag are both the enum name; onBackPressed parses it
            // back with valueOf, and onActivityResult finds fragments by it.
            transaction.addToBackStack(String.valueOf(type));
        }
        transaction.replace(R.id.content_frame, fragment, String.valueOf(type));
        // Commits even after the state has been saved, since this can run from result and network
        // callbacks; the library then accepts that the transaction may be lost on a state restore.
        transaction.commitAllowingStateLoss();
        currentFragment = type;
        // The bottom menu is told about the type actually shown, so after an auth redirect it
        // reflects SIGN_IN.
        bottomNavigationMenu.changeStateFragment(type);
    }

    /**
     * Treats the keyboard as open when the decor root is taller than the content view by more than
     * Utils.dpToPx(this, 100). If that returns 300, a root of 2000 px over content of 1200 px (a
     * difference of 800) counts as open. On each change, the bottom menu is hidden or shown and
     * the registered keyboard listener is told.
     */
    public void setListenerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
            if (heightDiff > Utils.dpToPx(this, 100)) {
                if (!keyboardVisible) {
                    bottomNavigationMenu.hideBottomMenu();
                    if (changeKeyboardVisibility != null) {
                        changeKeyboardVisibility.keyboardShow();
                    }
                }
                keyboardVisible = true;
            } else {
                if (keyboardVisible) {
                    bottomNavigationMenu.showBottomMenu();
                    if (changeKeyboardVisibility != null) {
                        changeKeyboardVisibility.keyboardHide();
                    }
                }
                keyboardVisible = false;
            }
        });
    }

    /**
     * Offers to cancel the order named in a performance-canceled notification; the dialog returns
     * the order id, which goes to requestCancelOrder.
     */
    public void showCanceledDialog(String message, String idOrder) {
        if (!errorDialogIsShown) {
            Dialog dialog = new CanceledDialog(this, value -> requestCancelOrder(value), idOrder, message);
            dialog.setOnDismissListener(dialogInterface -> errorDialogIsShown = false);
            errorDialogIsShown = true;
            dialog.show();
        }
    }

    /**
     * Shows a 2000 ms snackbar over the content frame, placed using the bottom menu's visibility.
     * It also rebinds the keyboard listener so this snackbar adjusts when the keyboard opens or
     * closes.
     */
    @Override
    public void showError(String message) {
        EvrivioSnackBar snackbar = EvrivioSnackBar.make(binding.contentFrame, message, 2000,
                bottomNavigationMenu.getVisibility());
        snackbar.show();
        setChangeKeyboardVisibility(new IChangeKeyboardVisibility() {
            @Override
            public void keyboardHide() {
                snackbar.changeKeyboardVisibility(true, EvrivioActivity.this);
            }

            @Override
            public void keyboardShow() {
                snackbar.changeKeyboardVisibility(false, EvrivioActivity.this);
            }
        });
    }

    /**
     * A null message or title falls back to the try-again string or the generic error string.
     */
    public void showErrorDialog(String message, String title) {
        if (!errorDialogIsShown) {
            if (message == null) {
                message = getResources().getString(R.string.try_again);
            }
            if (title == null) {
                title = getResources().getString(R.string.error);
            }

            Dialog dialog = new InfoDialog(this, title, message, null);
            dialog.setOnDismissListener(dialogInterface -> errorDialogIsShown = false);
            errorDialogIsShown = true;
            dialog.show();
        }
    }

    /**
     * Unlike showErrorDialog, a null title or message is passed to the dialog unchanged.
     */
    public void showInfoDialog(String message, String title, IOnOKDialogClick click) {
        if (!errorDialogIsShown) {
            Dialog dialog = new InfoDialog(this, title, message, click);
            dialog.setOnDismissListener(dialogInterface -> errorDialogIsShown = false);
            errorDialogIsShown = true;
            dialog.show();
        }
    }

    /**
     * Shows the question from an ask_user notification; the dialog's integer answer is passed as
     * printReceipts to requestUpdateCardDescription.
     */
    public void showReceiptsDialog(String title, String message) {
        if (!errorDialogIsShown) {
            Dialog dialog = new PopupMessageDialog(this, title, message,
                    this::requestUpdateCardDescription);
            dialog.setOnDismissListener(dialogInterface -> errorDialogIsShown = false);
            errorDialogIsShown = true;
            dialog.show();
        }
    }

    /**
     * Deletes the stored client before the dialog appears, so the session is gone even if the
     * dialog is never answered. OK and cancel both run signOut, and this dialog ignores
     * errorDialogIsShown.
     */
    protected void showSessionExpiredDialog() {
        getApp().deleteCurrClient(true);
        Dialog dialog = new InfoDialog(this, R.string.error, R.string.session_is_over,
                this::signOut);
        dialog.setOnCancelListener(dialogInterface -> signOut());
        dialog.show();
    }

    /**
     * Forces a fresh token send for the new client, switches to the signed-in menus and forces the
     * schedule screen.
     */
    public void signIn() {
        PushManager pushManager = getApp().getPushManager();
        if (pushManager != null) {
            pushManager.sendTokenToServer(true);
        }
        initMenuWithAuth();
        fragmentChangeListener.changeFragment(FragmentType.MOVIES, true);
    }

    /**
     * The server deletion request reads the app's push token before any local state is cleared.
     */
    public void signOut() {
        sendDeletePushTokenRequest();
        PushManager pushManager = getApp().getPushManager();
        if (pushManager != null) {
            pushManager.deleteSendedToken();
        }

        // After the token request, the local sent-token mark and the client are removed, and the
        // guest menus are restored with no bottom item selected (-1).
        getApp().deleteCurrClient(true);
        initMenuWithoutAuth();
        bottomNavigationMenu.setSelectCurrentItem(-1);
        fragmentChangeListener.changeFragment(FragmentType.SIGN_IN, true);
        // Social SDK sessions are ended last, so a later social sign-in starts fresh.
        if (VKSdk.isLoggedIn()) {
            VKSdk.logout();
        }
        LoginManager.getInstance().logOut();
    }

    /**
     * Called by fragments when the shown date changes; onBackPressed uses the value.
     */
    @Override
    public void dateTransfer(Date currentDate) {
        this.currentDate = currentDate;
    }

    @Override
    public void openOptionsMenu() {
        binding.drawerSlideLayout.openDrawer();
    }

    /**
     * Hides the content frame while the shadow and progress bar are visible; dismissProgressBar
     * reverses all three.
     */
    @Override
    public void showProgressBar() {
        binding.contentFrame.setVisibility(View.GONE);
        binding.shadow.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        binding.contentFrame.setVisibility(View.VISIBLE);
        binding.shadow.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    public void setChangeKeyboardVisibility(IChangeKeyboardVisibility changeKeyboardVisibility) {
        this.changeKeyboardVisibility = changeKeyboardVisibility;
    }

    /**
     * Refreshes the profile field from the app before reading it. It does nothing when no client
     * or no client details are stored.
     */
    public void changeSlideHeaderName() {
        profile = getApp().getCurrClient();
        if (profile != null && profile.getClient() != null) {
            TextView firstName = findViewById(R.id.header_first_name);
            TextView lastName = findViewById(R.id.header_last_name);
            firstName.setText(profile.getClient().getFirstName());
            lastName.setText(profile.getClient().getLastName());
        }
    }

    /**
     * Loads client details for a token just saved by a deep link. The profile field still holds
     * the client from before, so a failure deletes the new client and saves the old one back.
     */
    public void loginClientInfo() {
        getApp().getApiService().getInfoClient(null, null,
                new IApiCallback<DTOCLientInfoAnswer>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        getApp().deleteCurrClient(true);
                        getApp().saveClient(profile);
                    }

                    @Override
                    public void onData(DTOCLientInfoAnswer dto) {
                        // An earlier client means the device token is still registered for it, so
                        // the token is deleted and sent again for the new client.
                        if (profile != null) {
                            deletePushToken();
                        }
                        Profile currClient = getApp().getCurrClient();
                        currClient.setClient(dto.getClient());
                        currClient.setSocialNetworks(dto.getSocialNetworks());
                        getApp().saveClient(currClient);
                        // Menus are rebuilt only if there was no earlier token; otherwise the
                        // signed-in menus are already present and only the header name changes.
                        if (profile == null || profile.getToken() == null) {
                            initMenuWithAuth();
                        } else {
                            changeSlideHeaderName();
                        }
                        fragmentChangeListener.changeFragment(FragmentType.MOVIES, true);
                    }
                },
                null, s -> {
                    getApp().deleteCurrClient(true);
                    getApp().saveClient(profile);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_ORDER is handled first for any request code and ends the method.
        if (resultCode == RESULT_ORDER){
            changeFragment(FragmentType.ORDERS,true);
            return;
        }
        // After a city is chosen, the label is updated, and a deep-link screen is rebuilt from the
        // launch intent so it picks up the new city.
        if (requestCode == CHOICE_CITY && resultCode == RESULT_OK) {
            initCityName();
            if (currentFragment == FragmentType.MOVIE_INFO || currentFragment == FragmentType.PERFORMANCES) {
                initFragment();
            }
        }
        // Google Pay result: payment data goes to handlePaymentSuccess, a cancel is silent, and
        // any error shows the payment error dialog. The status code is passed along but onError
        // does not use it.
        if (requestCode == GooglePayUtils.LOAD_PAYMENT_DATA_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    if (paymentData != null) {
                        handlePaymentSuccess(paymentData);
                    } else {
                        onError(1);
                    }
                    break;
                case RESULT_CANCELED:
                    break;

                case AutoResolveHelper.RESULT_ERROR:
                    final Status status = AutoResolveHelper.getStatusFromIntent(data);
                    if (status != null) {
                        onError(status.getStatusCode());
                    } else {
                        onError(1);
                    }
                    break;

                default:
                    onError(1);
            }
        }
        // Card, 3-D Secure and pushkin payments all return here.
        if (requestCode == PAY_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    // A successful payment starts onboarding once and saves that it was shown, so
                    // later payments skip it.
                    if (!getApp().isOnboardingShow()) {
                        startActivity(new Intent(this, OnBoardingActivity.class));
                        getApp().saveOnboarding();
                    }
                    successPayment();
                    break;
                case RESULT_CANCELED:
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    final Status status = AutoResolveHelper.getStatusFromIntent(data);
                    if (status != null) {
                        onError(status.getStatusCode());
                    } else {
                        onError(1);
                    }
                    break;
                default:
                    onError(1);
            }
        }
        // Certificate scan for payment: the code in the result extra is sent together with the
        // stored order.
        if (requestCode == PAY_CERT_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        successGetCert(data.getStringExtra("result"));
                    }
                    break;
                case RESULT_CANCELED:
                    break;
                default:
                    onError(1);
            }
        }
        // Certificate scan from the certificates screen. The code is delivered only if that screen
        // is still current, and the fragment is found by its enum-name tag.
        if (requestCode == REQUEST_CERIFICATES_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        String code = data.getStringExtra("result");
                        if (currentFragment == FragmentType.CERTIFICATES) {
                            CertificatesFragment certificatesFragment = (CertificatesFragment)
                                    getSupportFragmentManager().findFragmentByTag(String.valueOf(currentFragment));
                            if (certificatesFragment != null) {
                                certificatesFragment.sendData(code);
                            }
                        }
                    }
                    break;
                case RESULT_CANCELED:
                    break;
                default:
                    onError(1);
            }
        }
    }

    /**
     * Unregisters the device token on the server. On success, it clears the local sent mark and
     * sends the token again with true, so the device is registered for the client now stored.
     */
    private void deletePushToken() {
        getApp().getApiService().deleteDevice(getApp().getPushToken(), null, null,
                new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onError(int errorCode, String message) {

                    }

                    @Override
                    public void onData(DTOAnswer dto) {
                        PushManager pushManager = getApp().getPushManager();
                        if (pushManager != null) {
                            pushManager.deleteSendedToken();
                        }
                        if (pushManager != null) {
                            pushManager.sendTokenToServer(true);
                        }
                    }
                }, null, null);
    }

    /**
     * Receives the Google Pay readiness result: ready opens the method chooser, and anything else
     * opens the card activity.
     */
    private OnCompleteListener<Boolean> getOnCompleteListener() {
        return new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    openSelectFragment();
                } else {
                    openPaymentActivity();
                }
            }
        };
    }

    /**
     * Moving among SETTINGS, FILTER and DISCOUNT_CARD adds no entry. For example, MOVIES then
     * SETTINGS then FILTER leaves entries MOVIES and SETTINGS, with FILTER replacing SETTINGS in
     * place, so back from FILTER pops the SETTINGS entry and currentFragment becomes MOVIES.
     */
    private boolean isNeedAddToBackStack(FragmentType type) {
        if ((currentFragment == FragmentType.SETTINGS || currentFragment == FragmentType.FILTER || currentFragment == FragmentType.DISCOUNT_CARD)
                && (type == FragmentType.SETTINGS || type == FragmentType.FILTER || type == FragmentType.DISCOUNT_CARD)) {
            return false;
        }
        return true;
    }

    private boolean isNeedAutorized(FragmentType type) {
        // fragment types that are only shown to an authorized client
        switch (type) {
            case ORDERS:
            case MESSAGES:
            case CHANGE_NAME:
            case CHANGE_LOGIN:
            case CHANGE_PASSWORD:
            case CHANGE_EMAIL:
            case CHANGE_PHONE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Never clears on the first replace (currentFragment NONE). The top-level drawer and
     * bottom-menu types clear the stack, as does SETTINGS for a guest, so those screens start a
     * fresh history.
     */
    private boolean isNeedClearBackStack(FragmentType type) {
        if (currentFragment == FragmentType.NONE) return false;
        boolean isDrawerFragment = type == FragmentType.MOVIES || type == FragmentType.SOON || type == FragmentType.MORE
                || type == FragmentType.ORDERS || type == FragmentType.MESSAGES || type == FragmentType.SIGN_IN;
        if ((!getApp().isAuthorized() && type == FragmentType.SETTINGS)) {
            return true;
        } else {
            return isDrawerFragment;
        }
    }

    /**
     * Shows the same payment error dialog for every code; the argument is not read.
     */
    private void onError(int error) {
        Dialog dialog = new InfoDialog(this, R.string.error, R.string.payment_error, null);
        dialog.show();
    }

    /**
     * Uses the GooglePayUtils built by startCheckGooglePay, so this is reached only after a pay
     * call with a merchant id, with that call's merchantId and price.
     */
    private void openGooglePay() {
        googlePayUtils.showGooglePayDialog(this, merchantId, price);
    }

    /**
     * Stores the fetched config in the app; a failure shows the config error dialog, which
     * errorDialogIsShown may suppress.
     */
    private void refreshConfig() {
        getApp().getApiService().getConfig(null, this, new IApiCallback<DTOConfig>() {
            @Override
            public void onError(int errorCode, String massage) {
                showErrorDialog(getResources().getString(R.string.error_config), null);
            }

            @Override
            public void onData(DTOConfig dto) {
                getApp().saveConfig(dto);
            }
        }, null, null);
    }

    /**
     * Cancels by the given id, which may differ from the stored idOrder when it comes from a
     * notification; success shows a toast and tells the view model.
     */
    private void requestCancelOrder(String idOrder) {
        getApp().getApiService().cancellationOrder(idOrder, null, this,
                new IApiCallback<DTOAnswer>() {

                    @Override
                    public void onData(DTOAnswer dto) {
                        successCanellataionOrder();
                    }

                    @Override
                    public void onError(int errorCode, String massage) {

                    }

                }, null, null);
    }


    /**
     * Sends the pushkin holder's data for the order. Success moves on to the on-sale message and
     * then to payment; failure shows a toast and ends the flow.
     */
    private void requestPutPushkinData(String idOrder, String fio, String document, String phone) {
        getApp().getApiServiceV3().putPushkinData(idOrder, fio, document, phone, null, this,
                new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(getApp(), R.string.errorRequestPutPushkin, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onData(DTOAnswer dto) {
                        dialogOnSalePushkin();
                    }
                }, null, null);
    }

    /**
     * Changes the stored card description in place before sending it as JSON, so the local copy
     * holds the new printReceipts value whatever the request's outcome; success reloads the client
     * info.
     */
    private void requestUpdateCardDescription(int printReceipts) {
        Profile currClient = getApp().getCurrClient();
        currClient.getClient().getCardDescription().setPrintReceipts(printReceipts);
        String card = new Gson().toJson(currClient.getClient().getCardDescription());
        getApp().getApiService().updateSaveCardState(
                card, null, this, new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onError(int errorCode, String massage) {

                    }

                    @Override
                    public void onData(DTOAnswer dto) {
                        updateClientInfo();
                    }
                }, null, null);
    }

    /**
     * Asks the server to forget this device's push token; both outcomes are ignored.
     */
    private void sendDeletePushTokenRequest() {
        getApp().getApiService().deleteDevice(getApp().getPushToken(), null,
                null, new IApiCallback<DTOAnswer>() {

                    @Override
                    public void onData(DTOAnswer dto) {

                    }

                    @Override
                    public void onError(int errorCode, String massage) {

                    }

                }, null, null);
    }

    private void sendSMS() {
        SmsManager smgr = SmsManager.getDefault();
        smgr.sendMultipartTextMessage("70000000000", null, smgr.divideMessage("Hello World! Now we are going to demonstrate how to send a message with more than 160 characters from your Android application."), null, null);
    }

    // blocks touch input on the whole window while a request is running
    private void setNotTouchable(boolean notTouchable) {
        if (notTouchable) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Each case builds a new fragment, so even a forced replace of the same type shows a fresh
     * instance. SIGN_OUT and DELETE_ACCOUNT run actions instead.
     */
    private void setFragmentChangeListener() {
        fragmentChangeListener = new IOnFragmentChange() {

            @Override
            public void changeFragment(FragmentType fragmentType, boolean forceReplace) {
                switch (fragmentType) {
                    case MOVIES:
                        replaceFragment(new ScheduleFragment(), fragmentType, forceReplace);
                        break;
                    case SOON:
                        replaceFragment(new SoonScheduleFragment(), fragmentType, forceReplace);
                        break;
                    case VIP:
                        replaceFragment(new VipScheduleFragment(), fragmentType, forceReplace);
                        break;
                    case ORDERS:
                        replaceFragment(new OrdersFragment(), fragmentType, forceReplace);
                        break;
                    case MESSAGES:
                        replaceFragment(new MessagesFragment(), fragmentType, forceReplace);
                        break;
                    case MORE:
                        replaceFragment(new MoreFragment(), fragmentType, forceReplace);
                        break;
                    case FILTER:
                        replaceFragment(new FilterFragment(), fragmentType, forceReplace);
                        break;
                    case DISCOUNT_CARD:
                        replaceFragment(new DiscountCardFragment(), fragmentType, forceReplace);
                        break;
                    case SETTINGS:
                        replaceFragment(new SettingsFragment(), fragmentType, forceReplace);
                        break;
                    case SIGN_IN:
                        replaceFragment(new SignInFragment(), fragmentType, forceReplace);
                        break;
                    case SIGN_OUT:
                        signOut();
                        break;
                    case REGISTRATION:
                        replaceFragment(new RegistrationFragment(), fragmentType, forceReplace);
                        break;
                    case DELETE_ACCOUNT:
                        deleteAccount();
                        break;
                    case FORGOT_PASSWORD:
                        replaceFragment(new ForgotPasswordFragment(), fragmentType, forceReplace);
                        break;
                    case CHANGE_CITY:
                        replaceFragment(new ChangeCityFragment(), fragmentType, forceReplace);
                        break;
                    case CHANGE_NAME:
                        replaceFragment(new ChangeNameFragment(), fragmentType, forceReplace);
                        break;
                    case CHANGE_LOGIN:
                        replaceFragment(new ChangeLoginFragment(), fragmentType, forceReplace);
                        break;
                    case CHANGE_PASSWORD:
                        replaceFragment(new ChangePasswordFragment(), fragmentType, forceReplace);
                        break;
                    case CHANGE_EMAIL:
                        replaceFragment(new ChangeEmailFragment(), fragmentType, forceReplace);
                        break;
                    case CHANGE_PHONE:
                        replaceFragment(new ChangePhoneFragment(), fragmentType, forceReplace);
                        break;
                    case ABOUT:
                        // The four fixed web pages use WEB_VIEW with forceReplace false, ignoring
                        // the argument, so a second web page is skipped while one is already
                        // shown.
                        replaceFragment(WebFragment.newInstance("https://www.cinema-site.example/mobile/more/about"), FragmentType.WEB_VIEW, false);
                        break;
                    case RENTAL:
                        replaceFragment(WebFragment.newInstance("https://www.cinema-site.example/mobile/more/arenda_kinozala"), FragmentType.WEB_VIEW, false);
                        break;
                    case RULES:
                        replaceFragment(new RulesFragment(), fragmentType, forceReplace);
                        break;
                    case PUSHKIN_CARD:
                        replaceFragment(WebFragment.newInstance("https://www.cinema-site.example/mobile/more/push_karta"), FragmentType.WEB_VIEW, false);
                        break;
                    case DISCOUNT_PROGRAM:
                        replaceFragment(WebFragment.newInstance("https://www.cinema-site.example/mobile/more/discount"), FragmentType.WEB_VIEW, false);
                        break;
                    case NEWS:
                        replaceFragment(new NewsFragment(), fragmentType, forceReplace);
                        break;
                    case BLOG:
                        replaceFragment(new BlogFragment(), fragmentType, forceReplace);
                        break;
                    case ART:
                        replaceFragment(new ArtFragment(), fragmentType, forceReplace);
                        break;
                    case ADVERTISING:
                        replaceFragment(new AdvertisingFragment(), fragmentType, forceReplace);
                        break;
                    case CERTIFICATES:
                        replaceFragment(new CertificatesFragment(), fragmentType, forceReplace);
                        break;
                    case ABOUT_APPLICATION:
                        replaceFragment(new AboutApplicationFragment(), fragmentType, forceReplace);
                        break;
                    case WE_IN_SOCIAL_NETWORKS:
                        replaceFragment(new SocialNetworksFragment(), fragmentType, forceReplace);
                        break;
                    case WEB_VIEW:
                        replaceFragment(new WebFragment(), fragmentType, forceReplace);
                        break;
                    case ABOUT_NOVOSIRIRSK:
                        replaceFragment(new NovosibirskFragment(), fragmentType, forceReplace);
                        break;
                    case ABOUT_BIYSK:
                        replaceFragment(new BiyskFragment(), fragmentType, forceReplace);
                        break;
                    case ABOUT_BARNAUL:
                        replaceFragment(new BarnaulFragment(), fragmentType, forceReplace);
                        break;
                    case PRETENZIA:
                        replaceFragment(new PretenziaFragment(), fragmentType, forceReplace);
                        break;

                }
                // The drawer closes after every request, including types that have no case.
                binding.drawerSlideLayout.closeDrawer();
            }

        };
    }

    /**
     * Building GooglePayUtils starts the readiness check, and its result arrives in the listener
     * from getOnCompleteListener.
     */
    private void startCheckGooglePay() {
        googlePayUtils = new GooglePayUtils(this, getOnCompleteListener());
    }


    private void successCanellataionOrder() {
        Toast.makeText(this, getResources().getString(R.string.order_was_canceled), Toast.LENGTH_SHORT).show();
        // The view model signal lets screens observing it refresh after the cancellation.
        viewModel.setSuccessCancelOrder();
    }

    /**
     * Pays the stored order with the scanned certificate code; success shows the payment dialog.
     */
    private void successGetCert(String cert) {
        getApp().getApiService().payWithCert(idOrder, cert, null, this,
                new IApiCallback<DTOAnswer>() {

                    @Override
                    public void onData(DTOAnswer dto) {
                        successPayment();
                    }

                    @Override
                    public void onError(int errorCode, String massage) {

                    }

                }, null, null);
    }

    /**
     * Cannot be dismissed with back or an outside touch, so OK, which forces the orders screen, is
     * the only way out.
     */
    private void successPayment() {
        Dialog dialog = new InfoDialog(this, R.string.payment_succesful, R.string.check_your_orders,
                () -> changeFragment(FragmentType.ORDERS, true));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the form body for the 3-D Secure page: MD first, then each postData entry in map
     * order, then TermUrl. Values are URL-encoded and keys are not, and the parts are joined with
     * &. For example, MD ab, PaReq x y and termUrl t give MD=ab&PaReq=x+y&TermUrl=t, with
     * actionUrl returned unchanged as the first element.
     */
    public Pair<String, String> create3DS(String MD, String actionUrl, String termUrl,
                                          Map<String, String> postData) throws UnsupportedEncodingException {
        Collection<String> queryParams = new ArrayList(postData.size() + 1);
        queryParams.add("MD=" + URLEncoder.encode(MD, "UTF-8"));
        for (Map.Entry<String, String> entry : postData.entrySet()) {
            queryParams.add(entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        queryParams.add("TermUrl=" + URLEncoder.encode(termUrl, "UTF-8"));

        return new Pair(actionUrl, TextUtils.join("&", queryParams));
    }

    /**
     * Passes the gateway's mdOrder as MD along with its PaReq. The 3-D Secure activity receives
     * the page URL and the POST body and reports back on PAY_REQUEST_CODE.
     */
    private void open3dsSecurity(DTOGooglePayAnswer dto){
        Pair<String,String> pair = null;
        try {
            Map<String , String> map = new HashMap<>();
            map.put("PaReq",dto.getPaReq());
            pair = create3DS(dto.getMdOrder(), dto.getAcsUrl(), dto.getTermUrl(), map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, PaymentActivity3ds.class);
        intent.putExtra("PAY_URL", pair.first);
        intent.putExtra("PAY_URL_POST", pair.second);
        startActivityForResult(intent, PAY_REQUEST_CODE);
    }

    /**
     * Every navigation entry point goes through the listener, so SIGN_OUT and DELETE_ACCOUNT
     * requests made here also run their actions.
     */
    public void changeFragment(FragmentType type, boolean forceReplace) {
        getFragmentChangeListener().changeFragment(type, forceReplace);
    }

    /**
     * popBackStack is asynchronous, so the entry count does not change during the loop and one pop
     * is queued per entry; the queued pops run before the transaction that replaceFragment commits
     * afterwards.
     */
    public void clearFragmentBackStack() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                fm.popBackStack();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * With no focused view, a new unattached View supplies the window token, which is then null.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View currentFocusedView = this.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(this);
        }
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    /**
     * Routes the launch intent. A view intent with data may first start onboarding and city
     * choice, then opens the deep link.
     */
    private void initFragment() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action) && intent.getData() != null) {
            if (!getApp().getOnboardint() || getApp().getOnboardint() == null) {
                getApp().setOnboardingShow(true);
                getApp().saveOnboarding();
                Intent i = new Intent(this, OnBoardingActivity.class);
                startActivityForResult(i, ON_BOARDING);
            }

            // City choice is started only while the stored city is undefined; its result rebuilds
            // the screen in onActivityResult.
            if (getApp().getCityState() == Const.CITY_UNDEFINED) {
                Intent cityIntent = new Intent(this, ChoiceCityActivity.class);
                startActivityForResult(cityIntent, CHOICE_CITY);
            }

            EvrivioFragment deepLinkFragment = openDeepLink(intent.getData());
            if (deepLinkFragment != null) {
                // The schedule is placed under the target screen first, so back from the show or
                // session screen returns to it.
                changeFragment(FragmentType.MOVIES, false);
                if (deepLinkFragment instanceof MovieInfoFragment) {
                    replaceFragment(deepLinkFragment, FragmentType.MOVIE_INFO, true);
                    return;
                } else if (deepLinkFragment instanceof PerformancesFragment) {
                    replaceFragment(deepLinkFragment, FragmentType.PERFORMANCES, true);
                    return;
                }
            }
        }
        // Links that only log in or confirm (where openDeepLink returns null) fall through to here
        // and then to the default start screen.
        if (!TextUtils.isEmpty(action) && action.equals(OPEN_FROM_NOTIFICATION)) {
            Bundle args = intent.getParcelableExtra("ARGS");
            if (args != null) {
                NotificationEntity notification = args.getParcelable("NOTIFICATION");
                if (notification != null && notification.getType() != null) {
                    String type = notification.getType();
                    // Each notification type picks a base screen, and some types push a detail
                    // screen on top with a second replace, which keeps the base screen as the back
                    // target.
                    switch (type) {
                        case "order_created":
                        case "order_payed":
                        case "order_est":
                            changeFragment(FragmentType.ORDERS, false);
                            break;
                        case "PerformanceCanceled":
                            changeFragment(FragmentType.MOVIES, false);
                            showCanceledDialog(notification.getMessage(), notification.getIdOrder());
                            break;
                        case "ask_user":
                            changeFragment(FragmentType.MOVIES, false);
                            showReceiptsDialog(notification.getTitle(), notification.getMessage());
                            break;
                        case "message":
                            changeFragment(FragmentType.MESSAGES, false);
                            replaceFragment(MessageFragment.newInstance(notification.getMessageId()), FragmentType.MESSAGE, false);
                            break;
                        case "news":
                            changeFragment(FragmentType.NEWS, false);
                            replaceFragment(WebFragment.newInstance(notification.getLink()), FragmentType.WEB_VIEW, false);
                            break;
                        case "blog":
                            changeFragment(FragmentType.BLOG, false);
                            replaceFragment(WebFragment.newInstance(notification.getLink()), FragmentType.WEB_VIEW, false);
                            break;
                        case "open_sale":
                            changeFragment(FragmentType.MOVIES, false);
                            // A sale notification without a show id leaves the schedule as the
                            // only screen.
                            if (!TextUtils.isEmpty(notification.getShowId())) {
                                replaceFragment(PerformancesFragment.newInstance(notification.getShowId(), null, null,
                                        null, null, false, false), FragmentType.PERFORMANCES, false);
                            }
                            break;

                        default:
                            changeFragment(FragmentType.MOVIES, false);
                            break;
                    }
                } else {
                    changeFragment(FragmentType.MOVIES, false);
                }
            }
        } else {
            // Ordinary launch: the schedule for a client with a token, otherwise sign-in.
            if (profile != null && profile.getToken() != null) {
                changeFragment(FragmentType.MOVIES, false);
            } else {
                changeFragment(FragmentType.SIGN_IN, false);
            }
        }
    }

    /**
     * Works on path segments and needs at least two. Token and confirmation links act through the
     * API and return null; only the show branch returns a fragment.
     */
    private EvrivioFragment openDeepLink(Uri url) {
        List<String> parts = url.getPathSegments();
        if (parts.size() > 1) {
            if (DeepLinksUtils.isToken(parts)) {
                Profile profile = new Profile();
                // Segment 2 is the token. A profile holding only the token is saved before
                // loginClientInfo fills in the rest.
                profile.setToken(parts.get(2));
                getApp().saveClient(profile);
                loginClientInfo();
            } else if (DeepLinksUtils.isEmail(parts).equals("confirm")) {
                getApp().getApiServiceV3().passwordRestore(parts.get(3), parts.get(4), "email", null,
                        this, new IApiCallback<DTOPasswordRestore>() {
                            @Override
                            public void onError(int errorCode, String message) {
                                // Only error code 22019 shows the server's message; other failures
                                // show nothing.
                                if (errorCode == 22019) {
                                    showInfoDialog(message, getResources().getString(R.string.info), null);
                                }
                            }

                            @Override
                            public void onData(DTOPasswordRestore dto) {
                                // Logs in automatically only when nobody is signed in and the
                                // answer carries a non-empty token; the success notice shows in
                                // either case.
                                if (!getApp().isAuthorized()) {
                                    if (dto.getClient().getToken() != null && !dto.getClient().getToken().equals("")) {
                                        Profile profile = new Profile();
                                        profile.setToken(dto.getClient().getToken());
                                        getApp().saveClient(profile);
                                        loginClientInfo();
                                    }
                                }
                                showInfoDialog(getString(R.string.password_restore_success),
                                        getResources().getString(R.string.info), null);
                            }
                        }, null, null);
            } else if (DeepLinksUtils.isEmail(parts).equals("email")) {
                getApp().getApiServiceV3().emailConfirm(parts.get(2), parts.get(3), null, this,
                        new IApiCallback<DTOCLientInfoAnswer>() {
                            @Override
                            public void onError(int errorCode, String message) {
                                if (errorCode == 22019) {
                                    showInfoDialog(message, getResources().getString(R.string.info), null);
                                }
                            }
                            @Override
                            public void onData(DTOCLientInfoAnswer dto) {
                                if (!getApp().isAuthorized()) {
                                    if (dto.getToken() != null && !dto.getToken().equals("")) {
                                        Profile profile = new Profile();
                                        profile.setToken(dto.getToken());
                                        getApp().saveClient(profile);
                                        loginClientInfo();
                                    }
                                }
                                showInfoDialog(getString(R.string.email_confirm),
                                        getResources().getString(R.string.info), null);
                            }
                        }, null, null);
            } else {
                // Any other link is a show. A session link opens the performances screen with
                // building, region and date; otherwise the movie info screen opens.
                String idShow = DeepLinksUtils.getIdShow(parts);
                boolean isSession = DeepLinksUtils.isSession(parts);
                String date = DeepLinksUtils.getDate(parts, url);
                String idBuilding = DeepLinksUtils.getIdBuilding(parts, url);
                String idRegion = DeepLinksUtils.getIdRegion(parts, url);

                if (isSession) {
                    return PerformancesFragment.newInstance(idShow, idBuilding, idRegion, date, null,
                            isSession, false);
                } else {
                    return MovieInfoFragment.newInstance(idShow, null, null, MovieInfoFragment.TYPE_UNKNOW_MOVIE, false);
                }
            }
        }
        return null;
    }

    /**
     * The header layout is replaced on every call, while the footer adapter and bottom menu are
     * created on first use and afterwards only receive the signed-in item lists.
     */
    private void initMenuWithAuth() {

        binding.slideNavigationMenu.header.removeAllViews();
        binding.slideNavigationMenu.header.addView(getLayoutInflater().inflate(R.layout.slide_navigation_menu_with_auth, null));

        if (binding.slideNavigationMenu.footer.getAdapter() == null) {
            binding.slideNavigationMenu.footer.setAdapter(BuilderSlideNavigationMenu.createFooterAdapterWithAuth(
                    fragmentChangeListener));
        } else {
            SlideNavigationDrawerAdapter adapter = (SlideNavigationDrawerAdapter) binding.slideNavigationMenu.footer.getAdapter();
            adapter.setItems(BuilderSlideNavigationMenu.createItemsWithAuth());
            adapter.notifyDataSetChanged();
        }

        changeSlideHeaderName();
        if (bottomNavigationMenu == null) {
            bottomNavigationMenu = BuilderBottomNavigationMenu.createBottomManuWithAuth(this, binding.bottomMenu,
                    fragmentChangeListener);
        } else {
            bottomNavigationMenu.setItems(BuilderBottomNavigationMenu.createAuthBottomNavigationMenuItems());
        }
        initCityName();
    }

    /**
     * Guest counterpart of initMenuWithAuth; it does not fill in a header name.
     */
    private void initMenuWithoutAuth() {

        binding.slideNavigationMenu.header.removeAllViews();
        binding.slideNavigationMenu.header.addView(getLayoutInflater().inflate(R.layout.slide_navigation_menu_without_auth, null));

        if (binding.slideNavigationMenu.footer.getAdapter() == null) {
            binding.slideNavigationMenu.footer.setAdapter(BuilderSlideNavigationMenu.createFooterAdapterWithoutAuth(fragmentChangeListener));
        } else {
            SlideNavigationDrawerAdapter adapter = (SlideNavigationDrawerAdapter) binding.slideNavigationMenu.footer.getAdapter();
            adapter.setItems(BuilderSlideNavigationMenu.createItemsWithoutAuth());
            adapter.notifyDataSetChanged();
        }
        if (bottomNavigationMenu == null) {
            bottomNavigationMenu = BuilderBottomNavigationMenu.createBottomManuWithoutAuth(this, binding.bottomMenu,
                    fragmentChangeListener);
        } else {
            bottomNavigationMenu.setItems(BuilderBottomNavigationMenu.createWithoutAuthBottomNavigationMenuItems());
        }
        initCityName();
    }

    /**
     * City states are 1-based against city_array, so state s shows cities[s - 1]. Any state at or
     * below CITY_UNDEFINED or above CITY_NOVOSIBIRSK shows the CITY_BARNAUL entry instead.
     */
    public void initCityName() {
        String[] cities = getResources().getStringArray(R.array.city_array);
        TextView cityName = findViewById(R.id.city_name);
        int cityState = getApp().getCityState();
        if (cityState <= Const.CITY_UNDEFINED || cityState > Const.CITY_NOVOSIBIRSK) {
            cityState = Const.CITY_BARNAUL;
        }
        cityName.setText(cities[cityState - 1]);
    }

    public IOnFragmentChange getFragmentChangeListener() {
        return fragmentChangeListener;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    /**
     * Offers the payment methods configured for idBuild, filtered by Utils.createListPayment with
     * the pushkin value. If several building entries match, the last one wins. Without config or a
     * matching building, a fixed two-item menu offers card or certificate.
     */
    private void openSelectFragment() {
        ArrayList<DTOPaymentMethods> listForPay = new ArrayList<>();
        if (config != null && config.getPaymentMethods() != null && config.getPaymentsByBuildings() != null) {
            for (DTOPaymentsByBuilding paymentsByBuilding : config.getPaymentsByBuildings()) {
                if (paymentsByBuilding.getId().equals(idBuild)) {
                    listForPay = Utils.createListPayment(paymentsByBuilding.getPaymentMethods(), config.getPaymentMethods(), pushkin);
                }
            }
        }

        if (listForPay.size() != 0) {
            ArrayList<String> strings = new ArrayList<>();
            for (DTOPaymentMethods m : listForPay) {
                strings.add(m.getName());
            }
            ArrayList<DTOPaymentMethods> resultList = listForPay;
            new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                    .setItems(strings.toArray(new String[0]), (dialog, which) -> {
                        // The chosen label is mapped back to its method id through the name list,
                        // since the dialog reports only a position.
                        int selectPayment = findPaymentId(resultList, strings.get(which));
                        // Method ids: 1 Google Pay, 3 card activity, 4 certificate by camera
                        // (asking for permission first), 5 pushkin flow; any other id only closes
                        // the dialog.
                        switch (selectPayment) {
                            case 1:
                                openGooglePay();
                                break;
                            case 3:
                                openPaymentActivity();
                                break;
                            case 4:
                                if (PermissionUtils.isGranted(this, Manifest.permission.CAMERA)) {
                                    openCamera();
                                } else {
                                    PermissionUtils.request(this, Manifest.permission.CAMERA, PERMISSOIN_CAMERA);
                                }
                                break;
                            case 5:
                                dialogOnSelectPushkin();
                                break;
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .setTitle(getString(R.string.pay_use))
                    .show();
        } else {
            CharSequence[] items = new CharSequence[2];
            items[0] = getString(R.string.bank_card);
            items[1] = getString(R.string.certificate_pay);


            new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                    .setItems(items, (dialog, which) -> {
                        // Positions match the items array: 0 is card and 1 is certificate.
                        switch (which) {
                            case 0:
                                openPaymentActivity();
                                break;
                            case 1:
                                if (PermissionUtils.isGranted(this, Manifest.permission.CAMERA)) {
                                    openCamera();
                                } else {
                                    PermissionUtils.request(this, Manifest.permission.CAMERA, PERMISSOIN_CAMERA);
                                }
                                break;
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .setTitle(getString(R.string.pay_use))
                    .show();
        }
    }


    /**
     * The scanned certificate code comes back on PAY_CERT_CODE and is paid with the stored order.
     */
    private void openCamera() {
        startActivityForResult(new Intent(this, ActivityCamera.class), PAY_CERT_CODE);
    }

    /**
     * ORDER_ID and PRICE come from the last pay call.
     */
    private void openPaymentActivity() {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("ORDER_ID", idOrder);
        intent.putExtra("PRICE", price);
        startActivityForResult(intent, PAY_REQUEST_CODE);
    }

    private void openPaymentPushkinActivity() {
        // Only a single-ticket order goes to pushkin payment; otherwise a warning dialog is shown
        // and no payment starts.
        if (oneTicket) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("ORDER_ID", idOrder);
            intent.putExtra("PRICE", price);
            intent.putExtra("PUSHKIN", pushkin);
            startActivityForResult(intent, PAY_REQUEST_CODE);
        } else {
            Dialog dialog = new InfoDialog(this, R.string.warning, R.string.info_amount_users, null);
            dialog.show();
        }
    }

    /**
     * Any error counts as an expired session, so the stored client is deleted and sign-out
     * follows. Success replaces the client details and social networks on the stored profile.
     */
    public void updateClientInfo() {
        getApp().getApiService().getInfoClient(null, null,
                new IApiCallback<DTOCLientInfoAnswer>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        showSessionExpiredDialog();
                    }

                    @Override
                    public void onData(DTOCLientInfoAnswer dto) {
                        //Update ThisProfile Info
                        Profile currClient = getApp().getCurrClient();
                        currClient.setClient(dto.getClient());
                        currClient.setSocialNetworks(dto.getSocialNetworks());
                        getApp().saveClient(currClient);
                    }
                },
                null, null);
    }
}
