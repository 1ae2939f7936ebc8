/*
 * Stand-in for the Google Mobile Ads SDK: loads native ads for an ad unit. There is no ad server
 * behind it, so it never has an ad: every load is reported as failed, with ERROR_CODE_NO_FILL, to
 * the ad listener afterwards on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    /** The failure code of a load that found no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    private final String adUnitId;
    private final AdListener adListener;

    private AdLoader(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null)
                adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show for unit " + adUnitId));
        });
    }

    public static class Builder {

        private final String adUnitId;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The listener a loaded native ad would go to. The stand-in loads none.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, adListener);
        }
    }
}
