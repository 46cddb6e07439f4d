package com.tornerel.ads.core.api.listener;

import com.tornerel.ads.core.api.ad.feedlist.Feed;

/** Stand-in for the host's feed list listener: shown, clicked and closed name the Feed. */
public interface FeedAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown(Feed<?> feed);

    void onAdClicked(Feed<?> feed);

    void onAdClosed(Feed<?> feed);
}
