/*
 * Static device helpers: SDK level flags computed once at class load, a one-shot low-end check
 * from RAM size and hardware names, drawable-to-bitmap rendering on one shared Canvas, and window,
 * cutout and status bar setup. initPaints sets the icon and bitmap sizes and the paints, and
 * drawableToBitmap calls it itself while iconWidth is still -1. detectLowEndDevice stores its
 * answer in lowEndDevice and skips the check once memoryChecked is set. The canvas, rect and sizes
 * are shared, so drawableToBitmap holds the drawCanvas lock while using them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.liblauncher.ToolbarActivity;

import java.util.regex.Pattern;

import launcher.d3d.launcher.R;

public abstract class DeviceUtils2 {
    public static final Paint blurPaint;
    public static final boolean checkMemory;
    /**
     * Scratch rect that holds the drawable's own bounds while drawableToBitmap draws; it is used
     * only under the drawCanvas lock.
     */
    public static final Rect boundsRect;
    /**
     * Single canvas reused for every render, and also the lock object for drawableToBitmap.
     */
    public static final Canvas drawCanvas;
    public static final boolean enabledK;
    public static final boolean enabledL;
    public static final boolean enabledM;
    public static final boolean enabledO;
    public static final Paint grayscalePaint;
    /**
     * Icon box and bitmap sizes in pixels; they stay -1 until initPaints runs, and
     * drawableToBitmap tests for -1 to initialise lazily.
     */
    public static int iconHeight;
    public static int iconWidth;
    public static int bitmapHeight;
    public static int bitmapWidth;
    /**
     * Stays false until detectLowEndDevice runs with a non-null context and gets a memory reading.
     */
    public static boolean lowEndDevice;
    /**
     * Set in the finally block after any attempt, failed ones included, so later calls skip the
     * check.
     */
    public static boolean memoryChecked;
    public static final Paint primaryTintPaint;
    public static final Paint secondaryTintPaint;
    /**
     * Each flag holds when the running SDK level is at least that release, so the flags nest: a
     * device with isAndroid12 also has every lower flag.
     */
    public static final boolean isAndroid14;
    public static final boolean isAndroid13;
    public static final boolean isAndroid12;
    public static final boolean isAndroid11;
    public static final boolean isAndroid10;
    public static final boolean isAndroid9;
    public static final boolean isAndroid8_1;
    public static final boolean isAndroid8;
    public static final boolean isAndroid6;
    public static final boolean isAndroid5_1;

    static {
        Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");
        isAndroid14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
        isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        isAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        isAndroid11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        isAndroid10 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        isAndroid9 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        isAndroid8_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
        isAndroid8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        isAndroid6 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        isAndroid5_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
        enabledK = true;
        enabledL = true;
        enabledM = true;
        checkMemory = true;
        enabledO = true;
        lowEndDevice = false;
        memoryChecked = false;
        DeviceUtils2.iconWidth = -1;
        DeviceUtils2.iconHeight = -1;
        DeviceUtils2.bitmapWidth = -1;
        DeviceUtils2.bitmapHeight = -1;

        blurPaint = new Paint();
        primaryTintPaint = new Paint();
        secondaryTintPaint = new Paint();
        grayscalePaint = new Paint();
        boundsRect = new Rect();
        (drawCanvas = new Canvas()).setDrawFilter(new PaintFlagsDrawFilter(4, 2));
    }
    /**
     * Marks the device low end when the system reports low memory or when total RAM is under a
     * limit that depends on the hardware and board platform names.
     */
    public static void detectLowEndDevice(final Context context) {
        // A null context leaves memoryChecked false, so a later call with a real context still
        // runs the check.
        if (context != null && !memoryChecked) {
            try {
                final ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
                if (activityManager != null) {
                    final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    if (DeviceUtils2.checkMemory) {
                        // Total memory in GiB.
                        final double totalPhysicalMemoryGB = memoryInfo.totalMem / 1.073741824E9;
                        final boolean lowMemory = memoryInfo.lowMemory;
                        final String hardware = Build.HARDWARE.toLowerCase();
                        boolean isSpreadtrum = false;
                        // Any exception while reading or matching the platform leaves the flag
                        // false, so the generic 4.2 limit applies.
                        try {
                            final String platform = getBoardPlatform().toLowerCase();
                            if (hardware.contains("spreadtrum") || hardware.contains("sp9863a") || platform.contains("ums9230") || platform.contains("sp9863a")) {
                                isSpreadtrum = true;
                            }
                        }
                        catch (Exception ex) {}
                        // Examples: 4 GiB is low RAM on any device; 4.3 GiB is low only with an mt
                        // hardware prefix (limit 4.5) or a listed hardware or platform name (limit
                        // 6.2); 5 GiB is low only with a listed name; 8 GiB never is.
                        int lowRam = ((isSpreadtrum && totalPhysicalMemoryGB < 6.2) || totalPhysicalMemoryGB < 4.2) ? 1 : 0;
                        if (hardware.startsWith("mt") && totalPhysicalMemoryGB < 4.5) {
                            lowRam = 1;
                        }
                        DeviceUtils2.lowEndDevice = (lowMemory || lowRam != 0);
                    } else {
                        DeviceUtils2.lowEndDevice = true;
                    }
                }
            }
            catch (Exception ex2) {
                // Failures are only logged, and lowEndDevice keeps its previous value.
                ex2.printStackTrace();
            }
            finally {
                DeviceUtils2.memoryChecked = true;
            }
        }
    }

    /**
     * Renders a drawable centred in a bitmapWidth by bitmapHeight bitmap, keeping its aspect
     * ratio. Returns null if the bitmap cannot be allocated or drawing fails. Shared static state is used
     * throughout, hence the lock.
     */
    public static Bitmap drawableToBitmap(final Drawable drawable, final Context context) {
        Bitmap bitmap;
        synchronized (DeviceUtils2.drawCanvas) {
            if (DeviceUtils2.iconWidth == -1) {
                initPaints(context);
            }
            int iconWidth = DeviceUtils2.iconWidth;
            int iconHeight = DeviceUtils2.iconHeight;
            Bitmap rendered = null;
            // With the equal sizes that initPaints sets, a PaintDrawable reports a square
            // intrinsic size, so it fills the whole icon box.
            if (drawable instanceof PaintDrawable) {
                final PaintDrawable shapeDrawable = (PaintDrawable)drawable;
                shapeDrawable.setIntrinsicWidth(iconWidth);
                shapeDrawable.setIntrinsicHeight(iconHeight);
            }
            else if (drawable instanceof BitmapDrawable) {
                final BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                final Bitmap source = bitmapDrawable.getBitmap();
                // A bitmap with no recorded density gets the display metrics as its target
                // density, which sets the intrinsic size used below.
                if (source != null && source.getDensity() == 0) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            // Keep the drawable's aspect ratio inside the icon box.
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                final float aspectRatio = intrinsicWidth / (float)intrinsicHeight;
                // E.g. in a 96-pixel box, a 200x100 drawable has ratio 2.0 and gets 96x48, a
                // 100x200 one gets 48x96, and a square or size-less drawable keeps 96x96.
                if (intrinsicWidth > intrinsicHeight) {
                    iconHeight = (int)(iconWidth / aspectRatio);
                }
                else if (intrinsicHeight > intrinsicWidth) {
                    iconWidth = (int)(iconHeight * aspectRatio);
                }
            }
            final int bitmapWidth = DeviceUtils2.bitmapWidth;
            final int bitmapHeight = DeviceUtils2.bitmapHeight;
            try {
                // An Error here, such as running out of memory, is swallowed and rendered stays
                // null.
                rendered = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            }
            catch (Error error) {}
            final Canvas drawCanvas = DeviceUtils2.drawCanvas;
            drawCanvas.setBitmap(rendered);
            // Centres the box in the bitmap: a 96x48 box in a 96x96 bitmap gives left 0 and top
            // 24.
            final int left = (bitmapWidth - iconWidth) / 2;
            final int top = (bitmapHeight - iconHeight) / 2;
            final Rect boundsRect = DeviceUtils2.boundsRect;
            // The drawable's bounds are borrowed for drawing and put back in finally, so the
            // caller sees them unchanged.
            boundsRect.set(drawable.getBounds());
            int saveCount = -1;
            try {
                drawable.setBounds(left, top, left + iconWidth, top + iconHeight);
                saveCount = drawCanvas.save();
                drawCanvas.scale(1.0f, 1.0f, bitmapWidth / 2, bitmapHeight / 2);
                drawable.draw(drawCanvas);
            }
            catch (Exception ex2) {
                // A drawing failure yields null instead of a half-drawn bitmap.
                rendered = null;
            }
            finally {
                if (saveCount != -1) {
                    drawCanvas.restoreToCount(saveCount);
                }
                drawable.setBounds(boundsRect);
                drawCanvas.setBitmap(null);
            }
            bitmap = rendered;
        }
        return bitmap;
    }

    /**
     * Reads the ro.board.platform system property through reflection on
     * android.os.SystemProperties; any failure returns an empty string.
     */
    public static String getBoardPlatform() {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.board.platform");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Sets window flag 1024, ORs 0x404 and 0x100 into the current system UI visibility, and from
     * Android 9 sets cutout mode 1 through CutoutHelper. Any exception is swallowed, so the steps
     * that already ran stay applied.
     */
    public static void enableImmersiveMode(final Window window) {
        try {
            final View decorView = window.getDecorView();
            window.setFlags(1024, 1024);
            decorView.setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 0x404 | 0x100);
            if (isAndroid9) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                CutoutHelper.setCutoutMode(attributes, 1);
                window.setAttributes(attributes);
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Runs the cutout step alone, gated on the SDK level directly; unlike enableImmersiveMode, it
     * lets exceptions propagate.
     */
    public static void enableCutoutMode(final Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            CutoutHelper.setCutoutMode(attributes, 1);
            window.setAttributes(attributes);
        }
    }

    /**
     * Must run before drawableToBitmap uses the sizes; all four size fields take the app_icon_size
     * dimension, so the icon box is square and fills the bitmap.
     */
    public static void initPaints(final Context context) {
        final Resources resources = context.getResources();
        final float density = resources.getDisplayMetrics().density;
        final int size = (int)resources.getDimension(R.dimen.app_icon_size);
        DeviceUtils2.iconHeight = size;
        DeviceUtils2.iconWidth = size;
        DeviceUtils2.bitmapHeight = size;
        DeviceUtils2.bitmapWidth = size;
        // The blur radius scales with density: 5 x 3.0 gives 15 pixels at density 3.
        DeviceUtils2.blurPaint.setMaskFilter(new BlurMaskFilter(5.0f * density, BlurMaskFilter.Blur.NORMAL));
        primaryTintPaint.setColor(-15616);
        DeviceUtils2.secondaryTintPaint.setColor(-29184);
        final ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0.2 keeps a fifth of the colour, and alpha 136 of 255 draws at a little over
        // half opacity.
        colorMatrix.setSaturation(0.2f);
        DeviceUtils2.grayscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        DeviceUtils2.grayscalePaint.setAlpha(136);
    }

    public static boolean isXiaomiDevice() {
        final String brand = Build.BRAND;
        // Compares Build.BRAND exactly, case included, with two fixed brand strings.
        return "Xiaomi".equals(brand) || "Redmi".equals(brand);
    }

    public static int dpToPx(final float dp, final DisplayMetrics displayMetrics) {
        // The converted value is rounded to the nearest whole pixel, e.g. 10.5 becomes 11.
        return Math.round(TypedValue.applyDimension(1, dp, displayMetrics));
    }

    /**
     * A null view is ignored; otherwise the view's insets listener is replaced with an
     * InsetsListener holding the flag.
     */
    public static void applyInsetsListener(final View view, final boolean enabled) {
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener(enabled));
    }

    /**
     * Starts the resolved activity with its component pinned on the caller's intent. If nothing
     * resolves or the start throws, it falls back to a chooser with an empty title, and a failure
     * there is dropped silently.
     */
    public static void startActivitySafely(final Context context, final Intent intent) {
        final ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (component != null) {
            intent.setComponent(component);
            try {
                context.startActivity(intent);
                return;
            }
            catch (Exception ex) {}
        }
        final Intent chooser = Intent.createChooser(intent, "");
        try {
            context.startActivity(chooser);
        }
        catch (Exception ex2) {}
    }

    /**
     * From Android 11 with an insets controller, whiteIcons clears appearance bit 8 and false sets
     * it. Otherwise, from Android 6, a full system UI visibility value is written, replacing all
     * earlier bits; on older releases nothing changes.
     */
    public static void setLightStatusBar(final ToolbarActivity toolbarActivity, final boolean whiteIcons) {
        if (toolbarActivity.getWindow() == null) {
            return;
        }
        final Window window = toolbarActivity.getWindow();
        if (window != null) {
            final View decorView = window.getDecorView();
            if (DeviceUtils2.isAndroid11 && window.getInsetsController() != null) {
                final WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    if (whiteIcons) {
                        insetsController.setSystemBarsAppearance(0, 8);
                    }
                    else {
                        insetsController.setSystemBarsAppearance(8, 8);
                    }
                }
            }
            else if (DeviceUtils2.isAndroid6) {
                if (whiteIcons) {
                    decorView.setSystemUiVisibility(-2147482624);
                }
                else {
                    decorView.setSystemUiVisibility(-2147474432);
                }
            }
        }
    }
}
