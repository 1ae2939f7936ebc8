/*
 * Stand-in for Google's native ad templates: the view in an ad row that shows a native ad. It
 * reads no XML attributes.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    private NativeAd nativeAd;

    public TemplateView(@NonNull Context context) {
        super(context);
    }

    public TemplateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the ad this template shows.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
