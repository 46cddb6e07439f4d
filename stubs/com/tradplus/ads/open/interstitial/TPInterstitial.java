package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.ServedAd;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Stand-in for TradPlus's interstitial: a show lays the creative over the whole activity. */
public class TPInterstitial extends ServedAd {
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The result is reported within this call; the TradPlus SDK loads over the network and
        // reports later.
        load();
    }

    public void showAd(Activity activity, String sceneId) {
        show(activity.findViewById(android.R.id.content), sceneId);
    }

    @Override
    protected void onLoaded(TPAdInfo adInfo) {
        listener.onAdLoaded(adInfo);
    }

    @Override
    protected void onFailed(TPAdError error) {
        listener.onAdFailed(error);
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
