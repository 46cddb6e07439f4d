package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TradPlus's native render, which the app writes: it lays the content out and tells
 * which views are clickable and which container takes the AdChoices control.
 */
public abstract class TPNativeAdRender {
    final List<View> clickViews = new ArrayList<>();
    FrameLayout adChoicesContainer;

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView nativeAdView);

    public void setImageView(ImageView view, boolean canClick) {
        register(view, canClick);
    }

    public void setTitleView(View view, boolean canClick) {
        register(view, canClick);
    }

    public void setSubTitleView(View view, boolean canClick) {
        register(view, canClick);
    }

    public void setCallToActionView(View view, boolean canClick) {
        register(view, canClick);
    }

    public void setAdChoicesContainer(FrameLayout container, boolean canClick) {
        adChoicesContainer = container;
        register(container, canClick);
    }

    private void register(View view, boolean canClick) {
        if (canClick) {
            clickViews.add(view);
        }
    }
}
