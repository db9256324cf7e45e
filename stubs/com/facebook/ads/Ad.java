// Stand-in for the Facebook Audience Network SDK interface com.facebook.ads.Ad, not the SDK.
package com.facebook.ads;

public interface Ad {}
