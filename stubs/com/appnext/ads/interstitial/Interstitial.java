// Stand-in for Appnext's interstitial ad (the ad service is not served here):
// no network and no screen; it only logs when an ad would be loaded and shown.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {

    private final String placementId;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("Interstitial", "loadAd " + placementId);
    }

    public void showAd() {
        Log.i("Interstitial", "showAd " + placementId);
    }
}
