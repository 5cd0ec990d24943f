// Stands in for a renamed part of the Play Billing library (not served here): ProductDetailsResponseListener.
package unnamed;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult result, DetailsHolder details);
}
