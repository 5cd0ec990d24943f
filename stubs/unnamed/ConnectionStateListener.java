// Stands in for a renamed part of the Play Billing library (not served here): BillingClientStateListener.
package unnamed;

public interface ConnectionStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult result);
}
