// Stand-in for the maker's AdMob native banner (com.rendanex.quickads.banner): only the static
// members AdmodNativeBannerListener calls. No ad service is rebuilt, so every load answers
// "no fill" (AdMob error code 3).
package com.rendanex.quickads.banner;

public final class AdmodNativeBanner {
    /**
     * Attempt number; shouldRetry allows one more attempt at 2, and a load resets it to 1.
     */
    private int retryCount = 1;

    static boolean shouldRetry(AdmodNativeBanner banner) {
        if (banner.retryCount < 2) {
            banner.retryCount++;
            return true;
        }
        return false;
    }

    static void loadAd(AdmodNativeBanner banner) {
        new AdmodNativeBannerListener(banner).onAdFailedToLoad(3);
    }

    static void setRetryCount(AdmodNativeBanner banner, int retryCount) {
        banner.retryCount = retryCount;
    }
}
