// Stands in for a renamed part of the Play Billing library (not served here): ProductDetails.
package unnamed;

import java.util.List;

public final class ProductInfo {
    public String productId;
    public String productType;
    public List offerDetails;
}
