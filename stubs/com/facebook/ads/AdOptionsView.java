// Stand-in for Facebook Audience Network (com.facebook.ads); no ad service here, so no ad is shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view where an ad's choices icon would go. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
