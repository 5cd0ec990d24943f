/*
 * A single-line, horizontally centered app label that the user can check. When it is checked, a
 * check mark scaled to 17dp wide is painted over the top-right area of its top compound drawable.
 * The mark's bounds are recomputed on every size change and drawn after the normal content in
 * dispatchDraw, so setChecked and toggle only flip the flag and invalidate.
 */
package launcher.d3d.launcher.folder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

import i0.BitmapScaler;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.fontdata.UserFonts;

final class AppItemLayout extends TextView implements Checkable {

    private final BitmapDrawable mCheckedMark;

    private boolean mChecked;
    private boolean unCheckd =  false;

    public AppItemLayout(Context context) {
        super(context);
        Typeface typeface = UserFonts.getTypefaceFromPref(this.getContext());
        int typefaceStyle = UserFonts.getTypefaceStyleFromPref(this.getContext());
        if (typeface != null) {
            this.setTypeface(typeface, typefaceStyle);
        }

        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setMaxLines(1);
        this.setEllipsize(TextUtils.TruncateAt.END);
        Resources resources = context.getResources();
        // The decoded resource is copied into a mutable ARGB_8888 bitmap before scaling; for
        // example a 68px-wide source at 3x density (17dp = 51px) gets scale 0.75 and a 51px-wide
        // mark.
        Bitmap checkedBitmap = BitmapFactory.decodeResource(resources, R.drawable.all_apps_item_checked).copy(Bitmap.Config.ARGB_8888, true);
        float bitmapWidth = (float) checkedBitmap.getWidth();
        float scale = (float) Utilities.pxFromDp(17.0F, resources.getDisplayMetrics()) / bitmapWidth;
        Bitmap markBitmap = BitmapScaler.scale(checkedBitmap, scale);
        this.mCheckedMark = new BitmapDrawable(this.getContext().getResources(), markBitmap);
    }

    /**
     * The state is toggled before super.performClick so any click listener already sees the new
     * checked value.
     */
    public final boolean performClick() {
        this.toggle();
        return super.performClick();
    }

    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.mChecked) {
            this.mCheckedMark.draw(canvas);
        }

    }

    public final boolean isChecked() {
        return this.mChecked;
    }

    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // place the check mark near the top-right corner of the top icon
        Rect iconBounds = this.getCompoundDrawables()[1].getBounds();
        // With a view 200px wide, a 120px centered icon and 16dp = 48px, markLeft = 120 + 40 - 48
        // = 112, so the mark starts 16dp inside the icon's right edge at 160.
        int markLeft = iconBounds.width() + (this.getWidth() - iconBounds.width()) / 2 - Utilities.pxFromDp(16.0F, this.getContext().getResources().getDisplayMetrics());
        int markTop = this.getPaddingTop();
        Drawable checkedMark = this.mCheckedMark;
        checkedMark.setBounds(markLeft, markTop, checkedMark.getIntrinsicWidth() + markLeft, checkedMark.getIntrinsicHeight() + markTop);
    }

    public final void setChecked(boolean checked) {
        this.mChecked = checked;
        this.invalidate();
    }

    /**
     * Flips mChecked (checked becomes unchecked, unchecked becomes checked), and clears unCheckd
     * whenever the item ends up unchecked.
     */
    public final void toggle() {
        boolean shouldUncheck = this.mChecked;
        boolean checked = true;
        // a pending unCheckd forces the item to unchecked
        if (this.unCheckd) {
            shouldUncheck = true;
        }

        if (shouldUncheck) {
            unCheckd = false;
            checked = false;
        }

        this.mChecked = checked;
        this.invalidate();
    }
}
