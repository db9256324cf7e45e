// Stand-in for the AdMob SDK class com.google.android.gms.ads.AdListener, not the SDK.
package com.google.android.gms.ads;

public class AdListener {
    /** onAdClosed: never called by the stand-in. */
    public void c() {}
}
