package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reads sticky broadcasts.
 */
public final class ReceiverUtilsKt {
    /**
     * The last sticky broadcast of the action, or null. The receiver is always null here; the
     * mask argument is the Kotlin default-argument mask and is not used.
     */
    public static Intent getStickyIntent$default(String action, Context context, Object receiver, int mask) {
        return context.registerReceiver(null, new IntentFilter(action));
    }
}
