/*
 * Loads the full-screen display preference screen and, when the fragment is attached to an
 * activity, shows a long accessibility toast every time it is created.
 */
package launcher.d3d.launcher.setting.fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import launcher.d3d.launcher.R;

public class FullScreenDisplayFragment extends SettingPreFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_full_screen_display);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, R.string.accessibility_disable_toast,
                    Toast.LENGTH_LONG).show();
        }
    }
}
