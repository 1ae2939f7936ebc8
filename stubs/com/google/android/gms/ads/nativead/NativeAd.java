/*
 * Stand-in for the Google Mobile Ads SDK: a loaded native ad. The stand-in never has one to give.
 */
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

public abstract class NativeAd {

    /**
     * Receives a native ad that AdLoader loaded.
     */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
