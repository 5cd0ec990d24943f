// Stands in for a renamed part of the Play Billing library (not served here): the runnable that answers a purchases query that timed out (kind 9).
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;

public final class TimeoutRunnable implements Runnable {
    private final PurchasesListener mListener;

    public TimeoutRunnable(int kind, PlayBillingClient client, PurchasesListener listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        mListener.onQueryPurchasesResponse(BillingResults.TIMEOUT, zzca.zzk());
    }
}
