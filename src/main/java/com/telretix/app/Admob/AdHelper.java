package com.telretix.app.Admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads AdMob native ads into template views. The activity may be null; the template's own
 * context is used then.
 */
public class AdHelper {

    private static final String TAG = "AdHelper";

    private final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads one native ad for unitId and shows it in templateView. When the load fails the
     * template is hidden (GONE); a loaded ad makes it visible again, as rows are reused.
     */
    public void ShowNativeBannerAd(TemplateView templateView, String unitId) {
        Context context = activity != null ? activity : templateView.getContext();
        AdLoader adLoader = new AdLoader.Builder(context, unitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        templateView.setVisibility(View.VISIBLE);
                        templateView.setNativeAd(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.w(TAG, "Native ad failed to load: " + loadAdError.getCode() + " " + loadAdError.getMessage());
                        templateView.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
