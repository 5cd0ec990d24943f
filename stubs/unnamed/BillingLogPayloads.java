// Stands in for a renamed part of the Play Billing library (not served here): the factory of its success log records.
package unnamed;

import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjz;

public final class BillingLogPayloads {
    public static zzjp create(int operation, zzjz action) {
        zzjp payload = new zzjp();
        payload.operation = operation;
        payload.action = action;
        return payload;
    }
}
