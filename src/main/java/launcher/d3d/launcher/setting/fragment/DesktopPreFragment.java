/*
 * Builds the desktop settings screen from one of two preference XML resources, chosen by launcher
 * build flags, and then attaches listeners that keep related preferences' enabled state and
 * summaries in step and write choices through the LauncherInit helper. The add-icon-to-home toggle
 * depends on whether this app is the default launcher. Turning it on otherwise opens a notice
 * dialog that can start the default-launcher flow, and onResume later reconciles the stored flag
 * with the outcome. The ClickOK and isShowingDialog fields carry state between the dialog
 * callbacks, the change listener and onResume. A granted permission result for request code 21
 * selects the blur wallpaper drawer background.
 */
package launcher.d3d.launcher.setting.fragment;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.liblauncher.launcherguide.HomeReset;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.setting.pref.IconListPreference;
import launcher.d3d.launcher.util.OsUtil;

import android.app.WallpaperManager;

import pl.droidsonroids.gif.i;

import unnamed.DockBgClickListener;
import unnamed.LauncherInit;
import unnamed.LogHelper;
import unnamed.SystemSettingsChecker;

public class DesktopPreFragment extends SettingPreFragment {

    /**
     * Kept as a field so that onRequestPermissionsResult can set its value after a grant arrives,
     * long after onCreate has returned.
     */
    private IconListPreference pref_drawer_bg_color_style;

    /**
     * Looked up in onCreate and read again in onResume to force the checkbox to match
     * default-launcher status.
     */
    TwoStatePreference pref_add_icon_for_new_apps;
    /**
     * Set to true only by the notice dialog's positive button and never reset in this class. Once
     * set, every later onResume that finds this app as default launcher turns the toggle on.
     */
    private boolean ClickOK = false;
    /**
     * True from the moment the notice dialog is built. While it is true, the change listener stops
     * intercepting and accepts the new value. It is cleared on dismiss only if the app is still
     * not the default launcher.
     */
    private boolean isShowingDialog = false;

    /**
     * Both are resolved in onCreate; every putBoolean call passes pref as the preference-file
     * name.
     */
    LauncherInit helper;
    String pref;

    /**
     * Static accessors let the lambdas and dialog callbacks reach the private flags.
     */
    private static boolean isShowingDialog(DesktopPreFragment superSetting) {
        return superSetting.isShowingDialog;
    }

    private static void setClickOK(DesktopPreFragment desktopPreFragment) { desktopPreFragment.ClickOK = true; }

    private static void clearShowingDialog(DesktopPreFragment superSetting) {
        superSetting.isShowingDialog = false;
    }

