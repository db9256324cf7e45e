// Stand-in for the Facebook Audience Network SDK interface com.facebook.ads.InterstitialAdListener, not the SDK.
package com.facebook.ads;

/** Never called by the stand-in. */
public interface InterstitialAdListener {
    void a(Ad ad);

    void b(Ad ad);

    void onError(Ad ad, AdError adError);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
