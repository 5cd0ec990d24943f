/*
 * Holds one shared set of launcher objects per application context: the device profile, the icon
 * cache built from it, the model built on the cache, and the database helper. getInstance creates
 * the set lazily and replaces it when given a different application context. reload always
 * replaces it after closing the old database helper.
 */
package launcher.d3d.launcher;

import android.content.Context;

/**
 * The process-wide launcher state: device profile, icon cache and model.
 */
public class LauncherAppState {
    private static LauncherAppState sInstance;
    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final IconCache mIconCache;
    private final LauncherModel mModel;
    private final LauncherDbHelper mDbHelper;

    /**
     * Order matters: the icon cache needs the device profile, and the model takes this state and
     * the cache.
     */
    private LauncherAppState(final Context context) {
        mContext = context;
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
        mIconCache = new IconCache(context, mInvariantDeviceProfile);
        mModel = new LauncherModel(this, mIconCache);
        mDbHelper = new LauncherDbHelper(context);
    }

    public static synchronized LauncherAppState getInstance(final Context context) {
        // one state per application object
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new LauncherAppState(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Reads the settings anew (grid, icon sizes) for the next home screen.
     */
    public static synchronized void reload(final Context context) {
        // Callers still holding the old state's helper find its database closed, while later
        // getInstance calls return the new state.
        if (sInstance != null) {
            sInstance.mDbHelper.close();
        }
        sInstance = new LauncherAppState(context.getApplicationContext());
    }

    public static InvariantDeviceProfile getIDP(final Context context) {
        return getInstance(context).getInvariantDeviceProfile();
    }

    public Context getContext() {
        return mContext;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    public LauncherDbHelper getDbHelper() {
        return mDbHelper;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }
}
