/*
 * Wraps a TradPlus interstitial ad so it can be driven through the CustomInterstitial contract.
 * The constructor initializes TradPlusHelper with the app id from the line item's server extras
 * and creates one TPInterstitial for the ad unit id. It also attaches a listener that forwards
 * load, click, impression, failure and close events to getAdListener(). loadAd, isReady and show
 * then call that same TPInterstitial. The adInfo field is shared between the listener and
 * getNetworkAd.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.TradPlusHelper;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

public class TradPlusInterstitial extends CustomInterstitial {
    /**
     * Created once in the constructor and never reassigned, so every load and show uses the same
     * TPInterstitial.
     */
    private TPInterstitial interstitialAd;
    /**
     * Written only by onAdLoaded; it stays null until a load succeeds, and getNetworkAd returns
     * null until then.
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

    public TradPlusInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);

        // TradPlusHelper.init is called on every construction, before the TPInterstitial is
        // created, with the app id taken from the server extras.
        TradPlusHelper.init(context, TradPlusHelper.getAppId(lineItem.getServerExtras()));
        String placementId = TradPlusHelper.getAdUnitId(lineItem.getServerExtras());

        interstitialAd = new TPInterstitial(context, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdLoaded: " + tpAdInfo);
                // Stored before the load is forwarded, so code reacting to onAdLoaded already gets
                // this value from getNetworkAd.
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
                // The secondary line item is built from the impression's TPAdInfo and set before
                // onAdShown fires, so handlers of the shown event can read it.
                setSecondaryLineItem(TradPlusHelper.generateSecondaryLineItem(TAG, tpAdInfo));
                getAdListener().onAdShown();
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                LogUtil.d(TAG, "onAdFailed, code is: " + tpAdError.getErrorCode() + ", message is: " + tpAdError.getErrorMsg());
                // TradPlusHelper.getAdError converts the TradPlus error into the mediation error
                // type before a load failure is reported.
                getAdListener().onAdFailedToLoad(TradPlusHelper.getAdError(tpAdError));
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClosed: " + tpAdInfo);
                getAdListener().onAdClosed();
            }

            // Video errors are only logged; no event reaches the mediation listener.
            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                LogUtil.d(TAG, "onAdVideoError: " + tpAdInfo + ", tpAdError: "
                        + tpAdError.getErrorCode() + ", " + tpAdError.getErrorMsg());
            }
        });
    }

    @Override
    protected void loadAd() {
        interstitialAd.loadAd();
    }

    @Override
    protected boolean isReady() {
        return interstitialAd.isReady();
    }

    @Override
    protected void show(@Nullable Activity activity) {
        // The base class's scene id is passed to showAd as the TradPlus scenario.
        String scenario = getSceneId();
        LogUtil.d(TAG, "show sceneId: " + scenario);
        // With a null activity nothing is shown and no listener callback fires; the call only
        // logs.
        if (activity != null) {
            interstitialAd.showAd(activity, scenario);
        } else {
            LogUtil.d(TAG, "can't show, Activity is null");
        }
    }

    /**
     * Returns the TPAdInfo from the latest successful load, not the TPInterstitial itself.
     */
    @Override
    public Object getNetworkAd() {
        return adInfo;
    }

    /**
     * Releases nothing: the TPInterstitial and its listener stay referenced by this instance.
     */
    @Override
    protected void destroy() {

    }
}
