// Stand-in for code-scanner's CodeScanner (com.budiyev code-scanner, which no registry here serves).
// There is no camera here: a test plays the camera by calling decode(text), here or on the view.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

public class CodeScanner {
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        view.scanner = this;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /** What the camera would do on seeing a QR code with this text. */
    public void decode(String text) {
        if (previewActive && decodeCallback != null) {
            decodeCallback.onDecoded(new Result(text, null, new ResultPoint[0], BarcodeFormat.QR_CODE));
        }
    }
}
