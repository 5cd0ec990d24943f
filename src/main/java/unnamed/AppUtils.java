/*
 * Static helpers: a connectivity check through the application context, an array-to-list wrapper,
 * the device's Android id wrapped in AdInfo, and a form POST of a Bundle. submitBundle builds the
 * whole encoded body before it opens the connection, then writes, reads the status and
 * disconnects.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import launcher.d3d.launcher.LauncherApplication;

public final class AppUtils {
    public static String advertisingId;

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) LauncherApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so null is checked before
        // isConnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static List asList(Object[] values) {
        // Arrays.asList gives a fixed-size view backed by the array: writes show in both, while
        // add and remove throw.
        return Arrays.asList(values);
    }

    /**
     * The device's id for ads: here the Android id.
     */
    public static AdInfo fetchAdvertisingInfo(Context context) {
        return new AdInfo(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Posts the bundle's values as a form to the url.
     */
    public static void submitBundle(Bundle bundle, String url) throws IOException {
        StringBuilder form = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The ampersand goes before every pair but the first, so keys a=1 and b="x y" encode
            // as a=1&b=x+y.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(bundle.get(key)), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try {
            OutputStream out = connection.getOutputStream();
            try {
                out.write(form.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // getResponseCode sends the request and waits for the reply; the returned code is not
            // kept.
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    public static final class AdInfo {
        public final Object id;

        public AdInfo(Object id) {
            this.id = id;
        }
    }
}
