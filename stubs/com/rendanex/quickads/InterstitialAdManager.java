// Stand-in for the maker's interstitial ad manager (com.rendanex.quickads). No ad service is
// rebuilt here: it shows no ad and answers false, so every screen goes on at once.
package com.rendanex.quickads;

import android.app.Activity;

public class InterstitialAdManager {
    public InterstitialAdManager(Activity activity) {
    }

    /**
     * Returns true only when an ad was shown; the screen then waits for onAdClosed.
     */
    public boolean showAd(int trigger, int attempt, boolean force) {
        return false;
    }

    public boolean showAd(int trigger, boolean force) {
        return showAd(trigger, 1, force);
    }
}
