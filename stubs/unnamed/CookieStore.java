// Stands in for a renamed part of the Play Billing library (not served here): a parameter bundle (pending-purchase and billing-flow extras).
package unnamed;

public final class CookieStore {
    public final int flags;

    public CookieStore(int flags) {
        this.flags = flags;
    }
}
