// Stands in for a renamed part of the Play Billing library (not served here): ProductDetails.SubscriptionOfferDetails.
package unnamed;

public final class OfferDetails {
    public String offerToken;
}
