/*
 * Holds one Handler in a public mutable field, null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class SavedStateHost {
    public Handler handler;
}
