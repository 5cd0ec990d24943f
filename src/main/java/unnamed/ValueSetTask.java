/*
 * Holds a key and a ContentResolver, both null until assigned.
 */
package unnamed;

import android.content.ContentResolver;

public final class ValueSetTask {
    public String key;
    public ContentResolver resolver;
}