    @Override
    public String getTitle() {
        // The title depends only on IS_3D_DROID_LAUNCHER. Any exception, such as getResources
        // failing while the fragment is detached, falls back to the superclass title.
        try {
			if (Utilities.IS_3D_DROID_LAUNCHER) {
				return getResources().getString(R.string.pref_desktop_folder_title);
			} else {
				return getResources().getString(R.string.pref_desktop_title);
			}
		} catch (Exception e) {
			return super.getTitle();
		}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = LauncherInit.getInstance(getContext());
        pref = LauncherInit.getPrefName(getContext());
        // Runs before any preferences are added. When the value read for ui_desktop_grid_layout
        // with a null default is empty and isSixInChPhone is true, the desktop_grid_5_4 string is
        // passed under that key.
        if (TextUtils.isEmpty(i.getStringCustomDefault(getActivity(),"ui_desktop_grid_layout", null)) && Utilities.isSixInChPhone(getActivity())){
            i.putString(getActivity(),"ui_desktop_grid_layout",getResources().getString(R.string.desktop_grid_5_4));//ui_desktop_grid_layout
        }

        // Both IS_3D_DROID_LAUNCHER and IS_NOTE_LAUNCHER load the folder variant, so every
        // preference below may be absent from the chosen XML, hence the null checks.
        if (Utilities.IS_3D_DROID_LAUNCHER || Utilities.IS_NOTE_LAUNCHER) {
            addPreferencesFromResource(R.xml.preference_desktop_folder);
        } else {
            addPreferencesFromResource(R.xml.preference_desktop);
        }
        pref_add_icon_for_new_apps = (TwoStatePreference) findPreference("pref_add_icon_to_home");

        IconListPreference ui_desktop_grid_layout = (IconListPreference) findPreference("ui_desktop_grid_layout");
        if (ui_desktop_grid_layout != null) ui_desktop_grid_layout.setDialogTitle(mContext.getString(R.string.desktop_grid));

		Preference pref_search_bar_style = findPreference("pref_search_bar_style");
		if (pref_search_bar_style != null) {
			// DockBgClickListener is also built with code 3 for pref_dock_bg here and with code 4
			// in DockPreFragment.
			pref_search_bar_style.setOnPreferenceClickListener(new DockBgClickListener(this,2));
		}

        pref_add_icon_for_new_apps = (TwoStatePreference) findPreference("pref_add_icon_to_home");
        if (pref_add_icon_for_new_apps != null) {
            // Before Oreo the toggle is shown unchecked and disabled, with a version-specific
            // summary.
            if (!Utilities.ATLEAST_OREO) {
                pref_add_icon_for_new_apps.setSummary(R.string.add_app_to_workspace_8);
                pref_add_icon_for_new_apps.setEnabled(false);
                pref_add_icon_for_new_apps.setChecked(false);
            }
            pref_add_icon_for_new_apps.setOnPreferenceChangeListener((preference, newValue) -> {
                // Turning the toggle on while not the default launcher, with no dialog showing,
                // opens the notice and returns false so the checkbox stays off. Turning it off is
                // never vetoed. If the dialog is already up, the change is accepted.
                if (!SettingsActivity.isDefaultLauncher(getActivity()) && (Boolean) newValue && !isShowingDialog(DesktopPreFragment.this)) {
                    showNoticeDefaultLauncherOnDialog(getContext());
                    return false;
                }

                // Both branches write the new boolean under pref_add_icon_to_home.
                boolean checked = (Boolean) newValue;
                if (checked) {
                    helper.putBoolean(pref, "pref_add_icon_to_home", true);
                } else {
                    helper.putBoolean(pref, "pref_add_icon_to_home", false);
                }
                return true;
            });
        }

        IconListPreference pref_drawer_bottom_pading = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (pref_drawer_bottom_pading != null)
            pref_drawer_bottom_pading.setDialogTitle(mContext.getString(R.string.drawer_portrait_grid));
        // The drawer style is read once. A horizontal style enables ui_drawer_portrait_grid and
        // disables ui_vertical_drawer_column; any other style does the reverse. The disabled
        // preference gets a summary naming the style it needs.
        String str = i.getPrefDrawerStyle(getActivity());
        IconListPreference ui_drawer_portrait_grid = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (ui_drawer_portrait_grid != null) {
            ui_drawer_portrait_grid.setValue(i.getPrefDrawerPortraitGrid(getContext()));
            if (TextUtils.equals(str, getString(R.string.drawer_style_value_horizontal))) {
                ui_drawer_portrait_grid.setEnabled(true);
            } else {
                ui_drawer_portrait_grid.setEnabled(false);
                ui_drawer_portrait_grid.setSummary(R.string.only_for_horizontal_drawer);
            }
        }

        IconListPreference ui_vertical_drawer_column = (IconListPreference) findPreference("ui_vertical_drawer_column");
        if (ui_vertical_drawer_column != null) {
            if (TextUtils.equals(str, getString(R.string.drawer_style_value_horizontal))) {
                ui_vertical_drawer_column.setEnabled(false);
                ui_vertical_drawer_column.setSummary(R.string.only_for_vertical_drawer);
            } else {
                ui_vertical_drawer_column.setEnabled(true);
            }
        }

        IconListPreference ui_drawer_style = (IconListPreference) findPreference("ui_drawer_style");
        if (ui_drawer_style != null) {
            // Repeats the same enable/summary swap as soon as the style changes. The newly enabled
            // preference gets its current value back as its summary, with an empty default for the
            // vertical column. If either preference is missing, the change is rejected.
            ui_drawer_style.setOnPreferenceChangeListener((preferenceChange, newValue) -> {
                if (ui_drawer_portrait_grid != null && ui_vertical_drawer_column != null) {
                    String value = (String) newValue;
                    if (TextUtils.equals(value, getString(R.string.drawer_style_value_horizontal))) {
                        ui_drawer_portrait_grid.setEnabled(true);
                        ui_drawer_portrait_grid.setSummary(i.getPrefDrawerPortraitGrid(getContext()));
                        ui_vertical_drawer_column.setEnabled(false);
                        ui_vertical_drawer_column.setSummary(R.string.only_for_vertical_drawer);
                        return true;
                    }
                    ui_vertical_drawer_column.setEnabled(true);
                    ui_vertical_drawer_column.setSummary(i.getStringCustomDefault(getContext(), "ui_vertical_drawer_column", ""));
                    ui_drawer_portrait_grid.setEnabled(false);
                    ui_drawer_portrait_grid.setSummary(R.string.only_for_horizontal_drawer);
                    return true;
                }
                return false;
            });
        }

        IconListPreference pref_transition_effect = (IconListPreference) findPreference("pref_transition_effect");
        if (pref_transition_effect != null) {
            // A transition change is accepted only when both drawer grid preferences exist. When
            // the host is a SettingsActivity whose isCharge() is false, the preference is handed
            // to replacePrimePreference.
            pref_transition_effect.setOnPreferenceChangeListener((preference, newValue) -> ui_drawer_portrait_grid != null && ui_vertical_drawer_column != null);
            FragmentActivity activity = getActivity();
            if (activity instanceof SettingsActivity&& !((SettingsActivity) activity).isCharge()) {
                SettingsActivity.replacePrimePreference(activity, pref_transition_effect);
            }
        }

        pref_drawer_bg_color_style = (IconListPreference) findPreference("pref_drawer_bg_color_style");
        if (pref_drawer_bg_color_style != null) {
            // Light passes one color constant under ui_drawer_color. Dark, Black, Transparent and
            // an accepted Blur wallpaper all pass a second constant. Each of these returns true;
            // any other value falls through to the color picker.
            pref_drawer_bg_color_style.setOnPreferenceChangeListener((preference, newValue) -> {

                if (TextUtils.equals("Light", (CharSequence) newValue)) {
                    i.putInt(getActivity(), Color.parseColor("#DF000000"), "ui_drawer_color");
                    return true;
                }

                if (TextUtils.equals("Dark", (CharSequence) newValue)) {
                    i.putInt(getActivity(),Color.parseColor("#DFffffff"),"ui_drawer_color");
                    return true;
                }
				
                if (TextUtils.equals("Black", (CharSequence) newValue)) {
                    i.putInt(getActivity(),Color.parseColor("#DFffffff"),"ui_drawer_color");
                    return true;
                }
				
                if (TextUtils.equals("Transparent", (CharSequence) newValue)) {
                    i.putInt(getActivity(),Color.parseColor("#DFffffff"),"ui_drawer_color");
                    return true;
                }

                if (TextUtils.equals("Blur wallpaper", (CharSequence) newValue)) {

					// Blur is refused with a toast when a live wallpaper is set, since
					// getWallpaperInfo is non-null only then.
					WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
					if (wallpaperManager.getWallpaperInfo() != null){
						LogHelper.makeToast(getContext(), Toast.LENGTH_LONG,getContext().getResources().getString(R.string.blur_wallpaper_bg_tip)).show();
						return false;
					}if (Utilities.ATLEAST_OREO_MR1) {
                        if (!SystemSettingsChecker.hasPermission(getActivity())) {
                            return false;
                        }
                        i.putInt(getActivity(),Color.parseColor("#DFffffff"),"ui_drawer_color");
                        return true;
                    }
                    i.putInt(getActivity(),Color.parseColor("#DFffffff"),"ui_drawer_color");
                    return true;
                }

                // For any other value, a picker that is never added to the hierarchy is created.
                // It is seeded from pref_drawer_bg_color in the default shared preferences,
                // falling back to black, and its dialog is shown. The change is accepted at once,
                // and the picked color reaches DesktopBgColorListener along with newValue. The
                // local pref shadows the field of the same name.
                ColorPickerPreference colorPickerPreference = new ColorPickerPreference(getActivity());
                colorPickerPreference.setKey("pref_drawer_bg_color");
                colorPickerPreference.alphaSliderEnabled = true;
                colorPickerPreference.hexValueEnabled = true;
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                colorPickerPreference.onColorChanged(pref.getInt("pref_drawer_bg_color",Color.BLACK));
                colorPickerPreference.showPickerDialog();
                colorPickerPreference.setOnPreferenceChangeListener(new DesktopBgColorListener(this,newValue));
                return true;
            });
        }

        IconListPreference mPrefDrawerAnim = (IconListPreference)findPreference("pref_drawer_anim_type");
        PreferenceCategory cat_drawer_other = (PreferenceCategory) findPreference("pref_drawer_category");
        // The drawer animation choice is kept only for IS_3D_LAUNCHER or IS_3D_EFFECT_LAUNCHER
        // builds. Removal needs both the preference and its category to exist.
        if (mPrefDrawerAnim !=null && cat_drawer_other != null && !Utilities.IS_3D_LAUNCHER && !Utilities.IS_3D_EFFECT_LAUNCHER) {
            cat_drawer_other.removePreference(mPrefDrawerAnim);
        }

        TwoStatePreference pref_enable_recent_apps_section = (TwoStatePreference) findPreference("pref_enable_recent_apps_section");
        if (pref_enable_recent_apps_section != null) {
            SettingsActivity.setupPrimePreferenceClick(getContext(),pref_enable_recent_apps_section);
        }

	    IconListPreference pref_folder_preview = (IconListPreference)findPreference("pref_folder_preview");
	    if (pref_folder_preview !=null){
			// Only Circle and Square are also passed to i.putString under the same key. Every
			// value is accepted.
			pref_folder_preview.setOnPreferenceChangeListener((preferenceChange, newValue) -> {
				if (TextUtils.equals("Circle", (CharSequence) newValue)) {
					i.putString(getActivity(),"pref_folder_preview","Circle");
				}else if(TextUtils.equals("Square", (CharSequence) newValue)){
					i.putString(getActivity(),"pref_folder_preview","Square");
				}
				return true;
			});
		}

		Preference pref_dock_bg = findPreference("pref_dock_bg");
		if (pref_dock_bg != null) {
			pref_dock_bg.setOnPreferenceClickListener(new DockBgClickListener(this,3));
		}
    }


    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
		// IconListPreference opens its own dialog instead of the library's dialog fragment.
		if (preference instanceof IconListPreference) {
			((IconListPreference) preference).showDialog(null);
		} else {
			super.onDisplayPreferenceDialog(preference);
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 21 is handled. It needs a non-empty result whose first entry is
        // granted; a denial changes nothing.
        if (requestCode == 21) {
            if ((grantResults.length > 0) && (PERMISSION_GRANTED == grantResults[0])) {
                if (pref_drawer_bg_color_style != null) {
                    // Mirrors the accepted Blur wallpaper branch of the style listener: it sets
                    // the list value and passes the same color constant.
                    pref_drawer_bg_color_style.setValue("Blur wallpaper");
                    i.putInt(getActivity(),Color.parseColor("#DFffffff"),"ui_drawer_color");
                }
            }
        }
    }

