/*
 * Reads the resources' display metrics to give the screen size in pixels and to convert dp to
 * pixels.
 */
package com.rendanex.base.utils;

import android.content.Context;

/**
 * Screen size in pixels and dp conversion.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // For example, 16 dp at density 2.75 gives round(44.0) = 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
