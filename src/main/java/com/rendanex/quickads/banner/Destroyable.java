/*
 * Declares the one destroy call that FanNativeBanner implements to release its native ad.
 */
package com.rendanex.quickads.banner;

public interface Destroyable {
    void destroy();
}
