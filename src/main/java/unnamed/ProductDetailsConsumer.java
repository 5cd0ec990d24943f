/*
 * Turns a Consumer callback into a product-details response. The incoming object is cast to
 * BillingResultData and passed to the listener with a new EnforcementMode built from 10 and two
 * empty lists. An argument of any other type throws ClassCastException.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class ProductDetailsConsumer implements Consumer {
    public final ProductDetailsListener listener;

    public ProductDetailsConsumer(ProductDetailsListener listener) {
        this.listener = listener;
    }

    @Override 
    public final void accept(Object obj) {
        BillingResultData billingResult = (BillingResultData) obj;
        EnforcementMode queryFactory = new EnforcementMode(10, new ArrayList(), new ArrayList());
        this.listener.onProductDetailsResponse(billingResult, queryFactory);
    }
}
