/*
 * Callback contract BillingManager uses to report finished client setup and verified purchase
 * lists.
 */
package launcher.d3d.launcher.billing;

import java.util.ArrayList;

public interface BillingManager$BillingUpdatesListener {
    void onBillingClientSetupFinished();

    void onPurchasesUpdated(ArrayList purchases);
}
