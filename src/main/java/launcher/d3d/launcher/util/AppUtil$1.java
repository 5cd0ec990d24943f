/*
 * Runnable that shows an ad through BiddingHelper only when hasCpAd reports one, using the
 * "edit_mode" placement. Before showing, it registers an anonymous gn0 listener whose onAdShow
 * posts a j4 for the launcher 500 ms later on the decor view's handler, then clears itself.
 */
package launcher.d3d.launcher.util;

import android.app.Activity;

import com.bidding.ext.BiddingHelper;

import launcher.d3d.launcher.Launcher;

import unnamed.gn0;
import unnamed.j4;

final class AppUtil$1 implements Runnable {
    final Launcher launcher;
    final Activity context;

    public AppUtil$1(Launcher la, Activity con) {
        launcher = la;
        context = con;
    }

    @Override
    public final void run() {
            if (BiddingHelper.getInstance().hasCpAd()) {
                BiddingHelper.getInstance().setListener(new gn0() {
                    @Override
                    public final void onAdShow() {
                        launcher.getWindow().getDecorView().getHandler().postDelayed(new j4(0, launcher),500);
                        // Unregisters this listener once the show has been handled, so a later
                        // show will not post again unless run sets a new listener.
                        BiddingHelper.getInstance().setListener(null);
                    }
                });
                BiddingHelper.getInstance().showCpAd("edit_mode");
                // Runs with the activity right after the show request, without waiting for
                // onAdShow.
                gn0.x(context);
            }
    }
}
