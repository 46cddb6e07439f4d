package com.tradplus.ads.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.ArrayList;

/**
 * Part of the TradPlus stand-in, not of the SDK: what its ad formats share. A load answers from
 * TradPlusSdk's served ads; a show puts the creative, a plain view, in a parent and raises the
 * impression. The viewer's tap on the creative is the click; its close control, a button with the
 * text CLOSE, removes the creative and is the close.
 */
public abstract class ServedAd {
    public static final String CLOSE = "Close";
    protected final String adUnitId;
    private TPAdInfo adInfo;
    private View creative;

    protected ServedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected void load() {
        Object answer = TradPlusSdk.answer(adUnitId);
        adInfo = answer instanceof TPAdInfo ? (TPAdInfo) answer : null;
        if (adInfo != null) {
            onLoaded(adInfo);
        } else {
            onFailed((TPAdError) answer);
        }
    }

    public boolean isReady() {
        return adInfo != null;
    }

    /** The loaded ad, taken for a show: null when none is ready. */
    protected TPAdInfo take() {
        TPAdInfo shown = adInfo;
        adInfo = null;
        return shown;
    }

    protected void show(ViewGroup parent, String sceneId) {
        TPAdInfo shown = take();
        if (shown != null) {
            present(parent, creative(parent.getContext(), shown, sceneId,
                    () -> onClicked(shown), () -> onClosed(shown)), shown);
        }
    }

    protected void present(ViewGroup parent, View creative, TPAdInfo shown) {
        this.creative = creative;
        parent.addView(creative, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        onImpression(shown);
    }

    public void onDestroy() {
        remove(creative);
    }

    public static View creative(Context context, TPAdInfo adInfo, String sceneId, Runnable onClick, Runnable onClose) {
        FrameLayout creative = new FrameLayout(context);
        TextView label = new TextView(context);
        label.setText("Ad " + adInfo.adSourceId + (sceneId == null ? "" : ", scene " + sceneId));
        creative.addView(label);
        creative.addView(closeControl(creative, onClose), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        creative.setOnClickListener(view -> onClick.run());
        return creative;
    }

    public static View closeControl(View creative, Runnable onClose) {
        Button close = new Button(creative.getContext());
        close.setText(CLOSE);
        close.setOnClickListener(view -> {
            remove(creative);
            onClose.run();
        });
        return close;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** For the viewer: the first view under root that shows the text, or null. */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    protected abstract void onLoaded(TPAdInfo adInfo);

    protected abstract void onFailed(TPAdError error);

    protected abstract void onImpression(TPAdInfo adInfo);

    protected abstract void onClicked(TPAdInfo adInfo);

    protected abstract void onClosed(TPAdInfo adInfo);
}
