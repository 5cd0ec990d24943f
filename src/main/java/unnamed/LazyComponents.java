/*
 * Holds shared components, several of which are created on first request. Each getter is
 * synchronized on this object, so concurrent first calls build only one instance, and later calls
 * return that same instance.
 */
package unnamed;

import android.content.Context;

public final class LazyComponents {
    public ComponentPool pool;
    public PerfReport dataSource;
    public VideoLoadCallback manager;
    public ConnectionPolicy primaryCache;
    public ConnectionPool overlay;
    public ConfigStore imageLoader;
    public ConnectionPolicy secondaryCache;
    public ConfigStore contextLoader;
    public CookieStore config;

    public final synchronized ComponentPool getPool() {
        if (this.pool == null) {
            this.pool = new ComponentPool();
        }
        return this.pool;
    }

    public final synchronized ConfigStore getContextLoader(Context context) {
        if (this.contextLoader == null) {
            // The loader is given the application context rather than the passed context, so it
            // does not keep a shorter-lived context such as an activity.
            this.contextLoader = new ConfigStore(context.getApplicationContext(), 3);
        }
        return this.contextLoader;
    }

    public final synchronized VideoLoadCallback getManager(Context context) {
        if (this.manager == null) {
            this.manager = VideoLoadCallback.create(context);
        }
        return this.manager;
    }
}
