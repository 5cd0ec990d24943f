/*
 * Builds the launcher's main settings list from preference_headers and wires each entry: some open
 * other screens, some are hidden, retitled or passed to SettingsActivity.replacePrimePreference
 * depending on Utilities build flags and SettingsActivity.isCharge(). The default-launcher switch
 * and onResume share two flags: the change listener calls HomeReset.setDefaultLauncher and raises
 * them, and onResume later re-reads the resolved home activity, syncs the switch and its summary,
 * and may offer one try-again dialog. The security entry starts a lock screen for result, and
 * onActivityResult opens the privacy settings only on success. onCreate also counts visits and
 * prompts for a rating.
 */
package launcher.d3d.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.badge.badgesetting.NotificationBadgeActivity;
import launcher.d3d.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import launcher.d3d.launcher.dialog.TryAgainSetDefaultDesktopDialog$OnButtonClickListener;
import launcher.d3d.launcher.locker.ChooseLockPattern;
import launcher.d3d.launcher.locker.UnlockPatternActivity;
import launcher.d3d.launcher.setting.SettingsActivity;

import com.liblauncher.launcherguide.HomeReset;

import pl.droidsonroids.gif.i;

import unnamed.LauncherInit;

public class LauncherSettingFragment extends SettingPreFragment{

    /**
     * Request code shared by both lock screens started from the security entry, so
     * onActivityResult can match either one's result.
     */
    private static final int REQUEST_ENTER_COMMON_PASSWORD = 1102;

    private TwoStatePreference pref_set_default_launcher;
    /**
     * Starts true so the first onResume always refreshes the default-launcher summary; onResume
     * clears it after refreshing.
     */
    private boolean isUpdataDefaultLauncherSummarry = true;
    /**
     * Set only when the switch was turned on while this app was not the default; onResume uses it
     * to decide whether to show the try-again dialog.
     */
    private boolean isClickSetDefaultDesktopButton = false;

