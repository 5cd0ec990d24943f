package unnamed;

import android.content.Context;

/**
 * The saved color options of the theme picker.
 */
public abstract class ColorPrefs {
    public static int getCount(Context context) {
        throw new UnsupportedOperationException();
    }
}
