package com.tornerel.ads.core.api.ad.feedlist;

/** Stand-in for the host's feed kinds. */
public enum FeedType {
    NATIVE
}
