package com.tornerel.ads.core.api.listener;

/** Stand-in for the host's ad listener: the events that the adapters report. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
