/*
 * Static helpers shared by the TradPlus adapters. They read the app and ad unit ids from server
 * extras, initialise the SDK once, translate TPAdError codes into AdError values, and turn a
 * TPAdInfo into a SecondaryLineItem for the network that served the ad. The only state is the
 * static sdkInitialized flag, which init reads and writes under the class lock. Adapters call init
 * in their constructors and generateSecondaryLineItem when an impression is reported.
 */
package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.Map;

public class TradPlusHelper {
    /**
     * Set by the first init call and never reset, so every later call only logs.
     */
    private static boolean sdkInitialized = false;

    public static String getAppId(Map<String, String> serverExtras) {
        // Returns null when the app_id key is absent. init receives the value as it is.
        String appId = serverExtras.get("app_id");
        LogUtil.d("TradPlusHelper", "app_id: " + appId);
        return appId;
    }

    public static String getAdUnitId(Map<String, String> serverExtras) {
        String adUnitID = serverExtras.get("adunit_id");
        LogUtil.d("TradPlusHelper", "adunit_id: " + adUnitID);
        return adUnitID;
    }

    /**
     * The class-level lock makes the check and set of the flag atomic across threads. initSdk
     * therefore runs once, with the first caller's appId, and appIds from later calls are only
     * logged.
     */
    public static synchronized void init(Context context, String appId) {
        LogUtil.d("TradPlusHelper", "TradPlus SDK Version: " + getSdkVersion()
                + ", Mediation SDK Version: " + getMediationVersion()
                + ", TorneRel Version Must >= 2.7.1");
        LogUtil.d("TradPlusHelper", "init, appId is : " + appId);
        LogUtil.d("TradPlusHelper", "isOversea SDK: " + TorneRelAds.getDefault().isOverseaSdk());
        if (!sdkInitialized) {
            sdkInitialized = true;
            TradPlusSdk.initSdk(context, appId);
        }
    }

    // Maps TradPlus error codes to TorneRel error types
    public static AdError getAdError(TPAdError tpAdError) {
        AdError adError;
        // Each code picks a category. For example, 3 gives TIMEOUT, 11 gives NO_FILL, 13 gives
        // INVALID_REQUEST, and any unlisted code such as 8 falls to INTERNAL_ERROR.
        switch (tpAdError.getErrorCode()) {
            case 5:
            case 11:
                adError = AdError.NO_FILL();
                break;
            case 4:
            case 9:
            case 15:
            case 17:
            case 101:
            case 102:
                adError = AdError.INVALID_REQUEST();
                break;
            case 12:
            case 13:
                adError = AdError.INVALID_REQUEST();
                break;
            case 3:
                adError = AdError.TIMEOUT();
                break;
            case 6:
            case 7:
                adError = AdError.NETWORK_ERROR();
                break;
            default:
                adError = AdError.INTERNAL_ERROR();
                break;
        }
        // The TradPlus code and message are appended whichever category was chosen, so the detail
        // survives the mapping.
        return adError.appendError(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
    }

    public static SecondaryLineItem generateSecondaryLineItem(String tag, TPAdInfo tpAdInfo) {
        // Stays 0 if parsing throws NumberFormatException, so an unparseable price yields eCPM 0
        // instead of an exception.
        float ecpm = 0;
        try {
            // Precision "exact" selects the exact fields and anything else selects the plain ones.
            // The oversea flag picks the non-Cny field, otherwise the Cny field. For example,
            // exact precision on the oversea SDK with ecpmExact "1.5" gives 1.5f.
            if (TextUtils.equals(tpAdInfo.ecpmPrecision, "exact")) {
                ecpm = Float.parseFloat(TorneRelAds.getDefault().isOverseaSdk() ? tpAdInfo.ecpmExact : tpAdInfo.ecpmExactCny);
            } else {
                ecpm = Float.parseFloat(TorneRelAds.getDefault().isOverseaSdk() ? tpAdInfo.ecpm : tpAdInfo.ecpmcny);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        //init secondaryLineItem
        Network network = toNetwork(tpAdInfo.adNetworkId);
        String adUnitId = tpAdInfo.adSourceId;
        // For Mintegral the unit id is taken from configBean when present, falling back to
        // adSourceId.
        if (network == Network.MINTEGRAL) {
            adUnitId = tpAdInfo.configBean == null ? tpAdInfo.adSourceId : tpAdInfo.configBean.getUnitId();
        }
        SecondaryLineItem secondaryLineItem = SecondaryLineItem.newBuilder()
                .setNetwork(network)
                .setAdUnitId(adUnitId)
                .seteCPM(ecpm)
                .build();
        LogUtil.d(tag, "generateSecondaryLineItem: " + secondaryLineItem);
        return secondaryLineItem;
    }

    /**
     * Maps the string ids in TPAdInfo.adNetworkId to Network values, for example "18" to MINTEGRAL
     * and "2" to ADMOB. Unlisted ids give UNKNOWN, and a null id makes the switch throw
     * NullPointerException.
     */
    private static Network toNetwork(String adNetworkId) {
        switch (adNetworkId) {
            case "2":
                return Network.ADMOB;
            case "5":
                return Network.UNITY;
            case "3":
                return Network.MOPUB;
            case "7":
                return Network.VUNGLE;
            case "10":
                return Network.IRON_SOURCE;
            case "9":
                return Network.APPLOVIN;
            case "1":
                return Network.FACEBOOK;
            case "15":
                return Network.CHARTBOOST;
            case "4":
                return Network.ADCOLONY;
            case "6":
                return Network.TAPJOY;
            case "17":
                return Network.TOUTIAO;
            case "21":
                return Network.SIGMOB;
            case "16":
                return Network.GDT;
            case "25":
                return Network.YOUDAO;
            case "24":
                return Network.FYBER;
            case "32":
                return Network.CRITEO;
            case "20":
                return Network.KUAISHOU;
            case "31":
                return Network.MAIO;
            case "18":
                return Network.MINTEGRAL;
            case "43":
                return Network.BAIDU;
            case "19":
                return Network.PANGLE;
            case "23":
                return Network.INMOBI;
            case "44":
                return Network.YKY;
            default:
                return Network.UNKNOWN;
        }
    }

    /**
     * Fixed strings, returned by both adapters' version getters and logged in init.
     */
    public static String getMediationVersion() {
        return "7.8.0.1.1";
    }

    public static String getSdkVersion() {
        return "7.8.0.1";
    }
}
