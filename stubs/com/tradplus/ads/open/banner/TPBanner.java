package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.ServedAd;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

/** Stand-in for TradPlus's banner: once loaded, it shows the creative in itself. */
public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Load and impression are reported within this call; the real SDK loads over the network and
     * reports later.
     */
    public void loadAd(String adUnitId) {
        Object answer = TradPlusSdk.answer(adUnitId);
        if (answer instanceof TPAdError) {
            listener.onAdLoadFailed((TPAdError) answer);
            return;
        }
        TPAdInfo adInfo = (TPAdInfo) answer;
        listener.onAdLoaded(adInfo);
        removeAllViews();
        addView(ServedAd.creative(getContext(), adInfo, null,
                () -> listener.onAdClicked(adInfo), () -> listener.onAdClosed(adInfo)));
        listener.onAdImpression(adInfo);
    }

    public void onDestroy() {
        removeAllViews();
    }
}
