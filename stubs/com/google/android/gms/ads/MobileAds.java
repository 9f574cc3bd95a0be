/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: with no ad service there is
 * nothing to set up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /**
     * Does nothing here, unlike the SDK, which sets itself up for the given application ID.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
