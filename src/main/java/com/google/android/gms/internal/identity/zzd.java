/*
 * Forwards a result code and bundle to an activity's onActivityResult under the request code zza.
 * Code 1 passes the bundle through as intent extras. Any other code becomes a ConnectionResult,
 * and its resolution, if it has one, is started for result; otherwise an empty intent is sent
 * back. Every reply uses RESULT_FIRST_USER. On the code-1 path, a null activity or pending intent
 * ends the call quietly, while the other paths require the activity to be non-null.
 */
package com.google.android.gms.internal.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class zzd extends zzf {
  private final int zza;
  @Nullable
  Activity zzb;

  @Override
  public final void zzc(int resultCode, Bundle resultBundle) {
    // Code 1 hands the bundle on: it is copied into a new Intent and delivered to the activity's
    // onActivityResult under request code zza.
    if (resultCode == 1) {
      Intent resultIntent = new Intent();
      resultIntent.putExtras(resultBundle);
      
      if (zzb == null) {
        return;
      }
      
      PendingIntent pendingIntent =
          zzb.createPendingResult(zza, resultIntent, PendingIntent.FLAG_ONE_SHOT);
      if (pendingIntent == null) {
        return;
      }
      
      try {
        pendingIntent.send(Activity.RESULT_FIRST_USER);
      } catch (PendingIntent.CanceledException e) {
        return;
      }
    } else {
      // The ConnectionResult gets a resolution only from this extra. With a null bundle or no such
      // extra, hasResolution is false and the empty-reply branch runs.
      PendingIntent pendingIntent = null;
      if (resultBundle != null) {
        pendingIntent = resultBundle.getParcelable(
            "com.google.android.gms.identity.intents.EXTRA_PENDING_INTENT");
      }
      
      ConnectionResult connectionResult = new ConnectionResult(resultCode, pendingIntent);

      if (connectionResult.hasResolution()) {
        try {
          // The resolution's outcome comes back to the activity under request code zza.
          // checkNotNull throws if the activity is null.
          connectionResult.startResolutionForResult(
              Preconditions.checkNotNull(zzb), zza);
        } catch (IntentSender.SendIntentException e) {
          // The resolution could not be launched; send an empty result so zza still gets a reply.
          try {
            PendingIntent resultPendingIntent =
                Preconditions.checkNotNull(zzb)
                    .createPendingResult(zza, new Intent(), PendingIntent.FLAG_ONE_SHOT);
            if (resultPendingIntent != null) {
              resultPendingIntent.send(Activity.RESULT_FIRST_USER);
            }
          } catch (PendingIntent.CanceledException ignored) {
            // Ignored.
          }
        }
      } else {
        // With no resolution to start, an empty intent is the only reply, so the caller waiting on
        // zza still hears back.
        try {
          PendingIntent resultPendingIntent =
              Preconditions.checkNotNull(zzb)
                  .createPendingResult(zza, new Intent(), PendingIntent.FLAG_ONE_SHOT);
          
          if (resultPendingIntent != null) {
            resultPendingIntent.send(Activity.RESULT_FIRST_USER);
          }
        } catch (PendingIntent.CanceledException e) {
          // Ignored.
        }
      }
    }
  }

  public zzd(int requestCode, Activity activityToForwardResult) {
    this.zza = requestCode;
    zzb = activityToForwardResult;
  }
}
