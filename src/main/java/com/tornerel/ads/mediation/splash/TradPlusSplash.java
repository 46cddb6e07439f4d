/*
 * Adapts a TradPlus splash ad to the CustomSplash contract. The constructor initializes
 * TradPlusHelper with the line item's app id, creates a TPSplash for the ad unit id and attaches a
 * SplashAdListener. That listener forwards load, load failure, impression, click and close events
 * to getSplashAdListener(). Showing is started lazily from getAdView, which renders the splash
 * into the base class's container. The splashShown flag makes sure showAd runs at most once per
 * instance. adInfo keeps the TPAdInfo from the latest load for getNetworkAd.
 */
package com.tornerel.ads.mediation.splash;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.TradPlusHelper;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

public class TradPlusSplash extends CustomSplash {
    private TPSplash splashAd;
    /**
     * One-way flag set by the first getAdView call and never cleared, so later calls skip showAd.
     */
    private boolean splashShown;
    /**
     * Null until onAdLoaded fires; holds the TPAdInfo returned by getNetworkAd.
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

    public TradPlusSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);

        // TradPlusHelper.init runs before the TPSplash is created, on every construction, with the
        // app id from the server extras.
        TradPlusHelper.init(context, TradPlusHelper.getAppId(lineItem.getServerExtras()));
        String placementId = TradPlusHelper.getAdUnitId(lineItem.getServerExtras());

        splashAd = new TPSplash(context, placementId);
        splashAd.setAdListener(new SplashAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                LogUtil.d(TAG, "onAdLoaded: " + tpAdInfo);
                // Assigned before the load is forwarded, so listener code can already read it
                // through getNetworkAd.
                adInfo = tpAdInfo;
                getSplashAdListener().onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                LogUtil.d(TAG, "onAdFailed, code is: "
                        + tpAdError.getErrorCode() + ", message is: " + tpAdError.getErrorMsg());
                getSplashAdListener().onAdFailedToLoad(TradPlusHelper.getAdError(tpAdError));
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdImpression: " + tpAdInfo);
                // The secondary line item built from the impression info is set before onAdShown
                // is forwarded.
                setSecondaryLineItem(TradPlusHelper.generateSecondaryLineItem(TAG, tpAdInfo));
                getSplashAdListener().onAdShown();
            }

            // Show failures are only logged; no failure or close event is forwarded to the splash
            // listener.
            @Override
            public void onAdShowFailed(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                LogUtil.d(TAG, "onAdShowFailed: " + tpAdInfo + ", tpAdError: " +
                        tpAdError.getErrorCode() + ", " + tpAdError.getErrorMsg());
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClicked: " + tpAdInfo);
                getSplashAdListener().onAdClicked();
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClosed: " + tpAdInfo);
                getSplashAdListener().onAdClosed();
            }

            // The zoom-out callbacks only call the SplashAdListener base implementations and add
            // no behavior of their own.
            @Override
            public void onZoomOutStart(TPAdInfo tpAdInfo) {
                super.onZoomOutStart(tpAdInfo);
            }

            @Override
            public void onZoomOutEnd(TPAdInfo tpAdInfo) {
                super.onZoomOutEnd(tpAdInfo);
            }
        });
    }

    @Override
    protected void loadAd() {
        // Loads with a null argument rather than a view.
        splashAd.loadAd(null);
    }

    @Override
    protected boolean isReady() {
        // Checks for null before calling TPSplash.isReady.
        return splashAd != null && splashAd.isReady();
    }

    @Override
    protected View getAdView() {
        // Repeat calls return the same container without calling showAd again, so the splash is
        // rendered into it only once.
        if (splashShown) {
            return getContainer();
        }

        // The flag is set before showAd, so a call made again during showAd also takes the early
        // return.
        splashShown = true;
        splashAd.showAd(getContainer());
        return getContainer();
    }

    @Override
    public Object getNetworkAd() {
        // Returns the stored TPAdInfo, not the TPSplash.
        return adInfo;
    }

    /**
     * Left empty, so the TPSplash is not released and splashShown stays set.
     */
    @Override
    protected void destroy() {

    }
}
