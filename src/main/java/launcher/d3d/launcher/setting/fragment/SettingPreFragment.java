/*
 * Preference screen that marks the launcher for restart whenever any shared preference changes
 * while the screen is in the foreground.
 */
package launcher.d3d.launcher.setting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.Utilities;

public class SettingPreFragment
extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final Context getContext() {
        // Below Marshmallow the host activity is returned instead of the superclass context.
        if (Utilities.ATLEAST_MARSHMALLOW) {
            return super.getContext();
        }
        return this.getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mContext = this.getActivity().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getView();
        // Registering here and unregistering in onPause keeps the listener active only while
        // resumed, so changes made while paused set no flag.
        PreferenceManager.getDefaultSharedPreferences(mContext).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(mContext).unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * A setting changed on this screen: the home screen reads it anew when it is recreated.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every key sets the flag; neither the key nor the preferences argument is inspected.
        Launcher.mNeedRestart = true;
    }
}
