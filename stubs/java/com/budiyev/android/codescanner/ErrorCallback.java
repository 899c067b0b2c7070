// Stand-in for code-scanner's ErrorCallback (com.budiyev code-scanner, which no registry here serves).
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable thrown);
}
