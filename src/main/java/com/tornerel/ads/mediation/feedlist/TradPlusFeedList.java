/*
 * Adapts a TradPlus TPNative ad to the CustomFeedList contract and exposes one loaded ad as a
 * single Feed. The constructor initialises the SDK through TradPlusHelper and creates the TPNative
 * for the ad unit taken from the server extras. loadAd starts a request. onAdLoaded stores the
 * TPAdInfo and wraps it in a new Feed, which the click, impression and close callbacks then pass
 * back to the feed listener. getView casts the object it is given to TPAdInfo and renders it
 * through showNativeAd. showNativeAd copies TradPlus assets into the caller's NativeAdLayout and
 * asks TPNative to show them inside a fresh FrameLayout.
 */
package com.tornerel.ads.mediation.feedlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.mediation.helper.TradPlusHelper;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

import java.util.ArrayList;
import java.util.List;

public class TradPlusFeedList extends CustomFeedList {
    private TPNative nativeAd;
    /**
     * Replaced on each successful load and null before the first onAdLoaded. The callbacks and
     * getFeedList pass on whatever value it holds at the time.
     */
    private Feed<TPAdInfo> feed;
    /**
     * Returned by getNetworkAd, and null until a load succeeds.
     */
    private TPAdInfo lastAdInfo;

    @Override
    public String getNetworkSdkVersion() {
        return TradPlusHelper.getSdkVersion();
    }

    @Override
    public String getMediationVersion() {
        return TradPlusHelper.getMediationVersion();
    }

    @Override
    protected View getView(@NonNull Object obj, FeedType feedType, NativeAdLayout adLayout) {
        // obj must be a TPAdInfo, otherwise the cast throws ClassCastException.
        return showNativeAd((TPAdInfo) obj, feedType, adLayout);
    }

    public TradPlusFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
        TradPlusHelper.init(context, TradPlusHelper.getAppId(lineItem.getServerExtras()));
        // The ad unit is fixed here, at construction. The banner adapter instead reads it on each
        // load.
        nativeAd = new TPNative(context, TradPlusHelper.getAdUnitId(lineItem.getServerExtras()));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                LogUtil.d(TAG, "onAdLoaded: " + tpAdInfo);
                lastAdInfo = tpAdInfo;
                // A new Feed wraps each loaded ad, so later click, impression and close events
                // refer to the latest load.
                feed = new Feed<>(TradPlusFeedList.this, tpAdInfo);
                getFeedAdListener().onAdLoaded();
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClicked: " + tpAdInfo);
                getFeedAdListener().onAdClicked(feed);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdImpression: " + tpAdInfo);
                // The impression comes straight from TradPlus here. The secondary line item is set
                // before onAdShown is forwarded.
                setSecondaryLineItem(TradPlusHelper.generateSecondaryLineItem(TAG, tpAdInfo));
                getFeedAdListener().onAdShown(feed);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                LogUtil.d(TAG, "onAdLoadFailed, code is: " + tpAdError.getErrorCode() + ", "
                        + "message is: " + tpAdError.getErrorMsg());
                getFeedAdListener().onAdFailedToLoad(TradPlusHelper.getAdError(tpAdError));
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                LogUtil.d(TAG, "onAdClosed: " + tpAdInfo);
                getFeedAdListener().onAdClosed(feed);
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                // A show failure is logged but not forwarded to the feed listener.
                LogUtil.e(TAG, "onAdShowFailed, code is: " + tpAdError.getErrorCode() + ", "
                        + "message is: " + tpAdError.getErrorMsg());
            }
        });
    }

    @Override
    protected void loadAd() {
        nativeAd.loadAd();
    }

    @Override
    public List<Feed<TPAdInfo>> getFeedList() {
        // Builds a new list holding exactly one element, the current feed. Call it after
        // onAdLoaded, or the element is null.
        List<Feed<TPAdInfo>> list = new ArrayList<>();
        list.add(feed);
        return list;
    }

    protected View showNativeAd(@NonNull TPAdInfo adInfo, FeedType feedtype, NativeAdLayout adLayout) {
        // The scene id from the base class is logged and passed through to showAd below.
        String sceneId = getSceneId();
        LogUtil.d(TAG, "show sceneId: " + sceneId);
        // Views created here use the context of the caller's root layout.
        Context context = adLayout.getRootLayout().getContext();
        FrameLayout flRoot = new FrameLayout(context);

        TPNativeAdRender nativeRender = new TPNativeAdRender() {
            @Override
            public ViewGroup createAdLayoutView() {
                // Hands the caller's root layout to TradPlus as the layout view. renderAdView
                // fills and returns that same ViewGroup.
                return adLayout.getRootLayout();
            }

            @Override
            public ViewGroup renderAdView(TPNativeAdView view) {
                // Media takes the first source present, in this order: a ready media view, then a
                // main image, then an image URL. If none is present, the media slot is left
                // untouched.
                if (view.getMediaView() != null) {
                    adLayout.setMediaView(view.getMediaView());
                } else if (view.getMainImage() != null) {
                    adLayout.setMedia(view.getMainImage());
                } else if (view.getMainImageUrl() != null) {
                    adLayout.setMedia(view.getMainImageUrl());
                }

                // The icon prefers a ready image over a URL. With neither, the icon slot is not
                // set.
                if (view.getIconImage() != null) {
                    adLayout.setIcon(view.getIconImage());
                } else if (view.getIconImageUrl() != null) {
                    adLayout.setIcon(view.getIconImageUrl());
                }

                adLayout.setTitle(view.getTitle());
                adLayout.setBody(view.getSubTitle());
                adLayout.setCallToAction(view.getCallToAction());

                // Only the first child of the media container is registered, and only when it is
                // an ImageView. A media view of any other type is skipped.
                if (adLayout.getMediaViewLayout().getChildCount() > 0) {
                    View mediaChild = adLayout.getMediaViewLayout().getChildAt(0);
                    if (mediaChild instanceof ImageView) {
                        setImageView((ImageView) mediaChild, true);
                    }
                }
                // The same first-child ImageView rule applies to the icon container.
                if (adLayout.getIconLayout().getChildCount() > 0) {
                    View iconChild = adLayout.getIconLayout().getChildAt(0);
                    if (iconChild instanceof ImageView) {
                        setImageView((ImageView) iconChild, true);
                    }
                }

                // Title, body and call-to-action views are registered with the render after their
                // text has been set above.
                setTitleView(adLayout.getTitle(), true);
                setSubTitleView(adLayout.getBody(), true);
                setCallToActionView(adLayout.getCallToAction(), true);

                // A fresh FrameLayout on each render serves both as the layout's ad-choices slot
                // and as the container handed to the render.
                FrameLayout adChoicesView = new FrameLayout(context);
                adLayout.setAdChoicesView(adChoicesView);
                setAdChoicesContainer(adChoicesView, true);

                return adLayout.getRootLayout();
            }
        };
        // flRoot is both the parent given to showAd and the view returned to the caller.
        nativeAd.showAd(flRoot, nativeRender, sceneId);
        return flRoot;
    }

    @Override
    public Object getNetworkAd() {
        return lastAdInfo;
    }

    @Override
    protected void destroy() {
        // Releases the TPNative. The stored feed and lastAdInfo are kept.
        nativeAd.onDestroy();
    }
}
