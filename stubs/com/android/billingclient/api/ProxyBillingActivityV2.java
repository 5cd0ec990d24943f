// Stands in for Play Billing's ProxyBillingActivityV2, which no registry here serves: the activity
// that hands a billing flow's result back to its receiver.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver h;
}
