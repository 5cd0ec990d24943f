/*
 * Holds a mutable content URI and one single-thread executor, shared by every instance and created
 * when the class loads.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ContentUriAsset {
    public static final Object executor = Executors.newSingleThreadExecutor();

    public Uri uri;
}
