// Stand-in for Google Mobile Ads NativeAdView: a frame that only remembers which child shows which ad asset.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headline, body, callToAction, icon, price, starRating, store, advertiser;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getHeadlineView() {
        return headline;
    }

    public void setHeadlineView(View view) {
        headline = view;
    }

    public View getBodyView() {
        return body;
    }

    public void setBodyView(View view) {
        body = view;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }

    public View getIconView() {
        return icon;
    }

    public void setIconView(View view) {
        icon = view;
    }

    public View getPriceView() {
        return price;
    }

    public void setPriceView(View view) {
        price = view;
    }

    public View getStarRatingView() {
        return starRating;
    }

    public void setStarRatingView(View view) {
        starRating = view;
    }

    public View getStoreView() {
        return store;
    }

    public void setStoreView(View view) {
        store = view;
    }

    public View getAdvertiserView() {
        return advertiser;
    }

    public void setAdvertiserView(View view) {
        advertiser = view;
    }

    /**
     * Ignores the ad; in Google Mobile Ads this call registers the ad with the asset views for
     * impressions and clicks.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
