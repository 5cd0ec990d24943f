/*
 * State for loading icon decorators. Every instance shares one static single-thread executor, so
 * queued loads run one at a time in order.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconDecoratorLoader {
    public IconBackConfig config;
    public String key;
    public ContentResolver resolver;
    public boolean enabled;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
