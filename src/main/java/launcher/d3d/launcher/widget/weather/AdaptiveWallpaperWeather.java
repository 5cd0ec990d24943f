/*
 * Shows a 24-hour clock as four digit images on top of a clock widget base. The digits are drawn
 * on attach and again on every time tick broadcast while the widget is attached. Once, before the
 * first draw, it posts a ClockBackgroundLoader. The loader picks a random adjacent pair from
 * clockBgs, applies a shadow to them and hands them to a ClockBackgroundApplier. The applier sets
 * them, and the matching clockBgsDec entries, as backgrounds of the four text clock views. The
 * static accessors let those two runnables reach this widget's private views and arrays.
 */
package launcher.d3d.launcher.widget.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.weather.widget.LiuDigtalClock4x2;

import java.util.Calendar;

import launcher.d3d.launcher.IconCache;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.R;

import unnamed.MainThreadPoster;

public class AdaptiveWallpaperWeather extends LiuDigtalClock4x2 {
    /**
     * Digit drawables are indexed by value, so position n must hold the image for digit n;
     * updateTime reads indices 0 to 9.
     */
    private final int[] iconIds = new int[]{R.drawable.adaptive_clock_0, R.drawable.adaptive_clock_1, R.drawable.adaptive_clock_2, R.drawable.adaptive_clock_3,R.drawable.adaptive_clock_4,R.drawable.adaptive_clock_5,R.drawable.adaptive_clock_6,R.drawable.adaptive_clock_7,R.drawable.adaptive_clock_8,R.drawable.adaptive_clock_9};
    /**
     * The loader picks a random adjacent pair from this pool. It must stay the same length as
     * clockBgsDec, because the applier reuses the loader's index against that array.
     */
    private final int[] clockBgs = new int[]{R.drawable.adaptive_clock_hour_bg, R.drawable.adaptive_clock_minute_bg, R.drawable.adaptive_clock_bg1, R.drawable.adaptive_clock_bg2, R.drawable.adaptive_clock_bg3, R.drawable.adaptive_clock_bg4, R.drawable.adaptive_clock_bg5, R.drawable.adaptive_clock_bg6, R.drawable.adaptive_clock_bg7, R.drawable.adaptive_clock_bg8};
    private final int[] clockBgsDec = new int[]{R.drawable.adaptive_clock_hour_bg_dec, R.drawable.adaptive_clock_minute_bg_dec, R.drawable.adaptive_clock_bg1_dec, R.drawable.adaptive_clock_bg2_dec, R.drawable.adaptive_clock_bg3_dec, R.drawable.adaptive_clock_bg4_dec, R.drawable.adaptive_clock_bg5_dec, R.drawable.adaptive_clock_bg6_dec, R.drawable.adaptive_clock_bg7_dec, R.drawable.adaptive_clock_bg8_dec};
    /**
     * Field initializers run after the superclass constructor returns, so these lookups only find
     * views that have been added to this widget by then.
     */
    private final View hourTextClock = findViewById(R.id.digital_clock_time_1);
    private final View minuteTextClock = findViewById(R.id.digital_clock_time_2);
    private final View hourTextClockDec = findViewById(R.id.digital_clock_time_1_dec);
    private final View minuteTextClockDec = findViewById(R.id.digital_clock_time_2_dec);
    private final ImageView hourIv1 = findViewById(R.id.clock_h1);
    private final ImageView hourIv2 = findViewById(R.id.clock_h2);
    private final ImageView minuteIv1 = findViewById(R.id.clock_m1);
    private final ImageView minuteIv2 = findViewById(R.id.clock_m2);
    /**
     * Calls onTimeTick on each received broadcast. It is registered only for ACTION_TIME_TICK,
     * which the system sends once a minute.
     */
    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            onTimeTick(AdaptiveWallpaperWeather.this);
        }
    };

    public AdaptiveWallpaperWeather(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveWallpaperWeather(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Load the shadowed clock backgrounds once, before the first draw
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                // The listener removes itself, so the background load is posted only for the first
                // draw of this view tree.
                getViewTreeObserver().removeOnPreDrawListener(this);
                final IconCache cache = LauncherAppState.getInstance(context).getIconCache();
                // With no icon cache, nothing is posted and the text clock backgrounds stay as
                // they were.
                if (cache != null) {
                    MainThreadPoster.post(new ClockBackgroundLoader(AdaptiveWallpaperWeather.this, cache, context));
                }
                // Returning false cancels this one drawing pass; later passes draw normally
                // because the listener is already gone.
                return false;
            }
        });
    }

    public static View getHourTextClock(AdaptiveWallpaperWeather adaptiveWallpaperWeather) {
        return adaptiveWallpaperWeather.hourTextClock;
    }

    public static View getHourTextClockDec(AdaptiveWallpaperWeather adaptiveWallpaperWeather) {
        return adaptiveWallpaperWeather.hourTextClockDec;
    }

    public static View getMinuteTextClock(AdaptiveWallpaperWeather adaptiveWallpaperWeather) {
        return adaptiveWallpaperWeather.minuteTextClock;
    }

    public static View getMinuteTextClockDec(AdaptiveWallpaperWeather adaptiveWallpaperWeather) {
        return adaptiveWallpaperWeather.minuteTextClockDec;
    }

    public static void onTimeTick(AdaptiveWallpaperWeather adaptiveWallpaperWeather) {
        adaptiveWallpaperWeather.updateTime();
    }

    /**
     * Reads the current hour (0–23) and minute and maps each decimal digit to an image. For
     * example, 14:37 gives hour tens 1, hour units 4, minute tens 3 and minute units 7. Tens stay
     * within 0–2 and 0–5, so every index lies inside iconIds.
     */
    private void updateTime() {
        int minutes = Calendar.getInstance().get(Calendar.MINUTE);
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int tens = hours / 10;
        final int[] digits = iconIds;
        hourIv1.setImageResource(digits[tens]);
        hourIv2.setImageResource(digits[hours % 10]);
        minuteIv1.setImageResource(digits[minutes / 10]);
        minuteIv2.setImageResource(digits[minutes % 10]);
    }

    public static int[] getClockBgs(AdaptiveWallpaperWeather adaptiveWallpaperWeather) {
        return adaptiveWallpaperWeather.clockBgs;
    }

    public static int[] getClockBgsDec(AdaptiveWallpaperWeather adaptiveWallpaperWeather) {
        return adaptiveWallpaperWeather.clockBgsDec;
    }

    @Override
    public final int getLayoutResourcesID() {
        return R.layout.adaptive_digital_clock_weather_widget;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Any exception from registration is dropped, so attaching still finishes and the
            // updateTime call below still draws the digits.
            getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {
        }
        // Draws the current time at once instead of waiting up to a minute for the first tick.
        updateTime();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // unregisterReceiver throws if the receiver is not registered, for example when
            // registration failed on attach; that exception is swallowed.
            getContext().unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }
}
