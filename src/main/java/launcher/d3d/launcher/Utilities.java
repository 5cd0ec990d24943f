/*
 * Holds build-flavour switches, SDK-level flags computed once when the class loads, and helpers
 * for dp/sp conversion, system bar metrics, screen size and icon bitmaps. The two icon-rule
 * methods pass a bitmap through the edit library's shape measure and repack its result. The
 * texture sizes are shared mutable statics that start at -1.
 */
package launcher.d3d.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.preference.TwoStatePreference;

/**
 * Build flavour flags, version checks and small sizing helpers.
 */
public final class Utilities {
    /** This build is the 3D launcher; the other flavours share the code. */
    public static final boolean IS_3D_LAUNCHER = false;
    public static final boolean IS_3D_EFFECT_LAUNCHER = false;
    /**
     * Of the six flavour flags, only this one is true.
     */
    public static final boolean IS_3D_DROID_LAUNCHER = true;
    public static final boolean IS_NOTE_LAUNCHER = false;
    public static final boolean IS_PIE_LAUNCHER = false;
    public static final boolean IS_MI_LAUNCHER = false;

    /**
     * Each is read once at class load and is true on the named release and on every later one.
     */
    public static final boolean ATLEAST_JB_MR2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_OREO_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    /**
     * Shared icon texture size, starting at -1 until some code assigns it.
     */
    public static int sIconTextureWidth = -1;
    public static int sIconTextureHeight = -1;

    /**
     * Scales by the display density and rounds to the nearest pixel: 24dp at density 2.0 gives
     * 48px, and 10.3dp at 1.5 gives 15.45, which rounds to 15.
     */
    public static int pxFromDp(final float size, final DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    /**
     * Also scaled by the user's font-size setting, so the same sp can give different pixels than
     * the same dp.
     */
    public static int pxFromSp(final float size, final DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics));
    }

    /**
     * Looks up the framework's own resource by name. An id of 0 means the resource is absent, and
     * that is read as no navigation bar.
     */
    public static boolean hasNavBar(final Resources resources) {
        final int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Gives 0 when the framework dimension is missing, instead of throwing.
     */
    public static int getNavBarHeight(final Resources resources) {
        final int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Lays content out behind the status bar with stable insets so the colour shows over it. This
     * replaces any other system UI flags already set on the decor view.
     */
    public static void setStatusColor(final Activity activity, final int color) {
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Draws a drawable into a square bitmap of the given size. */
    public static Bitmap createIconBitmap(final Drawable drawable, final int size) {
        // A bitmap drawable already at exactly size x size returns its own bitmap, so the caller
        // shares it with the drawable.
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && bitmap.getWidth() == size && bitmap.getHeight() == size) {
                return bitmap;
            }
        }
        // Otherwise a new transparent ARGB_8888 square is made. A null drawable leaves it empty.
        // setBounds changes the drawable's bounds for every other user of that drawable too.
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * True for a screen diagonal of 6 inches or more.
     */
    public static boolean isSixInChPhone(Context context) {
        // Physical inches per axis are pixels over dots per inch: 1080/400 = 2.7 and 2340/400 =
        // 5.85 give a diagonal of about 6.44, so the result is true.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        return Math.sqrt(width * width + height * height) >= 6.0;
    }

    public static void setCheckBoxPreferenceCheck(TwoStatePreference preference, boolean checked) {
        preference.setChecked(checked);
    }

    /**
     * The icon's shape rule as EditInfoActivity measures it: {1 when it fills a square (else -1),
     * its scale, 1 when it is round (else -1), the matched pixel}; the second argument is unused.
     */
    public static float[] isIOSRuleAndScaleIcon(final Bitmap icon, final int unused) {
        // Delegates to the edit library's measurement; the layout of the result is described
        // above.
        return com.welrovan.editlib.EditInfoActivity.isIOSRuleAndScaleIcon(icon);
    }

    /**
     * The same measure ordered {square flag, 0, scale, matched pixel as a colour}.
     */
    public static float[] isHUAWEIRuleAndScaleIcon(final Bitmap icon) {
        // Copies indexes 0, 1 and 3 of the measure into slots 0, 2 and 3, with slot 1 fixed at
        // zero. The round flag at index 2 is dropped.
        final float[] rule = isIOSRuleAndScaleIcon(icon, 0);
        return new float[] {rule[0], 0f, rule[1], rule[3]};
    }

    /**
     * A dark shadow along the inside of the mask's visible edge.
     */
    public static Bitmap addIconInnerShadow(final Bitmap mask, final launcher.d3d.launcher.iconshape.IconShadowOption option) {
        // The result has the mask's size and is drawn from the mask's alpha alone, so only the
        // shape's edge matters.
        final Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        // Translucent black (alpha 0x66 of 0xFF) gives the shadow tone.
        paint.setColor(0x66000000);
        // The INNER blur radius is a sixteenth of the width, at least 1px: a 192px mask blurs 12px
        // inward from its edge.
        paint.setMaskFilter(new android.graphics.BlurMaskFilter(Math.max(1, mask.getWidth() / 16f), android.graphics.BlurMaskFilter.Blur.INNER));
        new Canvas(result).drawBitmap(mask.extractAlpha(), 0, 0, paint);
        return result;
    }
}