    /**
     * Allows the try-again dialog once per fragment instance: onResume decrements it from 1 to 0
     * after showing it.
     */
    private int showTryAgainNumbers = 1;

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.settings_button_text);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled lock screen, leaves the user on this list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ENTER_COMMON_PASSWORD) {
            Context activity = getActivity();
            activity.startActivity(new Intent(activity , SettingsActivity.class).putExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT, "launcher.d3d.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences"));
        }
    }

    @Override
    public final void onCreate(Bundle bundle){
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_headers);

        final FragmentActivity context = getActivity();
        Preference pref ;
        //set default launcher
        pref = findPreference("pref_set_default_launcher");
        pref_set_default_launcher = (TwoStatePreference) pref;
        if(pref != null) {
            pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    isUpdataDefaultLauncherSummarry = true;
                    // The preference still holds its old value here, so isChecked() is the state
                    // before this change.
                    if((boolean) newValue) {
                        if (!pref_set_default_launcher.isChecked() && !SettingsActivity.isDefaultLauncher(getActivity())) {
                            HomeReset.setDefaultLauncher(getActivity());
                            isUpdataDefaultLauncherSummarry = true;
                            isClickSetDefaultDesktopButton = true;
                        }
                    }else{
                        if (pref_set_default_launcher.isChecked()) {
                            // Turning the switch off while it showed checked also calls
                            // HomeReset.setDefaultLauncher, without raising
                            // isClickSetDefaultDesktopButton.
                            HomeReset.setDefaultLauncher(getActivity());
                        }
                    }
                    // Accepting the change lets the switch move at once; onResume later corrects
                    // it to match the actual home app.
                    return true;
                }
            });
        }

        //rate
        pref = findPreference("pref_rate");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AboutPreFragment.showNoticesPrefDialog(getActivity());
                    // Returning false marks the click as not handled, so androidx's default
                    // handling for the preference still runs.
                    return false;
                }
            });
        }
        /**  for the prime replence ui */
        pref = findPreference("counter");
        if(pref != null) {
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Context ct = getActivity();
                    ct.startActivity(new Intent(ct, NotificationBadgeActivity.class));
                    return false;
                }
            });
            // Outside SettingsActivity, or when isCharge() is true, the counter entry keeps its
            // normal form.
            if (context instanceof SettingsActivity && !((SettingsActivity) context).isCharge()) {
                SettingsActivity.replacePrimePreference(context, pref);
            }
        }
        /**  for the prime replence ui */
        pref = findPreference("quickball");
        if (pref != null) {
            // Quickball is removed unless IS_PIE_LAUNCHER is set; otherwise it is passed to
            // replacePrimePreference regardless of isCharge().
            if (!Utilities.IS_PIE_LAUNCHER) {
                PreferenceGroup group = pref.getParent();
                if (group != null) {
                    group.removePreference(pref);
                }
            } else {
                SettingsActivity.replacePrimePreference(context, pref);
            }
        }
        /**  for the prime replence ui */
        pref = findPreference("fullscreendisplay");
        if (pref != null) {
            if (!Utilities.IS_PIE_LAUNCHER) {
                PreferenceGroup group = pref.getParent();
                if (group != null) {
                    group.removePreference(pref);
                }
            } else {
                SettingsActivity.replacePrimePreference(context, pref);
            }
        }
        /**  for the prime replence ui */
        if (context instanceof SettingsActivity && !((SettingsActivity) context).isCharge()) {
            pref = findPreference("gesture");
            if (pref != null) {
                SettingsActivity.replacePrimePreference(context, pref);
            }
        }
        /** for IS_3D_DROID_LAUNCHER */
        if (!Utilities.IS_3D_DROID_LAUNCHER
                && !Utilities.IS_NOTE_LAUNCHER) {
            pref = findPreference("drawer");
            if (pref != null) {
                PreferenceGroup group = pref.getParent();
                if (group != null) {
                    group.removePreference(pref);
                }
            }
        } else {
            pref = findPreference("desktop");
            if (pref != null) {
                pref.setTitle(R.string.pref_desktop_folder_title);
            }
        }
        //security
        pref = findPreference("pref_common_security_and_privacy");
        if(pref != null){
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
               @Override
               public boolean onPreferenceClick(Preference preference) {
                   String chooseCommonUnlockPattern = i.getCommonChangeUnlockPattern(mContext);
                   // A null or empty string leads to choosing a new pattern; otherwise the
                   // existing pattern must be entered. Either way the result returns through
                   // onActivityResult.
                   if(chooseCommonUnlockPattern == null || chooseCommonUnlockPattern.isEmpty()){
                       ChooseLockPattern.startChooseLockActivity(getActivity() , REQUEST_ENTER_COMMON_PASSWORD , false);
                   } else {
                       UnlockPatternActivity.startUnlockActivity(getActivity() , REQUEST_ENTER_COMMON_PASSWORD);
                   }

                   return false;
               }
            });
        }
        //search
        pref = findPreference("setting_search");
        if(pref != null){
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment fragment = new SearchFragment();
                    transaction.replace(R.id.fragment_container, fragment,null);
                    // Adding to the back stack makes Back return from SearchFragment to this list
                    // instead of leaving the activity.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return false;
                }
            });
        }
        /** this is for prime test flag*/
        Context primeCtx = getActivity();
        try {
            primeCtx.getPackageManager().getPackageInfo("launcher.prime.test", PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            // ignore
        }
        // count the visits and ask for a rating once ten are reached
        SharedPreferences sPrefer = getActivity().getSharedPreferences(getActivity().getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Both reads use the package-name "_preferences" file, which is also what
        // getDefaultSharedPreferences opens.
        int count = sPrefer.getInt("count", 0);
        SharedPreferences pManager = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean value = pManager.getBoolean( "key_already_rate", false);
        // Example: a stored count of 10 with no rating shows the dialog and writes 1; a stored
        // count of 3 writes 4. Once key_already_rate is true, the count keeps growing and no
        // dialog appears.
        if(!value && count >= 10) {
            AboutPreFragment.showNoticesPrefDialog(getActivity());
            count = 0;
        }
        LauncherInit.getInstance(getContext()).putInt(count + 1,
                getActivity().getPackageName() + "_preferences", "count");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on the first resume, after any switch change, or whenever this app is default. That
        // keeps the switch from staying checked after another home app takes over.
        if((isUpdataDefaultLauncherSummarry || SettingsActivity.isDefaultLauncher(getContext()))&& pref_set_default_launcher != null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // Flag 0 returns the default match for the home intent. A package of "android" means
            // no default is set and the system chooser would open.
            ResolveInfo res = mContext.getPackageManager().resolveActivity(intent, 0);
            String defaultLauncher = null;
            if (res == null || res.activityInfo == null) {
                // no default set
                defaultLauncher = null;
            } else if(res.activityInfo.packageName.equals("android")) {
                // resolved to the system chooser
                defaultLauncher = getString(R.string.more_no_default_selected);
            } else {
                // This app's own package maps straight to app_name, so the comparison below marks
                // the switch checked.
                if (TextUtils.equals("launcher.d3d.launcher", res.activityInfo.packageName)) {
                    defaultLauncher = getResources().getString(R.string.app_name);
                } else {
                    // For another home app, the label comes from
                    // SettingsActivity.querySettingsActivity. It matches app_name only if that
                    // helper returns the same text.
                    defaultLauncher =  SettingsActivity.querySettingsActivity(mContext,
                            res.activityInfo.applicationInfo.packageName,
                            res.activityInfo.applicationInfo.className,
                            res.activityInfo.packageName, res.activityInfo.name);
                }
            }
            String defaultName = getResources().getString(R.string.app_name);
            String summarry ;
            // A null defaultLauncher, when no home activity resolves, also takes the unchecked
            // branch.
            if (TextUtils.equals(defaultName,defaultLauncher)) {
                Utilities.setCheckBoxPreferenceCheck(pref_set_default_launcher , true);
                summarry = defaultName;
            } else {
                Utilities.setCheckBoxPreferenceCheck(pref_set_default_launcher , false);
                // The summary invites setting this app, formatted with its name.
                summarry = getResources().getString(R.string.set_as_default_launcher, defaultName);
            }
            pref_set_default_launcher.setSummary(summarry);
            isUpdataDefaultLauncherSummarry = false;
        }
        // Shows the dialog only after a switch-on attempt that still left another home app as
        // default, and only while attempts remain.
        if(showTryAgainNumbers != 0 && isClickSetDefaultDesktopButton && !SettingsActivity.isDefaultLauncher(getContext())){
            final Context context = getContext();
            final TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(context);
            dialog.setOnButtonClickListener(new TryAgainSetDefaultDesktopDialog$OnButtonClickListener() {
                @Override
                public void onButtonClick() {
                    dialog.dismiss();

                    HomeReset.setDefaultLauncher(context);
                    // Raising the flags again makes the next onResume refresh the summary. No
                    // second dialog appears, because showTryAgainNumbers is already 0.
                    isClickSetDefaultDesktopButton = true;
                    isUpdataDefaultLauncherSummarry = true;
                }
            });
            dialog.show();
            // Cleared right after showing so later resumes do not show the dialog again unless the
            // user acts again.
            isClickSetDefaultDesktopButton = false;
            showTryAgainNumbers--;
        }

    }
}
