package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;

public final class ConfigLoader {
    /** The setting that names the 3D wallpaper store's server, e.g. one on this machine. */
    public static final String PREF_STORE_URL = "pref_wallpaper3d_store_url";

    /**
     * The store's wallpaper list (JSON with "config_version" and "wallpaper_3d") from the server
     * the setting names.
     */
    public static String loadConfigJson(Bundle bundle) throws IOException {
        Context context = LauncherApplication.getContext();
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_STORE_URL, context.getString(R.string.wallpaper3d_store_url));
        try (InputStream in = new URL(server + "/wallpaper3d/config.json").openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
