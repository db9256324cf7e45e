// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.InterstitialAd, not the SDK.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {}

    /**
     * The listener is dropped; the SDK would call it on load.
     */
    public void setAdListener(InterstitialAdListener listener) {}

    /** loadAd: ready at once. */
    public void a() {
        loaded = true;
    }

    /** destroy. */
    public void b() {
        loaded = false;
    }

    /** isAdLoaded. */
    public boolean c() {
        return loaded;
    }

    /** show: uses the ad up; nothing is drawn. */
    public void d() {
        loaded = false;
    }
}
