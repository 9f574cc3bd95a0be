/*
 * Shows an AdManager's interstitial as soon as it finishes loading; the isLoaded check skips show
 * when the ad is not ready.
 */
package com.renvenor.flashlightalert;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

final AdManager adManager;

InterstitialAdListener(AdManager adManager){
        this.adManager = adManager;
        }

private void showInterstitial(){

        if (adManager.interstitialAd.isLoaded()) {

        adManager.interstitialAd.show();

        }

}

@Override
public void onAdLoaded(){

        showInterstitial();

        }

}
