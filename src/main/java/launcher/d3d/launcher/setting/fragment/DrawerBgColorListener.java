/*
 * Saves the colour chosen in a drawer preference: each change writes the new Integer under
 * pref_drawer_bg_color through LauncherInit, in the preference file named by getPrefName, and then
 * accepts the change.
 */
package launcher.d3d.launcher.setting.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.LauncherInit;

public final class DrawerBgColorListener implements Preference.OnPreferenceChangeListener {
    public final DrawerPreFragment host;

    public DrawerBgColorListener(DrawerPreFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        FragmentActivity activity = this.host.getActivity();
        int intValue = ((Integer) obj).intValue();
        LauncherInit.getInstance(activity).putInt(intValue, LauncherInit.getPrefName(activity), "pref_drawer_bg_color");
        return true;
    }
}
