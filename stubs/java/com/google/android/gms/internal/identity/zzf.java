// Stand-in for the superclass of zzd from play-services-wallet, which no registry here serves.
package com.google.android.gms.internal.identity;

import android.os.Bundle;

public abstract class zzf {
    public abstract void zzc(int resultCode, Bundle resultBundle);
}
