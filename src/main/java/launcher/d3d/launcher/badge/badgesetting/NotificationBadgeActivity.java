package launcher.d3d.launcher.badge.badgesetting;

import android.os.Bundle;

import com.liblauncher.ToolbarActivity;

import launcher.d3d.launcher.R;

/**
 * The notification counter (badge) screen.
 */
public class NotificationBadgeActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle(R.string.notification_counter_title);
    }
}
