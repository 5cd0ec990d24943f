package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.R;

public final class DialogThemeResolver {

    /**
     * True when the context's theme names its own Material dialog theme, which a builder without
     * a theme then uses.
     */
    public static boolean useDefaultTheme(Context context) {
        return context.getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, new TypedValue(), true);
    }
}
