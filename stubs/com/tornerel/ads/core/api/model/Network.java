package com.tornerel.ads.core.api.model;

/** Stand-in for the host's ad networks: those that TradPlusHelper names. */
public enum Network {
    ADMOB, UNITY, MOPUB, VUNGLE, IRON_SOURCE, APPLOVIN, FACEBOOK, CHARTBOOST, ADCOLONY, TAPJOY,
    TOUTIAO, SIGMOB, GDT, YOUDAO, FYBER, CRITEO, KUAISHOU, MAIO, MINTEGRAL, BAIDU, PANGLE, INMOBI,
    YKY, UNKNOWN
}
