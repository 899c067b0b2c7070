package com.evrivio.android.utils;

import java.util.Arrays;
import java.util.List;

public class Constants {
    /**
     * Card auth methods and networks of the Google Pay request (allowedAuthMethods,
     * allowedCardNetworks).
     */
    public static final List<String> SUPPORTED_METHODS = Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");

    public static final List<String> SUPPORTED_NETWORKS = Arrays.asList("MASTERCARD", "VISA");
}
