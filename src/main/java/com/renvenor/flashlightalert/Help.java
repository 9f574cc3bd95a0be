/*
 * Help screen that shows the help layout with a banner ad and also starts an interstitial through
 * AdManager. The banner's view is looked up in onCreate, and the lifecycle hooks below pause,
 * resume and destroy it along with the activity.
 */
package com.renvenor.flashlightalert;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Help extends AppCompatActivity {
    private AdView adView = null;

    AdManager adManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);

        adManager = new AdManager(this);

        /*...........public ad for top View*/
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The banner is loaded with a fresh request of its own, separate from the one AdManager
        // builds for the interstitial.
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }


    @Override
    public void onDestroy() {
        // adView starts as null, so each lifecycle hook checks it before use; destroy and pause
        // run before the super call, resume after it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }



}
