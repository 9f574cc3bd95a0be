/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a banner that layouts inflate.
 * A load completes later on the main looper and shows a plain grey strip; each step logs as "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only paints the view grey and logs, on the next pass of the main looper, unlike the SDK,
     * which fetches and renders an ad.
     */
    public void loadAd(AdRequest request) {
        new Handler(getContext().getMainLooper()).post(() -> {
            if (!destroyed) {
                setBackgroundColor(Color.LTGRAY);
                Log.i("Ads", "Banner loaded");
            }
        });
    }

    public void pause() {
        Log.i("Ads", "Banner paused");
    }

    public void resume() {
        Log.i("Ads", "Banner resumed");
    }

    public void destroy() {
        destroyed = true;
        Log.i("Ads", "Banner destroyed");
    }
}
