package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

/** Stand-in for the host's banner type: the host puts getAdView() on screen. */
public abstract class CustomBanner extends CustomAd<AdListener> {
    public CustomBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract View getAdView();
}