    public void onResume() {
        super.onResume();
		// Default-launcher status is checked once per resume and applied in order. A positive
		// dialog tap followed by becoming default turns the toggle on; not being default turns it
		// off and writes false.
		boolean isDefaultLauncher = SettingsActivity.isDefaultLauncher(getActivity());
		// Enable add app to home checkbox if user has clicked set as default launcher
		if (ClickOK && isDefaultLauncher) {
			helper.putBoolean(pref, "pref_add_icon_to_home", true);
			pref_add_icon_for_new_apps.setChecked(true);
		}
		// Disable checkbox if user has not set as default launcher
		if (!isDefaultLauncher) {
			helper.putBoolean(pref, "pref_add_icon_to_home", false);
			pref_add_icon_for_new_apps.setChecked(false);
		}
		// Uncheck add app to home if it is still checked while not the default launcher
		if (pref_add_icon_for_new_apps != null && pref_add_icon_for_new_apps.isChecked() && (!isDefaultLauncher)) {
			helper.putBoolean(pref, "pref_add_icon_to_home", false);
			pref_add_icon_for_new_apps.setChecked(false);
		}
    }

    /**
     * Sets isShowingDialog before building, so a second change event cannot open another dialog.
     * Three device brands, matched case-sensitively, get their own message; all others get the
     * generic one.
     */
    private void showNoticeDefaultLauncherOnDialog(Context context) {
        isShowingDialog = true;
        MaterialAlertDialogBuilder alertDialog =  new MaterialAlertDialogBuilder(getContext(), OsUtil.getMaterialDialogTheme(context));
        alertDialog.setTitle(R.string.pref_set_default_launcher_title);
        if (Build.BRAND.equals("Xiaomi")) {
            alertDialog.setMessage(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg_add_app);
        } else if (Build.BRAND.equals("Meizu")) {
            alertDialog.setMessage(R.string.pref_set_default_launcher_dialog_on_meizu_msg_add_app);
        } else if (Build.BRAND.equals("HONOR")){
            alertDialog.setMessage(R.string.pref_set_default_launcher_dialog_on_honor_msg_add_app);
        }else {
            alertDialog.setMessage(R.string.pref_set_default_launcher_dialog_on_msg_add_app);
        }
        // The click lambda's int parameter is named i and shadows the imported class i inside this
        // block. ClickOK is set before the launcher flow starts so onResume can act on the result.
        alertDialog.setPositiveButton(R.string.pref_set_default_launcher_title, (dialogInterface, i) -> {
            setClickOK(this);
            dialogInterface.dismiss();
            try {
                HomeReset.setDefaultLauncher(getActivity());
            } catch (Exception e) {
                // If setDefaultLauncher throws, only one brand, compared case-insensitively, gets
                // an instructions dialog; on other devices the exception is dropped silently.
                if (Build.BRAND.equalsIgnoreCase("vivo")) {
                    MaterialAlertDialogBuilder vivoDialog = new MaterialAlertDialogBuilder(context, OsUtil.getMaterialDialogTheme(context));
                    vivoDialog.setTitle(R.string.vivo_set_default_launcher_title);
                    vivoDialog.setMessage(R.string.vivo_set_default_launcher_content_add_app);
                    vivoDialog.setPositiveButton(R.string.vivo_set_default_launcher_button, (dialog, which) -> dialog.dismiss()).show();
                }
            }
        }).setOnDismissListener(dialogInterface -> {
            // If the app became default, isShowingDialog stays true, so later enabling bypasses
            // this dialog.
            if (!SettingsActivity.isDefaultLauncher(getActivity())) {
                helper.putBoolean(pref, "pref_add_icon_to_home", false);
                clearShowingDialog(DesktopPreFragment.this);
            }
        });

        // Corner radius is 20 scaled by system display density; for example, density 2.75 gives 55
        // pixels after the int cast.
        Drawable bd = alertDialog.getBackground();
        if (bd instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) bd).setCornerSize((int) (Resources.getSystem().getDisplayMetrics().density * 20));
        }

        alertDialog.show();
    }
}
