/*
 * Base for settings screens: it sets the host activity's title once the view exists, taking the
 * title from a fragment argument or falling back to the app name. Clicks on preferences that name
 * a fragment are routed to the activity, provided the activity implements the start-fragment
 * callback.
 */
package launcher.d3d.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import launcher.d3d.launcher.R;

public class BasePreferenceFragment extends PreferenceFragmentCompat {
    public Context mContext;

    /**
     * Returns the ":android:show_fragment_title" argument when it is present and non-empty, and
     * otherwise the app name.
     */
    public String getTitle() {
        Bundle arguments = getArguments();
        String title;
        if (arguments != null) {
            title = arguments.getString(":android:show_fragment_title");
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return getString(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null until onCreate runs, and holds whatever getActivity returns at that point.
        mContext = getActivity();
    }

    /**
     * Final and empty, so no preference XML is loaded through this hook.
     */
    @Override
    public final void onCreatePreferences(Bundle bundle, String rootKey) {
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // Only preferences that carry a fragment are handed to the host's callback, whose result
        // becomes this method's result.
        if (preference.getFragment() != null && getActivity() instanceof OnPreferenceStartFragmentCallback) {
            return ((OnPreferenceStartFragmentCallback) getActivity()).onPreferenceStartFragment(this, preference);
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        // The title is set only while an activity is attached; getTitle is overridable, so
        // subclasses choose the text.
        if (activity != null) {
            activity.setTitle(getTitle());
        }
    }
}
