package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

/**
 * Reads sticky broadcasts; name and composition helpers.
 */
public final class ReceiverUtilsKt {
    /**
     * The last sticky broadcast of the action, or null. The receiver is always null here; the
     * mask argument is the Kotlin default-argument mask and is not used.
     */
    public static Intent getStickyIntent(String action, Context context, Object receiver, int mask) {
        return context.registerReceiver(null, new IntentFilter(action));
    }

    /**
     * For example 17 and "edit_info_" give "edit_info_17".
     */
    public static String indexedName(int index, String prefix) {
        return prefix + index;
    }

    /**
     * Stores the composite key hash in the composer's slot and hands it to the node's setter.
     */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, BinaryFunction setter) {
        composer.p(Integer.valueOf(hash));
        Updater.b(setter, composer, Integer.valueOf(value));
    }

    /**
     * The start of a size centred in total, moved by offset: (total - size) / divisor + offset.
     */
    public static int centerStart(int total, int size, int divisor, int offset) {
        return (total - size) / divisor + offset;
    }
}
