/*
 * Builds the theme settings screen from R.xml.preference_theme and attaches click and change
 * listeners to each preference it finds, skipping any key the XML lacks. Click handlers open other
 * activities, the store, or a font scan dialog that a Handler keeps updated. Change handlers write
 * the drawer colour keys, tie the dark icon switch to the transparent bar switch, and gate the
 * rotation switch on system write permission. A content observer on accelerometer_rotation is
 * registered in onCreate and unregistered in onDestroy. setStat writes the system rotation
 * settings directly, so the rotation listener calls it only after canWriteSystemPermission has
 * returned true.
 */
package launcher.d3d.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.dynamicui.ExtractionUtils;
import launcher.d3d.launcher.eyeprotect.EyeProtectionActivity;
import launcher.d3d.launcher.fontdata.UserFonts;
import launcher.d3d.launcher.iconshape.IconShapeSettingActivity;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.setting.pref.FontListPreference;
import launcher.d3d.launcher.setting.pref.IconListPreference;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.util.UIUtils;

import pl.droidsonroids.gif.i;

import unnamed.LauncherInit;
import unnamed.WriteSettingsClickListener;

public class ThemePreFragment extends SettingPreFragment {
    /**
     * Found in onCreate and enabled only when the drawer style is the horizontal one.
     */
    IconListPreference pref_drawer_grid;
    Preference pref_scan_font;
    /**
     * Kept as a field so the scan handler can call resetArrayList on it after a saved scan.
     */
    FontListPreference pref_select_font;
    /**
     * Read by the rotation listener to compare the old checked state with the new value.
     */
    TwoStatePreference rotationPref;
    TwoStatePreference transparentBarPref;
    /**
     * The transparent bar listener uses this switch, so that listener is attached only when both
     * switches exist.
     */
    TwoStatePreference darkIconsPref;
    /**
     * Watches the system auto-rotate setting. onDestroy nulls it after unregistering, so its null
     * check skips a second unregister.
     */
    private ContentObserver autoRotateObserver = new ContentObserver(new Handler()) {
    };

