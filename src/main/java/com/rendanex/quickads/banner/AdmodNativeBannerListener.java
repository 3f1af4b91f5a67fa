/*
 * Relays AdMob load events for one AdmodNativeBanner. A failure with an error code other than 2
 * asks AdmodNativeBanner.shouldRetry and, if it agrees, loads again. Because of the short-circuit,
 * a code-2 failure never calls shouldRetry. A successful load sets the banner's retry count back
 * to 1 through the static helpers.
 */
package com.rendanex.quickads.banner;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class AdmodNativeBannerListener extends AdListener {
    final AdmodNativeBanner banner;

    AdmodNativeBannerListener(AdmodNativeBanner admodNativeBanner) {
        this.banner = admodNativeBanner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.d(AdmodNativeBanner.class.getSimpleName(), ":onAdFailedToLoad " + errorCode );
        // error code 2 is not retried
        if (errorCode != 2 && AdmodNativeBanner.shouldRetry(banner)) {
            AdmodNativeBanner.loadAd(banner);
        }
    }

    @Override
    public void onAdLoaded() {
        Log.d(AdmodNativeBanner.class.getSimpleName(), ":onAdLoaded ");
        super.onAdLoaded();
        AdmodNativeBanner.setRetryCount(banner, 1);
    }
}
