package launcher.d3d.launcher.setting;

import android.app.Activity;

/**
 * Chooses the look of the search bar widget.
 */
public class SearchStyleActivity extends Activity {
}
