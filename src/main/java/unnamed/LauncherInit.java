/*
 * Keeps one instance tied to the application context and caches each opened SharedPreferences by
 * file name, so every read or write names a file and a key. getInstance rebuilds the instance,
 * with an empty cache, whenever the application context differs. Setters using apply return at
 * once; putStringNow and commit block until the write reaches disk.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Preferences helper: reads and writes values in a named preferences file. The files are opened
 * once and kept in preferencesMap by name.
 */
public final class LauncherInit {
    /**
     * Shared instance; getInstance replaces it rather than updating it.
     */
    private static LauncherInit sInstance;
    public final Object context;
    /**
     * Declared as Object, so getPrefs casts it back to the map on each call.
     */
    public final Object preferencesMap = new HashMap<String, SharedPreferences>();

    private LauncherInit(Context context) {
        this.context = context;
    }

    public static LauncherInit getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Reference comparison: only a different application context object triggers a new
        // instance.
        if (sInstance == null || sInstance.context != appContext) {
            sInstance = new LauncherInit(appContext);
        }
        return sInstance;
    }

    /**
     * The default preferences file, the one PreferenceManager.getDefaultSharedPreferences reads.
     */
    public static String getPrefName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    private SharedPreferences getPrefs(String name) {
        HashMap<String, SharedPreferences> map = (HashMap<String, SharedPreferences>) this.preferencesMap;
        SharedPreferences prefs = map.get(name);
        if (prefs == null) {
            // Mode 0 is MODE_PRIVATE; the result stays cached for later calls with the same name.
            prefs = ((Context) this.context).getSharedPreferences(name, 0);
            map.put(name, prefs);
        }
        return prefs;
    }

    public void putString(String name, String key, String value) {
        getPrefs(name).edit().putString(key, value).apply();
    }

    public void putStringNow(String name, String key, String value) {
        getPrefs(name).edit().putString(key, value).commit();
    }

    public void putBoolean(String name, String key, boolean value) {
        getPrefs(name).edit().putBoolean(key, value).apply();
    }

    /**
     * Unlike the other setters, the value comes first; getInt likewise takes the default first.
     */
    public void putInt(int value, String name, String key) {
        getPrefs(name).edit().putInt(key, value).apply();
    }

    public void putLong(String name, String key, long value) {
        getPrefs(name).edit().putLong(key, value).apply();
    }

    public void putFloat(String name, String key, float value) {
        getPrefs(name).edit().putFloat(key, value).apply();
    }

    public boolean getBoolean(String name, String key, boolean defValue) {
        return getPrefs(name).getBoolean(key, defValue);
    }

    public int getInt(int defValue, String name, String key) {
        return getPrefs(name).getInt(key, defValue);
    }

    /**
     * Writes the file's pending values to disk before returning.
     */
    public void commit(String name) {
        getPrefs(name).edit().commit();
    }

    public long getLong(String name, String key) {
        // An absent key reads as -1, since no default is passed in.
        return getPrefs(name).getLong(key, -1);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * Opens the app's default preferences file, so later reads find it open.
     */
    public static void prepare(Context context) {
        // The empty edit makes getPrefs open and cache the default file before committing.
        getInstance(context).commit(getPrefName(context));
    }
}
