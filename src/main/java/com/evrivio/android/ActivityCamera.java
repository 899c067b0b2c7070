package com.evrivio.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.budiyev.android.codescanner.CodeScanner;
import com.evrivio.android.databinding.ActivityCameraBinding;

/**
 * QR scanner. Returns RESULT_OK with the scanned text in the extra "result"; an error or back
 * returns RESULT_CANCELED.
 */
public class ActivityCamera extends BaseEvrivioActivity {

    private CodeScanner codeScanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCameraBinding binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        codeScanner = new CodeScanner(this, binding.scannerView);
        // The scanner calls back on its own thread.
        codeScanner.setDecodeCallback(result -> runOnUiThread(() -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra("result", result.getText()));
            finish();
        }));
        codeScanner.setErrorCallback(error -> runOnUiThread(this::finish));
    }

    @Override
    protected void onResume() {
        super.onResume();
        codeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        codeScanner.releaseResources();
        super.onPause();
    }
}
