// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AdError, not the SDK.
package com.facebook.ads;

public final class AdError {}
