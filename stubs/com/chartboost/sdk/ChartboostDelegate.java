// Stand-in for the Chartboost SDK class com.chartboost.sdk.ChartboostDelegate, not the SDK.
package com.chartboost.sdk;

/** Never called by the stand-in. */
public class ChartboostDelegate {
    public void e(String location) {}

    public void f(String location) {}
}
