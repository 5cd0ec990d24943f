// Stands in for a renamed part of the Play Billing library (not served here): the client subclass the builder picks for extended setups.
package unnamed;

import android.content.Context;

import launcher.d3d.launcher.billing.BillingManager;

public class ExtendedBillingClient extends PlayBillingClient {
    public ExtendedBillingClient(CookieStore pendingPurchases, Context context, BillingManager listener, BillingClientBuilder builder) {
        super(pendingPurchases, context, listener, builder);
    }

    public ExtendedBillingClient(CookieStore pendingPurchases, Context context, BillingClientBuilder builder) {
        super(pendingPurchases, context, builder);
    }
}
