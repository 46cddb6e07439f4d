/*
 * Adapts a TradPlus TPBanner to the CustomBanner contract. The constructor sets up the TradPlus
 * SDK through TradPlusHelper, creates the banner, attaches its listener and wraps it in a
 * FrameLayout, which getAdView hands to callers. loadAd requests the ad unit named in the line
 * item's server extras. TradPlus callbacks are logged and forwarded to getAdListener(). The shown
 * event is raised by an InteractionTracker watching the container, not by TradPlus's own
 * impression callback. destroy releases the banner.
 */
package com.tornerel.ads.mediation.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.track.InteractionTracker;
import com.tornerel.ads.core.api.ad.track.SimpleImpressionListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.mediation.helper.TradPlusHelper;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

public class TradPlusBanner extends CustomBanner {
    private TPBanner banner;
    private ILineItem lineItem;
    /**
     * Info from the most recent onAdLoaded. It is null until a load succeeds, and getNetworkAd
     * returns it.
     */
    private TPAdInfo lastAdInfo;
    /**
     * Holds the banner. It is both the view callers place on screen and the view the impression
     * tracker watches.
     */
    private FrameLayout container;

    @Override
    public String getNetworkSdkVersion() {
        return TradPlusHelper.getSdkVersion();
    }

    @Override
    public String getMediationVersion() {
        return TradPlusHelper.getMediationVersion();
    }

    public TradPlusBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // Runs before TPBanner is created so the SDK is set up first. Once any adapter has
        // initialised it, this call only logs.
        TradPlusHelper.init(context, TradPlusHelper.getAppId(lineItem.getServerExtras()));
        this.lineItem = lineItem;
        banner = new TPBanner(context);
        banner.setAdListener(new BannerAdListener() {
            @Override
            public void onBannerRefreshed() {
                LogUtil.d(TAG, "onBannerRefreshed");
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClosed: " + tpAdInfo);
                getAdListener().onAdClosed();
            }

            @Override
            public void onAdLoaded(final TPAdInfo adInfo) {
                LogUtil.d(TAG, "onAdLoaded: " + adInfo);
                // Stored before the listener hears onAdLoaded, so getNetworkAd already returns
                // this load's info.
                lastAdInfo = adInfo;
                getAdListener().onAdLoaded();

                // Tracking starts only after a successful load, on the container. When the tracker
                // reports an impression, the secondary line item is built from this load's adInfo
                // and then onAdShown is forwarded.
                new InteractionTracker().trackImpression(container, new SimpleImpressionListener() {
                    @Override
                    public void onImpression() {
                        LogUtil.d(TAG, "onImpression");
                        setSecondaryLineItem(TradPlusHelper.generateSecondaryLineItem(TAG, adInfo));
                        getAdListener().onAdShown();
                    }
                });
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                LogUtil.d(TAG, "onAdLoadFailed, code is: " + tpAdError.getErrorCode() + ", "
                        + "message is: " + tpAdError.getErrorMsg());
                getAdListener().onAdFailedToLoad(TradPlusHelper.getAdError(tpAdError));
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClicked: " + tpAdInfo);
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdImpression: " + tpAdInfo);
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                // A show failure is logged but not passed on to the ad listener.
                LogUtil.e(TAG, "onAdShowFailed, code is: " + tpAdError.getErrorCode() + ", "
                        + "message is: " + tpAdError.getErrorMsg());
            }
        });
        // The banner is nested in this FrameLayout, so the returned view and the tracked view are
        // the same object.
        container = new FrameLayout(context);
        container.addView(banner);
    }

    @Override
    protected void loadAd() {
        // The ad unit id is read again from the server extras key adunit_id on every load.
        banner.loadAd(TradPlusHelper.getAdUnitId(lineItem.getServerExtras()));
    }

    @Override
    public View getAdView() {
        return container;
    }

    @Override
    public Object getNetworkAd() {
        return lastAdInfo;
    }

    @Override
    protected void destroy() {
        // Releases only the TPBanner. The container and its reference to the banner are left in
        // place.
        banner.onDestroy();
    }
}