    /**
     * Reports whether system settings may be written right now. When they may not, it shows a
     * rounded dialog whose Allow button is handled by WriteSettingsClickListener. The result
     * reflects the state at call time, so a toggle made while access is missing returns false even
     * if the user grants access from the dialog. Below API 23 no runtime check is made here and
     * true is returned.
     */
    public static boolean canWriteSystemPermission(FragmentActivity fragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite = Settings.System.canWrite(fragmentActivity);
            if (!canWrite) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragmentActivity, OsUtil.getMaterialDialogTheme(fragmentActivity));
                builder.setMessage(R.string.allow_rotation_message_pie);
                builder.setPositiveButton("Allow", new WriteSettingsClickListener(fragmentActivity, 2)).setNegativeButton("Cancel", null);
                Drawable background = builder.getBackground();
                // The corner radius is 20dp converted with the system density; for example,
                // density 3.0 gives 60 pixels, and the int cast drops any fraction.
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize((int) (20.0f * Resources.getSystem().getDisplayMetrics().density));
                }
                builder.show();
            }
            return canWrite;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_theme);
        // notifyForDescendants is true, so changes under this setting's URI also reach the
        // observer; the matching unregister is in onDestroy.
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, autoRotateObserver);
        // Captured as final so the anonymous listeners below can use it.
        final Context context = getContext();
        Preference findPreference = findPreference("pref_icon_shape");
        if (findPreference != null) {
            findPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    Context context2 = ThemePreFragment.this.getActivity();
                    Intent intent = new Intent(context2,IconShapeSettingActivity.class);
                    // NEW_TASK lets the start succeed from any context. Returning false leaves the
                    // preference's own default click handling in place.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context2.startActivity(intent);
                    return false;
                }
            });
        }
        Preference findPreference2 = findPreference("pref_eye_protection");
        if (findPreference2 != null) {
            findPreference2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    Context context2 = ThemePreFragment.this.getContext();
                    context2.startActivity(new Intent(context2, EyeProtectionActivity.class));
                    return false;
                }
            });
        }
        // Each branch below writes the drawer colour twice: a style string under
        // pref_drawer_bg_color_style through LauncherInit, and an int colour under ui_drawer_color
        // passed to i.putInt.
        TwoStatePreference twoStatePreference = (TwoStatePreference) findPreference("pref_auto_change_background_color");
        if (twoStatePreference != null) {
            twoStatePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    // Switching off needs no work; only switching on recomputes the drawer colour
                    // from the wallpaper.
                    if (!((Boolean) obj).booleanValue()) {
                        return true;
                    }
                    PreferenceManager.getDefaultSharedPreferences(context).edit();
                    // Only a super light palette gives Light with #6d6e71. A null palette, a super
                    // dark palette, or one that is neither all give Dark with #DFffffff.
                    // isSuperLight is tested first, so a palette that passes both tests takes the
                    // Light branch.
                    Palette wallpaperPalette = UIUtils.getWallpaperPalette();
                    if (wallpaperPalette != null) {
                        if (ExtractionUtils.isSuperLight(wallpaperPalette)) {
                            LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "pref_drawer_bg_color_style", "Light");
                            i.putInt(ThemePreFragment.this.getActivity(), Color.parseColor("#6d6e71"), "ui_drawer_color");
                        } else if (ExtractionUtils.isSuperDark(wallpaperPalette)) {
                            LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "pref_drawer_bg_color_style", "Dark");
                            i.putInt(ThemePreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        } else {
                            LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "pref_drawer_bg_color_style", "Dark");
                            i.putInt(ThemePreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        }
                    } else {
                        LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "pref_drawer_bg_color_style", "Dark");
                        i.putInt(ThemePreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                    }
                    return true;
                }
            });
        }
        IconListPreference iconListPreference = (IconListPreference) findPreference("pref_desktop_color");
        if (iconListPreference != null) {
            iconListPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit();
                    String str = (String) obj;
                    int hashCode = str.hashCode();
                    // Only "Auto" resets the drawer colour; "Dark" and "Light" leave it as it is
                    if (hashCode != 2052559) {
                        if (hashCode != 2122646) {
                            if (hashCode == 73417974) {
                                str.equals("Light");
                            }
                        } else {
                            str.equals("Dark");
                        }
                    } else if (str.equals("Auto")) {
                        LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "pref_drawer_bg_color_style", "Dark");
                        i.putInt(ThemePreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                    }
                    return true;
                }
            });
        }
        // Both switches are looked up before the listener is attached because its body
        // dereferences darkIconsPref.
        transparentBarPref = (TwoStatePreference) findPreference("pref_desktop_transparent_notification_bar");
        darkIconsPref = (TwoStatePreference) findPreference("pref_desktop_dark_icons");
        Preference preference = transparentBarPref;
        if (!(preference == null || darkIconsPref == null)) {
            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    // Turning the transparent bar off also unchecks dark icons; turning it on
                    // leaves them as they were.
                    if (!((Boolean) obj).booleanValue()) {
                        darkIconsPref.setChecked(false);
                    }
                    return true;
                }
            });
        }
        Preference findPreference3 = findPreference("pref_icon_theme");
        if (findPreference3 != null) {
            findPreference3.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    // Both store entries open the same activity with different arguments.
                    // Returning true marks the click as handled.
                    KKStoreTabHostActivity.launch(ThemePreFragment.this.getActivity(), -1, "THEME");
                    return true;
                }
            });
        }
        Preference findPreference4 = findPreference("pref_icon_packs");
        if (findPreference4 != null) {
            findPreference4.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    KKStoreTabHostActivity.launch(ThemePreFragment.this.getActivity(), 1, "MINE");
                    return true;
                }
            });
        }
        // The grid row is enabled only when the stored drawer style equals the horizontal value
        // string. Otherwise it is disabled and its summary says why. The enabled branch sets no
        // summary, so the one from the XML stays.
        String prefDrawerStyle = i.getPrefDrawerStyle(getActivity());
        this.pref_drawer_grid = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (this.pref_drawer_grid != null) {
            if (TextUtils.equals(prefDrawerStyle, getString(R.string.drawer_style_value_horizontal))) {
                this.pref_drawer_grid.setEnabled(true);
            } else {
                this.pref_drawer_grid.setEnabled(false);
                this.pref_drawer_grid.setSummary(R.string.only_for_horizontal_drawer);
            }
        }
        pref_scan_font = findPreference("pref_theme_scan_font");
        pref_select_font = (FontListPreference) findPreference("pref_theme_select_font");
        Preference preference2 = pref_scan_font;
        if (preference2 != null) {
            // The summary's format argument is filled with the fixed text 3d_launcher.
            preference2.setSummary(getResources().getString(R.string.pref_scan_font_summary, new Object[]{"3d_launcher"}));
            pref_scan_font.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    final View inflate = ThemePreFragment.this.getActivity().getLayoutInflater().inflate(R.layout.theme_scan_font_dialog, null);
                    final TextView textView = (TextView) inflate.findViewById(R.id.theme_scan_font_pakge);
                    final TextView textView2 = (TextView) inflate.findViewById(R.id.theme_scan_font_count);
                    // The count line starts at zero until the first scan message arrives.
                    textView2.setText(ThemePreFragment.this.getString(R.string.pref_scan_font_count, new Object[]{0}));
                    final UserFonts GetInstance = UserFonts.GetInstance();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ThemePreFragment.this.getActivity(), OsUtil.getMaterialDialogTheme(ThemePreFragment.this.getActivity()));
                    // Dismissing the dialog, whether the user does it or the handler below does,
                    // tells UserFonts to stop scanning.
                    builder.setTitle(R.string.pref_scan_font_title).setView(inflate).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialogInterface) {
                            GetInstance.StopScaning();
                            dialogInterface.dismiss();
                        }
                    });
                    Drawable background = builder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize((int) (20.0f * Resources.getSystem().getDisplayMetrics().density));
                    }
                    final AlertDialog show = builder.show();
                    // The Handler is created on the thread running the click, which is the main
                    // thread, so handleMessage can update the dialog views. arg1 selects the
                    // update: 1 shows the package name being scanned, 2 shows the running package
                    // count, and 3 with isSave set reloads the font list and closes the dialog. A
                    // 3 without isSave, or any other value, does nothing.
                    GetInstance.ScanAvailablePkg(ThemePreFragment.this.getActivity(), new Handler() {
                        @Override
                        public final void handleMessage(Message message) {
                            super.handleMessage(message);
                            UserFonts.WorkerArgs workerArgs = (UserFonts.WorkerArgs) message.obj;
                            int i = message.arg1;
                            if (i != 1) {
                                if (i != 2) {
                                    if (i == 3 && workerArgs.isSave) {
                                        if (ThemePreFragment.this.pref_select_font != null) {
                                            ThemePreFragment.this.pref_select_font.resetArrayList();
                                        }
                                        show.dismiss();
                                    }
                                } else if (ThemePreFragment.this.isAdded()) {
                                    textView2.setText(ThemePreFragment.this.getResources().getString(R.string.pref_scan_font_count, new Object[]{workerArgs.PkgCount}));
                                }
                            } else {
                                textView.setText(workerArgs.PkgName);
                            }
                        }
                    });
                    // Returning false leaves the preference's default click handling in place
                    // after the dialog opens.
                    return false;
                }
            });
        }
        this.rotationPref = (TwoStatePreference) findPreference("pref_allowRotation");
        TwoStatePreference twoStatePreference2 = this.rotationPref;
        if (twoStatePreference2 != null) {
            twoStatePreference2.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    // Without write permission the change is rejected, so the switch keeps its old
                    // state while the permission dialog may be showing.
                    if (!ThemePreFragment.canWriteSystemPermission(ThemePreFragment.this.getActivity())) {
                        return false;
                    }
                    if (((Boolean) obj).booleanValue()) {
                        // The listener runs before the new value is stored, so isChecked still
                        // gives the old state and setStat is called only on a real change; for
                        // example, unchecked to checked calls setStat(1).
                        if (!ThemePreFragment.this.rotationPref.isChecked()) {
                            ThemePreFragment.this.setStat(1);
                        }
                    } else if (ThemePreFragment.this.rotationPref.isChecked()) {
                        ThemePreFragment.this.setStat(0);
                    }
                    return true;
                }
            });
        }
        Preference findPreference5 = findPreference("pref_desktop_hide_notification_bar");
        // The activity null check keeps a detached fragment from passing a null activity to the
        // helper.
        if (findPreference5 != null && getActivity() != null) {
            SettingsActivity.setupPrimePreferenceClick(getActivity(), findPreference5);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering keeps a repeated onDestroy from unregistering the
        // observer twice.
        if (this.autoRotateObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(this.autoRotateObserver);
            this.autoRotateObserver = null;
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // The custom list preferences open their own dialogs with a null argument instead of the
        // default preference dialog.
        if (preference instanceof FontListPreference) {
            ((FontListPreference) preference).showDialog(null);
        } else if (preference instanceof IconListPreference) {
            ((IconListPreference) preference).showDialog(null);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /**
     * Writes the rotation system settings: only 1 turns auto-rotate on, and any other value turns
     * it off. When turning it on, user_rotation is first set to the display's current rotation
     * constant, for example 1 when the screen is at Surface.ROTATION_90.
     */
    public final void setStat(int state) {
        if (state == 1) {
            Settings.System.putInt(getContext().getContentResolver(), "user_rotation", ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation());
        }
        if (state == 1) {
            Settings.System.putInt(getContext().getContentResolver(), "accelerometer_rotation", 1);
        } else {
            Settings.System.putInt(getContext().getContentResolver(), "accelerometer_rotation", 0);
        }
    }
}
