package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

/** Stand-in for the host's splash type: the host hands in the container that the ad shows in. */
public abstract class CustomSplash extends CustomAd<AdListener> {
    private ViewGroup container;

    public CustomSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    protected ViewGroup getContainer() {
        return container;
    }

    protected AdListener getSplashAdListener() {
        return getAdListener();
    }

    protected abstract boolean isReady();

    protected abstract View getAdView();
}
