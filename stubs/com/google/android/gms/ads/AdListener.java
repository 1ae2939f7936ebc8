/*
 * Stand-in for the Google Mobile Ads SDK: hears how an ad load ended. Override what is needed.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
