/*
 * Adapts AdMob's AdListener, as the superclass, and Audience Network's AdListener, as the
 * interface, to the two abstract callbacks onLoaded and onFailure. Each event is tagged with the
 * number of the SDK that raised it. Subclasses implement only those two callbacks. Audience
 * Network clicks and impressions are ignored.
 */
package com.rendanex.quickads.banner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import org.jetbrains.annotations.Nullable;

// Network 1 is AdMob, network 2 is Audience Network.
public abstract class WaterfallAdListener extends com.google.android.gms.ads.AdListener implements AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        onFailure(1, errorCode);
    }

    /**
     * errorCode is AdMob's int code for network 1, or AdError.getErrorCode for network 2.
     */
    public abstract void onFailure(int network, int errorCode);

    public abstract void onLoaded(int network);

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        onLoaded(1);
    }

    @Override
    public void onAdClicked(@Nullable Ad ad) {
    }

    @Override
    public void onAdLoaded(@Nullable Ad ad) {
        onLoaded(2);
    }

    @Override
    public void onError(@Nullable Ad ad, @Nullable AdError adError) {
        // A null AdError is reported as error code 0.
        int errorCode = 0;
        int network = 2;
        if (adError != null) {
            errorCode = adError.getErrorCode();
        }
        onFailure(network, errorCode);
    }

    @Override
    public void onLoggingImpression(@Nullable Ad ad) {
    }
}
