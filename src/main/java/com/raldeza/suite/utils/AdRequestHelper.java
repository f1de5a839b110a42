/*
 * Builds ad requests that register three fixed test device IDs with the Mobile Ads request
 * builder, and loads an interstitial with such a request.
 */
package com.raldeza.suite.utils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdRequestHelper {

    public static AdRequest.Builder createAdRequestBuilder() {
        return new AdRequest.Builder()
                .addTestDevice("CDAA4C8367DEA2A898951527C3FFC289")
                .addTestDevice("68C096CDFDE5941BB29025F016B98B96")
                .addTestDevice("076871111B7971F757151B621EADDFF4");
    }

    /**
     * Builds a fresh request on each call and starts loading it into the given ad.
     */
    public static void loadInterstitial(InterstitialAd interstitial) {
        interstitial.loadAd(createAdRequestBuilder().build());
    }

}
