package com.tradplus.ads.open.reward;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.TPInterstitial;

/** Stand-in for TradPlus's rewarded video: shown as an interstitial, then the reward. */
public class TPReward extends TPInterstitial {
    private RewardAdListener listener;

    public TPReward(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void setAdListener(RewardAdListener listener) {
        super.setAdListener(listener);
        this.listener = listener;
    }

    @Override
    protected void onImpression(TPAdInfo adInfo) {
        super.onImpression(adInfo);
        // Rewarded at impression here; the SDK rewards only once earned.
        listener.onAdReward(adInfo);
    }
}
