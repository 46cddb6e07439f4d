package com.tornerel.ads.core.api;

/** Stand-in for the host's SDK entry: one instance, saying whether the host is the oversea SDK. */
public class TorneRelAds {
    private static final TorneRelAds DEFAULT = new TorneRelAds();
    private boolean overseaSdk;

    public static TorneRelAds getDefault() {
        return DEFAULT;
    }

    public void setOverseaSdk(boolean overseaSdk) {
        this.overseaSdk = overseaSdk;
    }

    public boolean isOverseaSdk() {
        return overseaSdk;
    }
}
