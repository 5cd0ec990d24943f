/*
 * Chooses and loads the launcher's icon theme and composes themed icon bitmaps.
 * getThemePackageName resolves the active theme package once, from preferences or a
 * flavor-specific default, and caches it in a static field; the other methods compare that name
 * against built-in theme names. setThemePackage maps a package to the context and appfilter
 * resource that icon lookups read, and for the cube themes also fills adapterMap. maskBitmap and
 * mergeBitmap layer background, scaled icon, mask cut, shadow and foreground; each measures the
 * mask only while its static bounds are still empty, so the bounds from the first mask are reused
 * by later calls, and monoIcon applies to one mergeBitmap call only.
 */
package launcher.d3d.launcher.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrovan.theme.IconThemeBase;

import java.io.IOException;
import java.util.HashMap;

import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.graphics.IconNormalizer;
import launcher.d3d.launcher.iconshape.IconShapeSettingActivity;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.LauncherInit;
import unnamed.ReceiverUtilsKt;
import unnamed.ThemeFlags;
import unnamed.IconColorHelper;

/**
 * Extends IconThemeBase, whose fields (mContext, mCurrentPkg, mAppFilter, mPackageName,
 * mSkinContext and others) setThemePackage fills in; the static helpers work without an instance.
 */
public final class LauncherThemeUtil extends IconThemeBase {
    /**
     * Cached theme package name; empty means not yet resolved, and getThemePackageName fills it on
     * first use. Once non-empty, it is what every later call returns, without reading preferences
     * again.
     */
    public static String S_THEME_PKG = "";

    /**
     * Bounds of the mask's see-through area, grown by one pixel on each side, measured by
     * maskBitmap on its first call with a mask; a zero width means not yet measured.
     */
    public static Rect maskOutRect = new Rect();
    /**
     * Offset of the cut-out centre from the mask centre, as a fraction of mask size, set together
     * with maskOutInRect; mergeBitmap multiplies it by the icon size to shift the icon. Example:
     * mask 200 high, cut-out top 40 and height 140 gives (40 + 70) / 200 − 0.5 = 0.05, so a 200 px
     * icon moves down ceil(10.0) = 10 px.
     */
    public static float sCenterOffsetScaleX = 0;
    public static float sCenterOffsetScaleY = 0;

    /**
     * Two bounds rectangles of the mask's see-through area from getMinBound, grown by 1 and 2
     * pixels per side; filled once by mergeBitmap while element 0 still has zero width.
     */
    public static final RectF[] maskOutInRect = new RectF[]{new RectF(), new RectF()};
    /**
     * Set by a caller before mergeBitmap to draw the icon at scale 1 and without the warp;
     * mergeBitmap resets it to false before returning, so it covers a single call.
     */
    public static boolean monoIcon = false;
    /**
     * White layer that is opaque where the mask is transparent, built together with maskOutRect;
     * maskBitmap tints it and draws it under the icon in its second drawing path.
     */
    private static BitmapDrawable sBackgroundIconBelow = null;

    /**
     * Component name to drawable name from the theme's wallpaper adapter XML, filled by
     * setThemePackage for the cube and furry themes only; cleared before each fill, and a repeated
     * component keeps its last entry.
     */
    public final HashMap<String, String> adapterMap = new HashMap<>();

