// Stand-in for Facebook Audience Network (com.facebook.ads); no ad service here, so no ad is shown.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view where an ad's icon would go. */
public class AdIconView extends View {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
