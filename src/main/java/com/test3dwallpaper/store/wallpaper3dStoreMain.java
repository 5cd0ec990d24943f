package com.test3dwallpaper.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.prime.PrimeActivity;

import unnamed.DialogHolder;
import unnamed.TaskRunnable;
import unnamed.WallpaperItem;
import unnamed.WallpaperSetTask;

/**
 * The 3D wallpaper store screen.
 */
public class wallpaper3dStoreMain extends Activity {
    public static void launch(Context context, boolean isPrime) {
        Intent intent = new Intent(context, wallpaper3dStoreMain.class);
        intent.putExtra("is_prime", isPrime);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.wallpaper3d_store_title);
        // the Launcher hands on whether the user has prime
        isPrime |= getIntent().getBooleanExtra("is_prime", false);
        final LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        final ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        holder = new DialogHolder();
        holder.dialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).show();
        handler = new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                // what=2 (an empty list) is left to the time-out, which toasts
                if (msg.what == 1) {
                    removeCallbacksAndMessages(null);
                    dismissLoading(wallpaper3dStoreMain.this);
                    for (WallpaperItem item : (ArrayList<WallpaperItem>) ((WallpaperSetTask) loadTask).holder) {
                        addItem(list, item);
                    }
                }
            }
        };
        new TaskRunnable(this, -1).run();
    }

    /** A store closed before its list came stops the load, its time-out and its loading dialog. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        loadTask.cancel(true);
        dismissLoading(this);
    }

    /**
     * The wallpaper's name and preview; a tap opens its preview screen, or PrimeActivity for a
     * prime wallpaper while the user has no prime.
     */
    private void addItem(LinearLayout list, final WallpaperItem item) {
        final TextView name = new TextView(this);
        name.setText(item.name);
        list.addView(name);
        final ImageView preview = new ImageView(this);
        list.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 2);
        Glide.with(this).load(item.previewUrl).centerCrop().into(preview);
        preview.setOnClickListener(v -> {
            if (item.isPrime && !isPrime) {
                PrimeActivity.start(this);
            } else {
                startActivity(new Intent(this, WallpaperSetActivity.class).putExtra("preview_url", item.previewUrl));
            }
        });
    }

    /** True once the user has prime (set by the billing code). */
    public static boolean isPrime;

    public android.os.Handler handler;
    public android.os.AsyncTask loadTask;
    public unnamed.DialogHolder holder;

    public static void dismissLoading(wallpaper3dStoreMain storeMain) {
        ((android.app.Dialog) storeMain.holder.dialog).dismiss();
    }

    /**
     * Keeps the store's wallpaper list for the next start.
     */
    public static void saveConfig(Context context, String json) {
        context.getSharedPreferences("wallpaper3d_store", MODE_PRIVATE).edit().putString("config_json", json).apply();
    }
}
