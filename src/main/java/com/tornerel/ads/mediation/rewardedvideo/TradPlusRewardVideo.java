/*
 * Adapts a TradPlus rewarded video to the CustomRewardedVideo contract. Construction initializes
 * TradPlusHelper with the app id from the line item, builds a TPReward for the ad unit id and
 * registers a RewardAdListener. That listener relays load, click, impression, failure, close and
 * reward events to getAdListener(). loadAd, isReady and show are thin calls on that TPReward. The
 * listener records the latest load's TPAdInfo in adInfo, which getNetworkAd hands out.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.mediation.helper.TradPlusHelper;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

public class TradPlusRewardVideo extends CustomRewardedVideo {
    /**
     * The single TPReward built by the constructor; every later call to loadAd, isReady or show
     * goes to it.
     */
    private TPReward rewardAd;
    /**
     * Null until onAdLoaded fires; each later successful load overwrites it.
     */
    private TPAdInfo adInfo;

    @Override
    public String getNetworkSdkVersion() {
        return TradPlusHelper.getSdkVersion();
    }

    @Override
    public String getMediationVersion() {
        return TradPlusHelper.getMediationVersion();
    }

    public TradPlusRewardVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);

        // Init runs each time an adapter is constructed, ahead of creating the TPReward, using the
        // app id from the server extras.
        TradPlusHelper.init(context, TradPlusHelper.getAppId(lineItem.getServerExtras()));
        String placementId = TradPlusHelper.getAdUnitId(lineItem.getServerExtras());

        rewardAd = new TPReward(context, placementId);
        rewardAd.setAdListener(new RewardAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdLoaded: " + tpAdInfo);
                // Saved before onAdLoaded is forwarded, so getNetworkAd already returns it when
                // the mediation listener runs.
                adInfo = tpAdInfo;
                getAdListener().onAdLoaded();
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClicked: " + tpAdInfo);
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdImpression: " + tpAdInfo);
                // The secondary line item derived from this TPAdInfo is set before onAdShown, so
                // it is available when the shown event is handled.
                setSecondaryLineItem(TradPlusHelper.generateSecondaryLineItem(TAG, tpAdInfo));
                getAdListener().onAdShown();
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                LogUtil.d(TAG, "onAdFailed, code is: " + tpAdError.getErrorCode() + ", message is: " + tpAdError.getErrorMsg());
                // The TradPlus error goes through TradPlusHelper.getAdError so the listener
                // receives the mediation's own error type.
                getAdListener().onAdFailedToLoad(TradPlusHelper.getAdError(tpAdError));
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClosed: " + tpAdInfo);
                getAdListener().onAdClosed();
            }

            @Override
            public void onAdReward(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdReward: " + tpAdInfo);
                // The reward name and amount come straight from the TPAdInfo fields rewardName and
                // rewardNumber and are wrapped in a RewardItem without checks or conversion.
                RewardedVideoAd.RewardItem rewardItem =
                        new RewardedVideoAd.RewardItem(tpAdInfo.rewardName, tpAdInfo.rewardNumber);
                getAdListener().onRewarded(rewardItem);
            }

            // A play-again reward is only logged, so no second onRewarded reaches the mediation
            // listener.
            @Override
            public void onAdPlayAgainReward(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdPlayAgainReward: " + tpAdInfo);
            }

            // Video errors are logged only and are not reported as load or show failures.
            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                LogUtil.d(TAG, "onAdVideoError: " + tpAdInfo + ", tpAdError: "
                        + tpAdError.getErrorCode() + ", " + tpAdError.getErrorMsg());
            }
        });
    }

    @Override
    protected void loadAd() {
        rewardAd.loadAd();
    }

    @Override
    protected boolean isReady() {
        return rewardAd.isReady();
    }

    @Override
    protected void show(@Nullable Activity activity) {
        // The scene id from the base class becomes the scenario argument of showAd.
        String scenario = getSceneId();
        LogUtil.d(TAG, "show sceneId: " + scenario);
        // A null activity makes show a logged no-op that fires no listener event.
        if (activity != null) {
            rewardAd.showAd(activity, scenario);
        } else {
            LogUtil.d(TAG, "can't show, Activity is null");
        }
    }

    @Override
    public Object getNetworkAd() {
        // Exposes the stored TPAdInfo rather than the TPReward object.
        return adInfo;
    }

    /**
     * Empty, so the TPReward and its listener are not released here.
     */
    @Override
    protected void destroy() {

    }
}
