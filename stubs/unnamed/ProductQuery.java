// Stands in for a renamed part of the Play Billing library (not served here): QueryProductDetailsParams.
package unnamed;

import java.util.List;

public final class ProductQuery {
    public final List products;

    public ProductQuery(List products) {
        this.products = products;
    }
}
