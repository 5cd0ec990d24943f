// Stands in for a renamed part of the Play Billing library (not served here): PurchasesResponseListener.
package unnamed;

import java.util.List;

public interface PurchasesListener {
    void onQueryPurchasesResponse(BillingResult result, List<PurchaseObject> purchases);
}
