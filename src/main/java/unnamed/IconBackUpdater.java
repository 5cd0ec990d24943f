/*
 * Plain holder of a context, an icon-back config and a content resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public final class IconBackUpdater {
    public Context context;
    public IconBackConfig config;
    public ContentResolver resolver;
}
