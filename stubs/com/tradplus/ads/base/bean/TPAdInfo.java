package com.tradplus.ads.base.bean;

/** Stand-in for TradPlus's ad info: the network, unit, eCPM and reward of a served ad. */
public class TPAdInfo {
    public String adNetworkId;
    public String adSourceId;
    public String ecpm;
    public String ecpmcny;
    public String ecpmExact;
    public String ecpmExactCny;
    public String ecpmPrecision;
    public ConfigBean configBean;
    public String rewardName;
    public int rewardNumber;

    @Override
    public String toString() {
        return "TPAdInfo{network " + adNetworkId + ", unit " + adSourceId + "}";
    }

    /** The network's own configuration of the ad source. */
    public static class ConfigBean {
        private final String unitId;

        public ConfigBean(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitId() {
            return unitId;
        }
    }
}
