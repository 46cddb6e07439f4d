package com.tradplus.ads.open.splash;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/** Stand-in for TradPlus's splash listener; the zoom-out calls do nothing unless overridden. */
public abstract class SplashAdListener {
    public abstract void onAdLoaded(TPAdInfo adInfo, TPBaseAd baseAd);

    public abstract void onAdLoadFailed(TPAdError error);

    public abstract void onAdImpression(TPAdInfo adInfo);

    public abstract void onAdShowFailed(TPAdInfo adInfo, TPAdError error);

    public abstract void onAdClicked(TPAdInfo adInfo);

    public abstract void onAdClosed(TPAdInfo adInfo);

    public void onZoomOutStart(TPAdInfo adInfo) {
    }

    public void onZoomOutEnd(TPAdInfo adInfo) {
    }
}
