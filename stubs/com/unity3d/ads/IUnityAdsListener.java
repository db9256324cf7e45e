// Stand-in for the Unity Ads SDK interface com.unity3d.ads.IUnityAdsListener, not the SDK.
package com.unity3d.ads;

/** Never called by the stand-in. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
