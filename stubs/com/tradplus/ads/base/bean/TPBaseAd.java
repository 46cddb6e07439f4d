package com.tradplus.ads.base.bean;

/** Stand-in for the network's ad object that TradPlus hands on with a load; no adapter reads it. */
public abstract class TPBaseAd {
}
