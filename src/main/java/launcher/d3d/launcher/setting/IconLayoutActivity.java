/*
 * Builds a settings screen that previews a row of app icons and lets the user tune icon scale,
 * label color, label size, label shadow, two-line labels and label visibility, for either the
 * desktop or the app drawer. onCreate picks the target from the "AppearanceType" extra and then,
 * for each setting, chooses a desktop or drawer key, loads the current value, applies it to every
 * preview icon and sets the matching control. Only after that does it attach the control's
 * listener. Each listener saves the new value under the same key, sets Launcher.mNeedRestart and
 * reapplies the value to all icons in mIcons, the list they share.
 */
package launcher.d3d.launcher.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;
import com.liblauncher.ToolbarActivity;
import com.material.widget.Switch;

import java.util.ArrayList;

import launcher.d3d.launcher.AllAppsList;
import launcher.d3d.launcher.BubbleTextView;
import launcher.d3d.launcher.DeviceProfile;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.R;

import pl.droidsonroids.gif.i;

import unnamed.DayLabelFormatter;
import unnamed.LauncherInit;

public class IconLayoutActivity extends ToolbarActivity {

    public static final int DEFAULT_FLAG = 0;
    private Context mContext;
    private DeviceProfile mDeviceProfile;
    /**
     * 1 means desktop and 0 means app drawer. It stays 1 until onCreate reads the intent, and
     * every key, default and base text size below branches on it.
     */
    private int mLayoutType = 1;
    private AppCompatSeekBar mIconSizeSeekBar;
    private AppCompatSeekBar mLabelSizeSeekBar;
    private TextView mIconSizeTextView;
    private LinearLayout mPreviewIconParent;
    /**
     * Preview icons in the child order of R.id.preview_icons. The list is raw-typed, so every use
     * casts back to BubbleTextView, and each listener loops over all of them.
     */
    private final ArrayList mIcons = new ArrayList<BubbleTextView>();
    private ColorPickerSwatch mLabelColorSwatch;
    private CompoundButton mLabelDoubleLineCheckBox;
    private CompoundButton mLabelVisibleSwitch;
    private CompoundButton mLabelShadowCheckBox;
    private View mLabelSingleContainer;
    private View mLabelShadowContainer;
    private AllAppsList mAppsList;

    @Override
    public final void initToolbar() {
        super.initToolbar();
        if (getMToolbar() != null) {
            getMToolbar().setTitle(mLayoutType == 1 ?
                    getResources().getString(R.string.desktop_icon_preference) :
                    getResources().getString(R.string.drawer_icon_preference));
        }
    }

