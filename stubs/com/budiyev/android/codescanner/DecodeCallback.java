/*
 * Stand-in for the code-scanner library: receives each code CodeScanner decodes.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/**
 * Called on the scanner's background thread, not the main thread.
 */
public interface DecodeCallback {

    void onDecoded(@NonNull Result result);
}
