// Stand-in (compile only) for ironSource LevelPlay's LevelPlayNativeAd (not served here):
// declarations that unreached branches of DispatchRunnable4 name. No ad loads, so nothing is told.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class LevelPlayNativeAd {

    public static void f(LevelPlayNativeAd ad, AdInfo adInfo) {
    }
}
