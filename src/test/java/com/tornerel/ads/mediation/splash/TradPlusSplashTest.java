/*
 * Tests the splash adapter against a container supplied by the host. getAdView returns the
 * container and shows the ad into it, which ends readiness. A second load makes the splash ready
 * again, but the next getAdView adds no second child and no second onAdShown. Closing the ad
 * removes it from the container.
 */
package com.tornerel.ads.mediation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.mediation.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradPlusSplashTest {
    @Test
    public void showsIntoTheHostsContainerOnlyOnce() {
        Host.serve("splash-1", "16", "0.3");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TradPlusSplash splash = new TradPlusSplash(activity, Host.lineItem("splash-1"));
        Host host = new Host();
        splash.setAdListener(host.listener(AdListener.class));
        FrameLayout container = new FrameLayout(activity);
        splash.setContainer(container);

        splash.loadAd();
        assertTrue(splash.isReady());
        assertSame(container, splash.getAdView());
        assertFalse(splash.isReady());
        // The reload fires another onAdLoaded and makes isReady true again, although the container
        // still holds the first ad.
        splash.loadAd();
        assertSame(container, splash.getAdView());
        assertTrue(splash.isReady());
        assertEquals(1, container.getChildCount());
        assertEquals(Network.GDT, splash.getSecondaryLineItem().getNetwork());

        Host.tapThenClose(container);
        assertEquals(List.of("onAdLoaded", "onAdShown", "onAdLoaded", "onAdClicked", "onAdClosed"), host.events);
        assertEquals(0, container.getChildCount());
    }
}