    @Override
    public final void setTitleIconColor(int i) {
        // The argument is ignored.
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public final int getToolbarBackgroundColor() {
        // Zero as a color int is fully transparent, so the toolbar draws no background of its own.
        return 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations shows the screen with no transition; onPause does the same
        // on the way out.
        overridePendingTransition(0, 0);
        setContentView(R.layout.icon_layout_activity);
        mContext = getApplicationContext();
        LauncherAppState app = LauncherAppState.getInstance(mContext);
        // Supplies the base label sizes, iconTextSizePx and allAppsIconTextSizePx, that the
        // label-size multiplier scales.
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(mContext);
        float density = getResources().getDisplayMetrics().density;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A missing extras bundle or any value other than "desktop", including null, falls through
        // to the drawer branch.
        String type = extras == null ? null : extras.getString("AppearanceType");
        if (TextUtils.equals("desktop",type)) {
            mLayoutType = 1;
        } else {
            mLayoutType = 0;
        }

        final ViewGroup contentView = findViewById(R.id.fragment_container);
        mPreviewIconParent = findViewById(R.id.preview_icons);
        // Every child of the preview container must be a BubbleTextView, or the cast throws while
        // the screen is built.
        for (int i = 0; i < mPreviewIconParent.getChildCount(); i++) {
            mIcons.add((BubbleTextView) mPreviewIconParent.getChildAt(i));
        }
        // Only the drawer preview gets its window background changed, and only for the four named
        // styles; any other style keeps the layout's background.
        if (mLayoutType == 0) {
            String drawerStyle = i.getDrawerBgColorStyle(this);
            int bgDefault = i.getDrawerBgColor(this);
            if (TextUtils.equals(drawerStyle,"Dark") ||  TextUtils.equals(drawerStyle, "Transparent")
                    || TextUtils.equals(drawerStyle,"Light") || TextUtils.equals(drawerStyle, "Custom")){
                getWindow().getDecorView().setBackgroundColor(bgDefault);
            }
        }

        mIconSizeSeekBar = findViewById(R.id.scale_seekbar);
        final Switch mMaxRow = findViewById(R.id.scale_switch);
        mIconSizeTextView = findViewById(R.id.scale_textview);
        mLabelVisibleSwitch = findViewById(R.id.label_visible);
        mLabelSizeSeekBar = findViewById(R.id.label_size_seekbar);
        mLabelSingleContainer = findViewById(R.id.label_single_line_frame);
        mLabelShadowContainer = findViewById(R.id.label_shadow_frame);
        mLabelShadowCheckBox = findViewById(R.id.label_shadow);
        mLabelDoubleLineCheckBox = findViewById(R.id.label_double_line);
        mLabelColorSwatch = findViewById(R.id.label_color);
        // The launcher model's list of all apps supplies the content of the preview icons.
        mAppsList = app.getModel().mBgAllAppsList;
        View maxColumns = findViewById(R.id.content);
        if (maxColumns != null) {
            getBottomPaddingViews().add(maxColumns);
        }

        // Binds the nth app to the nth preview icon, so only the first min(apps, icons) pairs are
        // filled. With 3 icons and 10 apps, the last 7 apps are skipped; with no apps, the icons
        // keep their layout content.
        if (mAppsList.data.size() > 0) {
            for (int i = 0; i < mAppsList.data.size(); i++) {
                if (i < mIcons.size()) {
                    BubbleTextView bubbleTextView = (BubbleTextView) mIcons.get(i);
                    bubbleTextView.applyFromApplicationInfo(mAppsList.data.get(i));
                }
            }
        }


        //updateIconScale
        final String iconScaleKey;
        if (mLayoutType == 1) {
            iconScaleKey = "ui_desktop_icon_scale";
        } else {
            iconScaleKey = "ui_drawer_icon_scale";
        }
        // Applied to every preview icon before the seek bar is positioned, so the preview matches
        // the stored scale as soon as the screen opens.
        float iconScale = i.getFloatCustomDefault(mContext, iconScaleKey);
        for (Object icon : mIcons) {
            ((BubbleTextView) icon).updateIconScale(iconScale);
        }
        // Maps scale to progress as scale*100-80, truncated toward zero. A stored 1.0 gives
        // progress 20 and the label "100 %". A scale below 0.8 would give negative progress, which
        // the seek bar clamps to its minimum.
        int progress = (int) (iconScale * 100f - 80f);
        mIconSizeSeekBar.setProgress(progress);
        DayLabelFormatter.formatText(80 + progress, " %", mIconSizeTextView);
        // Attached after setProgress so that the initial position is not written back and does not
        // set the restart flag.
        mIconSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mIconSizeTextView.setText((80 + progress) + " %");
                float scale = (float) ((80 + progress) * 0.01);
                LauncherInit.getInstance(mContext).putFloat(LauncherInit.getPrefName(mContext), iconScaleKey, scale);
                Launcher.mNeedRestart = true;
                for (Object icon : mIcons) {
                    ((BubbleTextView) icon).updateIconScale(scale);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        String labelColorKey;
        int labelColor;
        // Desktop and drawer use different keys, and a different resource color serves as the
        // fallback passed with each key.
        if (mLayoutType == 1) {
            //updateLabelColor
            labelColor = i.getIntCustomDefault(mContext, ContextCompat.getColor(mContext, R.color.workspaceTextColor),
                    "ui_desktop_text_color_dark");
            labelColorKey = "ui_desktop_text_color_dark";
        } else {

            labelColor = i.getIntCustomDefault(mContext, ContextCompat.getColor(mContext, R.color.drawerTextDefaultColor),
                    "ui_drawer_color");
            labelColorKey = "ui_drawer_color";
        }
        for (Object icon : mIcons) {
            ((BubbleTextView) icon).setTextColor(labelColor);
        }
        mLabelColorSwatch.setColor(labelColor);
        // Final copies so the click and change callbacks below can capture them.
        final String s = labelColorKey;
        final int labelDefault = labelColor;
        mLabelColorSwatch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new picker is built on every click, keyed to the same name, with the alpha
                // slider and preview turned on. It is seeded with the color now returned for that
                // key, using the color loaded in onCreate as the fallback.
                ColorPickerPreference colorPickerPreference = new ColorPickerPreference(IconLayoutActivity.this);
                colorPickerPreference.setKey(s);
                colorPickerPreference.alphaSliderEnabled = true;
                colorPickerPreference.mShowPreview = true;
                int defaultDockColor = i.getIntCustomDefault(IconLayoutActivity.this, labelDefault,
                        s);
                colorPickerPreference.onColorChanged(defaultDockColor);
                colorPickerPreference.showPickerDialog();
                colorPickerPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        int color = ((Integer) newValue).intValue();
                        i.putInt(IconLayoutActivity.this, color, s);
                        Launcher.mNeedRestart = true;
                        mLabelColorSwatch.setColor(color);
                        for (Object icon : mIcons) {
                            ((BubbleTextView) icon).setTextColor(color);
                        }
                        return true;
                    }
                });
            }
        });

        //updateLabelSize
        final String labelSizeKey;
        final float labelSize;
        if (mLayoutType == 1) {
            labelSizeKey = "ui_desktop_text_size";
            labelSize = i.getFloatCustomDefault(mContext, "ui_desktop_text_size");
        } else {
            labelSizeKey = "ui_drawer_text_size";
            labelSize = i.getFloatCustomDefault(mContext, "ui_drawer_text_size");
        }

        // The stored value is a multiplier on the device profile's base label size, not a size
        // itself: 1.0 keeps the base, and 1.5 on a 30 px base gives 45 px.
        float textSizePx = labelSize * (mLayoutType == 1 ? mDeviceProfile.iconTextSizePx : mDeviceProfile.allAppsIconTextSizePx);
        for (Object icon : mIcons) {
            ((BubbleTextView) icon).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
        // Inverse of the listener's (8+progress)*0.1 mapping: a multiplier of 1.0 gives progress
        // 2, and progress 7 maps back to 1.5.
        int value = (int) (10f * labelSize - 8);
        mLabelSizeSeekBar.setProgress(value);
        // Attached after setProgress for the same reason as the icon size listener, so opening the
        // screen saves nothing.
        mLabelSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                float newSize = (8 + i) * 0.1f;
                LauncherInit.getInstance(mContext).putFloat(LauncherInit.getPrefName(mContext), labelSizeKey, newSize);
                Launcher.mNeedRestart = true;
                // Recomputed from the base size on each step, so sizes never compound as the bar
                // moves.
                float textSizePx = newSize * (mLayoutType == 1 ? mDeviceProfile.iconTextSizePx : mDeviceProfile.allAppsIconTextSizePx);
                for (Object icon : mIcons) {
                    ((BubbleTextView) icon).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        //updateLabelShadow
        final String labelShadowKey;
        boolean labelShadow;
        // The shadow defaults differ by target: on for the desktop and off for the drawer.
        if (mLayoutType == 1) {
            labelShadowKey = "ui_desktop_text_shadow";
            labelShadow = i.getBooleanCustomDefault(mContext, "ui_desktop_text_shadow", true);
        } else {
            labelShadowKey = "ui_drawer_text_shadow";
            labelShadow = i.getBooleanCustomDefault(mContext, "ui_drawer_text_shadow", false);
        }

        // Checked before the listener below is attached, so restoring the saved state does not
        // trigger a save.
        mLabelShadowCheckBox.setChecked(labelShadow);
        for (Object icon : mIcons) {
            ((BubbleTextView) icon).setShadow(labelShadow);
        }
        mLabelShadowCheckBox.setOnCheckedChangeListener(new ShadowCheckListener(this, labelShadowKey));

        //updateLabelDoubleLine
        final String labelDoubleKey;
        boolean labelDouble;
        if (mLayoutType == 1) {
            labelDoubleKey = "ui_desktop_text_double_lines";
            labelDouble = i.getBooleanCustomDefault(mContext, "ui_desktop_text_double_lines", false);
        } else {
            labelDoubleKey = "ui_drawer_text_double_lines";
            labelDouble = i.getBooleanCustomDefault(mContext, "ui_drawer_text_double_lines", false);
        }
        // Two-line mode allows up to two lines ending in an ellipsis; otherwise each label is
        // forced back to one line. DoubleLineCheckListener repeats this rule, so a change to it
        // must be made in both places.
        mLabelDoubleLineCheckBox.setChecked(labelDouble);
        for (Object icon : mIcons) {
            if (labelDouble) {
                ((TextView) icon).setSingleLine(false);
                ((TextView) icon).setMaxLines(2);
                ((TextView) icon).setEllipsize(TextUtils.TruncateAt.END);
            } else {
                ((TextView) icon).setSingleLine();
            }
        }

        mLabelDoubleLineCheckBox.setOnCheckedChangeListener(new DoubleLineCheckListener(labelDoubleKey));

        //label visible
        final String labelVisibleKey;
        boolean labelVisible;
        if (mLayoutType == 1) {
            labelVisibleKey = "ui_desktop_text_visible";
            // Both targets show labels by default.
            labelVisible = i.getBooleanCustomDefault(mContext, "ui_desktop_text_visible", true);
        } else {
            labelVisibleKey = "ui_drawer_text_visible";
            labelVisible = i.getBooleanCustomDefault(mContext, "ui_drawer_text_visible", true);
        }
        mLabelVisibleSwitch.setChecked(labelVisible);
        for (Object icon : mIcons) {
            ((BubbleTextView) icon).setTextVisibility(labelVisible);
        }
        mLabelVisibleSwitch.setOnCheckedChangeListener(new CheckListener(this, labelVisibleKey));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Suppresses the exit transition to match the one suppressed in onCreate.
        overridePendingTransition(0, 0);
    }


    /**
     * Static listener for the label-visibility switch. It holds the activity and key, and forwards
     * each change to setTextVisibility.
     */
    public static class CheckListener implements CompoundButton.OnCheckedChangeListener {

        private final String Key;
        private final IconLayoutActivity iconActivity;

        public CheckListener(IconLayoutActivity iconLayoutActivity, String key) {
            Key = key;
            iconActivity = iconLayoutActivity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            iconActivity.setTextVisibility(iconActivity, Key, isChecked);
        }
    }

    /**
     * Static counterpart for the shadow checkbox, forwarding each change with its key to
     * applyShadow.
     */
    public static class ShadowCheckListener implements CompoundButton.OnCheckedChangeListener {
        private final String Key;
        private final IconLayoutActivity iconActivity;

        public ShadowCheckListener(IconLayoutActivity iconLayoutActivity, String key) {
            Key = key;
            iconActivity = iconLayoutActivity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            iconActivity.applyShadow(iconActivity, Key, isChecked);
        }
    }

    /**
     * Saves the flag under the given key, sets the restart flag, then shows or hides the label on
     * every preview icon. CheckListener calls it with this same activity passed in.
     */
    private void setTextVisibility(IconLayoutActivity iconLayoutActivity, String labelVisibleKey, boolean visible) {
        i.putBoolean(iconLayoutActivity.mContext, labelVisibleKey, visible);
        Launcher.mNeedRestart = true;
        for (Object object : iconLayoutActivity.mIcons) {
            ((BubbleTextView) object).setTextVisibility(visible);
        }
    }


    private void applyShadow(IconLayoutActivity iconLayoutActivity, String key, boolean visible) {
        // Saves the checkbox's state rather than the argument. Inside a checked-change callback
        // both hold the same value, and the argument drives the preview.
        i.putBoolean(iconLayoutActivity.mContext, key, iconLayoutActivity.mLabelShadowCheckBox.isChecked());
        Launcher.mNeedRestart = true;
        for (Object object : iconLayoutActivity.mIcons) {
            ((BubbleTextView) object).setShadow(visible);
        }
    }


    /**
     * An inner class, unlike the two static listeners, so it reads mLabelDoubleLineCheckBox,
     * mContext and mIcons straight from the enclosing activity.
     */
    private class DoubleLineCheckListener implements CompoundButton.OnCheckedChangeListener {
        private final String Key;

        public DoubleLineCheckListener(String key) {
            Key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reads the checkbox itself rather than isChecked; in this callback the two agree, and
            // the result is both saved and applied below.
            boolean checked = mLabelDoubleLineCheckBox.isChecked();
            i.putBoolean(mContext, Key, checked);
            Launcher.mNeedRestart = true;
            for (Object object : mIcons) {
                BubbleTextView bubbleTextView = (BubbleTextView) object;
                if (checked) {
                    bubbleTextView.setSingleLine(false);
                    bubbleTextView.setMaxLines(2);
                    bubbleTextView.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    bubbleTextView.setSingleLine();
                }
            }
        }
    }
}
