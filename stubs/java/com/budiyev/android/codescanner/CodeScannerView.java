// Stand-in for code-scanner's CodeScannerView (com.budiyev code-scanner, which no registry here serves):
// the area where the camera preview would be; these machines have no camera.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    CodeScanner scanner;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the camera: the scanner of this view sees a QR code with this text. */
    public void decode(String text) {
        if (scanner != null) scanner.decode(text);
    }
}
