// Stand-in for Google's ads SDK AdManagerInterstitialAd (com.google.android.gms.ads.admanager): an ad service not had here.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Nothing ever loads: load() reports a no-fill failure, on the main thread as the SDK does. */
public abstract class AdManagerInterstitialAd {
    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdManagerAdRequest adManagerAdRequest,
            @NonNull AdManagerInterstitialAdLoadCallback loadCallback) {
        // The arguments go unused; the real SDK requests an ad for the unit.
        final LoadAdError noFill = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                AdRequest.ERROR_DOMAIN, null);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(noFill));
    }

    @NonNull
    public abstract String getAdUnitId();

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity);
}
