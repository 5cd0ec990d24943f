/*
 * Builds the security and privacy settings screen from XML and wires listeners that tie together
 * the hidden-apps list, the hidden-app lock, fingerprint unlock, the unlock pattern, an app
 * selection and a two-finger gesture switch. The lock and fingerprint switches are held in fields
 * because their listeners reach across: turning the lock off unchecks fingerprint unlock, and
 * turning fingerprint unlock on is refused when none are enrolled. Selecting apps is a round trip:
 * the click starts the chooser with request 68, and onActivityResult stores the picks. The first
 * arrival from the hide-app screen pre-checks the lock settings once.
 */
package launcher.d3d.launcher.setting.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.select.activities.ChoseAppsActivity;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.hideapp.HideAppsShowActivity;
import launcher.d3d.launcher.locker.ChooseLockPattern;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.util.FingerprintCore;
import launcher.d3d.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import unnamed.LauncherInit;

public class CommonSecurityAndPrivacyPreferences extends SettingPreFragment {
    private TwoStatePreference pref_common_lock_hidden_app;
    private TwoStatePreference pref_common_unlock_by_fingerprint;

    /**
     * The OK button opens the system Settings main screen in a new task, and any exception from
     * startActivity is ignored. The cancel button has no listener, so it only dismisses the
     * dialog.
     */
    public static void showFingerprintNotEnrolledDialog(CommonSecurityAndPrivacyPreferences pref) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(pref.getContext(), OsUtil.getMaterialDialogTheme(pref.getContext()));
        materialAlertDialogBuilder.setMessage(R.string.fingerprint_recognition_not_enrolled);
        materialAlertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.settings.SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    pref.getContext().startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        materialAlertDialogBuilder.setNegativeButton(R.string.diy_cancel, (DialogInterface.OnClickListener) null);
        materialAlertDialogBuilder.show();
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.pref_common_security_and_privacy_title);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences_common_security);

        Preference hide_app = findPreference("pref_hide_app");
        if (hide_app != null) {
            hide_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    HideAppsShowActivity.startActivity(getActivity());
                    // Returning false leaves the click unconsumed after the activity has been
                    // started.
                    return false;
                }
            });
        }
        pref_common_lock_hidden_app = (TwoStatePreference) findPreference("pref_common_lock_hidden_app");
        pref_common_unlock_by_fingerprint = (TwoStatePreference) findPreference("pref_common_unlock_by_fingerprint");

        Context context = getActivity();
        // Reads the package's default preferences file by its name.
        SharedPreferences hideAppSpref = context.getSharedPreferences(getActivity().getPackageName() + "_preferences", Context.MODE_PRIVATE);
        Bundle arguments = getArguments();
        boolean sForceCheckIsDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
        // All three conditions must hold: the screen was opened with the hide-app argument, the
        // stored flag still has its default of true, and the user is prime.
        if (arguments.getBoolean("is_from_hide_app_activity", false) && hideAppSpref.getBoolean("isFirstFromHideApp", true) && OsUtil.isPrimeUser(getActivity())) {
            // Writes false under the same file name read above, so later visits skip this block.
            LauncherInit.getInstance(getContext()).putBoolean(getActivity().getPackageName() + "_preferences", "isFirstFromHideApp", false);
            if (pref_common_lock_hidden_app != null) {
                pref_common_lock_hidden_app.setChecked(true);
            }
            FingerprintCore fingerprintCore = new FingerprintCore(getContext());
            // Fingerprint unlock is pre-checked only when the hardware is supported and at least
            // one fingerprint is enrolled.
            if (fingerprintCore.isSupport() && fingerprintCore.isHasEnrolledFingerprints() && pref_common_unlock_by_fingerprint != null) {
                pref_common_unlock_by_fingerprint.setChecked(true);
            }
        }
        // Below API 23 (M) the fingerprint switch is removed from the screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && pref_common_unlock_by_fingerprint != null) {
            getPreferenceScreen().removePreference(pref_common_unlock_by_fingerprint);
        }
        if (pref_common_lock_hidden_app != null) {
            pref_common_lock_hidden_app.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object newValue) {
                    boolean isCheck = (Boolean) newValue;
                    // Switching the lock off also unchecks fingerprint unlock. Returning true lets
                    // the lock's own change be saved.
                    if (!isCheck && pref_common_unlock_by_fingerprint != null) {
                        pref_common_unlock_by_fingerprint.setChecked(false);
                    }
                    return true;
                }
            });
        }
        if (pref_common_unlock_by_fingerprint != null) {
            pref_common_unlock_by_fingerprint.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object newValue) {
                    FingerprintCore fingerprintCore = new FingerprintCore(getContext());
                    // Only turning the switch on, on supported hardware with no enrolled
                    // fingerprint, is rejected: the dialog is shown and returning false leaves the
                    // switch unchanged. On unsupported hardware the change is accepted.
                    if ((Boolean) newValue && fingerprintCore.isSupport() && !fingerprintCore.isHasEnrolledFingerprints()) {
                        CommonSecurityAndPrivacyPreferences.showFingerprintNotEnrolledDialog(CommonSecurityAndPrivacyPreferences.this);
                        return false;
                    }
                    return true;
                }
            });
        }
        Preference change_pattern = findPreference("pref_common_change_unlock_pattern");
        if (change_pattern != null) {
            change_pattern.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    ChooseLockPattern.startChooseLockActivity(mContext, 1100, Boolean.FALSE);
                    return true;
                }
            });
        }
        Preference select_app = findPreference("pref_common_select_application");
        if (select_app != null) {
            select_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    String packageName = "launcher.d3d.launcher";
                    String title = getString(R.string.pref_common_select_application_title);
                    // The current selection is read from the default shared preferences and passed
                    // as a ComponentName list to preselect the chooser, and request code 68 links
                    // the result to onActivityResult.
                    ChoseAppsActivity.start(getActivity(),
                            OsUtil.getComponentNameList(PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_common_select_application", "")),
                            packageName, title, 68);
                    return true;
                }
            });
        }
        TwoStatePreference swipe_up_hide_apps = (TwoStatePreference) findPreference("pref_swipe_up_hide_apps");
        if (swipe_up_hide_apps != null) {
            // The switch is checked only when i.getGestureTwoFingersUp returns 1.
            swipe_up_hide_apps.setChecked(i.getGestureTwoFingersUp(mContext) == 1);
            swipe_up_hide_apps.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object newValue) {
                    boolean z = (Boolean) newValue;
                    Context context = mContext;
                    // Stored as the string "1" or "0" under "pref_gesture_two_fingers_up" in the
                    // file that LauncherInit.getPrefName returns.
                    LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "pref_gesture_two_fingers_up", z ? "1" : "0");
                    return true;
                }
            });
        }
        FragmentActivity activity = getActivity();
        // For non-prime users, the lock switch is handed to
        // SettingsActivity.setupPrimePreferenceClick.
        if (activity != null && !OsUtil.isPrimeUser(activity) && pref_common_lock_hidden_app != null) {
            SettingsActivity.setupPrimePreferenceClick(activity, pref_common_lock_hidden_app);
        }
    }

    /**
     * The apps picked for request 68 are stored as "pkg/cls;" each, the form the chooser is
     * preselected from.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for request 68. For example, two picks give
        // "com.a/com.a.Main;com.b/com.b.Home;", and an empty list stores "".
        if (requestCode == 68 && resultCode == Activity.RESULT_OK) {
            StringBuilder apps = new StringBuilder();
            for (ComponentName name : data.<ComponentName>getParcelableArrayListExtra("intent_key_apps")) {
                apps.append(name.flattenToString()).append(";");
            }
            i.putString(mContext, "pref_common_select_application", apps.toString());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pref_common_lock_hidden_app = null;
    }
}
