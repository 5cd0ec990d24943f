/*
 * A Runnable holding an integer kind and two arguments that, when run, makes the single static
 * call its kind selects. Kind 0 applies a bitmap through WallpaperChangeFragment.applyWallpaper
 * with the given WallpaperManager. Every other kind casts both arguments to the types of one ad
 * SDK helper and calls it. Arguments are cast only inside run, so a wrong type shows up as a
 * ClassCastException on whatever thread runs it, not at construction.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.ironsource.ct$a;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import launcher.d3d.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

public final class SwitchRunnable implements Runnable {

    /**
     * Any value above 21, or below 0, takes the default branch, so arg1 and arg2 must then fit
     * that call.
     */
    public final int kind;
    /**
     * Each branch keeps its method's own argument order: kinds 8, 11 and 20 pass the error or
     * listener from arg1 and the helper's object from arg2.
     */
    public final Object arg1;
    public final Object arg2;

    public SwitchRunnable(int kind, Object arg1, Object arg2) {
        this.kind    = kind;
        this.arg1      = arg1;
        this.arg2 = arg2;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // The only branch outside the SDK; arg1 must be the WallpaperManager and arg2 the
                // Bitmap to apply.
                WallpaperChangeFragment.applyWallpaper(
                        (WallpaperManager) this.arg1,
                        (Bitmap) this.arg2);
                return;

            case 1:
                // The only branch that passes arg2 before arg1, so kind 1 is built with the ts
                // object as arg1 and the ns object as arg2.
                com.ironsource.bt.l((com.ironsource.ns) this.arg2, (com.ironsource.ts) this.arg1);
                return;

            case 2:
                com.ironsource.ct.i((com.ironsource.ts) this.arg1, (IronSourceError) this.arg2);
                return;

            case 3:
                ct$a.c((com.ironsource.ts) this.arg1,
                        (com.ironsource.ps) this.arg2);
                return;

            case 4:
                com.ironsource.e7.c((BannerAdView) this.arg1, (com.ironsource.e7) this.arg2);
                return;

            case 5:
                com.ironsource.jj.h((com.ironsource.jj) this.arg1, (IronSourceError) this.arg2);
                return;

            case 6:
                com.ironsource.kw.c((com.ironsource.kw) this.arg1, (com.ironsource.iq) this.arg2);
                return;

            case 7:
                com.ironsource.lj.c((com.ironsource.lj) this.arg1, (com.ironsource.zj) this.arg2);
                return;

            case 8:
                com.ironsource.ml.b((LevelPlayAdError) this.arg1, (com.ironsource.ml) this.arg2);
                return;

            case 9:
                com.ironsource.ml.q((com.ironsource.ml) this.arg1, (String) this.arg2);
                return;

            case 10:
                com.ironsource.mv.c((TestSuiteActivity) this.arg1,
                        (LevelPlayBannerAdView) this.arg2);
                return;

            case 11:
                com.ironsource.nj.b((IronSourceError) this.arg1, (com.ironsource.nj) this.arg2);
                return;

            case 12:
                com.ironsource.pr.i((com.ironsource.pr) this.arg1, (IronSourceError) this.arg2);
                return;

            case 13:
                com.ironsource.qm.k((com.ironsource.qm) this.arg1, (LevelPlayAdInfo) this.arg2);
                return;

            case 14:
                com.ironsource.qm.h((com.ironsource.qm) this.arg1, (String) this.arg2);
                return;

            case 15:
                com.ironsource.qm.f((com.ironsource.qm) this.arg1, (com.ironsource.sm) this.arg2);
                return;

            case 16:
                com.ironsource.rr.c((com.ironsource.rr) this.arg1, (com.ironsource.zj) this.arg2);
                return;

            case 17:
                com.ironsource.tr.c((com.ironsource.tr) this.arg1, (IronSourceError) this.arg2);
                return;

            case 18:
                com.ironsource.tv_2.c((com.ironsource.tv_2) this.arg1,
                        (TestSuiteActivity) this.arg2);
                return;

            case 19:
                com.ironsource.sdk.controller.v.i((com.ironsource.sdk.controller.v) this.arg1,
                        (String) this.arg2);
                return;

            case 20:
                com.ironsource.wm.e((LevelPlayInitListener) this.arg1, (com.ironsource.fm) this.arg2);
                return;

            case 21:
                com.ironsource.wv.g((com.ironsource.wv) this.arg1, (String) this.arg2);
                return;

            default:
                com.ironsource.xm.d((com.ironsource.xm) this.arg1, (Runnable) this.arg2);
        }
    }
}
