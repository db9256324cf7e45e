// Stand-in for the AdMob SDK class com.google.android.gms.ads.MobileAds, not the SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    /** initialize: nothing to do. */
    public static void a(Context context, String appId) {}
}
