package com.tornerel.ads.core.api.ad.feedlist;

import com.tornerel.ads.core.custom.CustomFeedList;

/** Stand-in for the host's feed: the feed list that made it and the network's ad object. */
public class Feed<T> {
    private final CustomFeedList customFeedList;
    private final T ad;

    public Feed(CustomFeedList customFeedList, T ad) {
        this.customFeedList = customFeedList;
        this.ad = ad;
    }

    public CustomFeedList getCustomFeedList() {
        return customFeedList;
    }

    public T getAd() {
        return ad;
    }

    @Override
    public String toString() {
        return "Feed{" + ad + "}";
    }
}
