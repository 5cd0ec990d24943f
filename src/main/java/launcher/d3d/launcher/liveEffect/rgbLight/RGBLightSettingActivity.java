/*
 * Edits the marquee edge light. onCreate loads saved settings from the default shared preferences
 * and builds the border type and preset pickers, a color swatch grid and seek bars. Each control
 * updates a field and pushes the value straight to the preview's RGB light. The listener classes
 * reach the private fields only through the static getters and setters. Done writes every field
 * through LauncherInit, broadcasts a change and finishes, while Cancel finishes without writing,
 * so the saved settings stay untouched. The color array keeps its last entry equal to its first.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liblauncher.ToolbarActivity;

import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.liveEffect.LiveEffectItemHelper;
import launcher.d3d.launcher.liveEffect.LiveEffectSurfaceView;
import launcher.d3d.launcher.views.GridView;

import pl.droidsonroids.gif.i;

import unnamed.LauncherInit;

public class RGBLightSettingActivity extends ToolbarActivity
		implements View.OnClickListener
{
	public static final int ZerO = 0x0;
	/**
	 * The preview surface; onPause and onResume forward to it, and every listener pushes its
	 * changes into its RGB light.
	 */
	private LiveEffectSurfaceView mLiveEffectSurfaceView;
	private SeekBar mSBTopRadius, mSBBottomRadius,
			mSBBorderWidth, mSBSpeed, mSBNotchHeight, mSBNotchWidthTop,
			mSBNotchWidthBottom, mSBNotchRadiusTop, mSBNotchRadiusBottom;
	private View mDone, mCancel, mNotchContainer;
	private GridView mGridView;
	private RecyclerView mBorderTypeRV, mPresetStyleRV;
	private Switch mNotchEnableSwitch;

	private ArrayList<BorderType> mBorderTypes;
	private ArrayList<RGBLightItem> mPresetStyle;

	private BorderTypeAdapter mBorderTypeAdapter;
	private PresetStyleAdapter mPresetStyleAdapter;

	/**
	 * The gradient colors, whose last entry mirrors the first, so the grid shows length - 1
	 * swatches; setPresetStyle replaces the whole array.
	 */
	private int[] mColors;
	/**
	 * The name of the last picked preset, passed to the preset adapter and saved on Done; later
	 * custom edits don't change it.
	 */
	private String mPresetStyleName;

	/**
	 * Working copies of the settings; nothing is persisted until Done.
	 */
	private int mTopRadius, mBottomRadius, mBorderType,
			mBorderWidth, mCycleTime, mNotchTopWidth,
			mNotchBottomWidth, mNotchHeight, mNotchTopRadius, mNotchBottomRadius;
	private boolean mNotchEnable;

	/**
	 * These static accessors let the listener classes in this package read and write the
	 * activity's private state.
	 */
	public static int getBorderType(RGBLightSettingActivity rgbLightSettingActivity) {
		return rgbLightSettingActivity.mBorderType;
	}

	public static int getBorderWidth(RGBLightSettingActivity rgbLightSettingActivity) {
		return rgbLightSettingActivity.mBorderWidth;
	}

	public static int[] getColors(RGBLightSettingActivity rgbLightSettingActivity) {
		return rgbLightSettingActivity.mColors;
	}

	public static int getCycleTime(RGBLightSettingActivity rgbLightSettingActivity) {
		return rgbLightSettingActivity.mCycleTime;
	}

	public static LiveEffectSurfaceView getLiveEffectSurfaceView(RGBLightSettingActivity rgbLightSettingActivity) {
		return rgbLightSettingActivity.mLiveEffectSurfaceView;
	}

	public static View getNotchContainer(RGBLightSettingActivity rgbLightSettingActivity) {
		return rgbLightSettingActivity.mNotchContainer;
	}

	public static boolean isNotchEnable(RGBLightSettingActivity rgbLightSettingActivity) {
		return rgbLightSettingActivity.mNotchEnable;
	}

	public static ArrayList getPresetStyle(RGBLightSettingActivity rgbLightSettingActivity)
	{
		return rgbLightSettingActivity.mPresetStyle;
	}

	public static void setBorderType(RGBLightSettingActivity rgbLightSettingActivity, int borderType) {
		rgbLightSettingActivity.mBorderType = borderType;
	}

	public static void setBorderWidth(RGBLightSettingActivity rgbLightSettingActivity, int borderWidth) {
		rgbLightSettingActivity.mBorderWidth = borderWidth;
	}

	public static void setBottomRadius(RGBLightSettingActivity rgbLightSettingActivity, int bottomRadius) {
		rgbLightSettingActivity.mBottomRadius = bottomRadius;
	}

	public static void setCycleTime(RGBLightSettingActivity rgbLightSettingActivity, int cycleTime) {
		rgbLightSettingActivity.mCycleTime = cycleTime;
	}

	public static void setNotchBottomRadius(RGBLightSettingActivity rgbLightSettingActivity, int notchBottomRadius) {
		rgbLightSettingActivity.mNotchBottomRadius = notchBottomRadius;
	}

	public static void setNotchBottomWidth(RGBLightSettingActivity rgbLightSettingActivity, int notchBottomWidth) {
		rgbLightSettingActivity.mNotchBottomWidth = notchBottomWidth;
	}

	/**
	 * Rebuilds the swatch grid for the current mColors, one cell per color except the mirrored
	 * last one, fitting 42dp cells into the screen width less 100dp. For example, 1080px at
	 * density 3 gives padding 300 and cell 126, so column = 780 / 126 = 6; seven colors give
	 * length 6 and one row, and eight give length 7 and two rows.
	 */
	private void setupGridView() {
		DisplayMetrics temp = getResources().getDisplayMetrics();
		int screenWidth = temp.widthPixels;
		int paddingHorizontal = Utilities.pxFromDp(100, temp);
		int itemWidth = Utilities.pxFromDp(42, temp);
		int column = (screenWidth - paddingHorizontal) / itemWidth;
		int length = mColors.length - 1;
		int row = length / column;
		// Rounds the row count up so a partly filled last row still gets space.
		row = length % column == 0 ? row: row + 1;
		mGridView.setRowAndColumn(row, column);
		ViewGroup.LayoutParams layoutParams = mGridView.getLayoutParams();
		((LinearLayout.LayoutParams) layoutParams).height = itemWidth * row;
		// Cleared first because setPresetStyle calls this again with a new array.
		mGridView.removeAllViews();
		for (int i = 0; i < length; i++) {
			View view = getLayoutInflater().inflate(R.layout.rgb_colors_item, null, false);
			ImageView imageView = view.findViewById(R.id.image);
			imageView.setImageDrawable(new ColorDrawable(mColors[i]));
			// Each swatch carries its own index, so picker edits land in the right slot of
			// mColors.
			imageView.setOnClickListener(new ColorItemClickListener(this, i, imageView));
			mGridView.addView(view);
		}
	}

	public static void setNotchEnable(RGBLightSettingActivity rgbLightSettingActivity, boolean notchEnable) {
		rgbLightSettingActivity.mNotchEnable = notchEnable;
	}

	public static void setNotchHeight(RGBLightSettingActivity rgbLightSettingActivity, int notchHeight) {
		rgbLightSettingActivity.mNotchHeight = notchHeight;
	}

	public static void setNotchTopRadius(RGBLightSettingActivity rgbLightSettingActivity, int notchTopRadius) {
		rgbLightSettingActivity.mNotchTopRadius = notchTopRadius;
	}

	public static void setNotchTopWidth(RGBLightSettingActivity rgbLightSettingActivity, int notchTopWidth) {
		rgbLightSettingActivity.mNotchTopWidth = notchTopWidth;
	}

	public static void setTopRadius(RGBLightSettingActivity rgbLightSettingActivity, int topRadius) {
		rgbLightSettingActivity.mTopRadius = topRadius;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.done) {
			LauncherInit launcherInit = LauncherInit.getInstance(this);
			// Marks this effect as the active edge effect before saving its settings.
			launcherInit.putString(LauncherInit.getPrefName(this), "pref_edge_effect_name", "Marquee");
			String mPresetStyleName = this.mPresetStyleName;
			launcherInit = LauncherInit.getInstance(this);
			launcherInit.putString(LauncherInit.getPrefName(this), "pref_marquee_preset_style_name", mPresetStyleName);
			int[] mColors = this.mColors;
			launcherInit = LauncherInit.getInstance(this);
			String pre = LauncherInit.getPrefName(this);
			// Colors are stored as decimal ints, each followed by a semicolon; for example, {-1,
			// 255} becomes "-1;255;".
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < mColors.length; i++) {
				stringBuilder.append(mColors[i]).append(";");
			}
			launcherInit.putString(pre, "pref_marquee_colors", stringBuilder.toString());
			int mBorderType = this.mBorderType;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mBorderType, pre, "pref_marquee_border_type");
			int mBorderWidth = this.mBorderWidth;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mBorderWidth, pre, "pref_marquee_border_width");
			int mCycleTime = this.mCycleTime;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mCycleTime, pre, "pref_marquee_cycle_time");
			int mTopRadius = this.mTopRadius;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mTopRadius, pre, "pref_marquee_top_radius");
			int mBottomRadius = this.mBottomRadius;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mBottomRadius, pre, "pref_marquee_bottom_radius");
			boolean mNotchEnable = this.mNotchEnable;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putBoolean(pre, "pref_marquee_notch_enable", mNotchEnable);
			int mNotchTopWidth = this.mNotchTopWidth;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mNotchTopWidth, pre, "pref_marquee_notch_top_width");
			int mNotchBottomWidth = this.mNotchBottomWidth;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mNotchBottomWidth, pre, "pref_marquee_notch_bottom_width");
			int mNotchHeight = this.mNotchHeight;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mNotchHeight, pre, "pref_marquee_notch_height");
			int mNotchTopRadius = this.mNotchTopRadius;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mNotchTopRadius, pre, "pref_marquee_notch_top_radius");
			int mNotchBottomRadius = this.mNotchBottomRadius;
			launcherInit = LauncherInit.getInstance(this);
			pre = LauncherInit.getPrefName(this);
			launcherInit.putInt(mNotchBottomRadius, pre, "pref_marquee_notch_bottom_radius");
			// Restricted to this app's package, so only its own receivers get the change notice,
			// with extra_tab set to 1.
			Intent intent = new Intent("action_change_live_effect_item");
			intent.setPackage(super.getPackageName());
			intent.putExtra("extra_tab", 1);
			sendBroadcast(intent);
			finish();
			// Returning here keeps the cancel check from running after a save.
			return;
		}
		if (id == R.id.cancel) {
			// The working fields are simply dropped; no preference is written.
			finish();
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_rgb_light_setting);
		// Consume back presses without leaving the screen
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public final void handleOnBackPressed() {
			}
		});
		mColors = i.getPrefMarqueeColors(this);
		// Each setting falls back to a default when unsaved; cycle time 2500, border type 0 and
		// width 10 are the same numbers Marquee1 is built with.
		mPresetStyleName = PreferenceManager.getDefaultSharedPreferences(this).
				getString("pref_marquee_preset_style_name", "Marquee1");
		mBorderType = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_border_type", 0);
		mBorderWidth = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_border_width", 10);
		mTopRadius = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_top_radius", 30);
		mBottomRadius = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_bottom_radius", 30);
		mCycleTime = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_cycle_time", 2500);
		mNotchEnable = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_marquee_notch_enable", false);
		mNotchTopWidth = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_top_width", 300);
		mNotchBottomWidth = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_bottom_width", 300);
		mNotchHeight = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_height", 100);
		mNotchTopRadius = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_top_radius", 50);
		mNotchBottomRadius = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_bottom_radius", 50);
		// Border type ids run from 0 to 7; the click handler stores the clicked item's getId
		// result into mBorderType.
		mBorderTypes = new ArrayList<>();
		mBorderTypes.add(new BorderType(R.drawable.border_type_none, 0));
		mBorderTypes.add(new BorderType(R.drawable.border_type_dot, 1));
		mBorderTypes.add(new BorderType(R.drawable.border_type_heart, 2));
		mBorderTypes.add(new BorderType(R.drawable.border_type_tree, 3));
		mBorderTypes.add(new BorderType(R.drawable.border_type_1, 4));
		mBorderTypes.add(new BorderType(R.drawable.border_type_2, 5));
		mBorderTypes.add(new BorderType(R.drawable.border_type_3, 6));
		mBorderTypes.add(new BorderType(R.drawable.border_type_4, 7));
		// The adapter is given the saved type. Its clicks go to a ColorBorderChangeListener
		// wrapping this activity, which is the cast onItemClick expects.
		mBorderTypeAdapter = new BorderTypeAdapter(mBorderType, mBorderTypes);
		mBorderTypeAdapter.setOnItemClickListener(new ColorBorderChangeListener(this));
		mPresetStyle = new ArrayList<>();
		// Every preset repeats its first color as its last, keeping the rule that the final entry
		// mirrors the first.
		int[] presetColors = new int[]{0xfffd0000, -255, -16646399, -16646145, -16711170, -65026, 0xfffd0000};
		mPresetStyle.add(new RGBLightItem(R.drawable.ic_marquee1, R.string.live_effect_marquee1, "Marquee1", presetColors, 2500, 0, 10));
		presetColors = new int[]{0xfffd0000, -255, -16646399, -16646145, -16711170, -65026, 0xfffd0000};
		mPresetStyle.add(new RGBLightItem(R.drawable.ic_marquee2, R.string.live_effect_marquee2, "Marquee2", presetColors, 2500, 1, 20));
		presetColors = new int[]{-124891, -118539, -11078914, -124891};
		mPresetStyle.add(new RGBLightItem(R.drawable.ic_marquee3, R.string.live_effect_marquee3, "Marquee3", presetColors, 2500, 0, 10));
		presetColors = new int[]{-477886, -7515646, -2258937, -2258937, -157, -477886};
		mPresetStyle.add(new RGBLightItem(R.drawable.ic_marquee4, R.string.live_effect_marquee4, "Marquee4", presetColors, 2500, 0, 10));
		presetColors = new int[]{-11533, -89638, -107091, -59166, -11533};
		mPresetStyle.add(new RGBLightItem(R.drawable.ic_marquee5, R.string.live_effect_marquee5, "Marquee5", presetColors, 2500, 2, 40));
		presetColors = new int[]{0xfffd0000, 16777215, 16777215, -16646145, 16777215, 16777215, 0xfffd0000};
		mPresetStyle.add(new RGBLightItem(R.drawable.ic_marquee6, R.string.live_effect_marquee6, "Marquee6", presetColors, 3000, 0, 10));
		presetColors = new int[]{-786455, -5701748, -8985754, -15208089, -786455};
		mPresetStyle.add(new RGBLightItem(R.drawable.ic_marquee7, R.string.live_effect_marquee7, "Marquee7", presetColors, 2000, 3, 40));
		mPresetStyleAdapter = new PresetStyleAdapter(mPresetStyleName, mPresetStyle);
		// Picking a preset replaces colors, border and speed but leaves the radii and notch values
		// as they are.
		mPresetStyleAdapter.setOnItemClickListener(item -> setPresetStyle(item));
		mLiveEffectSurfaceView = findViewById(R.id.rgb_view);
		mGridView = findViewById(R.id.grid_view);
		mSBTopRadius = findViewById(R.id.sb_top_radius);
		mSBBottomRadius = findViewById(R.id.sb_bottom_radius);
		mSBBorderWidth = findViewById(R.id.sb_border_width);
		mSBSpeed = findViewById(R.id.sb_speed);
		mNotchContainer = findViewById(R.id.notch_container);
		mNotchEnableSwitch = findViewById(R.id.notch_switch);
		mSBNotchHeight = findViewById(R.id.sb_notch_height);
		mSBNotchWidthTop = findViewById(R.id.sb_notch_width_top);
		mSBNotchWidthBottom = findViewById(R.id.sb_notch_width_bottom);
		mSBNotchRadiusTop = findViewById(R.id.sb_notch_radius_top);
		mSBNotchRadiusBottom = findViewById(R.id.sb_notch_radius_bottom);
		mBorderTypeRV = findViewById(R.id.border_type_recyclerview);
		mPresetStyleRV = findViewById(R.id.preset_recyclerview);
		mDone = findViewById(R.id.done);
		mCancel = findViewById(R.id.cancel);
		// Seven columns put the eight border types in two rows; the seven presets use two rows of
		// four columns.
		mBorderTypeRV.setLayoutManager(new GridLayoutManager(this, 7));
		mBorderTypeRV.setAdapter(mBorderTypeAdapter);
		mPresetStyleRV.setLayoutManager(new GridLayoutManager(this, 4));
		mPresetStyleRV.setAdapter(mPresetStyleAdapter);
		// The preview runs the same effect that Done saves as the active one.
		mLiveEffectSurfaceView.setLiveEffectItem(LiveEffectItemHelper.getItemByName("Marquee"));
		int availableWidth = getResources().getDisplayMetrics().widthPixels;
		// The radius range scales with screen width; for example, 1080px allows 0 to 216.
		mSBTopRadius.setMax(availableWidth / 5);
		// Progress is set before the listener is attached, so loading the saved value does not
		// call back into the preview.
		mSBTopRadius.setProgress(mTopRadius);
		mSBTopRadius.setOnSeekBarChangeListener(new FirstSeekBarListener(this, 0));
		mSBBottomRadius.setMax(availableWidth / 5);
		mSBBottomRadius.setProgress(mBottomRadius);
		mSBBottomRadius.setOnSeekBarChangeListener(new SecondSeekBarListener(this, 0));
		mSBBorderWidth.setMax(100);
		mSBBorderWidth.setProgress(mBorderWidth);
		mSBBorderWidth.setOnSeekBarChangeListener(new FirstSeekBarListener(this, 3));
		mSBSpeed.setMax(100);
		// Maps cycle time to a slider position. Zero stays 0, times up to 9000 use 100 - time /
		// 100 (2500 gives 75), and longer times fall back to the middle, 50.
		int theValue = 50;
		if (mCycleTime == 0) {
			theValue = 0;
		} else if (mCycleTime <= 9000) {
			theValue = 100 - mCycleTime / 100;
		}
		mSBSpeed.setProgress(theValue);
		mSBSpeed.setOnSeekBarChangeListener(new SecondSeekBarListener(this, 3));
		mNotchContainer.setVisibility(mNotchEnable ? View.VISIBLE : View.GONE);
		mNotchEnableSwitch.setChecked(mNotchEnable);
		// Toggling the notch updates the field, the preview and the visibility of the notch
		// sliders together.
		mNotchEnableSwitch.setOnCheckedChangeListener((compoundButton, state) -> {
			setNotchEnable(this, state);
			getLiveEffectSurfaceView(this).getRGBLight().setEnableNotch(state, true);
			getNotchContainer(this).setVisibility(isNotchEnable(this) ? View.VISIBLE : View.GONE);
		});
		// The division runs first; for example, 1080px gives 216 * 3 = 648.
		mSBNotchWidthTop.setMax(availableWidth / 5 * 3);
		mSBNotchWidthTop.setProgress(mNotchTopWidth);
		mSBNotchWidthTop.setOnSeekBarChangeListener(new SecondSeekBarListener(this, 4));
		mSBNotchWidthBottom.setMax(availableWidth / 5 * 3);
		mSBNotchWidthBottom.setProgress(mNotchBottomWidth);
		mSBNotchWidthBottom.setOnSeekBarChangeListener(new FirstSeekBarListener(this, 1));
		mSBNotchHeight.setMax(300);
		mSBNotchHeight.setProgress(mNotchHeight);
		mSBNotchHeight.setOnSeekBarChangeListener(new SecondSeekBarListener(this, 1));
		mSBNotchRadiusTop.setMax(200);
		mSBNotchRadiusTop.setProgress(mNotchTopRadius);
		mSBNotchRadiusTop.setOnSeekBarChangeListener(new FirstSeekBarListener(this, 2));
		mSBNotchRadiusBottom.setMax(200);
		mSBNotchRadiusBottom.setProgress(mNotchBottomRadius);
		mSBNotchRadiusBottom.setOnSeekBarChangeListener(new SecondSeekBarListener(this, 2));
		// Built last, once mColors and mGridView are set.
		setupGridView();
		mDone.setOnClickListener(this);
		mCancel.setOnClickListener(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// It is null if onCreate stopped before the view lookup.
		if (mLiveEffectSurfaceView != null) {
			mLiveEffectSurfaceView.destroy();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		mLiveEffectSurfaceView.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		mLiveEffectSurfaceView.onResume();
	}

	/**
	 * Applies a preset's name, colors, border and cycle time. The setProgress calls below run the
	 * attached listeners, so mBorderType must already be updated before the border width listener
	 * resends it. The new cycle time reaches the preview only through the speed slider's listener.
	 */
	public final void setPresetStyle(RGBLightItem rgbLightItem) {
		mPresetStyleName = rgbLightItem.getName();
		mColors = rgbLightItem.getColors();
		mBorderType = rgbLightItem.getBorderType();
		mBorderWidth = rgbLightItem.getBorderWidth();
		mCycleTime = rgbLightItem.getCycleTime();
		setupGridView();
		mLiveEffectSurfaceView.getRGBLight().setRGBLightColors(mColors);
		// Uses the same time-to-position mapping as onCreate; the speed listener turns the
		// position back into the same time for these presets, for example 3000 to 70 and back to
		// 3000.
		int i = 50;
		if (mCycleTime == 0) {
			i = 0;
		} else if (mCycleTime <= 9000) {
			i = 100 - mCycleTime / 100;
		}
		mSBSpeed.setProgress(i);
		mSBBorderWidth.setProgress(mBorderWidth);
		// Sent directly as well, since the border width listener ignores widths of 5 or less and
		// does nothing when the progress is unchanged.
		mLiveEffectSurfaceView.getRGBLight().setBorderWidthAndType(rgbLightItem.getBorderWidth(), mBorderType);
		// Moves the border type picker to the preset's type.
		mBorderTypeAdapter.setBorderType(mBorderType);
	}

	/**
	 * Handles top radius (0), notch bottom width (1), notch top radius (2) and border width (3),
	 * as chosen by sliderId at construction.
	 */
	private class FirstSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		private final RGBLightSettingActivity activity;
		private int sliderId;

		public FirstSeekBarListener(RGBLightSettingActivity rgbLightSettingActivity, int i) {
			this.sliderId = i;
			this.activity = rgbLightSettingActivity;
		}

		@Override
		public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			switch (sliderId) {
				case 0:
					RGBLightSettingActivity.setTopRadius(activity, progress);
					getLiveEffectSurfaceView(activity).getRGBLight().setTopRadius(progress);
					break;
				case 1:
					// Positions of 10 or less are ignored, leaving the last accepted width in
					// place.
					if (progress > 10) {
						RGBLightSettingActivity.setNotchBottomWidth(activity, progress);
						getLiveEffectSurfaceView(activity).getRGBLight().setNotchBottomWidth(progress, true);
					}
					break;
				case 2:
					setNotchTopRadius(activity, progress);
					getLiveEffectSurfaceView(activity).getRGBLight().setNotchTopRadius(progress, true);
					break;
				case 3:
					// Widths of 5 or less are ignored; the current border type is resent because
					// the light sets width and type together.
					if (progress > 5) {
						setBorderWidth(activity, progress);
						getLiveEffectSurfaceView(activity).getRGBLight().setBorderWidthAndType(getBorderWidth(activity), getBorderType(activity));
					}
					break;
			}
		}

		@Override
		public final void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public final void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/**
	 * Handles bottom radius (0), notch height (1), notch bottom radius (2), speed (3) and notch
	 * top width (4), as chosen by sliderId at construction.
	 */
	private class SecondSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		private final RGBLightSettingActivity activity;
		private int sliderId;

		public SecondSeekBarListener(RGBLightSettingActivity rgbLightSettingActivity, int i) {
			this.sliderId = i;
			this.activity = rgbLightSettingActivity;
		}

		@Override
		public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			switch (sliderId) {
				case 0:
					RGBLightSettingActivity.setBottomRadius(activity, progress);
					getLiveEffectSurfaceView(activity).getRGBLight().setBottomRadius(progress);
					break;
				case 1:
					RGBLightSettingActivity.setNotchHeight(activity, progress);
					getLiveEffectSurfaceView(activity).getRGBLight().setNotchHeight(progress, true);
					break;
				case 2:
					RGBLightSettingActivity.setNotchBottomRadius(activity, progress);
					getLiveEffectSurfaceView(activity).getRGBLight().setNotchBottomRadius(progress, true);
					break;
				case 3:
					// Position 0 gives cycle time 0, and 1 to 90 map to (100 - p) * 100, so 90
					// gives 1000 and 75 gives 2500. Positions 91 to 100 are ignored and keep the
					// last time.
					if (progress == 0) {
						RGBLightSettingActivity.setCycleTime(activity, 0);
						getLiveEffectSurfaceView(activity).getRGBLight().setCycleTime(getCycleTime(activity));
					} else if (progress <= 90) {
						RGBLightSettingActivity.setCycleTime(activity, (100 - progress) * 100);
						getLiveEffectSurfaceView(activity).getRGBLight().setCycleTime(getCycleTime(activity));
					}
					break;
				case 4:
					// Uses the same threshold of 10 as the notch bottom width.
					if (progress > 10) {
						RGBLightSettingActivity.setNotchTopWidth(activity, progress);
						getLiveEffectSurfaceView(activity).getRGBLight().setNotchTopWidth(progress, true);
					}
					break;
			}
		}

		@Override
		public final void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public final void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
}
