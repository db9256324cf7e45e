// Stand-in for the Unity Ads SDK class com.unity3d.ads.UnityAds, not the SDK.
package com.unity3d.ads;

import android.app.Activity;
import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR, INTERNAL_ERROR }

    /** Key of the default placement, the one isReady() asks about. */
    private static final String DEFAULT_PLACEMENT = "";

    private static boolean initialized;
    private static final Set<String> shown = new HashSet<>();

    private UnityAds() {}

    /** Initializing requests every placement: each is ready until it is shown. */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        initialized = true;
        shown.clear();
    }

    public static boolean isReady(String placementId) {
        return initialized && !shown.contains(placementId);
    }

    /** Asks about the default placement. */
    public static boolean isReady() {
        return isReady(DEFAULT_PLACEMENT);
    }

    /** Uses the placement's ad up; nothing is drawn. */
    public static void show(Activity activity, String placementId) {
        if (isReady(placementId)) {
            shown.add(placementId);
        }
    }
}
