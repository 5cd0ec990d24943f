/*
 * Plain mutable holder for a billing result, an acknowledged flag, a purchase list and a
 * ConnectionPolicy.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;

import java.util.ArrayList;

public final class PurchaseHolder {
    public zzca billingResult;
    public boolean acknowledged;
    public ArrayList purchases;
    public ConnectionPolicy purchaseInfo;
}
