package unnamed;

import android.net.Uri;

public final class ConfigValue {
    public final String authority;

    public ConfigValue(String authority) {
        this.authority = authority;
    }

    public Uri tableName(String table) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(table).build();
    }
}
