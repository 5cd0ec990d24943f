// Stands in for the app's ad-bidding SDK wrapper (com.bidding.ext), which no registry here serves:
// it has no ad loaded, so it never has an interstitial to show.
package com.bidding.ext;

import android.app.Activity;

public class BiddingHelper {
    private static final BiddingHelper sInstance = new BiddingHelper();

    public static BiddingHelper getInstance() {
        return sInstance;
    }

    public boolean showCpAd() {
        return false;
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
