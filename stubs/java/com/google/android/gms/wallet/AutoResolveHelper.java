// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, which no registry here serves).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.identity.zzd;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    /** Sends the task's outcome to activity.onActivityResult under requestCode. */
    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                Intent data = new Intent().putExtra(PaymentData.EXTRA, done.getResult().toJson());
                PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
                try {
                    if (result != null) result.send(Activity.RESULT_OK);
                } catch (PendingIntent.CanceledException e) {
                }
                return;
            }
            // The library starts the resolution a ResolvableApiException carries, which shows the
            // payment sheet. This stub starts none and gives zzd the failure's status, or
            // INTERNAL_ERROR when there is none.
            Exception e = done.getException();
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_STATUS, e instanceof ApiException
                    ? ((ApiException) e).getStatus() : new Status(CommonStatusCodes.INTERNAL_ERROR));
            new zzd(requestCode, activity).zzc(1, bundle);
        });
    }
}
