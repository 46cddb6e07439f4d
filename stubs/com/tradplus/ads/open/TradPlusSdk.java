package com.tradplus.ads.open;

import android.content.Context;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TradPlus SDK's start and for its ad server. The host's part serves here, per ad
 * unit id, a TPAdInfo (for native, with its content) or a TPAdError; the ad formats load from it.
 * A load before initSdk fails, and so does one for a unit with nothing served, as no fill.
 */
public class TradPlusSdk {
    private static final Map<String, Object> SERVED = new HashMap<>();
    private static final Map<String, TPNativeAdView> CONTENT = new HashMap<>();
    private static boolean started;
    private static String appId;

    public static void initSdk(Context context, String appId) {
        started = true;
        TradPlusSdk.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static void serve(String adUnitId, TPAdInfo adInfo) {
        SERVED.put(adUnitId, adInfo);
    }

    public static void serve(String adUnitId, TPAdError error) {
        SERVED.put(adUnitId, error);
    }

    public static void serve(String adUnitId, TPAdInfo adInfo, TPNativeAdView content) {
        serve(adUnitId, adInfo);
        CONTENT.put(adUnitId, content);
    }

    /** The answer to a load: the served TPAdInfo, or a TPAdError. */
    public static Object answer(String adUnitId) {
        if (!started) {
            return new TPAdError(1, "SDK not initialized");
        }
        Object served = SERVED.get(adUnitId);
        return served != null ? served : new TPAdError(5, "no fill");
    }

    public static TPNativeAdView content(String adUnitId) {
        return CONTENT.get(adUnitId);
    }
}