    /**
     * Warps the icon with a one-cell mesh: the left edge stays in place while the right edge is
     * stretched and raised by the top of the content bounds, and the whole result is moved down by
     * half that amount. The output has the input's size. Example with width 100, bounds left 10,
     * bounds width 80, top 20: the right vertices land at x = 90 / 80 × 90 = 101.25 and y = −20
     * and 80, before the 10 px downward translate.
     */
    public static Bitmap drawFlippedBitmap(Context context, Bitmap bitmap) {
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Rect[] bounds = IconNormalizer.getInstance(context).getMinBound(bitmap);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int width = bitmap.getWidth(), height = bitmap.getHeight(), right = bounds[0].right;
        canvas.translate(0, bounds[0].top / 2);
        // Only the first eight entries (four x,y pairs) are written, because both loops step by
        // the full height or width and so visit just 0 and the far edge; drawBitmapMesh with a 1×1
        // mesh reads exactly those four vertices.
        float[] verts = new float[(width + 1) * (height + 1) * 2];
        int index = 0;
        for (int i = 0; i <= height; i += height) {
            for (int j = 0; j <= width; j += width) {
                // Vertices at or left of the content's left edge keep their position.
                if (j <= bounds[0].left) {
                    verts[index++] = j;
                    verts[index++] = i;
                } else {
                    // Scales the distance past the left bound so the content width maps onto width
                    // − left, and shifts the vertex up by the top bound.
                    verts[index++] = (width - bounds[0].left) * 1.0f / bounds[0].width() * (j - bounds[0].left);
                    verts[index++] = i - bounds[0].top;
                }
            }
        }
        canvas.drawBitmapMesh(bitmap, 1, 1, verts, 0, null, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return resultBitmap;
    }

    /**
     * Returns the cached name when set; otherwise picks a flavor default, reads
     * "pref_theme_package_name" and, when that is empty, writes the default back through
     * LauncherInit so later reads find it.
     */
    public static String getThemePackageName(Context context) {
        if (TextUtils.isEmpty(S_THEME_PKG)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String defaultPkg;
            // Flavor flags are tested in this order, so the Mi flag wins over the Note flag and
            // both win over the 3D flags; among the remaining flavors only 3D-droid gets the cube
            // theme, while the 3D and 3D-effect flavors get 3dLive.
            if (Utilities.IS_MI_LAUNCHER) {
                defaultPkg = "launcher.d3d.launcher.Mi10";
            } else if (Utilities.IS_NOTE_LAUNCHER) {
                defaultPkg = "launcher.d3d.launcher.galaxy";
            } else if (!Utilities.IS_3D_LAUNCHER && !Utilities.IS_3D_EFFECT_LAUNCHER) {
                if (Utilities.IS_3D_DROID_LAUNCHER) {
                    defaultPkg = "launcher.d3d.launcher.cube_3d_theme";
                } else {
                    defaultPkg = "launcher.d3d.launcher.AndroidP";
                }
            } else {
                defaultPkg = "launcher.d3d.launcher.3dLive";
            }
            S_THEME_PKG = prefs.getString("pref_theme_package_name", "");
            if (TextUtils.isEmpty(S_THEME_PKG)) {
                // The 3D-effect flavor replaces whatever default was picked with the Liquid
                // watercolor theme and also stores its theme file name.
                if (Utilities.IS_3D_EFFECT_LAUNCHER) {
                    LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "theme_file_name", "Liquid watercolor");
                    defaultPkg = "com.welrovan.theme.Liquid watercolor";
                }

                LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "pref_theme_package_name", defaultPkg);
                S_THEME_PKG = defaultPkg;
            }
        }
        return S_THEME_PKG;
    }

    /**
     * Returns icon unchanged when mask is null or recycled. Otherwise draws into a new bitmap of
     * the icon's size, choosing one of two paths from the values
     * Utilities.isHUAWEIRuleAndScaleIcon returns for the icon; color, when given, is stretched
     * unscaled over the whole result last.
     */
    public static Bitmap maskBitmap(Bitmap icon, Bitmap mask, Bitmap color) {
        Bitmap resultIcon = icon;
        if (mask != null && !mask.isRecycled()) {
            float[] scaleAndoffset = Utilities.isHUAWEIRuleAndScaleIcon(icon);
            float drawScale;
            float minDrawScale;
            // First call only: paint white, punch out the mask's opaque pixels with DST_OUT so
            // white remains where the mask is clear, keep that as sBackgroundIconBelow, and store
            // its bounds grown by one pixel.
            if (maskOutRect.width() == 0) {
                Bitmap tempBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas tempCan = new Canvas(tempBitmap);
                tempCan.setDrawFilter(new PaintFlagsDrawFilter(0,
                        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                tempCan.drawColor(Color.WHITE);
                Paint tempPaint = new Paint();
                tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                tempCan.drawBitmap(mask, 0, 0, tempPaint);

                sBackgroundIconBelow = new BitmapDrawable(LauncherApplication.getContext().getResources(), tempBitmap);

                maskOutRect = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(tempBitmap)[0];
                maskOutRect.top -= 1;
                maskOutRect.left -= 1;
                maskOutRect.right += 1;
                maskOutRect.bottom += 1;
            }
            if (maskOutRect.width() != 0) {
                Rect[] iconBound = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(icon);
                // Ratio of the cut-out's share of the mask to the content's share of the icon, per
                // axis. Example: a 60 px cut-out in a 120 px mask (0.5) and 80 px of content in a
                // 100 px icon (0.8) give 0.625; drawScale takes the larger axis, minDrawScale the
                // smaller.
                float whiteScalex = (maskOutRect.width() * 1.0f / mask.getWidth() / (iconBound[0].width() * 1.0f / icon.getWidth())), whiteScaley = (maskOutRect.height() * 1.0f / mask.getHeight() / (iconBound[0].height() * 1.0f / icon.getHeight()));
                drawScale = Math.max(whiteScalex, whiteScaley);
                minDrawScale = Math.min(whiteScalex, whiteScaley);
            } else {
                drawScale = 1f;
                minDrawScale = 1f;
            }

            Canvas can = new Canvas();
            can.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Rect bounds = new Rect(0, 0, icon.getWidth(), icon.getHeight());


            // First path: the icon is scaled by drawScale about the centre, then the mask erases
            // its opaque area from it with DST_OUT.
            if (scaleAndoffset[0] > 0.0f && scaleAndoffset[2] != 1f) {
                BitmapDrawable iconDraw = new BitmapDrawable(icon);
                iconDraw.setBounds(bounds);
                //icon分为两层绘制,先绘制icon,再绘制mask

                //第一层绘制
                Bitmap bg = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                can.setBitmap(bg);
                can.save();
                can.scale(drawScale, drawScale, bounds.width() / 2, bounds.height() / 2);

                iconDraw.draw(can);
                can.restore();

                //绘制mask
                BitmapDrawable maskDraw = new BitmapDrawable(mask);
                maskDraw.setBounds(bounds);
                maskDraw.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                maskDraw.draw(can);
                // bg is the same bitmap the canvas draws into, so the color overlay below still
                // lands in the returned icon.
                resultIcon = bg;
                //draw something in mask here
                if (color != null) {
                    int colorWidth = color.getWidth();
                    int colorHeight = color.getHeight();
                    can.drawBitmap(color, new Rect(0, 0, colorWidth, colorHeight), bounds, null);
                }
            } else {
                BitmapDrawable iconDraw = new BitmapDrawable(icon);
                iconDraw.setBounds(bounds);
                // The parameter is reused as the new target bitmap; iconDraw still wraps the
                // original pixels.
                icon = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                can.setBitmap(icon);
                can.save();
                // Second path: the mask itself is not applied; the white layer is tinted with the
                // color held in element 3 of scaleAndoffset (SRC_ATOP keeps the layer's alpha) and
                // drawn first.
                if (sBackgroundIconBelow != null) {
                    sBackgroundIconBelow.setBounds(bounds);
                    sBackgroundIconBelow.setColorFilter((int) scaleAndoffset[3], PorterDuff.Mode.SRC_ATOP);
                    sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    sBackgroundIconBelow.draw(can);
                }
                // Shrinks the icon to 80% of the smaller axis ratio, e.g. 0.625 × 0.8 = 0.5, so it
                // sits inside the cut-out; restore() below ends the scale before the color
                // overlay.
                float iconscale = minDrawScale * 0.8f;
                can.scale(iconscale, iconscale, bounds.width() / 2, bounds.height() / 2);
                //对icon进行缩放
                iconDraw.draw(can);
                can.restore();
                //draw something in mask here
                if (color != null) {
                    int colorWidth = color.getWidth();
                    int colorHeight = color.getHeight();
                    can.drawBitmap(color, new Rect(0, 0, colorWidth, colorHeight), bounds, null);
                }
                resultIcon = icon;
            }
        }
        return resultIcon;
    }

    /**
     * Builds an icon-sized bitmap: bottom stretched over all of it (optionally tinted), then the
     * icon placed and cut by mask, an optional inner shadow, then front stretched over all of it.
     * A null or recycled bottom returns front as is, possibly null; a null or recycled icon or a
     * recycled front returns null. iconScale is the icon scale when no mask bounds are measured
     * and always sizes the iconreal rectangle. The icon passed in is recycled before returning
     * unless the cube-theme warp made a copy, so callers must not reuse it.
     */
    public static Bitmap mergeBitmap(Context context, Bitmap bottom, Bitmap icon, Bitmap front, Bitmap mask, float iconScale, boolean force3DLiveTint) {
        if (bottom == null || bottom.isRecycled())
            return front;
        if (icon == null || icon.isRecycled() || (front != null && front.isRecycled()))
            return null;
        final int width = icon.getWidth();
        final int height = icon.getHeight();

        Bitmap whiteMask = null;
        // set when the icon is drawn without being cut by the mask
        boolean maskEnable = false;
        float iconScaleRatio = iconScale;

        Bitmap result;
        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Aligns densities with the result; draws that take only a position scale by the density
        // ratio, so mismatched densities would resize those layers.
        bottom.setDensity(result.getDensity());
        if (mask != null)
            mask.setDensity(result.getDensity());
        if (front != null)
            front.setDensity(result.getDensity());

        // Measures the mask once, as maskBitmap does, but into maskOutInRect; the temp canvas
        // takes the mask's density so drawing it at (0,0) is not rescaled and stays aligned with
        // tempBitmap.
        if (maskOutInRect[0].width() == 0 && mask != null) {
            Bitmap tempBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas tempCan = new Canvas(tempBitmap);
            tempCan.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            tempCan.drawColor(Color.WHITE);
            Paint tempPaint = new Paint();
            tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            tempCan.setDensity(mask.getDensity());
            tempCan.drawBitmap(mask, 0, 0, tempPaint);

            Rect[] minBound = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(tempBitmap);
            maskOutInRect[0].set(minBound[0]);
            maskOutInRect[1].set(minBound[1]);

            maskOutInRect[0].top -= 1;
            maskOutInRect[1].top -= 2;
            maskOutInRect[0].left -= 1;
            maskOutInRect[1].left -= 2;
            maskOutInRect[0].right += 1;
            maskOutInRect[1].right += 2;
            maskOutInRect[0].bottom += 1;
            maskOutInRect[1].bottom += 2;

            // maskOutInRect holds RectF values, so these divisions are floating point.
            sCenterOffsetScaleY =
                    (maskOutInRect[0].top + maskOutInRect[0].height() / 2) / mask.getHeight() - 0.5f;
            sCenterOffsetScaleX =
                    (maskOutInRect[0].left + maskOutInRect[0].width() / 2) / mask.getWidth() - 0.5f;
        }

        if (maskOutInRect[0].width() != 0 && mask != null) {
            IconNormalizer normalizer = IconNormalizer.getInstance(LauncherApplication.getContext());
            Rect[] iconBound = normalizer.getMinBound(icon);
            // Same ratio as in maskBitmap, but the icon size is capped at the normalizer's maximum
            // size; each pair then keeps its larger axis.
            float whiteScalex = (maskOutInRect[0].width() * 1.0f / mask.getWidth() /
                    (iconBound[0].width() * 1.0f / Math.min(normalizer.getmMaxSize(), icon.getWidth()))),
                    whiteScaley = (maskOutInRect[0].height() * 1.0f / mask.getHeight() /
                            (iconBound[0].height() * 1.0f / Math.min(normalizer.getmMaxSize(), icon.getHeight())));
            whiteScalex = Math.max(whiteScalex, whiteScaley);
            float whiteScaley1 = (maskOutInRect[1].width() * 1.0f / mask.getWidth() /
                    (iconBound[1].width() * 1.0f / Math.min(normalizer.getmMaxSize(), icon.getWidth()))),
                    whiteScaley1y = (maskOutInRect[1].height() * 1.0f / mask.getHeight() /
                            (iconBound[1].height() * 1.0f / Math.min(normalizer.getmMaxSize(), icon.getHeight())));
            whiteScaley1 = Math.max(whiteScaley1, whiteScaley1y);

            // A second-rectangle ratio above 1.8 is ignored and the first rectangle alone decides;
            // otherwise the larger of both is used. Example: 1.2 and 1.9 give 1.2; 1.2 and 1.4
            // give 1.4.
            if (whiteScaley1 > 1.8f) {
                iconScaleRatio = whiteScalex;
            } else {
                iconScaleRatio = Math.max(whiteScaley1, whiteScalex);
            }

            float[] offsetAndScale = Utilities.isIOSRuleAndScaleIcon(icon, 0);
            // When the first rectangle's width is √2 times the second's (within 0.01), the first
            // ratio is reduced by 0.05 and used alone.
            if (Math.abs(maskOutInRect[0].width() / maskOutInRect[1].width() - (float) Math.sqrt(2)) < 0.01f) {
                whiteScalex -= 0.05f;
                iconScaleRatio = whiteScalex;
            }
            // When element 0 of isIOSRuleAndScaleIcon's result differs from 1, the icon is shrunk
            // to 80% of the first ratio and maskEnable skips the mask cut.
            if (offsetAndScale[0] != 1.0) {
                iconScaleRatio = 0.8f * whiteScalex;
                maskEnable = true;
            }
        }
        if (monoIcon)
            iconScaleRatio = 1f;
        Canvas can = new Canvas(result);
        can.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        int bottomWidth = bottom.getWidth();
        int bottomHeight = bottom.getHeight();
        // Size of the icon inside the mask cut-out; e.g. a 192 px icon at ratio 0.625 rounds up to
        // 120 px.
        int resizeWidth = (int) Math.ceil(icon.getWidth() * iconScaleRatio);
        int resizeHeight = (int) Math.ceil(icon.getHeight() * iconScaleRatio);

        Rect bottomRect = new Rect(0, 0, bottomWidth, bottomHeight);
        Rect rect = new Rect(0, 0, width, height);
        Rect iconRect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        // iconreal centres the icon at iconScale; e.g. 192 px at 0.7 truncates to 134 px, spanning
        // 29 to 163.
        int iconscale_width = (int) (icon.getWidth() * iconScale);
        int iconscale_height = (int) (icon.getHeight() * iconScale);
        Rect iconreal = new Rect((rect.width() - iconscale_width) / 2,
                (rect.height() - iconscale_height) / 2, (rect.width() + iconscale_width) / 2,
                (rect.height() + iconscale_height) / 2);

        int gapHeight = 0;
        int gapWidth = 0;
        if (mask != null) {
            // Shifts the icon toward the cut-out centre when the mask's opening is off-centre;
            // without a mask both gaps stay 0.
            gapHeight = (int) Math.ceil(height * sCenterOffsetScaleY);
            gapWidth = (int) Math.ceil(width * sCenterOffsetScaleX);
        }


        Rect iconInnerRect = new Rect(ReceiverUtilsKt.centerStart(rect.width(), resizeWidth, 2, gapWidth),
                ReceiverUtilsKt.centerStart(rect.height(), resizeHeight, 2, gapHeight),
                (rect.width() + resizeWidth) / 2 + gapWidth, (rect.height() + resizeHeight) / 2 + gapHeight);

        // Tinting is forced on for the 3D flavor with the 3dLive theme, in addition to the
        // caller's flag.
        force3DLiveTint = (Utilities.IS_3D_LAUNCHER && TextUtils.equals(LauncherThemeUtil.getThemePackageName(context), "launcher.d3d.launcher.3dLive")) || force3DLiveTint;

        if (force3DLiveTint) {
            // SRC_IN keeps the bottom layer's shape and fills it with the icon's dominant colour;
            // the one value checked below switches to fallbackColor instead.
            int dominantColor = IconColorHelper.dominantColor(icon);
            if (dominantColor == 0xff123456) {
                dominantColor = IconColorHelper.fallbackColor(icon);
            }
            paint.setColorFilter(new PorterDuffColorFilter(dominantColor, PorterDuff.Mode.SRC_IN));
        }

        can.drawBitmap(bottom, bottomRect, rect, paint);
        paint.setColorFilter(null);//clear the tint so the later draws are not tinted

        Bitmap flipbitMap = icon;
        // For the cube and furry themes the icon is warped with drawFlippedBitmap; monoIcon skips
        // the warp, and any exception keeps the unwarped icon.
        if (TextUtils.equals(getThemePackageName(context), "launcher.d3d.launcher.cube_3d_theme")
                || TextUtils.equals(getThemePackageName(context), "launcher.d3d.launcher.cube_3d_theme_2")
                || TextUtils.equals(getThemePackageName(context), "launcher.d3d.launcher.furry")) {
            if (!monoIcon) {
                try {
                    flipbitMap = drawFlippedBitmap(context, icon);
                } catch (Exception ignored) {
                }
            }
        }
        // The icon goes into a fresh transparent bitmap at iconInnerRect; unless maskEnable, the
        // mask, stretched over that bitmap, erases its opaque area.
        if (flipbitMap != null && mask != null && !mask.isRecycled()) {
            //draw the icon into its inner rect and cut it with the mask
            int front_w = flipbitMap.getWidth();
            int front_h = flipbitMap.getHeight();
            whiteMask = Bitmap.createBitmap(front_w, front_h, Bitmap.Config.ARGB_8888);
            Canvas maskCan = new Canvas(whiteMask);
            maskCan.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint paint1 = new Paint();
            int front_mask_w = mask.getWidth();
            int front_mask_h = mask.getHeight();
            maskCan.drawBitmap(flipbitMap, new Rect(0, 0, front_w, front_h),
                    iconInnerRect, paint1);
            if (!maskEnable) {
                Rect sorRect = new Rect(0, 0, front_mask_w, front_mask_h);
                Rect destRect = new Rect(0, 0, front_w, front_h);

                whiteMask.setHasAlpha(true);
                paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                maskCan.drawBitmap(mask, sorRect, destRect, paint1);
            }
            // Frees the source once its pixels are copied; when no warp happened this is the
            // caller's icon.
            if (!flipbitMap.isRecycled()) {
                flipbitMap.recycle();
            }

        } else {
            whiteMask = flipbitMap;
        }

        // A mask-cut layer is already positioned and is drawn 1:1; otherwise (no usable mask, or
        // maskEnable) it is scaled into iconreal.
        if (mask != null && !maskEnable) {
            can.drawBitmap(whiteMask, iconRect, iconRect, paint);
        } else {
            can.drawBitmap(whiteMask, iconRect, iconreal, paint);
        }


        // Inner shadow only for the 3dLive theme with the shadow option enabled; it lies over the
        // icon and under front.
        if (IconShapeSettingActivity.iconShadowOption != null && IconShapeSettingActivity.iconShadowOption.logoInShadow.enable && TextUtils.equals(getThemePackageName(context), "launcher.d3d.launcher.3dLive")) {
            Bitmap mask2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.d3d_iconmask_2);
            Bitmap shadowBitmap = Utilities.addIconInnerShadow(mask2, IconShapeSettingActivity.iconShadowOption);
            can.drawBitmap(shadowBitmap, null, rect, paint);
        }

        //强制在icon的rect绘制前景色，即使是有了mask也要绘制到icon的rect上
        if (front != null) {
            int front_w = front.getWidth();
            int front_h = front.getHeight();
            Rect front_s = new Rect(0, 0, front_w, front_h);
            can.drawBitmap(front, front_s, rect, paint);
        }
        // Covers the paths that skipped the recycle above, after whiteMask, which may be this same
        // bitmap, has been drawn.
        if (!flipbitMap.isRecycled()) {
            flipbitMap.recycle();
        }
        // Reset so the next call does not inherit the mono setting.
        monoIcon = false;
        return result;
    }

    /**
     * Points the theme at pkgName: picks the package whose resources hold the icons and the
     * appfilter resource name, builds a context for that package, loads icon mappings and calls
     * setThemeInitFinish at the end. Repeating the current name returns right after updating
     * mContext; since mCurrentPkg is set before loading, this also holds when an earlier call for
     * that name threw.
     */
    public final void setThemePackage(Context context, String pkgName) throws PackageManager.NameNotFoundException,
            IOException, SAXException {
        mContext = context;
        if (TextUtils.equals(mCurrentPkg, pkgName)) {
            return;
        }
        mCurrentPkg = pkgName;
        mAppFilter = "appfilter";

        boolean enabled = ThemeFlags.enabled;

        // A package that cannot be found counts as missing unless it is one of the built-in theme
        // names listed here, which are served from the launcher's own resources.
        boolean packageExist = true;
        try {
            mContext.getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            if (!TextUtils.equals(pkgName, "launcher.d3d.launcher.Native")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.AndroidP")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.Android_ROUND")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.Mi10")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.Mi10_UNBOUNDED")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.Android_SQUARE")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.Android_SQUIRCLE")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.galaxy")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.3dLive")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.cube_3d_theme")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.cube_3d_theme_2")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.furry")
                    && !TextUtils.equals(pkgName, "com.welrovan.theme.wallpaper_adapter")
                    && !TextUtils.equals(pkgName, "com.welrovan.theme.wallpaper_adapter_custom")
                    && !TextUtils.equals(pkgName, "launcher.d3d.launcher.Android_TEARDROP")) {
                packageExist = false;
            }
        }
        // Missing packages fall back to the launcher's own resources and the appfilter_android_l
        // filter, and set mIsZipTheme.
        if (!packageExist) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_l";
            mIsZipTheme = true;
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.Android_SQUARE")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_square";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.Android_SQUIRCLE")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_squircle";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.Android_TEARDROP")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_teardrop";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.Mi10")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_mi10";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.Mi10_UNBOUNDED")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_m10_unbounded";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.Native")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_l";
        } else if (TextUtils.equals(pkgName,
                "com.oro.launcher.o")
                || TextUtils.equals(pkgName,
                "launcher.d3d.launcher.Android_ROUND")
                || TextUtils.equals(pkgName,
                "launcher.d3d.launcher.AndroidP")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_o_round";
        } else if (TextUtils.equals(pkgName,
                "com.oro.launcher.o.teardrop")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_teardrop";
        } else if (TextUtils.equals(pkgName, "com.oro.launcher.o.s8")
                || TextUtils.equals(pkgName, "com.oro.launcher.o.s8_no_unity")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_s8";
        } else if (TextUtils.equals(pkgName, "com.oro.launcher.o.ios")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_ios";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.galaxy")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_s";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.3dLive")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_3d";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.cube_3d_theme")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_cube_3d";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.cube_3d_theme_2")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_cube_3d_2";
        } else if (TextUtils.equals(pkgName,
                "launcher.d3d.launcher.furry")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_cube_3d_3";
        } else if (TextUtils.equals(pkgName,
                "com.welrovan.theme.wallpaper_adapter") || TextUtils.equals(pkgName,
                "com.welrovan.theme.wallpaper_adapter_custom")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_wallpaper_adapter";
        } else {
            // Any other installed package supplies its own resources under the default "appfilter"
            // name.
            mPackageName = pkgName;
        }
        // Throws NameNotFoundException if the package cannot be opened; CONTEXT_IGNORE_SECURITY
        // allows loading another package's resources.
        mSkinContext = mContext.createPackageContext(mPackageName,
                Context.CONTEXT_IGNORE_SECURITY);
        if (mSkinContext == null) {
            mSkinContext = mContext;
        }

        // A non-empty name from the adapter config overrides the filter chosen above.
        String filterName = initIconAdapterConfig(mPackageName);
        if (!TextUtils.isEmpty(filterName))
            mAppFilter = filterName;


        // Without mApplyTheme the drawable list is tried first and the appfilter is read only if
        // it yields nothing; with it the appfilter is read directly.
        if (!mApplyTheme) {
            initByDrawable();
            if (mDrawableList == null || mDrawableList.size() == 0) {
                initByAppfilter(mAppFilter);
            }
        } else {
            initByAppfilter(mAppFilter);
        }
        // Cube and furry themes also read the wallpaper adapter XML from the chosen package into
        // adapterMap; a missing resource (id 0) leaves the map as it was.
        if (TextUtils.equals(mCurrentPkg, "launcher.d3d.launcher.cube_3d_theme")
                || TextUtils.equals(mCurrentPkg, "launcher.d3d.launcher.cube_3d_theme_2")
                || TextUtils.equals(mCurrentPkg, "launcher.d3d.launcher.furry")) {
            int resid = mSkinContext.getResources().getIdentifier("appfilter_android_wallpaper_adapter", "xml",
                    mPackageName);
            if (resid != 0) {
                adapterMap.clear();
                XmlResourceParser parser = mSkinContext.getResources().getXml(resid);
                int eventType;
                try {
                    // The first next() moves past the document start to the first real event.
                    parser.next();
                    eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        try {
                            String tname = parser.getName();
                            switch (eventType) {

                                case XmlPullParser.START_DOCUMENT:
                                    break;
                                case XmlPullParser.START_TAG:
                                    if (null == tname)
                                        break;
                                    if (tname.equals("item")) {
                                        String componentName = parser.getAttributeValue(null, "component");
                                        String componentDrawable = parser.getAttributeValue(null, "drawable");
                                        // HashMap accepts null, so an item missing either
                                        // attribute is stored with a null key or value.
                                        adapterMap.put(componentName, componentDrawable);
                                    }
                                    break;
                            }
                            // Any exception while handling an event ends the loop; items read so
                            // far stay in adapterMap.
                            eventType = parser.next();
                        } catch (Exception ignored) {
                            // the parser cannot advance past this event
                            break;
                        }
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closed in every case, including after a parse error.
                    parser.close();
                }
            }
        }

        // Failures here are only logged, so setThemeInitFinish still runs.
        try {
            parseIconCfgFromXML();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setThemeInitFinish();
    }

}
