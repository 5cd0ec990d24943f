package launcher.d3d.launcher.prime;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.liblauncher.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.billing.BillingManager;
import launcher.d3d.launcher.billing.BillingManager$BillingUpdatesListener;
import launcher.d3d.launcher.billing.Security;

import unnamed.BillingResult;
import unnamed.DetailsHolder;
import unnamed.PurchaseObject;

/**
 * The prime screen: the one-time purchase and the yearly subscription, bought through
 * BillingManager. A failed purchase comes back as the broadcast
 * "<this class name>launcher.d3d.launcher.SEND_PURCHASE_FAIL_INTENT".
 */
public class PrimeActivity extends ToolbarActivity implements BillingManager$BillingUpdatesListener {
    public static final String ONE_TIME_PAID = "3d_launcher_prime_version_one_time_paid";
    public static final String SUBS_YEARLY = "3d_launcher_prime_version_subs_yearly";
    /** The product of the last purchase attempt; BillingManager restores it when already owned. */
    public static String sLastPrimeCheckKey;

    private BillingManager mBillingManager;
    private TextView mStatus;
    private final BroadcastReceiver mFailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, R.string.prime_purchase_failed, Toast.LENGTH_LONG).show();
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, PrimeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prime_activity);
        setTitle(R.string.prime_title);
        mStatus = findViewById(R.id.prime_status);
        findViewById(R.id.prime_one_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBillingManager.initiatePurchaseFlow(ONE_TIME_PAID, "inapp");
            }
        });
        findViewById(R.id.prime_yearly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBillingManager.initiatePurchaseFlow(SUBS_YEARLY, "subs");
            }
        });
        registerReceiver(mFailReceiver, new IntentFilter(getClass().getName().concat("launcher.d3d.launcher.SEND_PURCHASE_FAIL_INTENT")));
        mBillingManager = new BillingManager(this, this);
        ArrayList<String> inApp = new ArrayList<>();
        inApp.add(ONE_TIME_PAID);
        ArrayList<String> subs = new ArrayList<>();
        subs.add(SUBS_YEARLY);
        mBillingManager.queryProductDetailsAsync(inApp, subs, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFailReceiver);
        mBillingManager.destroy();
    }

    /**
     * Tells when the store offers the products of this screen.
     */
    public void onProductDetailsResponse(BillingResult result, DetailsHolder details) {
        List products = (List) details.value;
        boolean offered = result.responseCode == 0 && products != null && !products.isEmpty();
        mStatus.setText(offered ? "" : getString(R.string.prime_products_unavailable));
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    /**
     * The verified purchases: a bought product turns prime on.
     */
    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
        for (Object item : purchases) {
            PurchaseObject purchase = (PurchaseObject) item;
            if (purchase.getPurchaseState() != 1) {
                continue;
            }
            if (TextUtils.equals(ONE_TIME_PAID, purchase.json.optString("productId"))) {
                Security.setPruchased(this);
            } else if (TextUtils.equals(SUBS_YEARLY, purchase.json.optString("productId"))) {
                Security.setSubscribed(this, true);
            }
        }
    }

    public static void onListLoaded(PrimeActivity activity, List products) {
    }
}
