// Stands in for a renamed part of the Play Billing library (not served here): QueryProductDetailsParams.Product and its builder.
package unnamed;

public final class ProductBuilder {
    public String productType;
    public String productId;

    public ProductBuilder build() {
        return this;
    }
}
