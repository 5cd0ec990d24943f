/*
 * Lets the user pick one live effect from a category chosen by the "extra_type" value (0 to 5),
 * and previews the pick on both a LiveEffectSurfaceView and a LiveEffectGLSurfaceView. onCreate
 * loads the stored name and the item list. Each grid pick goes through EffectItemClickListener
 * into setLiveEffectItem, which stores the name and refreshes both previews at once. Pressing done
 * sets mPressDone, stores extra settings and broadcasts the change; any other exit makes onDestroy
 * write back the name read at start. For type 4 a breath light panel adds width and length seek
 * bars and a grid of color swatches, whose SwatchClickListener and SwatchColorListener edit
 * mBreathLightColors in place.
 */
package launcher.d3d.launcher.liveEffect;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liblauncher.ToolbarActivity;

import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.d3d.launcher.views.GridView;

import pl.droidsonroids.gif.i;

import unnamed.ColorChangedListener;
import unnamed.ColorPickerDialog;
import unnamed.LauncherInit;

/**
 * Also receives the done and cancel clicks itself through onClick; back presses are swallowed in
 * onCreate, so these two buttons are how the user leaves the screen.
 */
public class LiveEffectSettingActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Tab index from "extra_tab"; it is only echoed back in the broadcast sent on done.
     */
    private int mTab;
    /**
     * Category from "extra_type": 0 weather, 1 flower, 2 leaves, 3 animals, 4 neon light, 5
     * footprint; it picks the pref key, item list and title, and only 4 shows the breath light
     * panel.
     */
    private int mType;
    private LiveEffectSurfaceView mLiveEffectSurfaceView;
    private LiveEffectGLSurfaceView mLiveEffectGLSurfaceView;
    private RecyclerView mRecyclerView;
    private ArrayList<LiveEffectItem> mItems;
    private LiveEffectSettingAdapter mAdapter;
    private View mDone;
    private View mCancel;

    /**
     * Name of the currently previewed item; it changes on every grid pick and is written to prefs
     * straight away.
     */
    private String mSelectItemName;
    /**
     * Name read in onCreate and kept unchanged, so onDestroy can put it back when done was never
     * pressed.
     */
    private String mDefaultItemName;
    private String mTitleString = "";
    private LiveEffectItem mSelectItem;
    private GridView mGridView;
    private SeekBar mSBBreathLightWidth;
    /**
     * Loaded only for type 4; the swatch grid holds this same array, so picker edits land here and
     * are what done saves.
     */
    private int[] mBreathLightColors;
    private int mBreathWidth;
    private float mBreathLength;
    private SeekBar mSBBreathLightLength;
    private View mBreathLightCustom;
    /**
     * Set only by the done button, just before finish, so onDestroy can tell a confirmed pick from
     * an abandoned one.
     */
    private boolean mPressDone = false;

    // Accessors used by the listener classes of this activity.
    public static float getBreathLength(LiveEffectSettingActivity activity) {
        return activity.mBreathLength;
    }

    public static int[] getBreathLightColors(LiveEffectSettingActivity activity) {
        return activity.mBreathLightColors;
    }

    public static int getBreathWidth(LiveEffectSettingActivity activity) {
        return activity.mBreathWidth;
    }

    public static LiveEffectSurfaceView getLiveEffectSurfaceView(LiveEffectSettingActivity activity) {
        return activity.mLiveEffectSurfaceView;
    }

    public static LiveEffectItem getSelectItem(LiveEffectSettingActivity activity) {
        return activity.mSelectItem;
    }

    public static void setBreathLength(LiveEffectSettingActivity activity, float breathLength) {
        activity.mBreathLength = breathLength;
    }

    public static void setBreathLightColors(LiveEffectSettingActivity activity, int[] breathLightColors) {
        activity.mBreathLightColors = breathLightColors;
    }

    public static void setBreathWidth(LiveEffectSettingActivity activity, int breathWidth) {
        activity.mBreathWidth = breathWidth;
    }

    public static void setSelectItem(LiveEffectSettingActivity activity, LiveEffectItem selectItem) {
        activity.mSelectItem = selectItem;
    }

    public static void setSelectItemName(LiveEffectSettingActivity activity, String selectItemName) {
        activity.mSelectItemName = selectItemName;
    }

    /**
     * Lets listeners apply a new pick; it persists mSelectItemName and pushes mSelectItem to both
     * previews, so both must be set first.
     */
    public static void applyLiveEffectItem(LiveEffectSettingActivity activity) {
        activity.setLiveEffectItem();
    }

    /**
     * Rebuilds the swatch grid from the given array; the new swatches then edit that array, which
     * is mBreathLightColors only if the caller passes it.
     */
    public static void refreshGridView(LiveEffectSettingActivity activity, int[] colors) {
        activity.setupGridView(colors);
    }

    /**
     * Runs once at the end of onCreate and again on each pick, writing the name under the same key
     * onCreate reads for that type (type 1 reads through i.getPrefFlowerLiveEffectName instead).
     * The stored value therefore follows the preview before done is pressed. Types outside 0 to 5
     * write nothing and only update the previews.
     */
    private void setLiveEffectItem() {
        int type = this.mType;
        LauncherInit prefs;
        String name;
        if (type == 0) {
            name = this.mSelectItemName;
            prefs = LauncherInit.getInstance(this);
            prefs.putString(LauncherInit.getPrefName(this), "pref_weather_live_effect_name", name);
        } else if (type == 1) {
            name = this.mSelectItemName;
            prefs = LauncherInit.getInstance(this);
            prefs.putString(LauncherInit.getPrefName(this), "pref_flower_live_effect_name", name);
        } else if (type == 2) {
            name = this.mSelectItemName;
            prefs = LauncherInit.getInstance(this);
            prefs.putString(LauncherInit.getPrefName(this), "pref_leaves_live_effect_name", name);
        } else if (type == 3) {
            name = this.mSelectItemName;
            prefs = LauncherInit.getInstance(this);
            prefs.putString(LauncherInit.getPrefName(this), "pref_animals_live_effect_name", name);
        } else if (type == 4) {
            name = this.mSelectItemName;
            prefs = LauncherInit.getInstance(this);
            prefs.putString(LauncherInit.getPrefName(this), "pref_neon_light_live_effect_name", name);
        } else if (type == 5) {
            name = this.mSelectItemName;
            prefs = LauncherInit.getInstance(this);
            prefs.putString(LauncherInit.getPrefName(this), "pref_footprint_live_effect_name", name);
        }

        this.mLiveEffectGLSurfaceView.setLiveEffectItem(this.mSelectItem);
        this.mLiveEffectSurfaceView.setLiveEffectItem(this.mSelectItem);
    }

    /**
     * Lays out one swatch per color, with as many 42dp cells per row as fit in the screen width
     * less 100dp, and sizes the grid height to whole rows.
     */
    private void setupGridView(int[] colors) {
        int count = colors.length;
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int availableWidth = metrics.widthPixels - Utilities.pxFromDp(100.0F, metrics);
        int itemSize = Utilities.pxFromDp(42.0F, metrics);
        // Example: widthPixels 1080 with 300px reserved and 126px cells gives 780 / 126 = 6
        // columns; 8 colors then give 8 / 6 = 1 full row.
        int columns = availableWidth / itemSize;
        int rows = count / columns;
        // A partial last row still needs a row: with 8 colors in 6 columns the remainder 2 adds a
        // second row, so the height becomes 126 * 2 = 252.
        if (count % columns != 0) {
            rows = rows + 1;
        }

        this.mGridView.setRowAndColumn(rows, columns);
        ((LinearLayout.LayoutParams)this.mGridView.getLayoutParams()).height = itemSize * rows;
        // Old swatches are cleared so a rebuild does not append to the previous set.
        this.mGridView.removeAllViews();
        int index = 0;

        while(index < count) {
            View item = this.getLayoutInflater().inflate(R.layout.rgb_colors_item, null, false);
            ImageView imageView = (ImageView)item.findViewById(R.id.image);
            int color = colors[index];
            imageView.setImageDrawable(new ColorDrawable(color));
            // Each swatch listener keeps the array and its own index, so a picked color is written
            // back into that slot of the caller's array.
            imageView.setOnClickListener(new SwatchClickListener(this, colors, index, imageView));
            this.mGridView.addView(item);
            ++index;
        }

    }

    /**
     * Launch helper: type selects the category (0 to 5), and tab is carried through to the done
     * broadcast.
     */
    public static void startActivityForType(Context context, int type, int tab) {
        Intent intent = new Intent(context, LiveEffectSettingActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_tab", tab);
        context.startActivity(intent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        LiveEffectGLSurfaceView glSurfaceView = this.mLiveEffectGLSurfaceView;
        if (glSurfaceView != null) {
            glSurfaceView.handleTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Types 0 to 3 and 5 pass a fixed category string to i.setPrefLiveEffectName. Type 4
        // instead stores "neon_light" under "pref_edge_effect_name" and, for a breath light pick,
        // its settings.
        if (id == R.id.done) {
            int type = this.mType;
            if (type == 0) {
                i.setPrefLiveEffectName(this, "weathers");
            } else if (type == 1) {
                i.setPrefLiveEffectName(this, "flower");
            } else if (type == 2) {
                i.setPrefLiveEffectName(this, "leaves");
            } else if (type == 3) {
                i.setPrefLiveEffectName(this, "animals");
            } else if (type == 5) {
                i.setPrefLiveEffectName(this, "footprint");
            } else if (type == 4) {
                LauncherInit.getInstance(this).putString(LauncherInit.getPrefName(this), "pref_edge_effect_name", "neon_light");
                LiveEffectItem selectItem = this.mSelectItem;
                // Colors, width and length are saved only when the confirmed item is a
                // BreathLightItem; other neon items leave the stored breath settings as they were.
                if (selectItem instanceof BreathLightItem) {
                    int[] colors = this.mBreathLightColors;
                    LauncherInit colorPrefs = LauncherInit.getInstance(this);
                    String prefsName = LauncherInit.getPrefName(this);
                    // Colors are stored as a ";"-terminated list
                    StringBuilder builder = new StringBuilder();
                    // Example: colors {-65536, -16711936} become "-65536;-16711936;", with every
                    // entry followed by ";", the last one included.
                    for (int index = 0; index < colors.length; index++) {
                        builder.append(colors[index]);
                        builder.append(";");
                    }
                    colorPrefs.putString(prefsName, "pref_breath_light_colors", builder.toString());
                    int breathWidth = this.mBreathWidth;
                    LauncherInit widthPrefs = LauncherInit.getInstance(this);
                    // putInt takes the value first, then the pref name and key, unlike putString
                    // and putFloat.
                    widthPrefs.putInt(breathWidth, LauncherInit.getPrefName(this), "pref_breath_light_width");
                    float breathLength = this.mBreathLength;
                    LauncherInit.getInstance(this).putFloat(LauncherInit.getPrefName(this), "pref_breath_light_length", breathLength);
                }
            }

            // Must be set before finish so that onDestroy skips restoring the old name.
            this.mPressDone = true;
            Intent intent = new Intent("action_change_live_effect_item");
            // Limiting the broadcast to this package means only this app's receivers get the
            // change notice and tab.
            intent.setPackage(this.getPackageName());
            intent.putExtra("extra_tab", this.mTab);
            this.sendBroadcast(intent);
            this.finish();
        } else if (id == R.id.cancel) {
            // Cancel just finishes; onDestroy then writes mDefaultItemName back because mPressDone
            // is still false.
            this.finish();
        }

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_effect_setting);
        // The enabled callback with an empty handler consumes back presses, so pressing back does
        // nothing on this screen.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public final void handleOnBackPressed() {
            }
        });
        this.mType = this.getIntent().getIntExtra("extra_type", 0);
        this.mTab = this.getIntent().getIntExtra("extra_tab", 0);
        int type = this.mType;
        if (type == 0) {
            // Both names start at the stored value, or "rain" if none is stored; the default copy
            // is what onDestroy restores.
            this.mDefaultItemName = this.mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_weather_live_effect_name", "rain");
            ArrayList<LiveEffectItem> weatherItems = LiveEffectItemHelper.getWeatherItems();
            // The selected item is looked up in one fetched list, and mItems comes from a second
            // call to the same getter.
            this.mSelectItem = LiveEffectItemHelper.getItemByName(this.mSelectItemName, weatherItems);
            this.mItems = LiveEffectItemHelper.getWeatherItems();
            this.mTitleString = this.getResources().getString(R.string.live_effect_weathers_title);
        } else if (type == 1) {
            this.mDefaultItemName = this.mSelectItemName = i.getPrefFlowerLiveEffectName(this);
            ArrayList<LiveEffectItem> flowerItems = LiveEffectItemHelper.getFlowerItems();
            this.mSelectItem = LiveEffectItemHelper.getItemByName(this.mSelectItemName, flowerItems);
            this.mItems = LiveEffectItemHelper.getFlowerItems();
            this.mTitleString = this.getResources().getString(R.string.live_effect_flowers_title);
        } else if (type == 2) {
            this.mDefaultItemName = this.mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_leaves_live_effect_name", "leaves0");
            ArrayList<LiveEffectItem> leavesItems = LiveEffectItemHelper.getLeavesItems();
            this.mSelectItem = LiveEffectItemHelper.getItemByName(this.mSelectItemName, leavesItems);
            this.mItems = LiveEffectItemHelper.getLeavesItems();
            this.mTitleString = this.getResources().getString(R.string.live_effect_leaves_title);
        } else if (type == 3) {
            this.mDefaultItemName = this.mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_animals_live_effect_name", "firefly");
            ArrayList<LiveEffectItem> animalsItems = LiveEffectItemHelper.getsAnimalsItems();
            this.mSelectItem = LiveEffectItemHelper.getItemByName(this.mSelectItemName, animalsItems);
            this.mItems = LiveEffectItemHelper.getsAnimalsItems();
            this.mTitleString = this.getResources().getString(R.string.live_effect_animals_title);
        } else if (type == 4) {
            this.mDefaultItemName = this.mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_neon_light_live_effect_name", "lamb1");
            ArrayList<LiveEffectItem> neonLightItems = LiveEffectItemHelper.getNeonLightItems();
            this.mSelectItem = LiveEffectItemHelper.getItemByName(this.mSelectItemName, neonLightItems);
            this.mItems = LiveEffectItemHelper.getNeonLightItems();
            this.mTitleString = this.getResources().getString(R.string.live_effect_neon_light_title);
            // Breath settings default to width 32 and length 0.8 when nothing is stored; the
            // colors come from i.getPrefBreathLightColors.
            this.mBreathLightColors = i.getPrefBreathLightColors(this);
            this.mBreathWidth = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_breath_light_width", 32);
            this.mBreathLength = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_breath_light_length", 0.8F);
        } else if (type == 5) {
            this.mDefaultItemName = this.mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_footprint_live_effect_name", "footprint_default");
            ArrayList<LiveEffectItem> footPrintItems = LiveEffectItemHelper.getFootPrintItems();
            this.mSelectItem = LiveEffectItemHelper.getItemByName(this.mSelectItemName, footPrintItems);
            this.mItems = LiveEffectItemHelper.getFootPrintItems();
            this.mTitleString = this.getResources().getString(R.string.live_effect_footprint_title);
        }

        // The adapter gets the start name for the current pick; mode 0 routes its clicks to
        // setSelectItemName, setSelectItem and applyLiveEffectItem.
        this.mAdapter = new LiveEffectSettingAdapter(this, this.mItems, this.mSelectItemName);
        this.mAdapter.setOnItemClickListener(new EffectItemClickListener(this, 0));
        this.mLiveEffectGLSurfaceView = (LiveEffectGLSurfaceView)this.findViewById(R.id.glsurface_view);
        this.mLiveEffectSurfaceView = (LiveEffectSurfaceView)this.findViewById(R.id.surface_view);
        this.mRecyclerView = (RecyclerView)this.findViewById(R.id.recyclerview);
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.mRecyclerView.setAdapter(this.mAdapter);
        this.mDone = this.findViewById(R.id.done);
        this.mDone.setOnClickListener(this);
        this.mCancel = this.findViewById(R.id.cancel);
        this.mCancel.setOnClickListener(this);
        TextView presetTitle = (TextView)this.findViewById(R.id.preset_title);
        presetTitle.setText(this.mTitleString);
        // The panel and seek bars are looked up for every type but are only shown and wired for
        // type 4.
        this.mBreathLightCustom = this.findViewById(R.id.breath_light_custom);
        this.mSBBreathLightWidth = (SeekBar)this.findViewById(R.id.sb_breath_light_width);
        this.mSBBreathLightLength = (SeekBar)this.findViewById(R.id.sb_breath_light_length);
        if (this.mType == 4) {
            this.mGridView = (GridView)this.findViewById(R.id.grid_view);
            this.mBreathLightCustom.setVisibility(View.VISIBLE);
            // Width ranges from 0 to 150 and starts at the stored width; the listener is attached
            // after setProgress, so setting the start value does not fire it.
            this.mSBBreathLightWidth.setMax(150);
            this.mSBBreathLightWidth.setProgress(this.mBreathWidth);
            this.mSBBreathLightWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Values of 10 or less are ignored, so the width stays at the last value above
                    // 10; each accepted change updates mBreathWidth and then the live edge width.
                    if (progress > 10) {
                        LiveEffectSettingActivity.setBreathWidth(LiveEffectSettingActivity.this, progress);
                        LiveEffectSettingActivity.this.getLiveEffectSurfaceView(LiveEffectSettingActivity.this).getBreathLight().setEdgeWidth(LiveEffectSettingActivity.this.getBreathWidth(LiveEffectSettingActivity.this));
                    }

                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            this.mSBBreathLightLength.setMax(100);
            // Length is a fraction shown as a percent: 0.8 becomes progress 80, and progress 45
            // maps back to 0.45 in the listener.
            this.mSBBreathLightLength.setProgress((int)(this.mBreathLength * 100.0F));
            this.mSBBreathLightLength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // As with width, a progress of 10 or less is skipped, so a slider change never
                    // sets a length of 0.10 or below.
                    if (progress > 10) {
                        LiveEffectSettingActivity.setBreathLength(LiveEffectSettingActivity.this, (float)progress / 100.0F);
                        LiveEffectSettingActivity.this.getLiveEffectSurfaceView(LiveEffectSettingActivity.this).getBreathLight().setLength(LiveEffectSettingActivity.this.getBreathLength(LiveEffectSettingActivity.this));
                    }

                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Builds the swatches on mBreathLightColors itself, so picker edits change the array
            // that done later saves.
            this.setupGridView(this.mBreathLightColors);
        } else {
            this.mBreathLightCustom.setVisibility(View.GONE);
        }

        // Writes the start name back and shows the start item in both previews.
        this.setLiveEffectItem();
    }

    @Override
    public final void onDestroy() {
        // Both previews are torn down whether or not done was pressed; the null checks cover their
        // lookups having failed.
        super.onDestroy();
        LiveEffectSurfaceView surfaceView = this.mLiveEffectSurfaceView;
        if (surfaceView != null) {
            surfaceView.destroy();
        }

        LiveEffectGLSurfaceView glSurfaceView = this.mLiveEffectGLSurfaceView;
        if (glSurfaceView != null) {
            glSurfaceView.destroy();
        }

        // Restore the previous selection when the user leaves without pressing done
        if (!this.mPressDone) {
            // Example: the user opens with "rain", taps another weather item (written at once by
            // setLiveEffectItem) and presses cancel; this block then writes "rain" back under
            // "pref_weather_live_effect_name".
            int type = this.mType;
            String name;
            LauncherInit prefs;
            if (type == 0) {
                name = this.mDefaultItemName;
                prefs = LauncherInit.getInstance(this);
                prefs.putString(LauncherInit.getPrefName(this), "pref_weather_live_effect_name", name);
            } else if (type == 1) {
                name = this.mDefaultItemName;
                prefs = LauncherInit.getInstance(this);
                prefs.putString(LauncherInit.getPrefName(this), "pref_flower_live_effect_name", name);
            } else if (type == 2) {
                name = this.mDefaultItemName;
                prefs = LauncherInit.getInstance(this);
                prefs.putString(LauncherInit.getPrefName(this), "pref_leaves_live_effect_name", name);
            } else if (type == 3) {
                name = this.mDefaultItemName;
                prefs = LauncherInit.getInstance(this);
                prefs.putString(LauncherInit.getPrefName(this), "pref_animals_live_effect_name", name);
            } else if (type == 4) {
                name = this.mDefaultItemName;
                prefs = LauncherInit.getInstance(this);
                prefs.putString(LauncherInit.getPrefName(this), "pref_neon_light_live_effect_name", name);
            } else if (type == 5) {
                name = this.mDefaultItemName;
                prefs = LauncherInit.getInstance(this);
                prefs.putString(LauncherInit.getPrefName(this), "pref_footprint_live_effect_name", name);
            }
        }

    }

    @Override
    public final void onPause() {
        // The previews pause before super.onPause and resume after super.onResume, keeping them
        // inside the activity's resumed span.
        this.mLiveEffectSurfaceView.onPause();
        this.mLiveEffectGLSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mLiveEffectSurfaceView.onResume();
        this.mLiveEffectGLSurfaceView.onResume();
    }

    /**
     * Item-click listener whose mode picks what a clicked value sets: mode 0 is the live-effect
     * chooser's pick, the other modes set PictureEffectSettingActivity fields.
     */
    static final class EffectItemClickListener implements PictureEffectSettingAdapter.OnItemClickListener, LiveEffectSettingAdapter$OnItemClickListener
    {
        public final int mode;
        final ToolbarActivity activity;
    
        public EffectItemClickListener(ToolbarActivity activity, int mode) {
            this.mode = mode;
            this.activity = activity;
        }
    
        @Override
        public boolean onItemClick(final String s) {
            int mode = this.mode;
            ToolbarActivity activity = this.activity;
            switch (mode) {
                case 0:
                    {
                        LiveEffectSettingActivity liveEffectActivity = (LiveEffectSettingActivity) activity;
                        LiveEffectSettingActivity.setSelectItemName(liveEffectActivity, s);
                        // The single-argument getItemByName is used here, unlike the list-scoped
                        // lookup in onCreate.
                        LiveEffectSettingActivity.setSelectItem(liveEffectActivity, LiveEffectItemHelper.getItemByName(s));
                        LiveEffectSettingActivity.applyLiveEffectItem(liveEffectActivity);
                        return true;
                    }
                case 1:
                    // Mode 1 only sets the item count; the default branch sets the index and also
                    // refreshes through setLiEffectItem.
                    PictureEffectSettingActivity.setItemCount((PictureEffectSettingActivity) activity, Integer.parseInt(s));
                    return true;
                default:
                    {
                        PictureEffectSettingActivity pictureActivity = (PictureEffectSettingActivity) activity;
                        PictureEffectSettingActivity.setItemIndex(pictureActivity, Integer.parseInt(s));
                        pictureActivity.setLiEffectItem();
                        return true;
                    }
            }
        }
    }

    /**
     * Opens a color picker for one swatch; colors, index and imageView are shared with
     * SwatchColorListener through this object.
     */
    static final class SwatchClickListener implements View.OnClickListener
    {
        final LiveEffectSettingActivity activity;
        final int[] colors;
        final int index;
        final ImageView imageView;
    
        public SwatchClickListener(final LiveEffectSettingActivity activity, final int[] colors, final int index, final ImageView imageView) {
            this.activity = activity;
            this.colors = colors;
            this.index = index;
            this.imageView = imageView;
        }
    
        @Override
        public final void onClick(final View view) {
            // Reads the slot at click time, so after an earlier edit the dialog opens on the
            // latest color.
            final int color = this.colors[this.index];
            final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.activity, color);
            // Mode 0 with this object as listener routes picker results to onColorChanged, which
            // casts the listener back to SwatchClickListener.
            colorPickerDialog.colorChangedListener = new SwatchColorListener(0, this);
            colorPickerDialog.setAlphaSliderVisible(false);
            colorPickerDialog.setHexValueEnabled(false);
            colorPickerDialog.show();
        }
    }

    /**
     * Serves two roles depending on use. As the picker's ColorChangedListener it edits a swatch;
     * as an item-click listener its mode selects which PictureEffectSettingActivity value to set,
     * and the listener field then holds that activity.
     */
    static final class SwatchColorListener implements PictureEffectSettingAdapter.OnItemClickListener, ColorChangedListener
    {
        public final int mode;
        final View.OnClickListener listener;
    
        public SwatchColorListener(final int mode, final View.OnClickListener listener) {
            this.mode = mode;
            this.listener = listener;
        }

        @Override
        public void onColorChanged(int color) {
            // Here the listener must be the swatch's SwatchClickListener.
            SwatchClickListener colorClick = (SwatchClickListener) this.listener;
            // Updates the swatch image, writes the color into the shared array, then hands the
            // whole array to the breath light, so the preview shows every color including the new
            // one.
            colorClick.imageView.setImageDrawable(new ColorDrawable(color));
            int[] colors = colorClick.colors;
            colors[colorClick.index] = color;
            LiveEffectSettingActivity.getLiveEffectSurfaceView(colorClick.activity).getBreathLight().setBreathColors(colors);
        }
    
        @Override
        public boolean onItemClick(final String s) {
            int mode = this.mode;
            View.OnClickListener listener = this.listener;
            switch (mode) {
                case 1:
                    {
                        // Mode 1 trims before parsing, so " 12 " is accepted as 12; it sets and
                        // saves the value and, unlike the other branches, returns false.
                        int value = Integer.parseInt(s.trim());
                        PictureEffectSettingActivity activity = (PictureEffectSettingActivity) listener;
                        PictureEffectSettingActivity.setInputValue(activity, value);
                        PictureEffectSettingActivity.saveInputValue(activity, value);
                        return false;
                    }
                case 2:
                    {
                        // Mode 2 and the default branch differ only in setOptionValue versus
                        // setChoiceValue; both refresh the options and then the effect.
                        PictureEffectSettingActivity activity = (PictureEffectSettingActivity) listener;
                        PictureEffectSettingActivity.setOptionValue(activity, Integer.parseInt(s));
                        PictureEffectSettingActivity.refreshOptions(activity);
                        activity.setLiEffectItem();
                        return true;
                    }
                default:
                    {
                        PictureEffectSettingActivity activity = (PictureEffectSettingActivity) listener;
                        PictureEffectSettingActivity.setChoiceValue(activity, Integer.parseInt(s));
                        PictureEffectSettingActivity.refreshOptions(activity);
                        activity.setLiEffectItem();
                        return true;
                    }
            }
        }
    }
}
