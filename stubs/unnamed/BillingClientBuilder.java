// Stands in for a renamed part of the Play Billing library (not served here): BillingClient.Builder.
package unnamed;

import android.content.Context;

import launcher.d3d.launcher.billing.BillingManager;

public final class BillingClientBuilder {
    public final Context context;
    public CookieStore pendingPurchases;
    public boolean enabled;
    public BillingManager listener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /** The extended client is for other store setups; this app uses the plain one. */
    public boolean useExtendedClient() {
        return false;
    }
}
