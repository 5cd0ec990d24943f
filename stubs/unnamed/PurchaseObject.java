// Stands in for a renamed part of the Play Billing library (not served here): Purchase: the store's signed purchase record.
package unnamed;

import org.json.JSONObject;

public final class PurchaseObject {
    public String originalJson;
    public JSONObject json;
    public String signature;

    /** 1 purchased, 2 pending (stored as 4 in the record). */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }
}
