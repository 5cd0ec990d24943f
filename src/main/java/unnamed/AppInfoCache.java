package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * An installed app as the app pickers list it. entries holds the apps already loaded, if any.
 */
public final class AppInfoCache {
    public static ArrayList entries = new ArrayList();

    public String packageName;
    public String title;
    public Bitmap icon;
    public boolean selected;
    public Intent intent;
    public Bitmap fallbackBitmap;
}
