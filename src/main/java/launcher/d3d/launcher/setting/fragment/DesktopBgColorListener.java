package launcher.d3d.launcher.setting.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.LauncherInit;

public final class DesktopBgColorListener implements Preference.OnPreferenceChangeListener {
    public final DesktopPreFragment$4 host;
    public final Object value;

    public DesktopBgColorListener(DesktopPreFragment$4 host, Object value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The new value obj is ignored. The Integer captured at construction is stored instead,
        // under the drawer colour key. A non-Integer value throws ClassCastException.
        FragmentActivity activity = this.host.this$0.getActivity();
        int intValue = ((Integer) this.value).intValue();
        LauncherInit.getInstance(activity).putInt(intValue, LauncherInit.getPrefName(activity), "pref_drawer_bg_color");
        return true;
    }
}
