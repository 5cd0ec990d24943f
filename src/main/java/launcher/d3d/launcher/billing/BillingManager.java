/*
 * Wraps a Play billing client for one activity: the constructor builds the client and connects,
 * and the class caches product details for in-app and subscription products, launches purchase
 * flows, verifies and acknowledges purchases, and passes them to a listener. Each public operation
 * packages its work in a Runnable that runs at once when mIsServiceConnected is true, and
 * otherwise goes to a StateListener that connects first and runs it only after setup succeeds. The
 * static accessors let PurchaseFlowRunnable, StateListener and the anonymous callbacks reach
 * private state. Purchase results come back through onPurchasesUpdated, either from the client,
 * which gets this manager as its purchases listener, or through handleQueryPurchasesResult after a
 * query.
 */
package launcher.d3d.launcher.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjn;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkk;
import com.google.android.gms.internal.play_billing.zzkn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.prime.PrimeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AcknowledgeListener;
import unnamed.AcknowledgeParams;
import unnamed.BillingClientBase;
import unnamed.BillingClientBuilder;
import unnamed.BillingLogPayloads;
import unnamed.BillingResult;
import unnamed.BillingResults;
import unnamed.BitmapUtil2;
import unnamed.CookieStore;
import unnamed.DetailsHolder;
import unnamed.ExtendedBillingClient;
import unnamed.Logger;
import unnamed.PlayBillingClient;
import unnamed.ProductBuilder;
import unnamed.ProductDetailsListener;
import unnamed.ProductQuery;
import unnamed.ProductQueryBuilder;
import unnamed.PurchaseObject;
import unnamed.PurchasesListener;
import unnamed.QueryPurchasesTask;
import unnamed.TimeoutRunnable;

public final class BillingManager {
    private final AppCompatActivity mActivity;
    /**
     * Accumulates every verified purchase across successful onPurchasesUpdated calls and is never
     * cleared here, so the listener always receives the running total, and a purchase reported
     * twice appears twice.
     */
    private final ArrayList mPurchases = new ArrayList();
    private final BillingManager$BillingUpdatesListener mBillingUpdatesListener;
    /**
     * Written only through setServiceConnected by StateListener: true after a successful setup,
     * false after a disconnect.
     */
    private boolean mIsServiceConnected;
    /**
     * Set to null by destroy; handleQueryPurchasesResult, queryPurchasesOfType, queryPurchases'
     * task and the acknowledge step check for that.
     */
    private PlayBillingClient mBillingClient;
    /**
     * In-app and subscription detail caches, each replaced as a whole by queryProductDetailsAsync
     * callbacks under a lock on the list itself, and searched by PurchaseFlowRunnable by product
     * id.
     */
    private final ArrayList mProductDetailsInApp = new ArrayList();
    private final ArrayList mProductDetailSub = new ArrayList();
    
    public BillingManager(AppCompatActivity activity, BillingManager$BillingUpdatesListener listener) {
        super();
        this.mActivity = activity;
        this.mBillingUpdatesListener = listener;

        BillingClientBuilder builder = new BillingClientBuilder(activity);
        // Passing this manager as the listener makes it receive purchase updates from the client
        // through onPurchasesUpdated.
        builder.pendingPurchases = new CookieStore(26);
        builder.enabled = true;
        builder.listener = this;
        if(builder.listener == null) {
            Logger.reportError("Please provide a valid listener for purchases updates.");
            throw null;
        }

        if(builder.pendingPurchases == null) {
            Logger.reportError("Pending purchases for one-time products must be supported.");
            throw null;
        }

        BillingManager purchasesListener = builder.listener;
        CookieStore pendingPurchases = builder.pendingPurchases;
        PlayBillingClient client;
        if(purchasesListener != null) {
            // The builder picks the client subclass; both get the same pending-purchases store,
            // activity, listener and builder.
            if(builder.useExtendedClient()) {
                client = new ExtendedBillingClient(pendingPurchases, activity, purchasesListener, builder);
            }
            else {
                client = new PlayBillingClient(pendingPurchases, activity, purchasesListener, builder);
            }
        }
        else if(builder.useExtendedClient()) {
            client = new ExtendedBillingClient(pendingPurchases, activity, builder);
        }
        else {
            client = new PlayBillingClient(pendingPurchases, activity, builder);
        }

        this.mBillingClient = client;
        // The setup task tells the listener the client is ready and then queries owned purchases,
        // so entitlements are restored after the first successful connection.
        BillingManager$StateListener stateListener = new BillingManager$StateListener(this, new Runnable() {
            @Override
            public final void run() {
                BillingManager manager = BillingManager.this;
                BillingManager.getBillingUpdatesListener(manager).onBillingClientSetupFinished();
                manager.queryPurchases();
            }
        });
        // Until this setup succeeds, mIsServiceConnected stays false and any public call made in
        // the meantime starts its own connection.
        client.startConnection(stateListener);
    }
    
    
    /**
     * These accessors return the live fields, not copies, so callers that add to or clear the
     * lists change the manager's state.
     */
    public static Activity getActivity(BillingManager manager) {
        return manager.mActivity;
    }
    
