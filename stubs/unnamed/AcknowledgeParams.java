// Stands in for a renamed part of the Play Billing library (not served here): AcknowledgePurchaseParams.
package unnamed;

public final class AcknowledgeParams {
    public String purchaseToken;
}
