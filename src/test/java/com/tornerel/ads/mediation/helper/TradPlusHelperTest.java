/*
 * Tests SDK start-up and TradPlusHelper. The first adapter built starts TradPlusSdk, and later app
 * ids are ignored. TPAdError codes map to AdError kinds and keep their code and message.
 * generateSecondaryLineItem picks the eCPM field from the shared oversea flag and ecpmPrecision,
 * and takes the network and ad unit from the TPAdInfo. The @After turns the flag off because one
 * test turns it on.
 */
package com.tornerel.ads.mediation.helper;

import static org.junit.Assert.assertEquals;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.mediation.Host;
import com.tornerel.ads.mediation.banner.TradPlusBanner;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TradPlusHelperTest {
    @After
    public void hostIsNotOversea() {
        TorneRelAds.getDefault().setOverseaSdk(false);
    }

    @Test
    public void sdkStartsOnceWithTheFirstAppId() {
        // Building the adapter is enough to start the SDK. Both adapters use the application
        // context, not an activity.
        new TradPlusBanner(RuntimeEnvironment.getApplication(), Host.lineItem("app-1", "banner-a"));
        new TradPlusBanner(RuntimeEnvironment.getApplication(), Host.lineItem("app-2", "banner-b"));
        assertEquals("app-1", TradPlusSdk.getAppId());
    }

    @Test
    public void errorCodesMapToKindsKeepingCodeAndMessage() {
        // Codes outside the other lists, such as 0, 8 and 999, are expected to come out as
        // INTERNAL_ERROR.
        Map<String, int[]> codes = Map.of(
                "NO_FILL", new int[]{5, 11},
                "INVALID_REQUEST", new int[]{4, 9, 12, 13, 15, 17, 101, 102},
                "TIMEOUT", new int[]{3},
                "NETWORK_ERROR", new int[]{6, 7},
                "INTERNAL_ERROR", new int[]{0, 8, 999});
        codes.forEach((kind, kindCodes) -> {
            for (int code : kindCodes) {
                AdError error = TradPlusHelper.getAdError(new TPAdError(code, "message " + code));
                assertEquals(kind, error.getKind());
                assertEquals(code, error.getCode());
                assertEquals("message " + code, error.getMessage());
            }
        });
    }

    /**
     * Each eCPM field holds a different value, so the asserted number shows which field was read.
     */
    private static TPAdInfo adInfo(String networkId, String precision) {
        TPAdInfo adInfo = new TPAdInfo();
        adInfo.adNetworkId = networkId;
        adInfo.adSourceId = "source";
        adInfo.ecpmPrecision = precision;
        adInfo.ecpm = "1.5";
        adInfo.ecpmcny = "10.5";
        adInfo.ecpmExact = "1.25";
        adInfo.ecpmExactCny = "8.75";
        return adInfo;
    }

    private static SecondaryLineItem lineItem(TPAdInfo adInfo) {
        return TradPlusHelper.generateSecondaryLineItem("test", adInfo);
    }

    @Test
    public void ecpmIsExactOrNotInTheHostsCurrency() {
        // With the flag off, exact reads ecpmExactCny (8.75) and estimated reads ecpmcny (10.5).
        // With the flag on, exact reads ecpmExact (1.25) and a null precision reads ecpm (1.5).
        assertEquals(8.75f, lineItem(adInfo("2", "exact")).geteCPM(), 0);
        assertEquals(10.5f, lineItem(adInfo("2", "estimated")).geteCPM(), 0);
        TorneRelAds.getDefault().setOverseaSdk(true);
        assertEquals(1.25f, lineItem(adInfo("2", "exact")).geteCPM(), 0);
        TPAdInfo notANumber = adInfo("2", null);
        assertEquals(1.5f, lineItem(notANumber).geteCPM(), 0);
        notANumber.ecpm = "n/a";
        // Text that does not parse as a number gives 0 rather than an exception.
        assertEquals(0f, lineItem(notANumber).geteCPM(), 0);
    }

    @Test
    public void networkAndAdUnitComeFromTheAdInfo() {
        assertEquals(Network.ADMOB, lineItem(adInfo("2", "exact")).getNetwork());
        assertEquals(Network.YKY, lineItem(adInfo("44", "exact")).getNetwork());
        assertEquals(Network.UNKNOWN, lineItem(adInfo("999", "exact")).getNetwork());

        TPAdInfo mintegral = adInfo("18", "exact");
        assertEquals(Network.MINTEGRAL, lineItem(mintegral).getNetwork());
        assertEquals("source", lineItem(mintegral).getAdUnitId());
        mintegral.configBean = new TPAdInfo.ConfigBean("mintegral-unit");
        // For network id 18 (Mintegral), a set configBean overrides adSourceId as the ad unit.
        // Changing the same info to id 2 brings adSourceId back, so the override does not apply to
        // AdMob.
        assertEquals("mintegral-unit", lineItem(mintegral).getAdUnitId());
        mintegral.adNetworkId = "2";
        assertEquals("source", lineItem(mintegral).getAdUnitId());
    }
}
