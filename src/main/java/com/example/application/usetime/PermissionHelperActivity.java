package com.example.application.usetime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import launcher.d3d.launcher.R;

/**
 * Opened when the system's usage-access settings cannot be: tells how to allow usage access.
 */
public class PermissionHelperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText(R.string.use_time_permission_help);
        setContentView(message);
    }
}
