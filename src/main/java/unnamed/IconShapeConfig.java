/*
 * Plain holder of a context and a URI provider.
 */
package unnamed;

import android.content.Context;

public final class IconShapeConfig {
    public Context context;
    public UriProvider uris;
}
