/*
 * Creates an interstitial ad for the given context, starts loading it at once and attaches an
 * InterstitialAdListener, which shows the ad as soon as loading finishes.
 */
package com.renvenor.flashlightalert;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    public InterstitialAd interstitialAd;

    private TextView messageView = null;

    int retries = 2;

    AdRequest adRequest;

    public AdManager(Context context) {

        interstitialAd = new InterstitialAd(context);

        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        // The listener reaches the ad through the public interstitialAd field.
        interstitialAd.setAdListener(new InterstitialAdListener(this));

    }

}
