/*
 * Runnable that starts a Play billing purchase screen for one product id, resolving the product
 * details from BillingManager's cached lists or, when both caches are empty, from a fresh
 * single-product query. The manager runs it directly when connected, or hands it to a
 * StateListener that runs it after setup succeeds. Its constructor records the product id in
 * PrimeActivity.sLastPrimeCheckKey, which BillingManager.onPurchasesUpdated reads back when the
 * store reports the item as already owned. Failure to find details or to launch ends in a
 * package-scoped broadcast that the purchase failed.
 */
package launcher.d3d.launcher.billing;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.play_billing.zzbl;

import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.prime.PrimeActivity;

import unnamed.BillingFlowParamsBuilder;
import unnamed.BillingResult;
import unnamed.CookieStore;
import unnamed.DetailsHolder;
import unnamed.ListUtil;
import unnamed.Logger;
import unnamed.OfferDetails;
import unnamed.ProductBuilder;
import unnamed.ProductDetailsListener;
import unnamed.ProductInfo;
import unnamed.ProductParams;
import unnamed.ProductQuery;
import unnamed.ProductQueryBuilder;

final class BillingManager$PurchaseFlowRunnable implements Runnable {
    final String skuId;
    final BillingManager billingManager;
    final String billingType;
    
    public BillingManager$PurchaseFlowRunnable(BillingManager billingManager, String skuId, String billingType) {
        super();
        this.billingManager = billingManager;
        this.skuId = skuId;
        this.billingType = billingType;
        // Set at construction, not at run, so the key is recorded even if the connection never
        // succeeds and run is never called.
        PrimeActivity.sLastPrimeCheckKey = skuId;
    }
    
