/*
 * Shows the sidebar settings by inflating preference_sidebar when created; everything else comes
 * from SettingPreFragment.
 */
package launcher.d3d.launcher.setting.fragment;

import android.os.Bundle;

import launcher.d3d.launcher.R;

public class SidebarPreFragment extends SettingPreFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_sidebar);
    }
}
