package launcher.d3d.launcher;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's home activity. It listens for the broadcast that tells the app's activities
 * to close, and on any such broadcast retires the spare home entry once this app is the default
 * home.
 */
public class BaseActivity extends FragmentActivity {
    private Launcher$58 mHomeReceiver;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHomeReceiver = new Launcher$58(this, 1);
        registerReceiver(mHomeReceiver, new IntentFilter("launcher.d3d.launcher.broadcast.action_b_launcher"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mHomeReceiver);
    }
}
