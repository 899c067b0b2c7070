/*
 * Base activity that pins the text scale to 1 when it is created, gives subclasses typed access to
 * the application object, and merges a changed client into the stored profile. Its error and
 * progress hooks are empty here, so any visible behaviour for them comes from subclasses that
 * override them.
 */
package com.evrivio.android;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evrivio.android.api.dto.DTOClient;
import com.evrivio.android.model.Profile;

public abstract class BaseEvrivioActivity extends AppCompatActivity {

    public EvrivioApplication getApp() {
        return (EvrivioApplication) getApplicationContext();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
    }

    private void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1;
        // The display metrics are refreshed from the window first, then scaledDensity is set from
        // density. With fontScale forced to 1, sp sizes equal dp sizes; at density 2.0,
        // scaledDensity becomes 2.0 whatever the system font setting is.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    public void showError(String error){
    }

    public void showProgressBar() {
    }

    public void dismissProgressBar() {
    }

    protected void updateClientProfile(DTOClient client) {
        Profile profile = getApp().getCurrClient();
        profile.setClient(client);
        // The stored profile is replaced by the updated copy.
        getApp().saveClient(profile);
    }

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
}
