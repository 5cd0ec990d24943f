/*
 * Finds installed packages whose assets hold font files and remembers them, and loads the font the
 * theme settings chose. ScanAvailablePkg walks every installed package on its own thread, reports
 * each step to the caller's Handler through send, and on a full pass stores the matches under
 * KEY_FONT_PACKAGES, which getFontPackages splits back into a list. StopScaning sets a flag that
 * the worker reads before each package, so a stopped scan ends early and stores nothing.
 * getTypefaceFromPref and getTypefaceStyleFromPref read a separate preference and need no scan.
 */
package launcher.d3d.launcher.fontdata;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Font packages: installed apps that carry .ttf or .otf files in their assets' "fonts" folder.
 * A scan reports to its handler with arg1 1 (package being looked at), 2 (fonts found so far) and
 * 3 (done; isSave once the list is stored).
 */
public final class UserFonts {
    /**
     * The stored value is the package names joined by ';', for example "a.fonts;b.fonts".
     */
    private static final String KEY_FONT_PACKAGES = "pref_font_packages";
    /**
     * Created by the first GetInstance call and kept in this static field from then on.
     */
    private static UserFonts sInstance;
    /**
     * Volatile because StopScaning runs on the caller's thread while the scan thread reads the
     * flag.
     */
    private volatile boolean mStop;

    /**
     * Payload of every scan message: PkgCount is the number of font packages found at the time of
     * sending, and PkgName is null in the final message.
     */
    public static final class WorkerArgs {
        public boolean isSave;
        public int PkgCount;
        public String PkgName;
    }

    public static UserFonts GetInstance() {
        if (sInstance == null) {
            sInstance = new UserFonts();
        }
        return sInstance;
    }

    public static List<String> getFontPackages(Context context) {
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_FONT_PACKAGES, "");
        // An empty preference gives a new ArrayList; otherwise Arrays.asList gives a fixed-size
        // list, so callers cannot add to it. For example, "a;b" gives [a, b].
        return TextUtils.isEmpty(saved) ? new ArrayList<String>() : Arrays.asList(saved.split(";"));
    }

    public void StopScaning() {
        mStop = true;
    }

    public void ScanAvailablePkg(Activity activity, final Handler handler) {
        // The flag is cleared first, so a stop from an earlier scan does not end this one at once.
        mStop = false;
        // The worker keeps the application context, not the activity.
        final Context context = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> found = new ArrayList<>();
                for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                    if (mStop) {
                        break;
                    }
                    // Sent before the check, so the count does not yet include this package.
                    send(handler, 1, info.packageName, found.size(), false);
                    if (hasFonts(context, info.packageName)) {
                        found.add(info.packageName);
                        send(handler, 2, info.packageName, found.size(), false);
                    }
                }
                // A stopped scan leaves the list stored by an earlier full scan in place.
                if (!mStop) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_FONT_PACKAGES, TextUtils.join(";", found)).commit();
                }
                // The final message is sent even after a stop, with isSave false.
                send(handler, 3, null, found.size(), !mStop);
            }
        }).start();
    }

    /**
     * Only file names directly under "fonts" are checked, and endsWith is case-sensitive, so
     * ".TTF" does not match. Any exception, such as a package that cannot be opened, counts as
     * having no fonts.
     */
    private static boolean hasFonts(Context context, String packageName) {
        try {
            String[] files = context.createPackageContext(packageName, 0).getAssets().list("fonts");
            if (files != null) {
                for (String file : files) {
                    if (file.endsWith(".ttf") || file.endsWith(".otf")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // not readable: no fonts
        }
        return false;
    }

    /**
     * Called on the scan thread; the Handler delivers each message on its own looper's thread.
     */
    private static void send(Handler handler, int what, String pkgName, int count, boolean isSave) {
        WorkerArgs args = new WorkerArgs();
        args.PkgName = pkgName;
        args.PkgCount = count;
        args.isSave = isSave;
        Message message = handler.obtainMessage();
        message.arg1 = what;
        message.obj = args;
        handler.sendMessage(message);
    }

    /**
     * The font chosen in the theme settings (the first font file of the package saved under
     * pref_theme_select_font), or null for the default font.
     */
    public static Typeface getTypefaceFromPref(Context context) {
        String pkg = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_select_font", "");
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }
        try {
            Context fontContext = context.createPackageContext(pkg, 0);
            for (String file : fontContext.getAssets().list("fonts")) {
                if (file.endsWith(".ttf") || file.endsWith(".otf")) {
                    // Takes the first matching file in the order the asset listing returns.
                    return Typeface.createFromAsset(fontContext.getAssets(), "fonts/" + file);
                }
            }
        } catch (Exception e) {
            // the font app is gone: default font
        }
        return null;
    }

    /**
     * The style of the chosen font, normal for the default font.
     */
    public static int getTypefaceStyleFromPref(Context context) {
        // Loads the font again on every call, so each call repeats the asset lookup.
        Typeface typeface = getTypefaceFromPref(context);
        return typeface == null ? Typeface.NORMAL : typeface.getStyle();
    }
}
