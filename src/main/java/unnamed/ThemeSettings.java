/*
 * forContext sets the context on the one shared instance, so every caller works with the context
 * passed last. isDarkMode needs forContext first; otherwise context is null and the call throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether the system shows the dark theme.
 */
public final class ThemeSettings {
    private static final ThemeSettings sInstance = new ThemeSettings();
    public Context context;

    public static ThemeSettings getInstance() {
        return sInstance;
    }

    public ThemeSettings forContext(Context context) {
        this.context = context;
        return this;
    }

    public boolean isDarkMode() {
        // Masking keeps only the night bits of uiMode.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
