/*
 * Runs the ad SDK's startup as a task. It first registers activity lifecycle callbacks. It then
 * builds a dynamic loader while holding a lock on DynamicLoaderFactory.class, retrying when
 * creation fails. It passes the loader, or the last failure, to
 * DynamicLoaderFactory.doCallInitialize together with the settings bundle and the init listener.
 * Finally it sets the shared DynamicLoaderFactory.sInitializing flag to false.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class AdsInitTask implements Runnable {
    public final AudienceNetworkAds.InitListener listener;
    public final MultithreadedBundleWrapper bundle;
    public final Context context;
    public final boolean silent;

    public AdsInitTask(Context context, MultithreadedBundleWrapper multithreadedBundleWrapper, AudienceNetworkAds.InitListener initListener, boolean bl) {
        this.context = context;
        this.silent = bl;
        this.bundle = multithreadedBundleWrapper;
        this.listener = initListener;
    }

    @Override
    public final void run() {
        DynamicLoader loader = null;
        Throwable throwable = null;
        int n;
        ANActivityLifecycleCallbacksListener.registerActivityCallbacks(this.context);
        // Holding the factory's class lock keeps this loader creation from overlapping with any
        // other code that synchronizes on the same class.
        synchronized (DynamicLoaderFactory.class) {
            // Up to three attempts, pausing between failures
            for (n = 0; n < 3; ++n) {
                try {
                    loader = DynamicLoaderFactory.doMakeLoader(this.context, false);
                    throwable = null;
                    break;
                }
                catch (Throwable throwable2) {
                    // Only the third failure is kept, and earlier failures sleep 200 ms before the
                    // next try. With silent set, the failure is kept but neither reported nor
                    // turned into fallback mode. The continue ends the loop because n then reaches
                    // 3.
                    if (n == 2) {
                        throwable = throwable2;
                        if (this.silent) continue;
                        DexLoadErrorReporter.reportDexLoadingIssue(this.context, DynamicLoaderFactory.createErrorMessage(throwable2), 0.1);
                        DynamicLoaderFactory.setFallbackMode(true);
                        continue;
                    }
                    SystemClock.sleep(200L);
                }
            }
        }
        // This runs whether or not loading succeeded. After three failures, loader is null and
        // throwable holds the third error.
        DynamicLoaderFactory.doCallInitialize(this.context, loader, throwable, this.silent, this.bundle, this.listener);
        DynamicLoaderFactory.sInitializing.set(false);
    }
}
