package com.tornerel.ads.core.custom;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

/** Stand-in for the host's rewarded video type. */
public abstract class CustomRewardedVideo extends CustomAd<RewardedVideoAdListener> {
    public CustomRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    protected abstract boolean isReady();

    protected abstract void show(Activity activity);
}
