/*
 * Tests that the rewarded video adapter passes the served ad's reward to the host. The rewardName
 * and rewardNumber set on the TPAdInfo come back as a RewardItem named coins with amount 10.
 * Network id 19 maps to PANGLE.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.mediation.Host;
import com.tradplus.ads.base.bean.TPAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradPlusRewardVideoTest {
    @Test
    public void showRewardsTheHostWithTheAdsReward() {
        TPAdInfo adInfo = Host.serve("reward-1", "19", "2.5");
        adInfo.rewardName = "coins";
        adInfo.rewardNumber = 10;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TradPlusRewardVideo rewardVideo = new TradPlusRewardVideo(activity, Host.lineItem("reward-1"));
        Host host = new Host();
        rewardVideo.setAdListener(host.listener(RewardedVideoAdListener.class));

        rewardVideo.loadAd();
        rewardVideo.show(activity);
        Host.tapThenClose(activity.findViewById(android.R.id.content));

        // onRewarded comes right after onAdShown and before the viewer's tap and close, so the
        // reward is reported when the ad is shown.
        assertEquals(List.of("onAdLoaded", "onAdShown", "onRewarded", "onAdClicked", "onAdClosed"), host.events);
        RewardedVideoAd.RewardItem reward = (RewardedVideoAd.RewardItem) host.args.get("onRewarded");
        assertEquals("coins", reward.getName());
        assertEquals(10, reward.getAmount());
        assertEquals(Network.PANGLE, rewardVideo.getSecondaryLineItem().getNetwork());
    }
}
