package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Holds one value per key, and one per app.
 */
public final class ConfigStore {
    public static final HashMap<String, ConfigStore> stores = new HashMap<>();

    public Object value;

    public static ConfigStore find(String key) {
        ConfigStore store = stores.get(key);
        if (store == null) {
            store = new ConfigStore();
            stores.put(key, store);
        }
        return store;
    }

    public static ConfigStore getInstance(Context context) {
        return find(context.getPackageName());
    }
}
