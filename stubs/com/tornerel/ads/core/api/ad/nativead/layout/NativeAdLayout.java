package com.tornerel.ads.core.api.ad.nativead.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the host's native ad layout: a root holding title, body and call-to-action texts, a
 * media slot, an icon slot and an AdChoices slot. An image address becomes an ImageView tagged with
 * it; the loader that would fetch it is left out.
 */
public class NativeAdLayout {
    private final LinearLayout rootLayout;
    private final TextView title;
    private final TextView body;
    private final TextView callToAction;
    private final FrameLayout mediaViewLayout;
    private final FrameLayout iconLayout;
    private final FrameLayout adChoicesLayout;

    public NativeAdLayout(Context context) {
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        iconLayout = new FrameLayout(context);
        title = new TextView(context);
        body = new TextView(context);
        mediaViewLayout = new FrameLayout(context);
        callToAction = new TextView(context);
        adChoicesLayout = new FrameLayout(context);
        for (View view : new View[]{iconLayout, title, body, mediaViewLayout, callToAction, adChoicesLayout}) {
            rootLayout.addView(view);
        }
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    public ViewGroup getMediaViewLayout() {
        return mediaViewLayout;
    }

    public ViewGroup getIconLayout() {
        return iconLayout;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getBody() {
        return body;
    }

    public TextView getCallToAction() {
        return callToAction;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBody(String text) {
        body.setText(text);
    }

    public void setCallToAction(String text) {
        callToAction.setText(text);
    }

    public void setMediaView(View view) {
        put(mediaViewLayout, view);
    }

    public void setMedia(Drawable drawable) {
        put(mediaViewLayout, image(drawable, null));
    }

    public void setMedia(String url) {
        put(mediaViewLayout, image(null, url));
    }

    public void setIcon(Drawable drawable) {
        put(iconLayout, image(drawable, null));
    }

    public void setIcon(String url) {
        put(iconLayout, image(null, url));
    }

    public void setAdChoicesView(View view) {
        put(adChoicesLayout, view);
    }

    private ImageView image(Drawable drawable, String url) {
        ImageView image = new ImageView(rootLayout.getContext());
        image.setImageDrawable(drawable);
        image.setTag(url);
        return image;
    }

    private static void put(ViewGroup slot, View view) {
        slot.removeAllViews();
        slot.addView(view);
    }
}
