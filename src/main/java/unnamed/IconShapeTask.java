/*
 * Plain holder of an icon shape config, a key and a resolver.
 */
package unnamed;

import android.content.ContentResolver;

public final class IconShapeTask {
    public IconShapeConfig config;
    public String key;
    public ContentResolver resolver;
}