    public static BillingClientBase getBillingClient(BillingManager manager) {
        return manager.mBillingClient;
    }
    
    public static BillingManager$BillingUpdatesListener getBillingUpdatesListener(BillingManager manager) {
        return manager.mBillingUpdatesListener;
    }
    
    public static ArrayList getProductDetailsSub(BillingManager manager) {
        return manager.mProductDetailSub;
    }
    
    public static ArrayList getProductDetailsInApp(BillingManager manager) {
        return manager.mProductDetailsInApp;
    }
    
    public static void setServiceConnected(BillingManager manager, boolean connected) {
        manager.mIsServiceConnected = connected;
    }

    /**
     * Only successful results from a live client are forwarded; a failed query never reaches
     * onPurchasesUpdated or the listener.
     */
    public static void handleQueryPurchasesResult(BillingManager billingManager, BillingResult billingResult, List purchases) {
        if(billingManager.mBillingClient != null && billingResult.responseCode == 0) {
            billingManager.onPurchasesUpdated(billingResult, purchases);
        }
    }

    /**
     * Returns true only when the client passes its connection check and reports subscription
     * support, and logs the outcome as a failure or a success payload either way.
     */
    public final boolean areSubscriptionsSupported() {
        PlayBillingClient client = this.mBillingClient;
        BillingResult result;
        // A client that fails the connection check reports SERVICE_DISCONNECTED without looking at
        // the support flag.
        if(!client.checkReady(BitmapUtil2.CONNECTION_CHECK)) {
            result = BillingResults.SERVICE_DISCONNECTED;
            zzjs reason = zzjs.SERVICE_CONNECTION_NOT_READY;
            if(result.responseCode != 0) {
                client.logResult(5, result, reason);
            }
            else {
                try {
                    client.logApiSuccess(BillingLogPayloads.create(5, zzjz.BROADCAST_ACTION_UNSPECIFIED));
                }
                catch(Throwable e) {
                    zzc.zzo("BillingClient", "Unable to log.", e);
                }
            }
        }
        else {
            // With a ready client, the answer comes from the client's subscriptionsSupported flag.
            result = client.subscriptionsSupported ? BillingResults.FEATURE_SUPPORTED : BillingResults.FEATURE_NOT_SUPPORTED;
            zzjs reason = zzjs.SUBSCRIPTIONS_NOT_SUPPORTED;
            if(result.responseCode != 0) {
                zzjl failurePayload = null;
                try {
                    zzjj payloadBuilder = zzjl.zza();
                    zzjq resultBuilder = zzju.zza();
                    resultBuilder.zzp(result.responseCode);
                    resultBuilder.zzb(result.debugMessage);
                    resultBuilder.zze(reason);
                    payloadBuilder.zzb(resultBuilder);
                    payloadBuilder.zzp(5);
                    zzkk platformBuilder = zzkn.zza();
                    platformBuilder.zza(2);
                    payloadBuilder.zzc((zzkn) platformBuilder.zzi());
                    // If building the payload throws, failurePayload stays null and is still
                    // passed to logApiFailure.
                    failurePayload = (zzjl) payloadBuilder.zzi();
                }
                catch(Exception e) {
                    zzc.zzo("BillingLogger", "Unable to create logging payload", e);
                }

                client.logApiFailure(failurePayload);
            }
            else {
                zzjp successPayload = null;
                try {
                    zzjn payloadBuilder = zzjp.zza();
                    payloadBuilder.zze(5);
                    zzkk platformBuilder = zzkn.zza();
                    platformBuilder.zza(2);
                    payloadBuilder.zzb((zzkn) platformBuilder.zzi());
                    successPayload = (zzjp) payloadBuilder.zzi();
                }
                catch(Exception e) {
                    zzc.zzo("BillingLogger", "Unable to create logging payload", e);
                }

                client.logApiSuccess(successPayload);
            }
        }

        // Only response code 0 counts as supported, so both the disconnected case and the
        // not-supported case return false.
        return result.responseCode == 0;
    }

