package com.tornerel.ads.core.api.model;

/** Stand-in for the host's secondary line item: the network, ad unit and eCPM of a shown ad. */
public class SecondaryLineItem {
    private Network network;
    private String adUnitId;
    private float eCPM;

    public static Builder newBuilder() {
        return new Builder();
    }

    public Network getNetwork() {
        return network;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public float geteCPM() {
        return eCPM;
    }

    @Override
    public String toString() {
        return "SecondaryLineItem{network=" + network + ", adUnitId=" + adUnitId + ", eCPM=" + eCPM + "}";
    }

    public static class Builder {
        private final SecondaryLineItem item = new SecondaryLineItem();

        public Builder setNetwork(Network network) {
            item.network = network;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            item.adUnitId = adUnitId;
            return this;
        }

        public Builder seteCPM(float eCPM) {
            item.eCPM = eCPM;
            return this;
        }

        public SecondaryLineItem build() {
            return item;
        }
    }
}
