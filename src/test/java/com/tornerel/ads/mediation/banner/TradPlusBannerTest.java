/*
 * Checks the banner adapter's event order. Loading reports onAdLoaded. onAdShown waits until the
 * banner view is in the activity and the main looper has run. A tap and then a close on the view
 * add onAdClicked and onAdClosed. It also checks that the network ad is the served TPAdInfo, and
 * that the secondary line item takes ADMOB from network id 2 and its ad unit from adSourceId.
 */
package com.tornerel.ads.mediation.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.mediation.Host;
import com.tradplus.ads.base.bean.TPAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradPlusBannerTest {
    @Test
    public void loadsAndReportsShownOnlyOnceOnScreen() {
        TPAdInfo adInfo = Host.serve("banner-1", "2", "1.5");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TradPlusBanner banner = new TradPlusBanner(activity, Host.lineItem("banner-1"));
        Host host = new Host();
        banner.setAdListener(host.listener(AdListener.class));

        banner.loadAd();
        // The view is not attached yet, so idling here shows that only onAdLoaded has been
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded"), host.events);
        assertSame(adInfo, banner.getNetworkAd());

        activity.setContentView(banner.getAdView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded", "onAdShown"), host.events);
        assertEquals(Network.ADMOB, banner.getSecondaryLineItem().getNetwork());
        assertEquals("banner-1", banner.getSecondaryLineItem().getAdUnitId());

        Host.tapThenClose(banner.getAdView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded", "onAdShown", "onAdClicked", "onAdClosed"), host.events);
    }
}
