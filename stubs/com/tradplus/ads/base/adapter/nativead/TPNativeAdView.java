package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for TradPlus's native ad content: what the network gives to render. */
public class TPNativeAdView {
    public View mediaView;
    public Drawable mainImage;
    public String mainImageUrl;
    public Drawable iconImage;
    public String iconImageUrl;
    public String title;
    public String subTitle;
    public String callToAction;

    public View getMediaView() {
        return mediaView;
    }

    public Drawable getMainImage() {
        return mainImage;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public Drawable getIconImage() {
        return iconImage;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
