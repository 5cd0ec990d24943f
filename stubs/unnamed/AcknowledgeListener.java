// Stands in for a renamed part of the Play Billing library (not served here): AcknowledgePurchaseResponseListener.
package unnamed;

public interface AcknowledgeListener {
}
