/*
 * Serves three callback roles chosen by kind, casting target to the type each role needs.
 * Preference clicks need a Fragment, activity results an EditInfoActivity, and the game callback
 * an Activity. A preference click either starts the search style screen or builds and shows a
 * dialog that edits the dock background's shape, colour and alpha. The dialog keeps its working
 * values in one-element arrays, which its listeners update and its OK button writes out. Cancel
 * leaves the stored values untouched.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;
import com.welrovan.editlib.EditInfoActivity;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.SearchStyleActivity;
import launcher.d3d.launcher.setting.dock.DockShapeDrawable;

/**
 * Callbacks by kind. Settings clicks: 2 opens the search bar style screen; 3 (desktop screen) and
 * 4 (drawer and dock screens) open the dock background editor. Results: 5, the editor's crop and
 * icon-pack results.
 */
public final class DockBgClickListener implements Preference.OnPreferenceClickListener, ActivityResultCallback<ActivityResult>, GameCallback {
    public final Object target;
    public final int kind;

    public DockBgClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only kind 5 acts on a result; every other kind ignores it.
        switch (this.kind) {
            case 5:
                EditInfoActivity.onImagePickResult((EditInfoActivity) this.target, result);
                return;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The cast runs before the switch, so target must be a Fragment for every kind that gets a
        // preference click, even kinds that then return false.
        Context context = ((Fragment) this.target).getActivity();
        switch (this.kind) {
            case 2:
                context.startActivity(new Intent(context, SearchStyleActivity.class));
                return true;
            case 3:
            case 4:
                showDockBgDialog(context);
                return true;
            // Returning false leaves the click unhandled for kinds with no action.
            default:
                return false;
        }
    }

    /**
     * Shape (1 to 5), colour and alpha of the dock background, with a live preview; OK stores them
     * as ui_dock_background_shape, ui_dock_background_color and ui_dock_background_alpha.
     */
    private static void showDockBgDialog(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This resource colour is the default when no colour is stored. Its alpha part is likewise
        // the default when no alpha is stored.
        int defColor = context.getResources().getInteger(R.color.hotseat_bg);
        // One-element arrays let the anonymous listeners below change these values, because
        // captured locals must be effectively final. Values are read from the default shared
        // preferences but written through LauncherInit under getPrefName's name.
        final int[] shape = {prefs.getInt("ui_dock_background_shape", 2)};
        final int[] color = {prefs.getInt("ui_dock_background_color", defColor)};
        final int[] alpha = {prefs.getInt("ui_dock_background_alpha", Color.alpha(defColor))};
        View view = LayoutInflater.from(context).inflate(R.layout.dock_bg_dialog, null);
        // The preview starts from the stored values, and every control updates it live. The stored
        // preferences change only when OK is pressed.
        final DockShapeDrawable drawable = new DockShapeDrawable(context, shape[0], color[0], alpha[0], true);
        drawable.setIsSetting(true);
        ((ImageView) view.findViewById(R.id.dock_bg_preview)).setImageDrawable(drawable);
        RadioGroup shapes = view.findViewById(R.id.dock_bg_shapes);
        // Each button's id equals its shape number, 1 to 5. That lets checkedId be used directly
        // as the shape, and lets check(shape[0]) select the stored shape.
        for (int i = 1; i <= 5; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i);
            button.setText(String.valueOf(i));
            shapes.addView(button);
        }
        shapes.check(shape[0]);
        shapes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                shape[0] = checkedId;
                drawable.setShape(checkedId);
            }
        });
        SeekBar alphaBar = view.findViewById(R.id.dock_bg_alpha);
        // Seek-bar progress maps one to one to alpha, both for the starting position and for each
        // change.
        alphaBar.setProgress(alpha[0]);
        alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                alpha[0] = progress;
                drawable.setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        final ColorPickerSwatch swatch = view.findViewById(R.id.dock_bg_color);
        swatch.setColor(color[0]);
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each swatch click and given the current working colour.
                ColorPickerPreference picker = new ColorPickerPreference(context);
                picker.hexValueEnabled = true;
                picker.onColorChanged(color[0]);
                picker.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // newValue is cast to Integer, so the picker must report colours as
                        // Integer values. The working colour, the swatch and the preview change
                        // together.
                        color[0] = (Integer) newValue;
                        swatch.setColor(color[0]);
                        drawable.setColor(color[0]);
                        // Returning true lets the preference accept the new value.
                        return true;
                    }
                });
                picker.showPickerDialog();
            }
        });
        new AlertDialog.Builder(context)
                .setTitle(R.string.pref_dock_bg_title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On OK the three working values are written in this order: shape, colour,
                        // alpha. Each uses the same key that was read above.
                        LauncherInit init = LauncherInit.getInstance(context);
                        String name = LauncherInit.getPrefName(context);
                        init.putInt(shape[0], name, "ui_dock_background_shape");
                        init.putInt(color[0], name, "ui_dock_background_color");
                        init.putInt(alpha[0], name, "ui_dock_background_alpha");
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Kind 16: the external game page is left.
     */
    @Override
    public void stopGame() {
        ((android.app.Activity) this.target).finish();
    }
}
