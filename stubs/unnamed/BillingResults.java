// Stands in for a renamed part of the Play Billing library (not served here): its fixed results.
package unnamed;

public final class BillingResults {
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_SUPPORTED = new BillingResult(0, "");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Feature is not supported.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
}
