/*
 * Stand-in for the code-scanner library: the view of activity_scanner that the camera preview is
 * shown in. The stand-in camera draws nothing, so it is a plain FrameLayout.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(@NonNull Context context) {
        super(context);
    }

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
