/*
 * Thin wrappers over AndroidX permission calls: isGranted checks one runtime permission, and
 * request asks for a single one, with the result returned to the activity's permission callback
 * under requestCode.
 */
package com.evrivio.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static boolean isGranted(Context ctx, String permission) {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void request(Activity act, String permission, int requestCode) {
        ActivityCompat.requestPermissions(act, new String[]{permission}, requestCode);
    }

}