    public final void destroy() {
        PlayBillingClient client = this.mBillingClient;
        if(client != null) {
            boolean ready;
            // The connection ends only when the client reports itself connected or ready;
            // otherwise the client and its reference are kept.
            if(client.serviceConnected) {
                ready = true;
            }
            else {
                ready = client.isServiceReady();
            }

            if(ready) {
                this.mBillingClient.endConnection();
                this.mBillingClient = null;
            }
        }
    }

    public final Activity getContext() {
        return this.mActivity;
    }

    /**
     * Building the runnable records skuId in PrimeActivity.sLastPrimeCheckKey before any
     * connection attempt, which the already-owned branch of onPurchasesUpdated depends on.
     */
    public final void initiatePurchaseFlow(String skuId, String billingType) {
        BillingManager$PurchaseFlowRunnable purchaseFlow = new BillingManager$PurchaseFlowRunnable(this, skuId, billingType);
        if(this.mIsServiceConnected) {
            purchaseFlow.run();
        }
        else {
            BillingManager$StateListener stateListener = new BillingManager$StateListener(this, purchaseFlow);
            this.mBillingClient.startConnection(stateListener);
        }
    }

    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<PurchaseObject> purchases) {
    	final int responseCode = billingResult.responseCode;
        // Non-zero codes other than 7 return without calling the listener, so cancelled or failed
        // flows produce no update here.
        if(responseCode != 0) {
            if(responseCode == 7) {
                /*
                 * 此段代码功能：如果用户已经购买，补充授权功能权限
                 */
                final AppCompatActivity activity = this.mActivity;
                if(activity == null) {
                    return;
                }

                // Depends on PurchaseFlowRunnable having stored the product id just attempted;
                // only the two prime product ids lead to a re-query, and every other id returns.
                final String productId = PrimeActivity.sLastPrimeCheckKey;
                final boolean oneTimePaid = TextUtils.equals(productId, "3d_launcher_prime_version_one_time_paid");
                if(!oneTimePaid && !TextUtils.equals(productId, "3d_launcher_prime_version_subs_yearly")) {
                    return;
                }

                // Queries the type that matches the product, in-app for the one-time id and
                // subscriptions for the yearly id, and grants access only if a verified, purchased
                // entry for that id is found.
                this.queryPurchasesOfType(oneTimePaid ? "inapp" : "subs", new PurchasesListener() {
                    @Override
                    public final void onQueryPurchasesResponse(@NonNull BillingResult queryResult, @NonNull List<PurchaseObject> purchasesList) {
                        if(queryResult.responseCode != 0 || !ownsVerifiedPurchase(purchasesList, productId)) {
                            return;
                        }

                        if(oneTimePaid) {
                            /* 如果是一次性买断的购买流程 */
                            Security.setPruchased(activity);
                        }
                        else {
                            /* 如果是购买并订阅的购买流程 */
                            Security.setSubscribed(activity, true);
                        }
                    }
                });
            }
        }
        else {
            ArrayList purchaseList = this.mPurchases;
            if(purchases != null) {
                for(PurchaseObject purchase : purchases) {
                    String signedData = purchase.originalJson;
                    JSONObject purchaseJson = purchase.json;
                    String sign = purchase.signature;
                    boolean isPurchaseStatusOK = false;
                    try {
                        // An IOException during verification leaves isPurchaseStatusOK false, so
                        // the purchase is handled the same as one with a bad signature.
                        isPurchaseStatusOK = Security.verifyPurchase(signedData, sign);
                    } catch (IOException e) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                    }
                    // Unverified purchases are neither acknowledged nor added to mPurchases.
                    if (!isPurchaseStatusOK) {
                        purchase.toString();
                        continue;
                    }
                    // Acknowledge purchased items that are not acknowledged yet
                    if(purchase.getPurchaseState() == 1 && !purchaseJson.optBoolean("acknowledged", true)) {
                        // Reads "token" first and falls back to "purchaseToken"; org.json's
                        // optString returns an empty string when a key is absent.
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if(purchaseToken == null) {
                            Logger.reportError("Purchase token must be set");
                            return;
                        }
                        AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                        acknowledgeParams.purchaseToken = purchaseToken;
                        if(this.mBillingClient != null) {
                            // The acknowledge callback is empty, so its result is not acted on
                            // here; the purchase is added to the list whatever the outcome.
                            this.mBillingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgeListener() {
                            });
                        }
                    }
                    purchase.toString();

                    purchaseList.add(purchase);
                }
            }
            // Called even when purchases is null, passing the list accumulated so far.
            this.mBillingUpdatesListener.onPurchasesUpdated(purchaseList);
            return;
        }
    }

    /**
     * Queries owned purchases of one product type on the current client without any connection
     * check, and returns silently if the client was destroyed.
     */
    private void queryPurchasesOfType(String productType, PurchasesListener listener) {
        PlayBillingClient playClient = this.mBillingClient;
        if(playClient == null) {
            return;
        }

        // The task runs with a timeout of 30000 and TimeoutRunnable as the timeout action; a null
        // from executeAsync means it could not be scheduled, so the listener gets the client's
        // unavailable result at once.
        if(PlayBillingClient.executeAsync(new QueryPurchasesTask(playClient, listener, productType), 30000L,
                new TimeoutRunnable(9, playClient, listener), playClient.getHandler(), playClient.getExecutor()) == null) {
            BillingResult result = playClient.getUnavailableResult();
            playClient.logResult(9, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            listener.onQueryPurchasesResponse(result, zzca.zzk());
        }
    }

    /**
     * A purchase counts only if its signature verifies, its state is 1, it has parsed JSON, and
     * productId equals either its "productId" field or any entry of its "productIds" array. For
     * example, {"productIds":["x","3d_launcher_prime_version_subs_yearly"]} matches the yearly id
     * on the second entry.
     */
    private boolean ownsVerifiedPurchase(List<PurchaseObject> purchases, String productId) {
        if(purchases == null) {
            return false;
        }

        for(PurchaseObject purchase : purchases) {
            try {
                if(!Security.verifyPurchase(purchase.originalJson, purchase.signature)) {
                    continue;
                }
            } catch (IOException e) {
                Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                continue;
            }

            if(purchase.getPurchaseState() != 1 || purchase.json == null) {
                continue;
            }

            if(TextUtils.equals(productId, purchase.json.optString("productId"))) {
                return true;
            }

            JSONArray productIds = purchase.json.optJSONArray("productIds");
            if(productIds != null) {
                for(int i = 0; i < productIds.length(); ++i) {
                    if(TextUtils.equals(productId, productIds.optString(i))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Queries details for in-app ids and subscription ids separately, and the activity gets one
     * callback for each query that is made, so it can receive zero, one or two responses.
     */
    public final void queryProductDetailsAsync(final ArrayList ids, final ArrayList subs, final PrimeActivity activity) {
        Runnable queryTask = new Runnable() {
            @Override
            public final void run() {
                BillingManager manager = BillingManager.this;
                if(!ids.isEmpty()) {
                    final ArrayList productsList = new ArrayList();
                    int i;
                    for(i = 0; i < ids.size(); ++i) {
                        ProductBuilder product = new ProductBuilder();
                        product.productType = "inapp";
                        product.productId = ((String) ids.get(i));
                        productsList.add(product.build());
                    }

                    ProductQueryBuilder queryBuilder = new ProductQueryBuilder();
                    queryBuilder.setProducts(productsList);
                    ProductQuery query = queryBuilder.build();
                    BillingClientBase client = BillingManager.getBillingClient(manager);

                    client.queryProductDetailsAsync(query, new ProductDetailsListener() {
                        @Override
                        public final void onProductDetailsResponse(@NonNull BillingResult result, @NonNull DetailsHolder details) {
                            List productDetails = (List) details.value;
                            // The cache is replaced with whatever the response holds, whatever the
                            // result code, and the lock keeps a reader from seeing it half
                            // cleared.
                            synchronized(BillingManager.getProductDetailsInApp(BillingManager.this)) {
                                BillingManager.getProductDetailsInApp(BillingManager.this).clear();
                                BillingManager.getProductDetailsInApp(BillingManager.this).addAll(productDetails);
                            }

                            activity.onProductDetailsResponse(result, details);
                        }
                    });
                }

                // Short-circuit order means areSubscriptionsSupported runs, and logs, only when
                // subscription ids were supplied.
                if(!subs.isEmpty() && manager.areSubscriptionsSupported()) {
                    ArrayList productsList = new ArrayList();
                    int i = 0;
                    for(i = 0; i < subs.size(); ++i) {
                        ProductBuilder product = new ProductBuilder();
                        product.productType = "subs";
                        product.productId = ((String) subs.get(i));
                        productsList.add(product.build());
                    }

                    ProductQueryBuilder queryBuilder = new ProductQueryBuilder();
                    queryBuilder.setProducts(productsList);
                    ProductQuery query = queryBuilder.build();
                    BillingClientBase client = BillingManager.getBillingClient(manager);

                    client.queryProductDetailsAsync(query, new ProductDetailsListener() {
                        @Override
                        public final void onProductDetailsResponse(@NonNull BillingResult result, @NonNull DetailsHolder details) {
                            List productDetails = (List) details.value;
                            // Same replace-under-lock step as the in-app cache, for the
                            // subscription list.
                            synchronized(BillingManager.getProductDetailsSub(BillingManager.this)) {
                                BillingManager.getProductDetailsSub(BillingManager.this).clear();
                                BillingManager.getProductDetailsSub(BillingManager.this).addAll(productDetails);
                            }

                            activity.onProductDetailsResponse(result, details);
                        }
                    });
                }
            }
        };
        // A connected manager runs the query at once; otherwise the task waits for a successful
        // setup and is dropped if setup fails.
        if(this.mIsServiceConnected) {
            queryTask.run();
            return;
        }

        BillingManager$StateListener stateListener = new BillingManager$StateListener(this, queryTask);
        this.mBillingClient.startConnection(stateListener);
    }

    /**
     * Queries owned in-app purchases, then subscriptions if supported; each result goes separately
     * through handleQueryPurchasesResult, so the listener can be called twice with the growing
     * list.
     */
    public final void queryPurchases() {
        /*
         * 此段代码功能：查询是否有订阅过，如果有则将订阅信息中的订阅权限返回给用户
         */
        Runnable queryTask = new Runnable() {
            @Override
            public final void run() {
                BillingManager manager = BillingManager.this;
                if(BillingManager.getBillingClient(manager) != null) {
                    BillingClientBase client = BillingManager.getBillingClient(manager);
                    PurchasesListener inAppListener = new PurchasesListener() {
                        @Override
                        public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<PurchaseObject> purchasesList) {
                            BillingManager.handleQueryPurchasesResult(BillingManager.this, billingResult, purchasesList);
                        }
                    };
                    // The cast always holds because mBillingClient is declared as
                    // PlayBillingClient; the accessor only widens its type.
                    PlayBillingClient playClient = (PlayBillingClient) client;
                    if(PlayBillingClient.executeAsync(new QueryPurchasesTask(playClient, inAppListener, "inapp"), 30000L,
                            new TimeoutRunnable(9, playClient, inAppListener), playClient.getHandler(), playClient.getExecutor()) == null) {
                        BillingResult result = playClient.getUnavailableResult();
                        playClient.logResult(9, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                        inAppListener.onQueryPurchasesResponse(result, zzca.zzk());
                    }
                    // Subscription support is checked after the in-app query is issued, so that
                    // query goes ahead even when subscriptions are not supported.
                    if(manager.areSubscriptionsSupported()) {
                        BillingClientBase subsClient = BillingManager.getBillingClient(manager);
                        PurchasesListener subsListener = new PurchasesListener() {
                            @Override
                            public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<PurchaseObject> purchasesList) {
                                BillingManager.handleQueryPurchasesResult(BillingManager.this, billingResult, purchasesList);
                            }
                        };
                        PlayBillingClient playSubsClient = (PlayBillingClient) subsClient;
                        if(PlayBillingClient.executeAsync(new QueryPurchasesTask(playSubsClient, subsListener, "subs"), 30000L,
                                new TimeoutRunnable(9, playSubsClient, subsListener), playSubsClient.getHandler(), playSubsClient.getExecutor()) == null) {
                            BillingResult result = playSubsClient.getUnavailableResult();
                            playSubsClient.logResult(9, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                            subsListener.onQueryPurchasesResponse(result, zzca.zzk());
                        }
                    }
                }
            }
        };
        // Same connected-or-connect-first pattern as the other public queries; the constructor's
        // setup task also calls this method after connecting.
        if(this.mIsServiceConnected) {
            queryTask.run();
            return;
        }

        BillingManager$StateListener stateListener = new BillingManager$StateListener(this, queryTask);
        this.mBillingClient.startConnection(stateListener);
    }
}
