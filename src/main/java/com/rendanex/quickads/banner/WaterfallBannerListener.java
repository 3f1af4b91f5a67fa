/*
 * Handles waterfall events for one WaterfallBanner through its static helpers. Any failure first
 * empties the banner's container. An AdMob failure then reloads, unless its code is 2 or
 * shouldRetry declines. An Audience Network failure goes to handleFanError unless it was a network
 * error. A load from either network resets the retry count to 1.
 */
package com.rendanex.quickads.banner;

import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.AdError;

public final class WaterfallBannerListener extends WaterfallAdListener {
    final WaterfallBanner banner;

    WaterfallBannerListener(WaterfallBanner waterfallBanner) {
        this.banner = waterfallBanner;
    }

    @Override
    public void onFailure(int network, int errorCode) {
        Log.d(WaterfallBanner.getLogTag(banner), ":onAdFailedToLoad " + errorCode + " network >> " + network );
        LinearLayout layout = WaterfallBanner.getContainer(banner);

        // The container may not exist yet, so clearing is skipped when it is null.
        if(layout != null){
            layout.removeAllViews();
        }
        // network 2 is Audience Network, anything else is AdMob
        if (network != 2) {
            if(errorCode != 2 && WaterfallBanner.shouldRetry(banner)){
                WaterfallBanner.loadAd(banner);
            }
        } else if (errorCode != AdError.NETWORK_ERROR.getErrorCode()){
            WaterfallBanner.handleFanError(banner);
        }
    }

    @Override
    public void onLoaded(int network) {
        Log.d(WaterfallBanner.getLogTag(banner), ":onBannerLoaded " + network );
        WaterfallBanner.setRetryCount(banner, 1);
    }
}
