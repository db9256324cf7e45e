// Stand-in for the Chartboost SDK class com.chartboost.sdk.Chartboost, not the SDK.
package com.chartboost.sdk;

import android.app.Activity;
import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final Set<String> cached = new HashSet<>();

    private Chartboost() {}

    /**
     * Does nothing, while the real SDK starts its session with these credentials.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {}

    public static void setDelegate(ChartboostDelegate delegate) {}

    /** cacheInterstitial: ready at once. */
    public static void b(String location) {
        cached.add(location);
    }

    /** hasInterstitial. */
    public static boolean a(String location) {
        return cached.contains(location);
    }

    /** showInterstitial: uses the ad up; nothing is drawn. */
    public static void c(String location) {
        cached.remove(location);
    }

    /** setAutoCacheAds: ignored. */
    public static void a(boolean autoCache) {}

    /** Lifecycle (onCreate, onStart, onResume, onPause, onStop, onDestroy): nothing to do. */
    public static void a(Activity activity) {}

    public static void b(Activity activity) {}

    public static void c(Activity activity) {}

    public static void d(Activity activity) {}

    public static void e(Activity activity) {}

    public static void f(Activity activity) {}
}
