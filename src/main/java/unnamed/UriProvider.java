package unnamed;

import android.net.Uri;

/**
 * Uris of a settings provider's tables.
 */
public final class UriProvider {
    public final String authority;

    public UriProvider(String authority) {
        this.authority = authority;
    }

    public Uri uriFor(String table) {
        // appendPath encodes the table name as one path segment.
        return new Uri.Builder().scheme("content").authority(authority).appendPath(table).build();
    }
}
