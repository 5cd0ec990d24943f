/*
 * Builds the drawer and dock settings screen from an XML resource and wires listeners that keep
 * related preferences in step. The drawer style read at creation decides which of the
 * portrait-grid and vertical-column preferences is enabled, and the style listener flips that pair
 * whenever the style changes. The background-style listener either writes a preset drawer color,
 * refuses the change, or opens a color picker for a custom color. The background-style preference
 * is kept in a field so that onResume can reload its value from default shared preferences.
 */
package launcher.d3d.launcher.setting.fragment;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;

import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.setting.pref.IconListPreference;

import pl.droidsonroids.gif.i;

import unnamed.DockBgClickListener;
import unnamed.LogHelper;
import unnamed.SystemSettingsChecker;

public class DrawerPreFragment extends SettingPreFragment {
    /**
     * Set in onCreate and read in onResume to resync the shown value; stays null if the XML has no
     * such key, and both places check for that.
     */
    IconListPreference pref_drawer_bg_color_style;

    /**
     * Falls back to the superclass title if the string lookup throws, for instance when the
     * fragment is not attached and getResources fails.
     */
    @Override
    public final String getTitle() {
        try {
            return getResources().getString(R.string.pref_drawer_dock_title);
        } catch (Exception ex) {
            return super.getTitle();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_drawer);
        final IconListPreference drawerPortraitGrid
                = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (drawerPortraitGrid != null) {
            drawerPortraitGrid.setDialogTitle(mContext.getString(R.string.drawer_portrait_grid));
        }

        // Compared below against the horizontal style value; each of the grid and column
        // preferences is enabled for only one style, and the disabled one gets a summary naming
        // the style it applies to.
        String style = i.getPrefDrawerStyle(getActivity());
        // 抽屉格式
        IconListPreference prefDrawerPortraitGrid = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (prefDrawerPortraitGrid != null) {
            //读取竖直抽屉格式配置
            prefDrawerPortraitGrid.setValue(i.getPrefDrawerPortraitGrid(getContext()));
            // Horizontal style enables the portrait grid here and disables the column below; any
            // other style does the reverse.
            if (TextUtils.equals(style, getString(R.string.drawer_style_value_horizontal)))
                prefDrawerPortraitGrid.setEnabled(true);
            else {
                prefDrawerPortraitGrid.setEnabled(false);
                prefDrawerPortraitGrid.setSummary(R.string.only_for_horizontal_drawer);
            }
        }

        // 列
        IconListPreference prefDrawerColumn = (IconListPreference) findPreference("ui_vertical_drawer_column");
        if (prefDrawerColumn != null) {
            if (TextUtils.equals(style, getString(R.string.drawer_style_value_horizontal))) {
                prefDrawerColumn.setEnabled(false);
                prefDrawerColumn.setSummary(R.string.only_for_vertical_drawer);
            } else prefDrawerColumn.setEnabled(true);
        }

        IconListPreference prefDrawerStyle = (IconListPreference) findPreference("ui_drawer_style");
        if (prefDrawerStyle != null) {
            //抽屉风格修改
            prefDrawerStyle.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Rejects the style change when either dependent preference is missing, so the
                    // style and the enabled pair cannot fall out of step.
                    if (prefDrawerPortraitGrid == null|| prefDrawerColumn == null)
                        return false;
                else if (TextUtils.equals((String) newValue, getString(R.string.drawer_style_value_horizontal))) {
                    //修改为横向抽屉
                    prefDrawerPortraitGrid.setEnabled(true);
                    // The summary now shows the current value, replacing the "only for" text set
                    // while it was disabled.
                    prefDrawerPortraitGrid.setSummary(i.getPrefDrawerPortraitGrid(getContext()));
                    prefDrawerColumn.setEnabled(false);
                    prefDrawerColumn.setSummary(R.string.only_for_vertical_drawer);
                } else {
                    //竖直
                    prefDrawerColumn.setEnabled(true);
                    // The summary is empty when no column value is stored.
                    prefDrawerColumn.setSummary(i.getStringCustomDefault(getContext(),"ui_vertical_drawer_column",""));
                    prefDrawerPortraitGrid.setEnabled(false);
                    prefDrawerPortraitGrid.setSummary(R.string.only_for_horizontal_drawer);
                }
                return true;
                }
            });
        }

        IconListPreference transitionEffect = (IconListPreference) findPreference("pref_transition_effect");
        if (transitionEffect != null) {
            transitionEffect.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Rejects any transition change when either drawer grid preference was not
                    // found in the screen.
                    if (prefDrawerPortraitGrid == null || prefDrawerColumn == null) {
                        return false;
                    }
                    return true;
                }
            });
            FragmentActivity activity = getActivity();
            // The preference is handed to replacePrimePreference only inside SettingsActivity, and
            // only while isCharge returns false.
            if (activity instanceof SettingsActivity) {
                if (!((SettingsActivity) activity).isCharge()) {
                    SettingsActivity.replacePrimePreference(activity, transitionEffect);
                }
            }
        }

        // 抽屉背景风格色
        pref_drawer_bg_color_style = (IconListPreference) findPreference("pref_drawer_bg_color_style");
        if (pref_drawer_bg_color_style != null) {
            pref_drawer_bg_color_style.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // TextUtils.equals compares contents and tolerates null, so a String newValue
                    // matches these literals.
                    CharSequence value = (CharSequence) newValue;
                    // "Light" stores one fixed color under ui_drawer_color, while "Dark", "Black",
                    // "Transparent" and an accepted "Blur wallpaper" all store the same other
                    // color; returning true lets the new style be saved.
                    if (TextUtils.equals("Light", value)) {
                        i.putInt(getActivity(), Color.parseColor("#DF000000"), "ui_drawer_color");
                        return true;
                    } else if (TextUtils.equals("Dark", value)) {
                        i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        return true;
                    }
                    else if (TextUtils.equals("Black", value)) {
                        i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        return true;
                    }
                    else if (TextUtils.equals("Transparent", value)) {
                        i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        return true;
                    } else if (TextUtils.equals("Blur wallpaper", value)) {
                        // getWallpaperInfo is non-null only for a live wallpaper, so in that case
                        // a tip toast is shown and the change is refused.
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
                        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
                        if (info != null) {
                            LogHelper.makeToast(getContext(), Toast.LENGTH_LONG,
                                    getContext().getResources().getString(R.string.blur_wallpaper_bg_tip)).show();
                            return false;
                        }
                        // On 8.1 and later, blur is also refused unless
                        // SystemSettingsChecker.hasPermission passes.
                        if (Utilities.ATLEAST_OREO_MR1 && !SystemSettingsChecker.hasPermission(getActivity())) {
                            getActivity();
                            return false;
                        }
                        i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");

                        return true;
                    } else {
                        // Any other value builds a temporary picker keyed to pref_drawer_bg_color,
                        // seeds it with the stored color (black when none is stored) and shows its
                        // dialog; DrawerBgColorListener handles the chosen color, while the style
                        // value itself is accepted.
                        ColorPickerPreference pickerPreference = new ColorPickerPreference(getActivity());
                        pickerPreference.setKey("pref_drawer_bg_color");
                        pickerPreference.alphaSliderEnabled = true;
                        pickerPreference.hexValueEnabled = true;
                        int defValue = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("pref_drawer_bg_color", Color.BLACK);
                        pickerPreference.onColorChanged(defValue);
                        pickerPreference.showPickerDialog();
                        pickerPreference.setOnPreferenceChangeListener(new DrawerBgColorListener(DrawerPreFragment.this));
                        return true;
                    }
                }
            });
        }


        IconListPreference drawerAnim = (IconListPreference) findPreference("pref_drawer_anim_type");
        PreferenceCategory prefDrawerCategory = (PreferenceCategory) findPreference("pref_drawer_category");
        if (drawerAnim != null && prefDrawerCategory != null) {
            // The animation-type preference stays only when one of the two 3D flags is set;
            // otherwise it is removed from the drawer category.
            if (!Utilities.IS_3D_LAUNCHER && !Utilities.IS_3D_EFFECT_LAUNCHER) {
                prefDrawerCategory.removePreference(drawerAnim);
            }
        }
        TwoStatePreference enablePrefRecentApps =
                (TwoStatePreference) findPreference("pref_enable_recent_apps_section");
        if (enablePrefRecentApps != null) {
            // The recent-apps switch gets its click handling from setupPrimePreferenceClick.
            SettingsActivity.setupPrimePreferenceClick(getContext(), enablePrefRecentApps);
        }
        Preference shadow = findPreference("pref_dock_bg");
        if (shadow != null) {
            // DockBgClickListener receives this fragment and the value 4.
            shadow.setOnPreferenceClickListener(new DockBgClickListener(this, 4));
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // IconListPreference shows its own dialog; every other type goes through the default
        // dialog-fragment path.
        if (preference instanceof IconListPreference) {
            IconListPreference iconListPreference = (IconListPreference) preference;
            iconListPreference.showDialog(null);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reloads the shown background style from default shared preferences, so the
        // list reflects whatever is stored, with "Dark" when nothing is.
        if (pref_drawer_bg_color_style != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext());
            pref_drawer_bg_color_style.setValue(prefs.getString("pref_drawer_bg_color_style", "Dark"));
        }
    }


}
