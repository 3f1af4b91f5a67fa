// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the ad listener. No ad is loaded
// here, so nothing calls it but its subclasses.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