    @Override  // java.lang.Runnable
    public final void run() {
        final BillingFlowParamsBuilder flowParams = new BillingFlowParamsBuilder();
        flowParams.extraParams = new CookieStore(10);
        // The fresh query happens only when both caches are empty; if just one is filled, the
        // cached search below runs, so a subscription id with only in-app details cached finds no
        // match and fails.
        if(BillingManager.getProductDetailsInApp(this.billingManager).isEmpty() && BillingManager
                .getProductDetailsSub(this.billingManager).isEmpty()) {
            ArrayList products = new ArrayList();
            ProductBuilder product = new ProductBuilder();
            // Any billing type other than exactly "inapp", including null, is queried as a
            // subscription.
            product.productType = !TextUtils.equals("inapp", this.billingType) ? "subs" : "inapp";
            product.productId = this.skuId;
            products.add(product.build());
            ProductQueryBuilder queryBuilder = new ProductQueryBuilder();
            queryBuilder.setProducts(products);
            ProductQuery query = queryBuilder.build();
            // The response arrives asynchronously, so run returns right after issuing the query
            // and the launch or failure broadcast happens inside this callback.
            BillingManager.getBillingClient(this.billingManager).queryProductDetailsAsync(query, new ProductDetailsListener() {
                @Override
                public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull DetailsHolder result) {
                    List productDetails = (List) result.value;
                    // Only the first returned product is used, since the query held a single
                    // product id.
                    if(!productDetails.isEmpty()) {
                        ProductInfo details = (ProductInfo) productDetails.get(0);
                        ArrayList paramsList = new ArrayList();
                        DetailsHolder paramsBuilder = new DetailsHolder(1, false);
                        paramsBuilder.setProductDetails(details);
                        // Subscriptions need an offer token, taken from the first offer only; a
                        // product with no offers is launched without one.
                        if(TextUtils.equals("subs", details.productType)) {
                            List offers = details.offerDetails;
                            if(ListUtil.isNotEmpty(offers)) {
                                String offerToken = ((OfferDetails) offers.get(0)).offerToken;
                                if(TextUtils.isEmpty(offerToken)) {
                                    Logger.reportError("offerToken can not be empty");
                                    // An empty offer token logs an error and returns before any
                                    // launch or failure broadcast.
                                    return;
                                }

                                paramsBuilder.offerToken = offerToken;
                            }
                        }

                        zzbl.zzc((ProductInfo) paramsBuilder.value, "ProductDetails is required for constructing ProductDetailsParams.");
                        paramsList.add(new ProductParams(paramsBuilder));
                        flowParams.productDetailsParamsList = new ArrayList(paramsList);
                        // A response code of 0 is the only outcome treated as success; any other
                        // code falls through to the failure broadcast below.
                        if(BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager),
                                flowParams.build()).responseCode == 0) {
                            return;
                        }
                    }

                    // The action is the activity's class name with the fixed suffix appended, and
                    // setPackage limits delivery to the launcher package.
                    Intent intent = new Intent(billingManager.getContext().getClass().getName()
                            .concat("launcher.d3d.launcher.SEND_PURCHASE_FAIL_INTENT"));
                    intent.setPackage("launcher.d3d.launcher");
                    BillingManager.getActivity(billingManager).sendBroadcast(intent);
                }
            });
            return;
        }

        // Without matching product details the flow is not launched and the failure broadcast is sent
        launchFlow: {
            int i = 0;
            // The billing type picks which cache to search; as with the fresh query, anything
            // other than "inapp" searches the subscription list.
            if(TextUtils.equals(this.billingType, "inapp")) {
                while(true) {
                    if(i >= BillingManager.getProductDetailsInApp(this.billingManager).size()) {
                        break launchFlow;
                    }

                    ProductInfo details = (ProductInfo) BillingManager.getProductDetailsInApp(this.billingManager).get(i);
                    if(TextUtils.equals(this.skuId, details.productId)) {
                        /*
                         * 如果发现点击的商品购买按钮对应的内购商品已经存在，则发起该 sku 支付流程
                         */
                        ArrayList paramsList = new ArrayList();
                        DetailsHolder paramsBuilder = new DetailsHolder(1, false);
                        paramsBuilder.setProductDetails(details);
                        details.toString();
                        zzbl.zzc((ProductInfo) paramsBuilder.value, "ProductDetails is required for constructing ProductDetailsParams.");
                        paramsList.add(new ProductParams(paramsBuilder));
                        flowParams.productDetailsParamsList = new ArrayList(paramsList);
                        // Stops at the first cached entry whose product id matches, so duplicates
                        // later in the list are ignored.
                        break;
                    }
                    ++i;
                }
            }
            else {
                while(true) {
                    if(i >= BillingManager.getProductDetailsSub(this.billingManager).size()) {
                        break launchFlow;
                    }

                    ProductInfo details = (ProductInfo) BillingManager.getProductDetailsSub(this.billingManager).get(i);
                    String productId = details.productId;
                    List offers = details.offerDetails;
                    if(TextUtils.equals(this.skuId, productId)) {
                        ArrayList paramsList = new ArrayList();
                        DetailsHolder paramsBuilder = new DetailsHolder(1, false);
                        paramsBuilder.setProductDetails(details);
                        // Unlike the fresh-query path, the product type is not checked here,
                        // because every entry in this list came from a subscription query.
                        if(ListUtil.isNotEmpty(offers)) {
                            String offerToken = ((OfferDetails) offers.get(0)).offerToken;
                            if(TextUtils.isEmpty(offerToken)) {
                                Logger.reportError("offerToken can not be empty");
                                return;
                            }

                            paramsBuilder.offerToken = offerToken;
                        }

                        details.toString();
                        zzbl.zzc((ProductInfo) paramsBuilder.value, "ProductDetails is required for constructing ProductDetailsParams.");
                        paramsList.add(new ProductParams(paramsBuilder));
                        flowParams.productDetailsParamsList = new ArrayList(paramsList);
                        break;
                    }
                    ++i;
                }
            }

            // Reached only after a match filled productDetailsParamsList; an exhausted search
            // breaks out of the labeled block before this launch.
            if(BillingManager.getBillingClient(this.billingManager).launchBillingFlow(BillingManager.getActivity(this.billingManager),
                    flowParams.build()).responseCode == 0) {
                return;
            }
        }

        /*
         * 请求发起支付界面失败的情况
         */
        Intent intent = new Intent(this.billingManager.getContext().getClass().getName()
                .concat("launcher.d3d.launcher.SEND_PURCHASE_FAIL_INTENT"));
        intent.setPackage("launcher.d3d.launcher");
        BillingManager.getActivity(this.billingManager).sendBroadcast(intent);
    }
}
