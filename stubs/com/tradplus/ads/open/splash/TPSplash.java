package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.ServedAd;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Stand-in for TradPlus's splash: a show puts the creative in the given container. */
public class TPSplash extends ServedAd {
    private SplashAdListener listener;

    public TPSplash(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The adapter passes no container and shows later through showAd. */
    public void loadAd(ViewGroup adContainer) {
        load();
    }

    public void showAd(ViewGroup adContainer) {
        show(adContainer, null);
    }

    @Override
    protected void onLoaded(TPAdInfo adInfo) {
        // The base ad is null in this stub; the TradPlus SDK passes the network's ad object.
        listener.onAdLoaded(adInfo, null);
    }

    @Override
    protected void onFailed(TPAdError error) {
        listener.onAdLoadFailed(error);
    }

    @Override
    protected void onImpression(TPAdInfo adInfo) {
        listener.onAdImpression(adInfo);
    }

    @Override
    protected void onClicked(TPAdInfo adInfo) {
        listener.onAdClicked(adInfo);
    }

    @Override
    protected void onClosed(TPAdInfo adInfo) {
        listener.onAdClosed(adInfo);
    }
}
