/*
 * Tests the interstitial adapter. A served ad loads and is ready. show(null) does nothing. show
 * with an activity puts the ad, with its scene, under the content view, ends readiness and later
 * reports click and close. A served TPAdError reaches the listener as an AdError of kind TIMEOUT
 * that keeps its code and message.
 */
package com.tornerel.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.mediation.Host;
import com.tradplus.ads.base.ServedAd;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.TradPlusSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradPlusInterstitialTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance for each test, so each test starts with no recorded events.
     */
    private final Host host = new Host();

    @Test
    public void showsOnActivityWithSceneAndNothingWithoutOne() {
        Host.serve("interstitial-1", "7", "0.8");
        TradPlusInterstitial interstitial = new TradPlusInterstitial(activity, Host.lineItem("interstitial-1"));
        interstitial.setAdListener(host.listener(AdListener.class));
        interstitial.setSceneId("level-end");
        interstitial.loadAd();
        assertTrue(interstitial.isReady());

        // Without an activity no event fires, and the ad stays ready for a later show.
        interstitial.show(null);
        assertEquals(List.of("onAdLoaded"), host.events);
        assertTrue(interstitial.isReady());

        interstitial.show(activity);
        assertFalse(interstitial.isReady());
        assertEquals(Network.VUNGLE, interstitial.getSecondaryLineItem().getNetwork());
        View screen = activity.findViewById(android.R.id.content);
        // The scene id set before loading reaches the shown ad, which is found under the content
        // view by scene level-end.
        assertNotNull(ServedAd.find(screen, "scene level-end"));
        Host.tapThenClose(screen);
        assertEquals(List.of("onAdLoaded", "onAdShown", "onAdClicked", "onAdClosed"), host.events);
    }

    @Test
    public void loadFailureReachesHostAsMappedError() {
        TradPlusSdk.serve("interstitial-timeout", new TPAdError(3, "took too long"));
        TradPlusInterstitial interstitial = new TradPlusInterstitial(activity, Host.lineItem("interstitial-timeout"));
        interstitial.setAdListener(host.listener(AdListener.class));
        interstitial.loadAd();

        // Host records the first argument of each callback, so this is the AdError passed to
        // onAdFailedToLoad.
        AdError error = (AdError) host.args.get("onAdFailedToLoad");
        assertEquals("TIMEOUT", error.getKind());
        assertEquals(3, error.getCode());
        assertEquals("took too long", error.getMessage());
        assertFalse(interstitial.isReady());
    }
}
