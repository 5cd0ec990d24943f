// Stands in for a renamed part of the Play Billing library (not served here): BillingClient, the abstract client.
package unnamed;

import android.app.Activity;

public abstract class BillingClientBase {
    public abstract void queryProductDetailsAsync(ProductQuery query, ProductDetailsListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParamsBuilder params);
}
