package unnamed;

import android.content.ContentResolver;

public final class IconDecoratorLoader {
    public IconBackConfig config;
    public String key;
    public ContentResolver resolver;
}
