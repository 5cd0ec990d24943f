package launcher.d3d.launcher.setting.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.LauncherInit;

public final class DesktopBgColorListener implements Preference.OnPreferenceChangeListener {
    public final DesktopPreFragment host;
    public final Object value;

    public DesktopBgColorListener(DesktopPreFragment host, Object value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The picked colour is stored under the drawer colour key; value is the style that opened
        // the picker.
        FragmentActivity activity = this.host.getActivity();
        int intValue = ((Integer) obj).intValue();
        LauncherInit.getInstance(activity).putInt(intValue, LauncherInit.getPrefName(activity), "pref_drawer_bg_color");
        return true;
    }
}
