/*
 * Reads deep-link path segments, and sometimes the Uri query, to decide what kind of link arrived
 * and which identifiers it carries. The segment checks match whole segments anywhere in the path.
 * The id lookups take the segment that follows a keyword segment and fall back to a query
 * parameter of the same name.
 */
package com.evrivio.android.utils;

import android.net.Uri;

import java.util.List;

public class DeepLinksUtils {

    public static boolean isToken(List<String> pathSegments) {
        for (String segment : pathSegments) {
            if (segment.equals("token"))
                return true;
        }
        return false;
    }


    public static boolean isSession(List<String> pathSegments) {
        for (String segment : pathSegments) {
            if (segment.equals("session")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "confirm" when both "confirm" and "email" segments are present in any order, "email"
     * when only "email" is present, and an empty string otherwise, including for "confirm" alone.
     */
    public static String isEmail(List<String> pathSegments) {
        boolean isConfirm = false, isEmail = false;
        for (String segment : pathSegments) {
            if (segment.equals("confirm"))
                isConfirm = true;
            else if (segment.equals("email")) {
                isEmail = true;
            }
        }
        if (isConfirm && isEmail) {
            return "confirm";
        } else if (isEmail)
            return "email";
        return "";
    }

    public static String getIdShow(List<String> pathSegments) {
        // Position-based: for /show/123 this returns "123" whatever the first segment is; a path
        // of zero or one segment gives null.
        if (pathSegments.size() > 1) {
            return pathSegments.get(1);
        } else
            return null;
    }

    public static String getIdBuilding(List<String> pathSegments, Uri uri) {
        String id = null;
        // A keyword that is the last segment has no value after it, so the scan continues and can
        // still match a later occurrence; /building/42 gives "42".
        for (int i = 0; i < pathSegments.size(); i++) {
            if (pathSegments.get(i).equals("building")) {
                if (pathSegments.size() > i + 1) {
                    id = pathSegments.get(i + 1);
                    break;
                }
            }
        }
        // Example: with no usable path segment, ?building=42 gives "42"; with neither source
        // present the result stays null.
        if (id == null) {
            id = uri.getQueryParameter("building");
        }

        return id;
    }

    public static String getIdRegion(List<String> pathSegments, Uri uri) {
        String id = null;
        for (int i = 0; i < pathSegments.size(); i++) {
            if (pathSegments.get(i).equals("region")) {
                if (pathSegments.size() > i + 1) {
                    id = pathSegments.get(i + 1);
                    break;
                }
            }
        }
        if (id == null) {
            id = uri.getQueryParameter("region");
        }

        return id;
    }

    public static String getDate(List<String> pathSegments, Uri uri) {
        String date = null;
        for (int i = 0; i < pathSegments.size(); i++) {
            if (pathSegments.get(i).equals("date")) {
                if (pathSegments.size() > i + 1) {
                    date = pathSegments.get(i + 1);
                    break;
                }
            }
        }
        if (date == null) {
            date = uri.getQueryParameter("date");
        }

        return date;
    }
}
