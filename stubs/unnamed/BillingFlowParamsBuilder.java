// Stands in for a renamed part of the Play Billing library (not served here): BillingFlowParams and its builder.
package unnamed;

import java.util.ArrayList;

public final class BillingFlowParamsBuilder {
    public CookieStore extraParams;
    public ArrayList productDetailsParamsList;

    public BillingFlowParamsBuilder build() {
        return this;
    }
}
