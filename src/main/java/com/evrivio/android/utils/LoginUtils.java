package com.evrivio.android.utils;

import android.content.Context;
import android.util.Patterns;

/**
 * Checks of what the user types as a login: an e-mail, a phone (Russian, cleared to 7XXXXXXXXXX)
 * or a plain login.
 */
public class LoginUtils {

    public static boolean checkEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * "+7 (999) 123-45-67", "89991234567" and "9991234567" all give "79991234567"; anything that is
     * not such a number gives "".
     */
    public static String clearPhone(String phone, Context context) {
        if (phone == null || !phone.matches("[+\\d()\\-\\s]+")) return "";
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() == 10 && digits.startsWith("9")) return "7" + digits;
        if (digits.length() == 11 && (digits.startsWith("7") || digits.startsWith("8"))) return "7" + digits.substring(1);
        return "";
    }

    public static boolean checkPhone(String phone, Context context) {
        return !clearPhone(phone, context).isEmpty();
    }

    /**
     * A login that is a phone number is sent in its cleared form; e-mails and other logins as
     * they are.
     */
    public static String checkLogin(String login, Context context) {
        return checkPhone(login, context) ? clearPhone(login, context) : login;
    }
}
