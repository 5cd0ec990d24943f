package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.liblauncher.ToolbarActivity;

import launcher.d3d.launcher.R;

/**
 * The theme store; its tabs ("THEME", "MINE", ...) are not part of this screen.
 */
public class KKStoreTabHostActivity extends ToolbarActivity {
    /** True once the user has prime (set by the billing code). */
    public static boolean isPrime;

    public static void setPrimeUser(boolean prime) {
        isPrime = prime;
    }

    public static void launch(Activity activity, int position, String tab) {
        activity.startActivity(new Intent(activity, KKStoreTabHostActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle(R.string.theme_store_title);
    }
}
