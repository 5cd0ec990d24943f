// Stands in for a renamed part of the Play Billing library (not served here): QueryProductDetailsParams.Builder.
package unnamed;

import java.util.List;

public final class ProductQueryBuilder {
    private List mProducts;

    public ProductQueryBuilder setProducts(List products) {
        mProducts = products;
        return this;
    }

    public ProductQuery build() {
        return new ProductQuery(mProducts);
    }
}
