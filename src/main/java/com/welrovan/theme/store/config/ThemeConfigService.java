package com.welrovan.theme.store.config;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.FileUtil;

/**
 * The theme store's list of themes, kept as the store serves it (JSON with "themes").
 */
public final class ThemeConfigService {
    /** The store's theme list; the host is replaced by the store the setting names. */
    public static final String CONFIG_URL = "https://theme.host.example/constellation_theme/theme_config.json";
    /** The setting that names the store server, e.g. one on this machine. */
    public static final String PREF_STORE_URL = "pref_theme_store_url";
    /** Where the store's list is kept. */
    public static String configPath = FileUtil.getBasePath() + "/.d3dlauncher/theme_config.json";

    public static String readConfig() throws IOException {
        return new String(Files.readAllBytes(new File(configPath).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A store URL of the code on the store the setting names.
     */
    public static String getStoreUrl(Context context, String url) {
        String store = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_STORE_URL, context.getString(R.string.theme_store_url));
        return url.replace(context.getString(R.string.theme_store_url), store).replace(" ", "%20");
    }

    /**
     * Fetches the store's list into configPath.
     */
    public static void downloadConfig(Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getStoreUrl(context, CONFIG_URL)).openConnection();
        File file = new File(configPath);
        file.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }
}
