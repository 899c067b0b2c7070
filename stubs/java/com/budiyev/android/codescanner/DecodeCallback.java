// Stand-in for code-scanner's DecodeCallback (com.budiyev code-scanner, which no registry here serves).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
