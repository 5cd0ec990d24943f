/*
 * Holds the context, URI provider and decorator names used for icon backs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public final class IconBackConfig {
    public UriProvider uris;
    public final ArrayList decoratorNames = new ArrayList();
    public Context context;

    /**
     * The names a provider returns as one comma-separated string.
     */
    public static ArrayList parseNames(String names) {
        ArrayList list = new ArrayList();
        // TextUtils.split gives an empty array for an empty string, so "" yields an empty list,
        // while "a,,b" keeps an empty middle entry.
        for (String name : TextUtils.split(names, ",")) {
            list.add(name);
        }
        return list;
    }
}
