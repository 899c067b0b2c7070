/*
 * Static helpers for the app's screens: dp conversion, editing the comma-separated subscription
 * tag string, filtering payment methods, QR bitmaps, date arithmetic and labels, price text, the
 * device IP, and tappable links. allTags is the one piece of shared static state; getAllTags
 * returns whatever list setAllTags stored last. Several helpers build on each other: getToday uses
 * clearTime, formatDates uses formatDate, and setLinkinViews uses getSpanTouchIntent.
 */
package com.evrivio.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.evrivio.android.api.dto.DTOPaymentMethods;
import com.evrivio.android.api.dto.DTOTagData;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.model.Profile;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Utils {
    /**
     * Subscription tags offered by the config; SettingsFragment fills it.
     */
    private static List<DTOTagData> allTags = new ArrayList<>();

    /**
     * For example, a density of 2.0 turns 16 dp into 32 px.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static List<DTOTagData> getAllTags() {
        return allTags;
    }

    public static void setAllTags(List<DTOTagData> tags) {
        // Stores the caller's list itself, so later changes to it show through getAllTags.
        allTags = tags;
    }

    /**
     * SubsTags is a comma-separated list of tag names; returns it with the item's name added.
     */
    public static String addTag(DTOTagData item, Profile profile) {
        // The set keeps the order and drops duplicates, e.g. "a, b,,a" plus "c" gives "a,b,c";
        // adding a name that is already there only normalizes the string.
        Set<String> names = splitTags(profile.getClient().getSubsTags());
        names.add(item.getName());
        return TextUtils.join(",", names);
    }

    public static String removeTag(DTOTagData item, Profile profile) {
        Set<String> names = splitTags(profile.getClient().getSubsTags());
        // Removing a name that is absent returns the normalized string; removing the only name
        // returns "".
        names.remove(item.getName());
        return TextUtils.join(",", names);
    }

    private static Set<String> splitTags(String tags) {
        Set<String> names = new LinkedHashSet<>();
        if (tags != null) {
            for (String s : tags.split(",")) {
                // Trims each part and skips empty ones, so stray commas and spaces never produce
                // blank tags.
                if (!s.trim().isEmpty()) names.add(s.trim());
            }
        }
        return names;
    }

    /**
     * The config's methods that the building accepts, in the config's order. An explicit
     * active=false hides a method; the Pushkin card (5) is offered only when pushkin is 1.
     */
    public static ArrayList<DTOPaymentMethods> createListPayment(List<Integer> buildingMethods,
                                                                 List<DTOPaymentMethods> methods, int pushkin) {
        ArrayList<DTOPaymentMethods> result = new ArrayList<>();
        // A null list from the building means no method is offered.
        if (buildingMethods == null) return result;
        for (DTOPaymentMethods m : methods) {
            // Boolean.FALSE.equals treats a null active flag as active.
            if (buildingMethods.contains(m.getId()) && !Boolean.FALSE.equals(m.getActive())
                    && (m.getId() != 5 || pushkin == 1)) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * A QR code of data, black modules on backgroundColor. withMargin keeps the standard quiet
     * zone (for a standalone image). Returns null when it cannot be encoded.
     */
    public static Bitmap createQr(String data, int height, int width, int backgroundColor, boolean withMargin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The quiet zone is 4 modules wide; 0 lets the code fill the whole bitmap.
        hints.put(EncodeHintType.MARGIN, withMargin ? 4 : 0);
        try {
            // QRCodeWriter may return a matrix larger than the requested size when the code needs
            // more room, so the bitmap size is read back from the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row, so index y * w + x is column x of row y.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : backgroundColor;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // For example, data too long for any QR version fails here.
            return null;
        }
    }

    public static Date clearTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The fields are set on a Calendar in the device's default zone and locale, so midnight is
        // local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Today at 00:00 in the device zone.
     */
    public static Date getToday() {
        return clearTime(new Date());
    }

    public static Date incrementTwoMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day to the target month's length, e.g. 31 December plus two
        // months gives the last day of February.
        calendar.add(Calendar.MONTH, 2);
        return calendar.getTime();
    }

    /**
     * True when a date of the list is before today, i.e. the list is stale.
     */
    public static boolean containsDateBeforeToday(List<Date> dates) {
        Date today = getToday();
        for (Date date : dates) {
            // before() is strict, so a date at today's 00:00 is not stale, but any time yesterday
            // is.
            if (date.before(today)) return true;
        }
        return false;
    }

    /**
     * Minutes from first to second (negative when second is earlier).
     */
    public static long getDiffInMinutes(Date first, Date second) {
        // Integer division truncates toward zero: 90 seconds gives 1 and −90 seconds gives −1.
        return (second.getTime() - first.getTime()) / 60000;
    }

    /**
     * Label of a date on the date wheel, e.g. "2 июня, пятница".
     */
    public static String formatDate(Date date) {
        return DateFormatUtil.dayWithFullMonthAndDay().format(date);
    }

    public static List<String> formatDates(List<Date> dates) {
        List<String> result = new ArrayList<>();
        for (Date date : dates) {
            result.add(formatDate(date));
        }
        return result;
    }

    /**
     * 350.0 gives "350", 350.5 gives "350.50".
     */
    public static String priceToString(double price) {
        // rint equals the value only for whole numbers; the long cast drops the ".0". Locale.US
        // keeps a dot separator on every device locale.
        if (price == Math.rint(price)) return String.valueOf((long) price);
        return String.format(Locale.US, "%.2f", price);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty version string instead of an exception.
            return "";
        }
    }

    public static Spanned getHtmlText(String text) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * First non-loopback address of the device, or "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) return address.getHostAddress();
                    if (!useIPv4 && !isIPv4) {
                        String host = address.getHostAddress();
                        // IPv6 addresses can end in a "%interface" zone suffix, which is cut off,
                        // e.g. "fe80::1%wlan0" becomes "FE80::1".
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }

    /**
     * The text's links (its own URL spans, or else web addresses and e-mails found in it) become
     * spans that hand their URI to transferData when tapped.
     */
    public static Spannable getSpanTouchIntent(CharSequence text, ITransferData<String> transferData) {
        SpannableString spannable = new SpannableString(text);
        // Linkify runs only when the text has no URL spans of its own, so existing links are not
        // doubled.
        if (spannable.getSpans(0, spannable.length(), URLSpan.class).length == 0) {
            Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        }
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            // Start and end are read before removeSpan, because a removed span no longer has a
            // position.
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            String url = span.getURL();
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Each span captures its own url, so a tap passes on the link that was tapped.
                    transferData.transfer(url);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Makes the links in each view's text open with ACTION_VIEW.
     */
    public static void setLinkinViews(List<TextView> views, FragmentActivity activity) {
        for (TextView view : views) {
            view.setText(getSpanTouchIntent(view.getText(),
                    s -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)))));
            // LinkMovementMethod is needed for ClickableSpans to receive taps in a TextView.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
