/*
 * A layout view that requests an Audience Network native ad as soon as it is inflated from XML,
 * then fills a layout with the ad's assets. The three-argument constructor picks the layout and
 * calls loadAd, which asks AdUnitRegistry for an id for network 2 and the current attempt and
 * starts a NativeAd with this view as listener. onAdLoaded resets the attempt counter and calls
 * renderAd. onError allows one more attempt through shouldRetry unless the failure was a network
 * error. destroy releases the current ad.
 */
package com.rendanex.quickads.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.rendanex.quickads.AdUnitRegistry;
import com.rendanex.colorlock.R;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FanNativeBanner extends NativeAdLayout implements NativeAdListener, Destroyable {
    private final String tag = FanNativeBanner.class.getSimpleName();

    private NativeAd nativeAd;
    /**
     * Layout resource inflated by renderAd; it stays 0 when the context-only constructor is used.
     */
    private Integer layoutId = 0;
    /**
     * Attempt index passed to getAdId: 1 for the first request, raised to 2 by shouldRetry, back
     * to 1 after a successful load.
     */
    private int retryCount = 1;

    public FanNativeBanner(@Nullable Context context) {
        // This constructor reads no attributes and starts no load, so a banner made this way shows
        // nothing until an ad is loaded some other way.
        super(context);
    }

    public FanNativeBanner(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FanNativeBanner(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // With a null context nothing is read and no ad is requested.
        if (context != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.FanNativeBanner);
            if (attributes != null) {
                layoutId = attributes.getResourceId(R.styleable.FanNativeBanner_fan_native_layout, 0);
                // getResourceId returns 0 when the attribute is absent, which selects the default
                // layout.
                if (layoutId != null && layoutId == 0) {
                    this.layoutId = R.layout.judi_layout_fan_native;
                }
                // The TypedArray is recycled before loading, since the layout id has already been
                // copied out.
                attributes.recycle();
                loadAd();
            }
        }
    }

    private void renderAd() {
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            // Views bound to the previous ad are unregistered before removeAllViews drops them.
            nativeAd.unregisterView();
        }
        removeAllViews();
        // With attachToRoot true, inflate returns the root, so view is this banner and the lookups
        // below search the freshly inflated children.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        // The layout must contain a LinearLayout with this id, or ll is null and the next calls
        // throw.
        LinearLayout ll =findViewById(getAdOptionContainerId());
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), this.nativeAd, this);
        // Clearing the container first keeps exactly one AdOptionsView after repeated loads.
        ll.removeAllViews();
        ll.addView(adOptionsView, 0);


        // Every id from the getters below must exist in the inflated layout. The text setters
        // dereference these views without null checks.
        AdIconView nativeAdIcon = view.findViewById(getAdIconId());
        TextView nativeAdTitle = view.findViewById(getAdTitleId());
        MediaView nativeAdMedia = view.findViewById(getAdMediaId());
        TextView nativeAdSocialContext = view.findViewById(getAdScialContextId());
        TextView nativeAdBody = view.findViewById(getAdBodyId());
        TextView sponsoredLabel = view.findViewById(getAdSponsoredLableId());
        Button nativeAdCallToAction = view.findViewById(getAdActionBtnId());

        // Setting the Text
        nativeAdTitle.setText(this.nativeAd != null ? this.nativeAd.getAdvertiserName():null);
        nativeAdBody.setText(this.nativeAd != null ? this.nativeAd.getAdBodyText() : null);
        nativeAdSocialContext.setText(this.nativeAd != null ? this.nativeAd.getAdSocialContext(): null);

        // The Text of the button may differ on each ad. Hide the button if the ad has no call to action.
        nativeAdCallToAction.setVisibility(this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(this.nativeAd != null ? this.nativeAd.getAdCallToAction() : null);

        // The Sponsored Label shows "Sponsored", "Ad", or a similar label to clearly identify
        // that the content is an ad.
        sponsoredLabel.setText(this.nativeAd != null ? this.nativeAd.getSponsoredTranslation() : null);

        // Register the View in order for the SDK can track the impressions and clicks.
        // Title and call to action are the clickable views.
        List<View> clickableViews = Arrays.asList(nativeAdTitle, nativeAdCallToAction);
        // renderAd runs only from onAdLoaded, so the ad is normally set here. Registration uses
        // the banner as the root, with the media and icon views and the title and button as
        // clickable views.
        if (this.nativeAd != null) {
            this.nativeAd.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }


    /**
     * Only the constructor and onError call this.
     */
    private void loadAd() {

        // 2 selects the Audience Network ad id
        String adId = AdUnitRegistry.Companion.getInstance().getAdId(2,this.retryCount);
        Log.d(tag, " loadAds id " + adId);

        NativeAdBase nativeAdBase = this.nativeAd;
        // If the registry returns the same id for attempt 2 as for attempt 1, a retry stops here
        // and no new request is made.
        if (nativeAdBase != null && adId.equals(nativeAdBase.getId())) {
            return;
        }

        // The previous ad, a failed one when retrying, is destroyed before it is replaced.
        if (nativeAdBase != null) {
            nativeAdBase.destroy();
        }
        this.nativeAd = new NativeAd(getContext(), adId);
        // The listener is attached before loadAd so that both onAdLoaded and onError reach this
        // view.
        this.nativeAd.setAdListener(this);
        this.nativeAd.loadAd();
    }


    /**
     * Allows one retry per load cycle. On the first failure, retryCount goes from 1 to 2 and this
     * returns true; on the second failure it is already 2 and returns false.
     */
    private  boolean shouldRetry() {
        if (this.retryCount < 2) {
            this.retryCount++;
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        NativeAdBase nativeAdBase = this.nativeAd;
        if (nativeAdBase != null) {
            nativeAdBase.destroy();
        }
    }

    /**
     * The ids renderAd looks up; a custom layout given through fan_native_layout must use the same
     * ids.
     */
    public final int getAdActionBtnId() {
        return R.id.native_ad_call_to_action;
    }

    public final int getAdBodyId() {
        return R.id.native_ad_body;
    }

    public final int getAdIconId() {
        return R.id.native_ad_icon;
    }

    public final int getAdMediaId() {
        return R.id.native_ad_media;
    }

    public final int getAdOptionContainerId() {
        return R.id.ad_choices_container;
    }

    public final int getAdScialContextId() {
        return R.id.native_ad_social_context;
    }

    public final int getAdSponsoredLableId() {
        return R.id.native_ad_sponsored_label;
    }

    public final int getAdTitleId() {
        return R.id.native_ad_title;
    }

    @Override
    public void onAdClicked(@Nullable Ad ad) {
        Log.d(this.tag, "onLoggingImpression");
    }

    @Override
    public void onAdLoaded(@Nullable Ad ad) {
        Log.d(this.tag, "onAdLoaded");
        // The counter is reset before rendering, so the next failure cycle starts again at attempt
        // 1.
        this.retryCount = 1;
        renderAd();
    }

    @Override
    public void onError(@Nullable Ad ad, @Nullable AdError adError) {
        Log.d(this.tag, "onError" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + "/" + (adError != null ? adError.getErrorMessage() : null));
        // A null AdError counts as a non-network failure, so it can still be retried.
        if ((adError == null || adError.getErrorCode() != AdError.NETWORK_ERROR.getErrorCode()) && shouldRetry()) {
            loadAd();
        }
    }

    @Override
    public void onLoggingImpression(@Nullable  Ad ad) {
        Log.d(this.tag, "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(@Nullable  Ad ad) {
        Log.d(this.tag, "onMediaDownloaded");
    }
}
