/*
 * A tappable label that, on each tap or on the app's change-wallpaper broadcast, reads the
 * wallpaper_3d list on a background thread, picks the next entry the user may use, downloads its
 * preview and sets it, scaled to the screen, as the home wallpaper. Failures are reported as a
 * broadcast limited to this package.
 */
package launcher.d3d.launcher.wallpaperchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ConfigLoader;
import unnamed.WallpaperHelper;

/**
 * The home-screen widget that changes the wallpaper.
 */
public class WallpaperChangeWidget extends FrameLayout implements View.OnClickListener {
    /**
     * Position in the wallpaper list for the next tap, shared by all taps; it only grows and is
     * taken modulo the list length.
     */
    private int next;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onClick(WallpaperChangeWidget.this);
        }
    };

    public WallpaperChangeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TextView label = new TextView(context);
        label.setText(R.string.wallpaper_change);
        label.setGravity(Gravity.CENTER);
        addView(label);
        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered while attached and unregistered on detach, so the two calls stay paired;
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        getContext().registerReceiver(receiver, new IntentFilter("action_handle_click_change_wallpaper"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(receiver);
    }

    /**
     * Sets the next wallpaper of the 3D wallpaper store's list (prime ones only for a prime user)
     * as the home screen's wallpaper.
     */
    @Override
    public void onClick(View v) {
        final Context context = getContext();
        new Thread(() -> {
            // The failure action follows progress: until the list is read, any exception reports
            // the network failure; after that, the action failure.
            String failure = "pie.launcher.d3d.CHANGE_WALLPAPER_FAILED_NETWORK";
            try {
                final JSONArray list = new JSONObject(ConfigLoader.loadConfigJson(new Bundle())).getJSONArray("wallpaper_3d");
                failure = "pie.launcher.d3d.CHANGE_WALLPAPER_FAILED_ACTION";
                JSONObject item = null;
                // Locked on the widget so overlapping threads advance next one at a time.
                synchronized (WallpaperChangeWidget.this) {
                    // At most one full pass: with 3 entries and next = 4 it tries indexes 1, 2, 0,
                    // skipping prime-tagged entries for a non-prime user; if none fits, item stays
                    // null and the next step throws into the catch.
                    for (int i = 0; i < list.length() && item == null; i++) {
                        item = list.getJSONObject(next++ % list.length());
                        if (item.optInt("prime_tag", 0) > 0 && !OsUtil.isPrimeUser(context)) {
                            item = null;
                        }
                    }
                }
                final Bitmap bitmap;
                try (InputStream in = new URL(item.getString("wallpaper_preview")).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                final PointF size = WallpaperHelper.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                WallpaperHelper.setHomeWallpaper(context, WallpaperHelper.scaleToScreen(bitmap, size), size);
            } catch (Exception e) {
                context.sendBroadcast(new Intent(failure).setPackage(context.getPackageName()));
            }
        }).start();
    }
}
