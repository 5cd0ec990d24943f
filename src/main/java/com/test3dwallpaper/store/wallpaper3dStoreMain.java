package com.test3dwallpaper.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import launcher.d3d.launcher.R;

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
