/*
 * Runs one of many unrelated actions, chosen by an integer code, on a target object and a payload
 * object that are kept untyped. Callers build an instance with a code and two arguments and hand
 * it to a handler, a view or an executor, so no separate Runnable class is needed per action.
 * run() switches on the code, casts both slots to what that case expects, and either updates
 * views, reads stored data or forwards to a callback or static helper. Some cases post a further
 * runnable, for example back to the main looper, so their result arrives on another thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivityAccess;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionAccess;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.example.application.usetime.View.AnnularView;
import com.google.android.material.imageview.ShapeableImageView;
import com.iconlib.edit.studio.MainActivity;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.ThemeLatestView;
import com.liblauncher.manager.ThemeWidgetEvent;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.allapps.AllAppsContainerView;
import launcher.d3d.launcher.badge.RedPointDrawable;
import launcher.d3d.launcher.benchmark.BenchmarkExporter;
import launcher.d3d.launcher.dynamicui.ExtractionUtils;
import launcher.d3d.launcher.model.LoaderResults;
import launcher.d3d.launcher.prime.PrimeActivity;
import launcher.d3d.launcher.welcomeguide.CommonAppRankView;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Picks the branch of run(): 0 to 28 each have their own case, and every other value takes the
     * default theme-list refresh.
     */
    public final int type;
    /**
     * Each case casts this to its own type, so a target that does not match the code throws
     * ClassCastException when run.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable4(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds a type 10 instance, which writes the view's on-screen bounds into the given
     * rect; only the view and the rect are kept.
     */
    public DispatchRunnable4(FragmentTransitionImpl fragmentTransitionImpl, View view, Rect rect) {
        this.type = 10;
        this.target = view;
        this.payload = rect;
    }

    public final void run() {
        ArrayList arrayList;
        int i = this.type;
        ValueAnimator valueAnimator = null;
        boolean running = false;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 0:
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) target;
                ArrayList arrayList2 = (ArrayList) payload;
                // Hands the predicted component list straight to the apps list, with no copy made
                // here.
                allAppsContainerView.mApps.setPredictedAppComponents(arrayList2);
                return;
            case 1:
                AnnularView annularView = (AnnularView) target;
                HashMap hashMap = (HashMap) payload;
                // New values are merged over the existing map, so keys missing from the payload
                // keep their old values.
                annularView.valueMap.putAll(hashMap);
                annularView.invalidate();
                // Redraws once right away; the sweep animation runs only when the view asks for
                // animation on update.
                if (annularView.animateOnUpdate) {
                    ValueAnimator currentAnimator = annularView.progressAnimator;
                    // Only a non-null animator that is still running is cancelled, so an update
                    // that arrives mid-sweep restarts it instead of running two sweeps.
                    if (!(currentAnimator == null || !currentAnimator.isRunning())) {
                        valueAnimator = currentAnimator;
                        running = true;
                    }
                    if (running) {
                        valueAnimator.cancel();
                    }
                    // Sweeps from 1 to maxProgress over 1000 ms, slowing toward the end with a
                    // deceleration factor of 1.5.
                    ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{1, annularView.maxProgress});
                    ofInt.setDuration(1000);
                    ofInt.addUpdateListener(new UpdateListenerDispatch(0, annularView));
                    ofInt.addListener(new AnimatorListenerDispatch(annularView, 0));
                    ofInt.setInterpolator(new DecelerateInterpolator(1.5f));
                    ofInt.start();
                    // Stored so the next update can find and cancel this sweep.
                    annularView.progressAnimator = ofInt;
                    return;
                }
                return;
            case 2:
                BenchmarkExporter.export((Activity) target, (File) payload);
                return;
            case 3:
                CommonAppRankView commonAppRankView = (CommonAppRankView) target;
                ViewGroup viewGroup = (ViewGroup) payload;
                boolean isSelectCommonShortcut = CommonAppRankView.isSelectCommonShortcut;
                // A null parent means the view is not attached anywhere, so nothing is hidden or
                // removed.
                if (viewGroup != null) {
                    commonAppRankView.setVisibility(View.GONE);
                    viewGroup.removeView(commonAppRankView);
                    return;
                }
                return;
            case 4:
                ComponentActivityAccess.addObserverForBackInvoker((ComponentActivity) target, (OnBackPressedDispatcher) payload);
                return;
            case 5:
                ComposeWidgetView composeWidgetView = (ComposeWidgetView) target;
                ThemeWidgetEvent themeWidgetEvent = (ThemeWidgetEvent) payload;
                Context context = composeWidgetView.getContext();
                // getClass() throws on a null context, so a missing context fails before any
                // preference is written.
                context.getClass();
                WidgetApplyEvent applyEvent = (WidgetApplyEvent) themeWidgetEvent;
                // The name is saved, then the type, both keyed by this widget's id, and only then
                // is the widget shown by that name.
                WidgetPrefsKt.saveWidgetName(context, composeWidgetView.widgetId, applyEvent.applyInfo.widgetName);
                Context context2 = composeWidgetView.getContext();
                context2.getClass();
                WidgetPrefsKt.saveWidgetType(context2, composeWidgetView.widgetId, applyEvent.applyInfo.widgetType);
                composeWidgetView.showWidget(applyEvent.applyInfo.widgetName);
                return;
            case 6:
                ComposeWidgetView composeWidgetView2 = (ComposeWidgetView) target;
                ImageView imageView = (ImageView) payload;
                ArrayList bitmaps = composeWidgetView2.bitmaps;
                SharedInstance sharedInstance = SharedInstances.current;
                // Uses the first cached bitmap; an empty list gives null and leaves the image view
                // untouched.
                Bitmap bitmap = (Bitmap) ListUtils.firstOrNull(bitmaps);
                if (bitmap != null) {
                    // A shapeable view gets the bitmap as its background, any other image view
                    // gets it as its image.
                    if (imageView instanceof ShapeableImageView) {
                        ((ShapeableImageView) imageView).setBackground(new BitmapDrawable(bitmap));
                        return;
                    }
                    imageView.setImageBitmap(bitmap);
                    return;
                }
                return;
            case 7:
                SavedStateHost host = (SavedStateHost) target;
                Bundle bundle = (Bundle) payload;
                // A null bundle means there is no saved state, so nothing is posted.
                if (bundle != null) {
                    host.handler.post(new ThemeRunnable(4, host, bundle));
                    return;
                }
                return;
            case 8:
                ((OutOfMemoryCallback) target).onError((OutOfMemoryError) payload);
                return;
            case 9:
                DefaultSpecialEffectsController defaultSpecialEffectsController = (DefaultSpecialEffectsController) target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) payload;
                defaultSpecialEffectsController.applyContainerChanges(operation);
                return;
            case 10:
                View view2 = (View) target;
                // Fills the given rect with the view's screen bounds; the rect is both input and
                // output.
                FragmentTransitionAccess.getBoundsOnScreen((Rect) payload, view2);
                return;
            case 11:
                ((HostController) target).attachHost((HandlerHost) payload);
                return;
            case 12:
                // Submitted to the loader's executor, so the content query below runs off the main
                // thread and only the result is posted back.
                IconDecoratorLoader loader = (IconDecoratorLoader) target;
                ThemeHolder themeHolder = (ThemeHolder) payload;
                IconBackConfig iconBackConfig = loader.config;
                ArrayList names = iconBackConfig.decoratorNames;
                UriProvider uriBuilder = iconBackConfig.uris;
                // Without a provider authority there is nothing to query, and a null list is
                // posted so the receiver can tell this case from an empty result.
                if (uriBuilder.authority != null) {
                    // The config's own name list is cleared and refilled in place, so every holder
                    // of that list sees the new names.
                    names.clear();
                    Cursor cursor = null;
                    try {
                        cursor = iconBackConfig.context.getContentResolver().query(uriBuilder.uriFor("icon_decorator_name"), (String[]) null, (String) null, (String[]) null, (String) null);
                        // Only the first row's first column is read; that single string is split
                        // into names by parseNames.
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            names.addAll(IconBackConfig.parseNames(cursor.getString(0)));
                        }
                    } catch (Exception ignored) {
                    } finally {
                        if (cursor != null) {
                            // Closed in finally so the cursor is released on both the success and
                            // the failure path.
                            cursor.close();
                        }
                    }
                    arrayList = names;
                } else {
                    arrayList = null;
                }
                // The result is delivered on the main looper whatever thread ran this case.
                new Handler(Looper.getMainLooper()).post(new ThemeRunnable(11, themeHolder, arrayList));
                return;
            case 13:
                ((ExceptionCallback) target).onError((Exception) payload);
                return;
            case 14:
                StateHolder stateHolder = (StateHolder) target;
                IconPackCallback callback = (IconPackCallback) payload;
                Handler handler = stateHolder.handler;
                try {
                    // Any exception while reading or loading is logged and posted to the
                    // callback's error path on the holder's handler.
                    String data = stateHolder.readDefaultData();
                    // An empty or null string counts as no default data, and the callback is told
                    // through a separate runnable instead of loadData.
                    if (!TextUtils.isEmpty(data)) {
                        stateHolder.loadData(data, callback);
                        return;
                    }
                    handler.post(new TaggedRunnable(callback, 16));
                    return;
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error loading default data", e);
                    handler.post(new ThemeRunnable(15, callback, e));
                    return;
                }
            case 15:
                // Passes the runnable and latch to a static helper of the thread manager; what
                // runs and when the latch counts down is left to that helper.
                IronSourceThreadManager.b((Runnable) target, (CountDownLatch) payload);
                return;
            case 16:
                Launcher launcher = (Launcher) target;
                Palette palette = (Palette) payload;
                Boolean needRestart = Launcher.mNeedRestart;
                // A null palette skips the mode switch but is still passed to changeTheme below.
                if (palette != null) {
                    // A palette that is not very light turns on dark mode; a very light one turns
                    // on light mode.
                    if (!ExtractionUtils.isSuperLight(palette)) {
                        launcher.changeToDarkMode();
                    } else {
                        launcher.changeToLightMode();
                    }
                }
                launcher.changeTheme(palette);
                return;
            case 17:
                LevelPlayNativeAd.f((LevelPlayNativeAd) target, (AdInfo) payload);
                return;
            case 18:
                LiuDigtalClock.applyPalette((LiuDigtalClock) target, (Palette[]) payload);
                return;
            case 19:
                ClockPaletteTask paletteTask = (ClockPaletteTask) target;
                ((Palette[]) payload)[0] = PaletteGenerator.getInstance().generate(LiuDigtalClock.getSourceBitmap(paletteTask.clock));
                return;
            case 20:
                // Binds the loaded list through a static method that receives the results object
                // itself.
                LoaderResults.bindLoaded((LoaderResults) target, (ArrayList) payload);
                return;
            case 21:
                MainActivity mainActivity = (MainActivity) target;
                Bitmap bitmap2 = (Bitmap) payload;
                mainActivity.getBinding().previewImage.setImageBitmap(bitmap2);
                return;
            case 22:
                MineThemeView mineThemeView = (MineThemeView) target;
                String path = (String) payload;
                Context context3 = mineThemeView.getContext();
                // A path that cannot be loaded gives null, and then no wallpaper is changed and
                // nothing is posted.
                Bitmap decoded = BitmapUtil2.loadBitmap(path);
                if (decoded != null) {
                    context3.getResources();
                    PointF screenSize = WallpaperHelper.getScreenSize((WindowManager) context3.getSystemService("window"));
                    // The bitmap is scaled to the screen size once, and that one copy is used for
                    // both home and lock screen.
                    Bitmap scaled = WallpaperHelper.scaleBitmap(decoded, screenSize);
                    WallpaperHelper.setHomeWallpaper(context3, scaled, screenSize);
                    // The lock-screen wallpaper is set only on API 24 and later; older devices get
                    // the home screen only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperHelper.setLockWallpaper(context3, scaled, screenSize, 2);
                    }
                    WallpaperHelper.notifyWallpaperChanged(context3);
                    // After the change is announced, a follow-up runnable is posted to the view so
                    // it runs on the view's UI thread.
                    mineThemeView.post(new DispatchRunnable(mineThemeView, 22));
                    return;
                }
                return;
            case 23:
                PrimeActivity.onListLoaded((PrimeActivity) target, (List) payload);
                return;
            case 24:
                RedPointDrawable.loadRedPointDrawable((RedPointDrawable) target, (Context) payload);
                return;
            case 25:
                View view3 = (View) target;
                Drawable drawable = (Drawable) payload;
                // Image views get the drawable as their image, text views as their top compound
                // drawable, and any other view as its background.
                if (view3 instanceof ImageView) {
                    ((ImageView) view3).setImageDrawable(drawable);
                    return;
                }
                if (view3 instanceof TextView) {
                    TextView textView = (TextView) view3;
                    // Index 1 of getCompoundDrawables() is the top slot; left, right and bottom
                    // are read back and passed again so they stay unchanged.
                    textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], drawable, textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                    return;
                }
                view3.setBackgroundDrawable(drawable);
                return;
            case 26:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 27:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper windowLayoutChangeCallbackWrapper = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target;
                WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) payload;
                // Forwards the new window layout to the wrapped consumer.
                windowLayoutChangeCallbackWrapper.c.accept(windowLayoutInfo);
                return;
            case 28:
                ((PointCallback) target).onPoint((Point) payload);
                return;
            // Any code other than 0 to 28 ends up here, not only 29.
            default:
                DialogListener dialogListener = (DialogListener) target;
                ArrayList arrayList4 = (ArrayList) payload;
                // The list is cleared and refilled while holding its own lock, so other code that
                // locks the same list never sees it half replaced.
                synchronized (((ThemeLatestView) dialogListener.owner).themes) {
                    ((ThemeLatestView) dialogListener.owner).themes.clear();
                    ((ThemeLatestView) dialogListener.owner).themes.addAll(arrayList4);
                }
                ((ThemeLatestView) dialogListener.owner).themes.size();
                ThemeLatestView themeLatestView = (ThemeLatestView) dialogListener.owner;
                // The empty view is hidden only when it exists and the new list has items; an
                // empty list does not show it again here.
                if (!(themeLatestView.emptyView == null || themeLatestView.themes.isEmpty())) {
                    themeLatestView.emptyView.setVisibility(View.GONE);
                }
                RecyclerView.Adapter adapter = themeLatestView.adapter;
                // With no adapter set yet, the new list is stored but not drawn.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
