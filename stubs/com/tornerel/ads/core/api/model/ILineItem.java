package com.tornerel.ads.core.api.model;

import java.util.Map;

/** Stand-in for the host's line item, which the host implements: the server extras it holds. */
public interface ILineItem {
    Map<String, String> getServerExtras();
}
