package com.tornerel.ads.mediation;

import android.view.View;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tradplus.ads.base.ServedAd;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test helper playing the host: line items, served ads, a listener recording its events, the viewer. */
public final class Host implements InvocationHandler {
    public final List<String> events = new ArrayList<>();
    public final Map<String, Object> args = new HashMap<>();

    public <L> L listener(Class<L> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] arguments) {
        events.add(method.getName());
        args.put(method.getName(), arguments == null ? null : arguments[0]);
        return null;
    }

    public static ILineItem lineItem(String appId, String adUnitId) {
        Map<String, String> extras = Map.of("app_id", appId, "adunit_id", adUnitId);
        return () -> extras;
    }

    public static ILineItem lineItem(String adUnitId) {
        return lineItem("app-1", adUnitId);
    }

    /** Serves an ad of the network for the unit, with the same eCPM text in every field. */
    public static TPAdInfo serve(String adUnitId, String networkId, String ecpm) {
        TPAdInfo adInfo = new TPAdInfo();
        adInfo.adSourceId = adUnitId;
        adInfo.adNetworkId = networkId;
        adInfo.ecpm = adInfo.ecpmcny = adInfo.ecpmExact = adInfo.ecpmExactCny = ecpm;
        TradPlusSdk.serve(adUnitId, adInfo);
        return adInfo;
    }

    /** The viewer taps the creative under root, then its close control. */
    public static void tapThenClose(View root) {
        View close = ServedAd.find(root, ServedAd.CLOSE);
        ((View) close.getParent()).performClick();
        close.performClick();
    }
}
