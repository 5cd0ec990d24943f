package launcher.d3d.launcher.billing;

import android.content.Intent;

import androidx.annotation.NonNull;

import unnamed.BillingResult;
import unnamed.ConnectionStateListener;

/**
 * Connection callback that keeps BillingManager's connected flag in step with the billing service
 * and runs one queued task after setup succeeds. Success sets the flag and runs the task; a
 * disconnect clears the flag, so the manager's next call starts a new connection before doing its
 * work.
 */
final class BillingManager$StateListener implements ConnectionStateListener {
    final Runnable executeOnSuccess;
    final BillingManager billingManager;

    public BillingManager$StateListener(BillingManager billingManager, Runnable localRunnable) {
        super();
        this.billingManager = billingManager;
        this.executeOnSuccess = localRunnable;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Clearing the flag makes later manager calls wrap their work in a new StateListener
        // instead of running it directly.
        BillingManager.setServiceConnected(this.billingManager, false);
    }

    @Override
    public final void onBillingSetupFinished(@NonNull BillingResult responeCode) {
        /*
         * 此段代码功能：onBillingSetupFinished 是 BillingClient 启动回调，执行和 BillingClient 有关的操作都需要在此回调之后执行
         */
        if(responeCode.responseCode == 0) {
            BillingManager.setServiceConnected(this.billingManager, true);
            this.executeOnSuccess.run();
            return;
        }

        Runnable executeOnSuccess = this.executeOnSuccess;
        // Failed setup is reported to the user only for purchase flows; queued detail or purchase
        // queries fail silently.
        if(executeOnSuccess instanceof BillingManager$PurchaseFlowRunnable && BillingManager.getActivity(this.billingManager) != null) {
            Intent intent = new Intent(this.billingManager.getContext().getClass().getName()
                    .concat("launcher.d3d.launcher.SEND_PURCHASE_FAIL_INTENT"));
            intent.setPackage("launcher.d3d.launcher");
            BillingManager.getActivity(this.billingManager).sendBroadcast(intent);
        }
    }
}
