/*
 * Runs one pass through the five TradPlus adapters the way a host app would. Every ad unit first
 * gets a served ad, or a load error, through Host.serve and TradPlusSdk.serve, before any adapter
 * is built. Each adapter is then made from a line item naming its unit, given a printing listener,
 * and loaded, shown or rendered. After that the viewer taps the ad and then closes it. All
 * adapters share one activity, and the banner and the feed list each replace its content view.
 * Results go to standard out; nothing is asserted.
 */
package com.tornerel.ads.core.custom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.mediation.Host;
import com.tornerel.ads.mediation.banner.TradPlusBanner;
import com.tornerel.ads.mediation.feedlist.TradPlusFeedList;
import com.tornerel.ads.mediation.interstitial.TradPlusInterstitial;
import com.tornerel.ads.mediation.rewardedvideo.TradPlusRewardVideo;
import com.tornerel.ads.mediation.splash.TradPlusSplash;
import com.tradplus.ads.base.ServedAd;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * The start: does the host's part for the five adapters against the TradPlus stand-in and prints
 * what the host gets. Run with: mvn -q test -Dtest=TradPlusExample
 */
@RunWith(RobolectricTestRunner.class)
public class TradPlusExample {
    /**
     * setup() leaves this activity created, started and resumed. Interstitials and the rewarded
     * video are later looked for under its android.R.id.content.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The host's listener: prints each event, and the secondary line item with shown. */
    private static <L> void listen(CustomAd<L> ad, Class<L> type) {
        // A dynamic proxy lets one handler serve every callback of AdListener,
        // RewardedVideoAdListener or FeedAdListener. type.cast checks that the proxy implements L
        // before it goes to setAdListener.
        ad.setAdListener(type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // Prints the TAG, the callback name and only its first argument, for example
                    // the AdError of onAdFailedToLoad. For onAdShown it also prints
                    // getSecondaryLineItem() as it stands at that moment.
                    System.out.println(ad.TAG + " " + method.getName() + (args == null ? "" : " " + args[0])
                            + (method.getName().equals("onAdShown") ? " " + ad.getSecondaryLineItem() : ""));
                    // Returning null works because the callbacks reached here return void; a
                    // proxied method with a primitive return type would make the proxy throw a
                    // NullPointerException.
                    return null;
                })));
    }

    /**
     * Needs a first child that is an ImageView. An empty slot yields a null child and a
     * NullPointerException; any other view type yields a ClassCastException.
     */
    private static String slot(ViewGroup slot) {
        ImageView image = (ImageView) slot.getChildAt(0);
        // A tag is preferred over the drawable. The media slot prints the main image address,
        // since the content gives only mainImageUrl, while the icon slot prints its ColorDrawable.
        return image.getTag() != null ? "image for " + image.getTag() : "image " + image.getDrawable();
    }

    @Test
    public void run() {
        // Turned on before any eCPM is read, so that, as TradPlusHelperTest shows, an exact ad
        // reads ecpmExact rather than the CNY fields. It is not turned off again in this file.
        TorneRelAds.getDefault().setOverseaSdk(true);
        // Host.serve writes the same text, 1.25, into all four eCPM fields, so the printed eCPM is
        // 1.25 whichever field is picked.
        Host.serve("banner-admob", "2", "1.25").ecpmPrecision = "exact";
        // With network id 18 (Mintegral) and a configBean, the secondary line item takes
        // mintegral-7 as its ad unit instead of adSourceId.
        Host.serve("interstitial-mintegral", "18", "0.8").configBean = new TPAdInfo.ConfigBean("mintegral-7");
        // onRewarded is expected to pass on this reward name and amount; RewardItem prints it as
        // RewardItem{10 coins}.
        TPAdInfo reward = Host.serve("reward-pangle", "19", "2.5");
        reward.rewardName = "coins";
        reward.rewardNumber = 10;
        Host.serve("splash-other", "99", "0.45");
        // Gives text fields, a main image only by address and an icon only as a drawable, so
        // rendering takes the address branch for media and the drawable branch for the icon.
        TPNativeAdView content = new TPNativeAdView();
        content.title = "Puzzle Quest";
        content.subTitle = "Match three, win big";
        content.callToAction = "Install";
        content.mainImageUrl = "https://cdn.example/main.jpg";
        content.iconImage = new ColorDrawable(0xFF2E7D32);
        // Passes the TPAdInfo that Host.serve returned, together with the native content, for the
        // same unit.
        TradPlusSdk.serve("native-facebook", Host.serve("native-facebook", "1", "3.1"), content);
        // This unit is served an error instead of an ad. Code 3 maps to TIMEOUT, so the failing
        // loop below prints onAdFailedToLoad with that kind.
        TradPlusSdk.serve("interstitial-timeout", new TPAdError(3, "request timed out"));

        CustomBanner banner = new TradPlusBanner(activity, Host.lineItem("banner-admob"));
        listen(banner, AdListener.class);
        banner.loadAd();
        activity.setContentView(banner.getAdView());
        // The banner reports onAdShown only after its view is attached and a draw pass runs.
        // Idling the main looper after setContentView is what makes the shown event and its line
        // item print.
        shadowOf(Looper.getMainLooper()).idle();
        // tapThenClose clicks the close control's parent and then the control itself, which gives
        // onAdClicked followed by onAdClosed.
        Host.tapThenClose(banner.getAdView());
        // The adapter built first starts the SDK, and later app ids are ignored, so this prints
        // app-1.
        System.out.println("TradPlus SDK started with app id " + TradPlusSdk.getAppId());

        CustomInterstitial interstitial = new TradPlusInterstitial(activity, Host.lineItem("interstitial-mintegral"));
        listen(interstitial, AdListener.class);
        interstitial.loadAd();
        System.out.println(interstitial.TAG + " isReady " + interstitial.isReady());
        interstitial.setSceneId("level-end");
        System.out.println(interstitial.TAG + " show with no Activity");
        // Without an activity nothing is shown and no event fires; the ad stays ready for the show
        // on the next line.
        interstitial.show(null);
        interstitial.show(activity);
        Host.tapThenClose(activity.findViewById(android.R.id.content));

        CustomRewardedVideo rewardVideo = new TradPlusRewardVideo(activity, Host.lineItem("reward-pangle"));
        listen(rewardVideo, RewardedVideoAdListener.class);
        rewardVideo.loadAd();
        System.out.println(rewardVideo.TAG + " isReady " + rewardVideo.isReady());
        rewardVideo.setSceneId("extra-life");
        rewardVideo.show(activity);
        Host.tapThenClose(activity.findViewById(android.R.id.content));

        CustomSplash splash = new TradPlusSplash(activity, Host.lineItem("splash-other"));
        listen(splash, AdListener.class);
        FrameLayout container = new FrameLayout(activity);
        splash.setContainer(container);
        splash.loadAd();
        // Only the first call shows the ad into the container. The second returns the same
        // container without adding a child or a second onAdShown.
        splash.getAdView();
        splash.getAdView();
        Host.tapThenClose(container);

        CustomFeedList feedList = new TradPlusFeedList(activity, Host.lineItem("native-facebook"));
        listen(feedList, FeedAdListener.class);
        // Before a load the list holds a single null entry and prints as [null], not as an empty
        // list.
        System.out.println(feedList.TAG + " feed list before a load " + feedList.getFeedList());
        feedList.loadAd();
        // The feed's getAd() is the served TPAdInfo, the same object that getNetworkAd returns.
        Feed<?> feed = feedList.getFeedList().get(0);
        System.out.println(feedList.TAG + " feed list " + feedList.getFeedList());
        NativeAdLayout adLayout = new NativeAdLayout(activity);
        // getView fills the given adLayout from the served native content and returns the view to
        // display.
        activity.setContentView(feedList.getView(feed.getAd(), FeedType.NATIVE, adLayout));
        System.out.println(feedList.TAG + " rendered " + adLayout.getTitle().getText() + " | "
                + adLayout.getBody().getText() + " | " + adLayout.getCallToAction().getText()
                + " | media: " + slot(adLayout.getMediaViewLayout()) + " | icon: " + slot(adLayout.getIconLayout()));
        adLayout.getTitle().performClick();
        // The close control is found under the root layout of the rendered ad.
        ServedAd.find(adLayout.getRootLayout(), ServedAd.CLOSE).performClick();

        // Two loads that cannot succeed: the timeout unit was served an error, and
        // interstitial-unserved was never served at all.
        for (String failing : List.of("interstitial-timeout", "interstitial-unserved")) {
            CustomInterstitial failed = new TradPlusInterstitial(activity, Host.lineItem(failing));
            listen(failed, AdListener.class);
            failed.loadAd();
        }

        // For the feed list, the network ad printed here is the same TPAdInfo its feed holds.
        for (CustomAd<?> ad : List.of(banner, interstitial, rewardVideo, splash, feedList)) {
            System.out.println(ad.TAG + " network ad " + ad.getNetworkAd() + ", TradPlus SDK "
                    + ad.getNetworkSdkVersion() + ", mediation " + ad.getMediationVersion());
        }
    }
}
