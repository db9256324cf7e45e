// Stand-in for the AdMob SDK class com.google.android.gms.ads.InterstitialAd, not the SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    /**
     * The listener is dropped; the SDK calls it on load and close.
     */
    public void setAdListener(AdListener listener) {}

    /** A loaded ad is ready at once. */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** isLoaded. */
    public boolean a() {
        return loaded;
    }

    /** show: uses the ad up; nothing is drawn. */
    public void b() {
        loaded = false;
    }
}
