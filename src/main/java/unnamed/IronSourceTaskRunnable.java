/*
 * A Runnable that holds an integer kind and two arguments and, when run, performs the one task its
 * kind selects. Kind 0 copies an InputStream into a file named wallpaper_cache in the app's
 * private image directory and then resets the stream so it can be read again. Every other kind
 * casts both arguments to the types of one ad SDK static method and calls it. The arguments are
 * cast only inside run, so a mismatch surfaces as a ClassCastException on whatever thread runs it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.ironsource.bt$b;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IronSourceTaskRunnable implements Runnable {

    /**
     * Selects the branch in run; values above 23, and negative ones, all reach the default branch.
     */
    public final int kind;
    /**
     * Each branch keeps the order its method expects, so arg1 is not always the object the call
     * belongs to: kinds 8, 16 and 20 take that object from arg2.
     */
    public final Object arg1;
    public final Object arg2;

    public IronSourceTaskRunnable(int i, Object obj, Object obj2) {
        this.kind    = i;
        this.arg1      = obj;
        this.arg2 = obj2;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.arg1;
                InputStream inputStream10 = (InputStream) this.arg2;
                // Declared outside the try so the close below can run after every path, including
                // the breaks out of the labeled block.
                FileOutputStream fileOutputStream = null;
                try {
                    // Mode 0 is private mode, and getDir creates the directory if needed; the
                    // mkdirs check below still covers a directory that does not exist.
                    File dir  = new ContextWrapper(context).getDir("image", 0);
                    File file = new File(dir, "wallpaper_cache");
                    label_copy:
                    {
                        try {
                            // If the directory can't be made, an error is logged and run returns
                            // at once, skipping the reset; the output stream is still null here,
                            // so nothing is left open.
                            if (!dir.exists() && !dir.mkdirs()) {
                                Log.e("kb1", "\u521b\u5efa\u7f13\u5b58\u76ee\u5f55\u5931\u8d25\uff1a" + dir.getAbsolutePath());
                                return;
                            }
                            // Deleting the old cache first means each run replaces it; a failed
                            // delete is ignored and createNewFile proceeds.
                            if (file.exists()) {
                                try {
                                    file.delete();
                                } catch (Throwable ignored) {
                                }
                            }
                            file.createNewFile();
                        } catch (IOException e4) {
                            Log.e("kb1", "\u4fdd\u5b58\u58c1\u7eb8\u7f13\u5b58\u5931\u8d25", e4);
                            // A failure creating the file is logged and the copy is skipped, but
                            // control still reaches the reset after the block.
                            break label_copy;
                        }
                        try {
                            fileOutputStream = new FileOutputStream(file);
                        } catch (Exception e) {
                            // If the file can't be opened for writing, the copy is skipped without
                            // logging and the stream is still reset.
                            break label_copy;
                        }
                        try {
                            // Copies in 4096-byte chunks until read returns -1: a 10000-byte
                            // stream takes writes of 4096, 4096 and 1808 bytes.
                            byte[] bArr = new byte[4096];
                            while (true) {
                                int read = inputStream10.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                            fileOutputStream.flush();
                            file.getAbsolutePath();
                        } catch (Exception e3) {
                            // a partly written cache is kept as it is
                        }
                    }
                    // rewind so the caller can read the stream again
                    inputStream10.reset();
                } catch (Throwable th2) {
                    // any other failure only skips the cache
                }
                // Closed after the try rather than in a finally block; this runs on every path
                // except the early return, and close errors are ignored. If the stream lacks mark
                // support, reset throws and the outer catch swallows it, so the stream is left
                // where the copy stopped.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception unused) {
                    }
                }
                return;
            }

            // The remaining kinds are single dispatches to ad SDK helpers, and each returns
            // straight after its call.
            case 1:
                com.ironsource.an.a((com.ironsource.an) this.arg1, (String) this.arg2);
                return;

            case 2:
                com.ironsource.bt.k((com.ironsource.ts)this.arg1,
                        (com.ironsource.ps)  this.arg2);
                return;

            case 3:
                bt$b.d((Context) this.arg1, (com.ironsource.ns) this.arg2);
                return;

            case 4:
                com.ironsource.bw.j((com.ironsource.bw) this.arg1, (com.ironsource.iq[]) this.arg2);
                return;

            case 5:
                com.ironsource.c7.c((com.ironsource.c7) this.arg1, (IronSourceError) this.arg2);
                return;

            case 6:
                com.ironsource.ck.b((com.ironsource.ps) this.arg1, (InitListener) this.arg2);
                return;

            case 7:
                com.ironsource.cw.j((com.ironsource.cw) this.arg1, (com.ironsource.iq[]) this.arg2);
                return;

            case 8:
                com.ironsource.e7.b((IronSourceError) this.arg1, (com.ironsource.e7) this.arg2);
                return;

            case 9:
                com.ironsource.hm.k((com.ironsource.hm)        this.arg1,
                        (LevelPlayReward) this.arg2);
                return;

            case 10:
                com.ironsource.kw.f((com.ironsource.kw) this.arg1, (com.ironsource.iq) this.arg2);
                return;

            case 11:
                com.ironsource.ld.b((com.ironsource.ld) this.arg1, (LevelPlayAdInfo) this.arg2);
                return;

            case 12:
                com.ironsource.lj.b((com.ironsource.lj) this.arg1, (IronSourceError) this.arg2);
                return;

            case 13:
                com.ironsource.ml.c((com.ironsource.ml) this.arg1,
                        (LevelPlayBannerAdViewListener) this.arg2);
                return;

            case 14:
                com.ironsource.ml.k((com.ironsource.ml) this.arg1, (LevelPlayAdSize) this.arg2);
                return;

            case 15:
                com.ironsource.mv.d((TestSuiteActivity) this.arg1,
                        (LevelPlayBannerAdView) this.arg2);
                return;

            case 16:
                com.ironsource.nj.c((InterstitialAd) this.arg1, (com.ironsource.nj) this.arg2);
                return;

            case 17:
                com.ironsource.qm.e((com.ironsource.qm) this.arg1, (LevelPlayAdInfo) this.arg2);
                return;

            case 18:
                com.ironsource.qm.i((com.ironsource.qm) this.arg1, (LevelPlayAdError) this.arg2);
                return;

            case 19:
                com.ironsource.rr.b((com.ironsource.rr) this.arg1, (IronSourceError) this.arg2);
                return;

            case 20:
                com.ironsource.tr.b((RewardedAd) this.arg1, (com.ironsource.tr) this.arg2);
                return;

            case 21:
                com.ironsource.sdk.controller.v.r.a((com.ironsource.sdk.controller.v.r)
                                this.arg1,
                        (String) this.arg2);
                return;

            case 22:
                com.ironsource.wm.b((com.ironsource.ps) this.arg1, (LevelPlayInitListener) this.arg2);
                return;

            case 23:
                com.ironsource.x5.L((com.ironsource.x5)  this.arg1,
                        (com.ironsource.xw) this.arg2);
                return;

            default:
                com.ironsource.xm.c((com.ironsource.xm) this.arg1, (Runnable) this.arg2);
        }
    }
}
