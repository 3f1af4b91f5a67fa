// Stand-in for the maker's waterfall banner (com.rendanex.quickads.banner): only the static
// members WaterfallBannerListener calls. No ad service is rebuilt, so every load answers
// "no fill" (AdMob error code 3).
package com.rendanex.quickads.banner;

import android.widget.LinearLayout;

public final class WaterfallBanner {
    private final String logTag = WaterfallBanner.class.getSimpleName();
    /**
     * Where a loaded ad would be shown; none is, so it stays null.
     */
    private LinearLayout container;
    private int retryCount = 1;

    static String getLogTag(WaterfallBanner banner) {
        return banner.logTag;
    }

    static LinearLayout getContainer(WaterfallBanner banner) {
        return banner.container;
    }

    static boolean shouldRetry(WaterfallBanner banner) {
        if (banner.retryCount < 2) {
            banner.retryCount++;
            return true;
        }
        return false;
    }

    /**
     * Loads from AdMob, the network after Audience Network in the waterfall.
     */
    static void loadAd(WaterfallBanner banner) {
        new WaterfallBannerListener(banner).onAdFailedToLoad(3);
    }

    static void handleFanError(WaterfallBanner banner) {
        loadAd(banner);
    }

    static void setRetryCount(WaterfallBanner banner, int retryCount) {
        banner.retryCount = retryCount;
    }
}
