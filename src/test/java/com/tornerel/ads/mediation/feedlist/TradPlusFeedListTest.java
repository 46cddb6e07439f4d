/*
 * Tests the feed list adapter. load serves a TPAdInfo with native content and loads a feed list
 * wired to a recording Host; render draws the first feed into a new NativeAdLayout set as the
 * activity's content. One test checks the texts, the network and that every event carries the same
 * Feed. The other checks which source fills the media and icon slots.
 */
package com.tornerel.ads.mediation.feedlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.mediation.Host;
import com.tradplus.ads.base.ServedAd;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradPlusFeedListTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * All feed lists loaded in one test share this listener, so their events accumulate in one
     * list.
     */
    private final Host host = new Host();

    private TradPlusFeedList load(String adUnitId, TPNativeAdView content) {
        TPAdInfo adInfo = Host.serve(adUnitId, "1", "3.1");
        // Every load uses network id 1, which the first test checks maps to FACEBOOK. Each call
        // passes a new unit, so steps never share a served ad.
        TradPlusSdk.serve(adUnitId, adInfo, content);
        TradPlusFeedList feedList = new TradPlusFeedList(activity, Host.lineItem(adUnitId));
        feedList.setAdListener(host.listener(FeedAdListener.class));
        feedList.loadAd();
        return feedList;
    }

    private NativeAdLayout render(TradPlusFeedList feedList) {
        NativeAdLayout adLayout = new NativeAdLayout(activity);
        // getView receives the feed's TPAdInfo, not the Feed that wraps it.
        activity.setContentView(feedList.getView(feedList.getFeedList().get(0).getAd(), FeedType.NATIVE, adLayout));
        return adLayout;
    }

    @Test
    public void rendersTheFeedAndReportsIt() {
        TPNativeAdView content = new TPNativeAdView();
        content.title = "Title";
        content.subTitle = "Body";
        content.callToAction = "Install";
        TradPlusFeedList feedList = new TradPlusFeedList(activity, Host.lineItem("native-unloaded"));
        // The cast makes null a single list element rather than a null varargs array, which
        // Arrays.asList would reject.
        assertEquals(Arrays.asList((Feed<TPAdInfo>) null), feedList.getFeedList());

        feedList = load("native-1", content);
        Feed<TPAdInfo> feed = feedList.getFeedList().get(0);
        assertSame(feedList.getNetworkAd(), feed.getAd());
        NativeAdLayout adLayout = render(feedList);
        assertEquals("Title", adLayout.getTitle().getText().toString());
        assertEquals("Body", adLayout.getBody().getText().toString());
        assertEquals("Install", adLayout.getCallToAction().getText().toString());
        // onAdShown arrives during render with no looper idle, and carries the same Feed as
        // getFeedList().get(0).
        assertSame(feed, host.args.get("onAdShown"));
        assertEquals(Network.FACEBOOK, feedList.getSecondaryLineItem().getNetwork());

        adLayout.getCallToAction().performClick();
        assertSame(feed, host.args.get("onAdClicked"));
        ServedAd.find(adLayout.getRootLayout(), ServedAd.CLOSE).performClick();
        assertSame(feed, host.args.get("onAdClosed"));
        assertEquals(List.of("onAdLoaded", "onAdShown", "onAdClicked", "onAdClosed"), host.events);
    }

    @Test
    public void mediaAndIconTakeViewThenImageThenAddress() {
        View mediaView = new View(activity);
        Drawable image = new ColorDrawable(0xFF3366CC);
        TPNativeAdView content = new TPNativeAdView();
        content.mediaView = mediaView;
        content.mainImage = image;
        content.mainImageUrl = "main.png";
        content.iconImage = image;
        content.iconImageUrl = "icon.png";
        // The media slot prefers mediaView, then mainImage, then mainImageUrl; the icon slot
        // prefers iconImage, then iconImageUrl. Each later step removes the winning source and
        // loads under a new unit.
        NativeAdLayout adLayout = render(load("native-view", content));
        assertSame(mediaView, adLayout.getMediaViewLayout().getChildAt(0));
        assertSame(image, ((ImageView) adLayout.getIconLayout().getChildAt(0)).getDrawable());

        content.mediaView = null;
        adLayout = render(load("native-image", content));
        assertSame(image, ((ImageView) adLayout.getMediaViewLayout().getChildAt(0)).getDrawable());

        content.mainImage = null;
        content.iconImage = null;
        // With only addresses left, each slot holds an ImageView whose tag is the address:
        // main.png and icon.png.
        adLayout = render(load("native-address", content));
        assertEquals("main.png", adLayout.getMediaViewLayout().getChildAt(0).getTag());
        assertEquals("icon.png", adLayout.getIconLayout().getChildAt(0).getTag());

        content.mainImageUrl = null;
        content.iconImageUrl = null;
        // With no source at all, both slots stay empty instead of holding a blank ImageView.
        adLayout = render(load("native-none", content));
        assertEquals(0, adLayout.getMediaViewLayout().getChildCount());
        assertEquals(0, adLayout.getIconLayout().getChildCount());
    }
}
