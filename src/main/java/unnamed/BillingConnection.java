package unnamed;

import com.google.android.gms.internal.play_billing.zzjs;

public abstract class BillingConnection {
    public BillingServiceListener billingListener;

    public abstract void reportResult(int operation, ResponseCode code, zzjs reason);

    public abstract void setState(int state);

    public abstract void sendResponse(int requestId, ResponseCode code, zzjs reason);

    public interface BillingServiceListener {
        void onBillingServiceDisconnected();
    }
}
