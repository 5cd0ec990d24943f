/*
 * Runnable that opens recommended content described by a t3, choosing the route by whether its
 * field a is empty: empty sends field d to kf1.z, otherwise AppRecommendActivity.e gets the whole
 * object. Either way it then posts a j4 for the launcher on the decor view's handler after 500 ms.
 */
package launcher.d3d.launcher.util;

import android.app.Activity;
import android.text.TextUtils;

import com.da.config.activity.AppRecommendActivity;
import com.h5gamesdk.ext.ThirdH5GameInterstitialsActivity;

import launcher.d3d.launcher.Launcher;

import unnamed.j4;
import unnamed.kf1;
import unnamed.t3;

final class AppUtil$2 implements Runnable {
     final t3 recommendData;
     final Activity context;
     final Launcher launcher;

    public AppUtil$2(t3 re, Activity con, Launcher la) {
        recommendData = re;
        context = con;
        launcher = la;
    }

    @Override
    public final void run() {
        // TextUtils.isEmpty is also true for null, so a null a takes this branch.
        if (TextUtils.isEmpty(recommendData.a)) {
            // Reading the static field makes sure the interstitial activity class is initialized
            int interstitialInit = ThirdH5GameInterstitialsActivity.d;
            kf1.z(context,recommendData.d);
        }else{
            AppRecommendActivity.e(context,recommendData);
        }
        launcher.getWindow().getDecorView().getHandler().postDelayed(new j4(0, launcher),500);
    }
}
