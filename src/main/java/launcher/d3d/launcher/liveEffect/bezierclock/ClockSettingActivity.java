/*
 * Lets the user set up the clock live effect: it loads a color, a size code and two positions from
 * default shared preferences, shows them on a live preview surface, and offers a size list, a
 * color grid and two seek bars to change them. Each control writes its field and pushes the new
 * value straight to the preview's bezier clock, so the fields match what is drawn. Pressing done
 * writes the four fields through LauncherInit, broadcasts a live effect change and closes. Cancel
 * closes without saving, so the edits exist only in the preview.
 */
package launcher.d3d.launcher.liveEffect.bezierclock;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.d3d.launcher.MyCompatToolbarActivity;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.liveEffect.LiveEffectItem;
import launcher.d3d.launcher.liveEffect.LiveEffectItemHelper;
import launcher.d3d.launcher.liveEffect.LiveEffectSurfaceView;
import launcher.d3d.launcher.liveEffect.PictureEffectSettingAdapter;
import launcher.d3d.launcher.views.GridView;

import pl.droidsonroids.gif.i;

import unnamed.ColorChangedListener;
import unnamed.ColorPickerDialog;
import unnamed.LauncherInit;

public class ClockSettingActivity extends MyCompatToolbarActivity implements View.OnClickListener {
    /**
     * Sent as the extra_tab value of the broadcast made when done is pressed.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Twelve preset ARGB colors, of which the grid shows only the first eleven as swatches because
     * its twelfth cell opens the custom picker.
     */
    private static final int[] DEFAULT_COLORS = {0xFFFF0000, 0xFFFFFF2E, 0xFF31FF31, 0xFF27FFFF, 0xFF2F27FF, 0xFFFF7200, 0xFFFF5D5D, 0xFFFF22FE, 0xFF000000, 0xFF565656, 0xFFFFFFFF, 0xFF001285,};

    private PictureEffectSettingAdapter mSizeAdapter;

    private LiveEffectSurfaceView mLiveEffectSurfaceView;

    private View mDone, mCancel;
    private GridView mGridView;

    private RecyclerView mSizeRv;

    private SeekBar mPositionXSB, mPositionYSB;

    /**
     * These are the working values that the controls edit and that done saves. mSize is the size
     * code 0, 1 or 2 from the size list, and the positions are fractions from 0 to 1 taken from
     * the seek bars.
     */
    private int mColor;
    private int mSize;
    private float mPositionX, mPositionY;


    /**
     * Three size choices whose string values 0, 1 and 2 are parsed back into mSize when clicked.
     */
    private ArrayList<PictureEffectSettingAdapter.Item> mSizeItems;

