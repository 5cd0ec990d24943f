// Stands in for a renamed part of the Play Billing library (not served here): BillingFlowParams.ProductDetailsParams.
package unnamed;

public final class ProductParams {
    public final ProductInfo productDetails;
    public final String offerToken;

    public ProductParams(DetailsHolder builder) {
        this.productDetails = (ProductInfo) builder.value;
        this.offerToken = builder.offerToken;
    }
}
