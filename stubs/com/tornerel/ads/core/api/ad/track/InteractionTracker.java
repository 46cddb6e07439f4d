package com.tornerel.ads.core.api.ad.track;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Stand-in for the host's impression tracker: it reports an impression once, on the first draw in
 * which the view is attached, shown and has a visible area.
 */
public class InteractionTracker {
    public void trackImpression(View view, SimpleImpressionListener listener) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.isAttachedToWindow() && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    listener.onImpression();
                }
                return true;
            }
        });
    }
}
