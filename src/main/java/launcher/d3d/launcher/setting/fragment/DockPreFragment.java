/*
 * Builds the dock settings screen from preference_dock and, when pref_dock_bg exists, attaches a
 * DockBgClickListener with code 4 to it.
 */
package launcher.d3d.launcher.setting.fragment;

import android.os.Bundle;

import androidx.preference.Preference;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.pref.CheckBoxPreference;

import unnamed.DockBgClickListener;

public class DockPreFragment extends SettingPreFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference_dock);

		Preference pref_dock_bg = findPreference("pref_dock_bg");
		if (pref_dock_bg != null) {
			pref_dock_bg.setOnPreferenceClickListener(new DockBgClickListener(this,4));
		}

		CheckBoxPreference pref_add_allapp =(CheckBoxPreference)findPreference("pref_add_allapp");

	}

}