    /**
     * The empty body means the back key does nothing, so the screen closes only through the done
     * or cancel buttons, both of which call finish.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Handles only the done and cancel buttons registered at the end of onCreate; a click from any
     * other view id has no effect.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.done) {

            i.setPrefLiveEffectName(this, "Clock");
            // Each value is written under the same key that onCreate reads it from.
            LauncherInit.getInstance(this).putInt(mColor, LauncherInit.getPrefName(this), "pref_live_effect_clock_color");
            LauncherInit.getInstance(this).putInt(mSize, LauncherInit.getPrefName(this), "pref_live_effect_clock_size");
            LauncherInit.getInstance(this).putFloat(LauncherInit.getPrefName(this), "pref_live_effect_clock_position_x", mPositionX);
            LauncherInit.getInstance(this).putFloat(LauncherInit.getPrefName(this), "pref_live_effect_clock_position_y", mPositionY);

            // Receivers listening for this action are told to refresh the live effect, with the
            // tab index passed along as an extra.
            Intent intent = new Intent("action_change_live_effect_item");
            intent.setPackage(this.getPackageName());
            intent.putExtra("extra_tab", DEFAULT_TAB_INDEX);
            intent.setPackage("launcher.d3d.launcher");
            sendBroadcast(intent);

            finish();
        } else if (id == R.id.cancel) {

            // Nothing is written, so the next visit reloads the stored values and drops any
            // preview-only changes.
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clock_setting);
        // The default size of 1 selects the medium item.
        mColor = PreferenceManager.getDefaultSharedPreferences(this).getInt( "pref_live_effect_clock_color", Color.WHITE);
        mSize = PreferenceManager.getDefaultSharedPreferences(this).getInt( "pref_live_effect_clock_size", 1);
        // Positions default to 0, which puts each seek bar at its start.
        mPositionX = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_live_effect_clock_position_x", 0);
        mPositionY = PreferenceManager.getDefaultSharedPreferences(this).getFloat( "pref_live_effect_clock_position_y", 0);

        mSizeItems = new ArrayList<>();
        PictureEffectSettingAdapter.Item item = new PictureEffectSettingAdapter.Item(R.drawable.ic_size_small, getResources().getString(R.string.picture_effect_size_small), "0");
        mSizeItems.add(item);
        item = new PictureEffectSettingAdapter.Item(R.drawable.ic_size_medium, getResources().getString(R.string.picture_effect_size_medium), "1");
        mSizeItems.add(item);
        item = new PictureEffectSettingAdapter.Item(R.drawable.ic_size_large, getResources().getString(R.string.picture_effect_size_large), "2");
        mSizeItems.add(item);

        // The adapter gets the current size as a string, such as "1", to match against the item
        // values and mark the stored choice.
        mSizeAdapter = new PictureEffectSettingAdapter(mSize + "", mSizeItems);
        mSizeAdapter.setOnItemClickListener(new PictureEffectSettingAdapter.OnItemClickListener() {
            @Override
            public final boolean onItemClick(String value) {
                mSize = Integer.parseInt(value);
                mLiveEffectSurfaceView.getBezierClock().setSize(mSize);
                return true;
            }
        });

        mLiveEffectSurfaceView = findViewById(R.id.rgb_view);
        mGridView = findViewById(R.id.grid_view);
        mSizeRv = findViewById(R.id.recyclerview_size);
        mPositionXSB = findViewById(R.id.sb_position_x);
        mPositionYSB = findViewById(R.id.sb_position_y);
        mDone = findViewById(R.id.done);
        mCancel = findViewById(R.id.cancel);

        // Attaches the effect item named Clock to the preview before any control can reach its
        // bezier clock.
        LiveEffectItem randomPictures = LiveEffectItemHelper.getItemByName("Clock");
        mLiveEffectSurfaceView.setLiveEffectItem(randomPictures);

        mPositionXSB.setMax(100);
        // Progress is set before the listener is attached, so this first value does not run the
        // listener. A stored 0.375 becomes progress 37 because the cast truncates.
        mPositionXSB.setProgress((int) ((mPositionX * 100)));
        mPositionXSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 100 maps back to a fraction, so progress 37 becomes 0.37.
                mPositionX = progress / 100f;
                mLiveEffectSurfaceView.getBezierClock().setPositionX(mPositionX);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mPositionYSB.setMax(100);
        mPositionYSB.setProgress((int) (mPositionY * 100));
        mPositionYSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as the horizontal bar, applied to the vertical position.
                mPositionY = progress / 100f;
                mLiveEffectSurfaceView.getBezierClock().setPositionY(mPositionY);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Four spans for three size items keep them in a single row.
        mSizeRv.setLayoutManager(new GridLayoutManager(this, 4));
        mSizeRv.setAdapter(mSizeAdapter);

        {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int iconWidth = Utilities.pxFromDp(100, displayMetrics);
            int iconHeight = Utilities.pxFromDp(42, displayMetrics);
            // Two rows of six give the twelve cells filled below, and the height is set to two
            // cell heights, 84 dp.
            mGridView.setRowAndColumn(2, 6);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
            layoutParams.height = iconHeight * 2;
            mGridView.removeAllViews();
            // the last cell opens the color picker, the others pick a preset color
            for (int i = 0; i < 12; i++) {
                View view = getLayoutInflater().inflate(R.layout.colors_item, null, false);
                ImageView imageView = view.findViewById(R.id.image);
                // Index 11 is the last of the twelve cells.
                if (i == 11) {
                    imageView.setImageDrawable((getResources().getDrawable(R.drawable.color_add)));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // The picked color, alpha included since the alpha slider is shown,
                            // replaces mColor and is drawn at once. It is kept only if done is
                            // pressed later.
                            ColorPickerDialog cpd = new ColorPickerDialog(ClockSettingActivity.this, -1);
                            cpd.colorChangedListener = new ColorChangedListener() {
                                @Override
                                public final void onColorChanged(int color) {
                                    mColor = color;
                                    mLiveEffectSurfaceView.getBezierClock().setClockColor(mColor);
                                }
                            };
                            cpd.setAlphaSliderVisible(true);
                            cpd.setHexValueEnabled(false);
                            cpd.show();
                        }
                    });
                } else {
                    // Copying the loop index into a final local lets each listener keep its own
                    // index, from 0 to 10.
                    final int colorIndex = i;
                    imageView.setImageDrawable(new ColorDrawable(DEFAULT_COLORS[colorIndex]));
                    imageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public final void onClick(View v) {
                            // getDefaultColors returns the same DEFAULT_COLORS array used to paint
                            // the swatch, so the chosen color matches what the cell shows.
                            mColor = getDefaultColors()[colorIndex];
                            mLiveEffectSurfaceView.getBezierClock().setClockColor(mColor);
                        }
                    });
                }
                mGridView.addView(view);
            }
        }


        mDone.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mLiveEffectSurfaceView != null)
            mLiveEffectSurfaceView.destroy();
    }

    @Override
    public final void onPause() {
        // Forwards the pause to the preview surface; this depends on onCreate having assigned the
        // view.
        super.onPause();
        mLiveEffectSurfaceView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Forwards the resume to the preview surface, matching the pause above.
        mLiveEffectSurfaceView.onResume();
    }

    /**
     * Each static accessor below reads or writes a private field of the given activity. Unlike the
     * listeners in onCreate, the setters do not push the change to the preview.
     */
    public static int getClockColor(ClockSettingActivity clockSettingActivity) {
        return clockSettingActivity.mColor;
    }

    public static LiveEffectSurfaceView getLiveEffectSurfaceView(ClockSettingActivity clockSettingActivity) {
        return clockSettingActivity.mLiveEffectSurfaceView;
    }

    public static float getPositionX(ClockSettingActivity clockSettingActivity) {
        return clockSettingActivity.mPositionX;
    }

    public static float getPositionY(ClockSettingActivity clockSettingActivity) {
        return clockSettingActivity.mPositionY;
    }

    public static int getSize(ClockSettingActivity clockSettingActivity) {
        return clockSettingActivity.mSize;
    }

    public static void setClockColor(ClockSettingActivity clockSettingActivity, int clockColor) {
        clockSettingActivity.mColor = clockColor;
    }

    public static void setPositionX(ClockSettingActivity clockSettingActivity, float positionX) {
        clockSettingActivity.mPositionX = positionX;
    }

    public static void setPositionY(ClockSettingActivity clockSettingActivity, float positionY) {
        clockSettingActivity.mPositionY = positionY;
    }

    public static void setSize(ClockSettingActivity clockSettingActivity, int size) {
        clockSettingActivity.mSize = size;
    }

    /**
     * Returns the array object itself, not a copy.
     */
    public static int[] getDefaultColors() {
        return DEFAULT_COLORS;
    }
}
