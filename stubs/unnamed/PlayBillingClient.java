// Stands in for the Play Billing library's client (BillingClientImpl), which is not served here.
// There is no store service on this device: the connection is made at once, the store holds no
// purchases for this app and offers no products, so nothing can be bought.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import launcher.d3d.launcher.billing.BillingManager;

public class PlayBillingClient extends BillingClientBase {
    public boolean subscriptionsSupported;
    public boolean serviceConnected;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ExecutorService mExecutor;

    public PlayBillingClient(CookieStore pendingPurchases, Context context, BillingManager listener, BillingClientBuilder builder) {
    }

    public PlayBillingClient(CookieStore pendingPurchases, Context context, BillingClientBuilder builder) {
    }

    /**
     * Runs task on executor and, if it is not done after the timeout, cancels it and runs
     * onTimeout on handler. Null when the task cannot be scheduled.
     */
    public static Future executeAsync(Callable task, long timeoutMillis, final Runnable onTimeout, Handler handler, ExecutorService executor) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (Exception e) {
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    public boolean checkReady(int check) {
        return serviceConnected;
    }

    public boolean isServiceReady() {
        return serviceConnected;
    }

    public void logResult(int operation, BillingResult result, zzjs reason) {
    }

    public void logApiSuccess(zzjp payload) {
    }

    public void logApiFailure(zzjl payload) {
    }

    public void startConnection(final ConnectionStateListener listener) {
        serviceConnected = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(0, ""));
            }
        });
    }

    public void endConnection() {
        serviceConnected = false;
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    /** The store holds no purchases here, so there is nothing to acknowledge. */
    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener listener) {
    }

    public Handler getHandler() {
        return mHandler;
    }

    public ExecutorService getExecutor() {
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadExecutor();
        }
        return mExecutor;
    }

    public BillingResult getUnavailableResult() {
        return serviceConnected ? BillingResults.BILLING_UNAVAILABLE : BillingResults.SERVICE_DISCONNECTED;
    }

    /** No product is offered: the answer is "billing unavailable" with an empty list. */
    @Override
    public void queryProductDetailsAsync(ProductQuery query, final ProductDetailsListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(BillingResults.BILLING_UNAVAILABLE, new DetailsHolder(new ArrayList()));
            }
        });
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParamsBuilder params) {
        return BillingResults.BILLING_UNAVAILABLE;
    }
}
