// Stand-in for the AdMob SDK class com.google.android.gms.ads.AdRequest, not the SDK.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        /** addTestDevice: ignored. */
        public Builder b(String testDeviceId) {
            return this;
        }

        /** build. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
