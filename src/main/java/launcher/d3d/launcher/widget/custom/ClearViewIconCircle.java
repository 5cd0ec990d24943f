/*
 * Shows a shortcut-style "boost" widget whose LoadingCircle displays used memory as an angle out
 * of 360 degrees. initView inflates the circle, stores the launcher as context and chooses the
 * title icon and padding from the theme's icon background; updateThemeChange repeats that choice.
 * Attaching computes the angle right away, and each change to visible posts a delayed updateData
 * through the handler, throttled by mUpdateTime. initView must run before updateThemeChange and
 * before the handler refresh, because both need mContext and the circle.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherAppState;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.graphics.LauncherIcons;
import launcher.d3d.launcher.util.OsUtil;

public class ClearViewIconCircle extends ShortcutStyleWidgetView
{
    public static final int DEFAULT_COLOR;
    /**
     * Launcher assigned in initView; it stays null until then and is used for the icon cache and
     * memory queries.
     */
    private Launcher mContext;
    private LoadingCircle mloadingCircle;
    private final Handler mHandler;
    private final Runnable mUpdateRunnable;
    /**
     * Starts at -1 so the first visible change passes the 5-second check whatever the current time
     * is.
     */
    private long mUpdateTime;
    private long totalmemory;
    
    public ClearViewIconCircle(final Context context, final AttributeSet set) {
        super(context, set);
        this.mUpdateTime = -1L;
        // The Handler is bound to the looper of the thread that constructs the view, so updateData
        // runs on that thread.
        this.mHandler = new Handler();
        this.mUpdateRunnable = new Runnable() {
            @Override
            public final void run() {
                ClearViewIconCircle.this.updateData();
            }
        };
    }
    
    @Override
    public final String getTitle() {
        return this.getResources().getString(R.string.boost);
    }
    
    @Override
    public final void initView() {
        super.initView();
        LayoutInflater.from((Context)(this.mContext = this.mLauncher)).inflate(R.layout.clear_loading_circle, this);
        // The loading circle also serves as mDrawableView, the view whose padding the theme logic
        // adjusts.
        this.mDrawableView = this.mloadingCircle = (LoadingCircle)this.findViewById(R.id.clear_view);
        // The theme's icon background must be a BitmapDrawable for this cast; a null background
        // takes the else branch.
        final BitmapDrawable bitmapDrawable = (BitmapDrawable)LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
        if (bitmapDrawable != null) {
            final Bitmap badgedIconBitmap = LauncherIcons.createBadgedIconBitmap(bitmapDrawable, android.os.Process.myUserHandle(), this.mContext, 23);
            this.mWidgetTitleView.setIcon(badgedIconBitmap);
            // With a themed background the circle is inset 9 dp so it sits inside the icon shape;
            // without one it is inset 3 dp.
            final int pxFromDp = Utilities.pxFromDp(9.0f, this.getResources().getDisplayMetrics());
            this.mDrawableView.setPadding(pxFromDp, pxFromDp, pxFromDp, pxFromDp);
        }
        else {
            this.mWidgetTitleView.setIcon(new ColorDrawable(0));
            final int pxFromDp2 = Utilities.pxFromDp(3.0f, this.getResources().getDisplayMetrics());
            this.mDrawableView.setPadding(pxFromDp2, pxFromDp2, pxFromDp2, pxFromDp2);
        }
        // An empty listener makes the circle clickable, so taps are consumed and cause no action.
        this.mloadingCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {}
        });
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.updateData();
        this.totalmemory = OsUtil.getTotalMemorytoLong();
        final long availMemorytoLong = OsUtil.getAvailMemorytoLong(this.getContext());
        final long totalmemory = this.totalmemory;
        // The angle is the used fraction of 360: 4 GB total with 1 GB free gives 0.75 * 360 = 270
        // degrees.
        this.mloadingCircle.setCurrentValue((float)(totalmemory - availMemorytoLong) / totalmemory * 360.0f);
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    
    @Override
    public final void onWindowVisibilityChanged(final int visibility) {
        final Runnable mUpdateRunnable = this.mUpdateRunnable;
        final Handler mHandler = this.mHandler;
        // Refreshes happen at most once per 5 s and are posted 1 s later.
        // Hiding the window cancels a pending refresh.
        if (visibility == View.VISIBLE) {
            final long currentTimeMillis = System.currentTimeMillis();
            // For example, becoming visible 3 s after the last accepted refresh posts nothing,
            // while 6 s later posts a refresh.
            if (currentTimeMillis - this.mUpdateTime > 5000L) {
                if (mHandler != null && mUpdateRunnable != null) {
                    mHandler.postDelayed(mUpdateRunnable, 1000L);
                }
                // The timestamp is recorded even if no runnable could be posted, so the throttle
                // window restarts either way.
                this.mUpdateTime = currentTimeMillis;
            }
        }
        else if (mHandler != null && mUpdateRunnable != null) {
            mHandler.removeCallbacks(mUpdateRunnable);
        }
        super.onWindowVisibilityChanged(visibility);
    }
    
    /**
     * Recomputes the used-memory angle. The null check covers calls made before initView has found
     * the circle.
     */
    public final void updateData() {
        final long totalMemorytoLong = OsUtil.getTotalMemorytoLong();
        final long availMemorytoLong = OsUtil.getAvailMemorytoLong((Context)this.mContext);
        this.totalmemory = OsUtil.getTotalMemorytoLong();
        final long availMemorytoLong2 = OsUtil.getAvailMemorytoLong(this.getContext());
        final LoadingCircle mloadingCircle = this.mloadingCircle;
        final long totalmemory = this.totalmemory;
        // The angle comes from the second free-memory query, read through getContext(), and from
        // the freshly stored total.
        final float usedAngle = (float)(totalmemory - availMemorytoLong2) / totalmemory * 360.0f;
        if (mloadingCircle != null) {
            mloadingCircle.setCurrentValue(usedAngle);
        }
    }
    
    @Override
    public final void updateThemeChange() {
        // Repeats initView's icon and padding selection so a theme change updates the title icon
        // and the circle inset.
        final BitmapDrawable bitmapDrawable = (BitmapDrawable)LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
        if (bitmapDrawable != null) {
            final Bitmap badgedIconBitmap = LauncherIcons.createBadgedIconBitmap(bitmapDrawable, android.os.Process.myUserHandle(), this.mContext, 23);
            this.mWidgetTitleView.setIcon(badgedIconBitmap);
            final int pxFromDp = Utilities.pxFromDp(9.0f, this.getResources().getDisplayMetrics());
            this.mDrawableView.setPadding(pxFromDp, pxFromDp, pxFromDp, pxFromDp);
        }
        else {
            this.mWidgetTitleView.setIcon(new ColorDrawable(0));
            final int pxFromDp2 = Utilities.pxFromDp(3.0f, this.getResources().getDisplayMetrics());
            this.mDrawableView.setPadding(pxFromDp2, pxFromDp2, pxFromDp2, pxFromDp2);
        }
    }
    
    static {
        DEFAULT_COLOR = Color.TRANSPARENT;
    }
    
    public interface Callback
    {
    }
}
