/*
 * Shows the quick-ball settings from preference_quick_ball and, when attached to an activity,
 * displays a long accessibility_disable_toast message each time the fragment is created.
 */
package launcher.d3d.launcher.setting.fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import launcher.d3d.launcher.R;

public class QuickBallFragment extends SettingPreFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_quick_ball);
        FragmentActivity context = getActivity();
        if(context != null){
            Toast.makeText(context , R.string.accessibility_disable_toast , Toast.LENGTH_LONG).show();
        }
    }
}
