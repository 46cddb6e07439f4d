package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.ServedAd;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

/**
 * Stand-in for TradPlus's native ad: a show renders the served content through the app's render,
 * makes the views it registered clickable, puts a close control in its AdChoices container and adds
 * the result to the container.
 */
public class TPNative extends ServedAd {
    private NativeAdListener listener;

    public TPNative(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        TPAdInfo shown = take();
        if (shown == null) {
            return;
        }
        render.createAdLayoutView();
        ViewGroup adView = render.renderAdView(TradPlusSdk.content(adUnitId));
        for (View view : render.clickViews) {
            view.setOnClickListener(clicked -> onClicked(shown));
        }
        if (render.adChoicesContainer != null) {
            render.adChoicesContainer.addView(closeControl(adView, () -> onClosed(shown)));
        }
        present(container, adView, shown);
    }

    @Override
    protected void onLoaded(TPAdInfo adInfo) {
        // The base ad is null in this stub; the TradPlus SDK hands the network's ad object here.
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
