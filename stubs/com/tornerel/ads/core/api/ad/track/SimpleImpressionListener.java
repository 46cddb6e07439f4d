package com.tornerel.ads.core.api.ad.track;

/** Stand-in for the host's impression callback. */
public interface SimpleImpressionListener {
    void onImpression();
}
