// Stand-in for Facebook Audience Network (com.facebook.ads); no ad service here, so no ad is shown.
package com.facebook.ads;

public interface Ad {
}
