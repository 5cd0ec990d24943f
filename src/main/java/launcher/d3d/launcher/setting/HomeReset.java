package launcher.d3d.launcher.setting;

import android.app.Activity;
import android.os.Bundle;

/**
 * A second home screen entry, enabled only while the user is asked to pick the home app: with
 * two home candidates from this app the system shows its chooser again. Picked, it just closes.
 */
public class HomeReset extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
