// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AdSettings, not the SDK.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {}

    /** addTestDevice: ignored. */
    public static void a(String deviceHash) {}
}
