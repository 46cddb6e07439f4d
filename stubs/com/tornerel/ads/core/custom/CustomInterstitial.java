package com.tornerel.ads.core.custom;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

/** Stand-in for the host's interstitial type. */
public abstract class CustomInterstitial extends CustomAd<AdListener> {
    public CustomInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    protected abstract boolean isReady();

    protected abstract void show(Activity activity);
}
