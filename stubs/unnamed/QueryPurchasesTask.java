// Stands in for a renamed part of the Play Billing library (not served here): the task that queries the owned purchases of one type. The store holds
// none here, so it answers OK with an empty list, on the client's handler.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Object> {
    private final PlayBillingClient mClient;
    private final PurchasesListener mListener;

    public QueryPurchasesTask(PlayBillingClient client, PurchasesListener listener, String type) {
        mClient = client;
        mListener = listener;
    }

    @Override
    public Object call() {
        mClient.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mListener.onQueryPurchasesResponse(new BillingResult(0, ""), new ArrayList<PurchaseObject>());
            }
        });
        return null;
    }
}
