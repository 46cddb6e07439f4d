package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/** Stand-in for TradPlus's native listener. */
public interface NativeAdListener {
    void onAdLoaded(TPAdInfo adInfo, TPBaseAd baseAd);

    void onAdLoadFailed(TPAdError error);

    void onAdImpression(TPAdInfo adInfo);

    void onAdShowFailed(TPAdError error, TPAdInfo adInfo);

    void onAdClicked(TPAdInfo adInfo);

    void onAdClosed(TPAdInfo adInfo);
}
