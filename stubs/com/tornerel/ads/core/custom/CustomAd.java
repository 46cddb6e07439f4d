package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.SecondaryLineItem;

/**
 * Stand-in for the TorneRel ads SDK (the host that loads the adapters): what its five custom ad
 * types share. The host builds an adapter with (Context, ILineItem), sets its listener and scene,
 * calls it from this package and reads the secondary line item that it sets on an impression.
 */
public abstract class CustomAd<L> {
    protected final String TAG = getClass().getSimpleName();
    private L adListener;
    private String sceneId;
    private SecondaryLineItem secondaryLineItem;

    public CustomAd(Context context, ILineItem lineItem) {
    }

    public void setAdListener(L adListener) {
        this.adListener = adListener;
    }

    protected L getAdListener() {
        return adListener;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    protected String getSceneId() {
        return sceneId;
    }

    protected void setSecondaryLineItem(SecondaryLineItem secondaryLineItem) {
        this.secondaryLineItem = secondaryLineItem;
    }

    public SecondaryLineItem getSecondaryLineItem() {
        return secondaryLineItem;
    }

    public abstract String getNetworkSdkVersion();

    public abstract String getMediationVersion();

    protected abstract void loadAd();

    public abstract Object getNetworkAd();

    protected abstract void destroy();
}
