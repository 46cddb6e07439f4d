package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import java.util.List;

/**
 * Stand-in for the host's feed list type: the host renders a Feed's network object into its
 * NativeAdLayout through getView.
 */
public abstract class CustomFeedList extends CustomAd<FeedAdListener> {
    public CustomFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    protected FeedAdListener getFeedAdListener() {
        return getAdListener();
    }

    public abstract List<? extends Feed<?>> getFeedList();

    protected abstract View getView(Object obj, FeedType feedType, NativeAdLayout adLayout);
}
