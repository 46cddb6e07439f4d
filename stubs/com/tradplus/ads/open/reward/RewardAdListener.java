package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

/** Stand-in for TradPlus's rewarded listener: the interstitial's events and the reward. */
public interface RewardAdListener extends InterstitialAdListener {
    void onAdReward(TPAdInfo adInfo);

    void onAdPlayAgainReward(TPAdInfo adInfo);
}
