/*
 * Packs many small, unrelated actions into one Runnable. The constructor stores a type code and a
 * target object, and run() switches on the code, casts the target to the class that case expects
 * and performs one action on it. Several cases drive frame animations: they clamp elapsed time
 * over a duration to 1 and post the same runnable about 16 ms later until the animation reports it
 * has stopped. The kid-zone timer posts itself every second, and case 24 drains a task queue,
 * handing itself back to the queue's executor when a task throws. A target whose class does not
 * match the chosen case fails with ClassCastException at the cast.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.material.widget.Switch;
import com.test3dwallpaper.store.Wallpaper3dPreview;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.views.SVGImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import launcher.d3d.kidzone.KidZoneActivity;
import launcher.d3d.launcher.R;

/**
 * Each instance is bound to one branch, because type is final; target is public and non-final, so
 * any code holding the instance can replace the receiver between runs.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 28 have their own cases, and any other value
     * reaches default, which expects a WallpaperHolder target.
     */
    public final int type;
    /**
     * Receiver of the selected action; its runtime class must match the class the chosen case
     * casts it to.
     */
    public Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ActionHandler) this.target).handle(ActionConstants.DEFAULT);
                return;
            case 1:
                try {
                    // Stores the looked-up advertising id in a static field; any exception,
                    // including a failed lookup or cast, is printed and leaves the previous value
                    // in place.
                    AppUtils.advertisingId = (String) AppUtils.fetchAdvertisingInfo((Context) this.target).id;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                ((FlagHolder) this.target).flag = true;
                return;
            case 3:
                ((ThemeLoader) this.target).load();
                return;
            case 4:
                WallpaperHost wallpaperHost = (WallpaperHost) this.target;
                // Each drawable is reset and redrawn only while the wallpaper manager reports no
                // live wallpaper (null info); the check is repeated for every drawable.
                Iterator it = ((ArrayList) wallpaperHost.drawables).iterator();
                while (it.hasNext()) {
                    AnimatedDrawable animatedDrawable = (AnimatedDrawable) it.next();
                    if (wallpaperHost.wallpaperManager.getWallpaperInfo() == null) {
                        animatedDrawable.reset();
                        animatedDrawable.invalidateSelf();
                    }
                }
                return;
            case 5:
                View view = (View) this.target;
                ((FloatingActionButton) view).refresh();
                view.getTag(R.id.fab_label);
                return;
            case 6:
                try {
                    // makes the IOException catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    // Sends the bundle's contents to a remote endpoint; an IOException is printed
                    // and not rethrown, so the case still returns normally.
                    AppUtils.submitBundle((Bundle) this.target, "https://survey.example/submit.php");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((Bundle) this.target).toString();
                return;
            case 7:
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) this.target;
                // Makes the guide content fully opaque before its two animators start, so it is
                // visible as they play.
                guideSetDefaultActivity.contentView.setAlpha(1.0F);
                guideSetDefaultActivity.firstAnimator.start();
                guideSetDefaultActivity.secondAnimator.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                // The guide view's animator set plays only while pendingCount is nonzero, and each
                // run consumes one play; e.g. a count of 2 becomes 1 here, and at 0 nothing more
                // starts.
                if (guideSetDefaultView != null && guideSetDefaultView.pendingCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animator;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.pendingCount--;
                    return;
                }
                return;
            case 8:
                IconBackUpdater iconBackUpdater = (IconBackUpdater) this.target;
                IconBackConfig iconBackConfig = iconBackUpdater.config;
                // Copies the current icon-back name to its preview entry only when a config value
                // exists and the query returns a first row with a nonempty string.
                if (((ConfigValue) ConfigStore.getInstance(iconBackUpdater.context).value) != null) {
                    Cursor query = iconBackUpdater.resolver.query(iconBackConfig.uris.uriFor("icon_back_name"), null, null, null, null);
                    if (query != null) {
                        if (query.getCount() > 0 && query.moveToFirst()) {
                            String string = query.getString(0);
                            if (!TextUtils.isEmpty(string)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("name", string);
                                iconBackUpdater.resolver.update(iconBackConfig.uris.uriFor("icon_back_name_preview"), contentValues, null, null);
                            }
                        }
                        // The cursor is closed whether or not a usable row was found, but only
                        // after a non-null query result.
                        query.close();
                    }
                }
                return;
            case 9:
                StateHolder stateHolder = (StateHolder) this.target;
                // Commits the pending state as the applied one; running it again with no new
                // pending state changes nothing.
                stateHolder.appliedState = stateHolder.pendingState;
                return;
            case 10:
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) this.target;
                ArrayList originalIcons = iconShapeSettingActivity.originalIcons;
                ArrayList shapedIcons = iconShapeSettingActivity.shapedIcons;
                // Marks the activity as loading before the icons are rebuilt on this thread.
                iconShapeSettingActivity.loading = true;
                iconShapeSettingActivity.shapeProcessor.getClass();
                // Empties the static cache of processed bitmaps before any icon is reshaped in the
                // loop below.
                IconShapeProcessor.processedBitmaps.clear();
                IconRenderer.init(iconShapeSettingActivity);
                if (IconShapeSettingActivity.appList.size() > 0) {
                    for (int i = 0; i < IconShapeSettingActivity.appList.size(); i++) {
                        AppInfoCache appInfoCache = (AppInfoCache) IconShapeSettingActivity.appList.get(i);
                        // Prefers the already-shaped bitmap at index i and falls back to the
                        // original when shapedIcons is shorter; e.g. with 3 shaped icons, index 3
                        // uses originalIcons.get(3), so originalIcons must be at least as long as
                        // appList.
                        Bitmap bitmap = shapedIcons.size() > i ? (Bitmap) shapedIcons.get(i) : (Bitmap) originalIcons.get(i);
                        // With shaping enabled the user's chosen shape is applied; otherwise the
                        // original bitmap is used as is, except under one specific package name,
                        // where it is rendered into a squircle first.
                        if (DeviceUtils.isShapeEnabled(iconShapeSettingActivity.getApplicationContext())) {
                            IconShapeProcessor iconShapeProcessor = iconShapeSettingActivity.shapeProcessor;
                            Context applicationContext = iconShapeSettingActivity.getApplicationContext();
                            CookieStore cookieStore = new CookieStore(6);
                            iconShapeProcessor.getClass();
                            appInfoCache.icon = iconShapeProcessor.applyShape(bitmap, DeviceUtils.getIconShape(applicationContext), cookieStore);
                        } else {
                            Bitmap bitmap2 = (Bitmap) originalIcons.get(i);
                            if ("com.color.launcher".equals(iconShapeSettingActivity.getPackageName())) {
                                IconShapeProcessor iconShapeProcessor2 = iconShapeSettingActivity.shapeProcessor;
                                iconShapeSettingActivity.getApplicationContext();
                                AdaptiveIconShape adaptiveIconShape = AdaptiveIconShape.SQUIRCLE;
                                CookieStore cookieStore2 = new CookieStore(6);
                                iconShapeProcessor2.getClass();
                                PixelSample[] pixelSampleArr = new PixelSample[1];
                                // processIcon fills pixelSampleArr[0]; the lines that follow reset
                                // its flags and set its alpha before it is passed to the renderer.
                                IconShapeProcessor.processIcon(bitmap2, pixelSampleArr);
                                pixelSampleArr[0].flags = 0;
                                int maskFlags = !TextUtils.equals("", "com.android.vending") && !IconShapeProcessor.skipPackages.contains("") ? 0 : -1;
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    PixelSample previous = pixelSampleArr[0];
                                    pixelSampleArr[0] = new PixelSample(previous.scale, previous.offsetX, previous.offsetY, AdaptiveIconShape.NONE, previous.backgroundColor);
                                }
                                PixelSample pixelSample = pixelSampleArr[0];
                                pixelSample.alpha = 1.0F;
                                pixelSample.scale *= 1.0F;
                                pixelSample.flags = 0;
                                Bitmap shapedBitmap = IconRenderer.render(adaptiveIconShape, bitmap2, IconShapeProcessor.shapeMask, pixelSample, maskFlags, cookieStore2);
                                // Keeps the unshaped bitmap when rendering returns null, so the
                                // cache and applyShape still receive a bitmap.
                                if (shapedBitmap != null) {
                                    bitmap2 = shapedBitmap;
                                }
                                IconShapeProcessor.processedBitmaps.put(bitmap2, Boolean.TRUE);
                                appInfoCache.icon = iconShapeProcessor2.applyShape(bitmap2, adaptiveIconShape, cookieStore2);
                            } else {
                                appInfoCache.icon = bitmap2;
                            }
                        }
                        // Posts one UI update per app with its index, so each icon is shown as
                        // soon as it has been processed rather than after the whole loop.
                        iconShapeSettingActivity.runOnUiThread(new IconUpdateRunnable(this, appInfoCache, i));
                    }
                    return;
                }
                return;
            case 11:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                // Fades the floating view out over 300 ms only if it is marked visible, and clears
                // the flag at once so a repeated run starts no second fade.
                if (imageSelectorActivity.floatingVisible) {
                    ObjectAnimator.ofFloat(imageSelectorActivity.floatingView, "alpha", 1.0F, 0.0F).setDuration(300L).start();
                    imageSelectorActivity.floatingVisible = false;
                    return;
                }
                return;
            case 12:
                KidZoneActivity kidZoneActivity = (KidZoneActivity) this.target;
                // Reposts itself before updating, so the countdown ticks every 1000 ms; this case
                // never removes the callback itself.
                kidZoneActivity.handler.postDelayed(this, 1000L);
                TextView textView = kidZoneActivity.timerView;
                if (textView != null) {
                    int remaining = KidZoneActivity.pendingTime;
                    // A remaining value of 0 leaves the displayed text unchanged.
                    if (remaining != 0) {
                        textView.setText(RandomUtils.formatTime(remaining));
                    }
                }
                // Decrements by the same 1000 used as the post delay; e.g. 5000 is shown on this
                // tick and 4000 on the next. The decrement is unconditional, so the value keeps
                // falling below 0.
                KidZoneActivity.pendingTime -= 1000;
                return;
            case 13:
                ((LockCheckTask) this.target).service.stopped = false;
                return;
            case 14:
                ((DialogContentView) this.target).patternView.clearPattern();
                return;
            case 15:
                AnimatedIndicator animatedIndicator = (AnimatedIndicator) this.target;
                // Progress is elapsed time divided by duration, clamped to 1; e.g. 100 ms into a
                // 400 ms animation gives 0.25, which then goes through the interpolator.
                float indicatorProgress = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - animatedIndicator.startTime)) / animatedIndicator.duration);
                int indicatorIndex = animatedIndicator.targetIndex;
                // At exactly 1 the final frame is applied without interpolation and running is
                // cleared, which stops the rescheduling below.
                if (indicatorProgress == 1.0F) {
                    animatedIndicator.update(1.0F, indicatorIndex);
                    animatedIndicator.running = false;
                } else {
                    animatedIndicator.update(animatedIndicator.interpolator.getInterpolation(indicatorProgress), indicatorIndex);
                }
                if (animatedIndicator.running) {
                    // Schedules the next frame about 16 ms ahead, roughly one frame at 60 Hz.
                    animatedIndicator.scheduleSelf(animatedIndicator.frameRunnable, SystemClock.uptimeMillis() + 16L);
                    return;
                }
                return;
            case 16:
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) this.target).weatherIconIv).getDrawable();
                // Stops the weather icon's animation only when its drawable is Animatable; other
                // drawables are left alone.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                    return;
                }
                return;
            case 17:
                // Does nothing while result is null; a non-null value goes to every listener, and
                // otherwise the stored exception is reported as a failure.
                if (((ResultLoader) this.target).result != null) {
                    CompositionResult compositionResult = ((ResultLoader) this.target).result;
                    Object obj = compositionResult.value;
                    ResultLoader resultLoader = (ResultLoader) this.target;
                    if (obj != null) {
                        synchronized (resultLoader) {
                            // Iterates over a copy of the listener list, so a listener that adds
                            // or removes listeners inside onResult cannot break the iteration.
                            for (Iterator iterator = new ArrayList<>(resultLoader.listeners).iterator(); iterator.hasNext();) {
                                ResultListener resultListener = (ResultListener) iterator.next();
                                resultListener.onResult(obj);
                            }
                        }
                        return;
                    } else {
                        ResultLoader.notifyFailure(resultLoader, compositionResult.exception);
                        return;
                    }
                }
                return;
            case 18:
                ImageLoadTask imageLoadTask = (ImageLoadTask) this.target;
                View snapshotView = imageLoadTask.view;
                WaitLatch callback = new WaitLatch();
                ResultBox resultBox = new ResultBox();
                // Takes the snapshot on the main looper and blocks here until the posted runnable
                // signals the latch, so this case must run off the main thread or the post can
                // never execute.
                new Handler(Looper.getMainLooper()).post(new SnapshotRunnable(snapshotView, resultBox, callback, 0));
                callback.await();
                Bitmap snapshot = (Bitmap) resultBox.value;
                imageLoadTask.bitmap = snapshot;
                ((ImageTarget) imageLoadTask.request.target).bitmap = snapshot;
                // The task is marked loaded, and no longer loading, only after the snapshot is
                // stored in both the task and the request's target.
                imageLoadTask.loaded = true;
                imageLoadTask.loading = false;
                return;
            case 19:
                LoadBatch loadBatch = (LoadBatch) this.target;
                // Runs the batch at most once: started is set before any loading, so a repeated
                // run, or one after the batch has finished, returns at once.
                if (!loadBatch.checkFinished() && !loadBatch.started) {
                    loadBatch.started = true;
                    try {
                        Iterator taskIterator = ((ArrayList) loadBatch.tasks).iterator();
                        while (taskIterator.hasNext()) {
                            ((ImageLoadTask) taskIterator.next()).load();
                        }
                        loadBatch.onTasksLoaded();
                        loadBatch.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadBatch.checkFinished();
                    return;
                }
                return;
            case 20:
                ((SharedPreferences.Editor) this.target).remove("pref_override_icon_shape").commit();
                return;
            case 21:
                AnimatedRipple animatedRipple = (AnimatedRipple) this.target;
                DispatchRunnable2 animationRunnable = animatedRipple.animationRunnable;
                TimeInterpolator outInterpolator = animatedRipple.outInterpolator;
                TimeInterpolator inInterpolator = animatedRipple.inInterpolator;
                PointF center = animatedRipple.center;
                int rippleDuration = animatedRipple.rippleDuration;
                int rippleType = animatedRipple.rippleType;
                // Types -1 and 0 animate a background fade together with the ripple; type 1
                // animates only the ripple radius; any other type does nothing and does not
                // reschedule.
                if (rippleType == -1 || rippleType == 0) {
                    int rippleColor = animatedRipple.rippleColor;
                    int fadeDuration = animatedRipple.fadeDuration;
                    // Any state other than 4 grows the ripple in; state 4 fades it out.
                    if (animatedRipple.state != 4) {
                        float fadeProgress = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - animatedRipple.startTime)) / fadeDuration);
                        // Background alpha scales the interpolated fade by the color's alpha; e.g.
                        // an interpolated 0.5 with color alpha 128 gives 0.5 * 128 / 255, about
                        // 0.25.
                        animatedRipple.backgroundAlpha = inInterpolator.getInterpolation(fadeProgress) * Color.alpha(rippleColor) / 255.0F;
                        float rippleProgress = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - animatedRipple.startTime)) / rippleDuration);
                        animatedRipple.rippleAlpha = inInterpolator.getInterpolation(rippleProgress);
                        animatedRipple.setRipple(center.x, center.y, animatedRipple.maxRadius * inInterpolator.getInterpolation(rippleProgress));
                        // Once both fade and ripple reach 1, the clock restarts and state 1
                        // advances to 2; every other growing state advances to 4.
                        if (fadeProgress == 1.0F && rippleProgress == 1.0F) {
                            animatedRipple.startTime = SystemClock.uptimeMillis();
                            animatedRipple.setState(animatedRipple.state == 1 ? 2 : 4);
                        }
                    } else {
                        float fadeProgress = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - animatedRipple.startTime)) / fadeDuration);
                        animatedRipple.backgroundAlpha = (1.0F - outInterpolator.getInterpolation(fadeProgress)) * Color.alpha(rippleColor) / 255.0F;
                        float rippleProgress = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - animatedRipple.startTime)) / rippleDuration);
                        animatedRipple.rippleAlpha = 1.0F - outInterpolator.getInterpolation(rippleProgress);
                        // While fading out, the radius grows past maxRadius toward 1.5 times it as
                        // the ripple alpha falls to 0.
                        animatedRipple.setRipple(center.x, center.y, animatedRipple.maxRadius * (1.0F + (outInterpolator.getInterpolation(rippleProgress) * 0.5F)));
                        if (fadeProgress == 1.0F && rippleProgress == 1.0F) {
                            // Returns to state 0 only once both the fade and the ripple reach full
                            // progress.
                            animatedRipple.setState(0);
                        }
                    }
                    // Keeps ticking about every 16 ms while isRunning() is true; the drawable is
                    // invalidated on every tick either way.
                    if (animatedRipple.isRunning()) {
                        animatedRipple.scheduleSelf(animationRunnable, SystemClock.uptimeMillis() + 16L);
                    }
                    animatedRipple.invalidateSelf();
                    return;
                } else if (rippleType == 1) {
                    // Type 1 computes a single progress value shared by both the grow and shrink
                    // branches.
                    float rippleProgress = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - animatedRipple.startTime)) / rippleDuration);
                    if (animatedRipple.state != 4) {
                        animatedRipple.setRipple(center.x, center.y, animatedRipple.maxRadius * inInterpolator.getInterpolation(rippleProgress));
                        if (rippleProgress == 1.0F) {
                            animatedRipple.startTime = SystemClock.uptimeMillis();
                            // From state 1 a completed grow advances to 2; from any other state
                            // the radius is cleared to 0 and the state moves to 4.
                            if (animatedRipple.state == 1) {
                                animatedRipple.setState(2);
                            } else {
                                animatedRipple.setRipple(center.x, center.y, 0.0F);
                                animatedRipple.setState(4);
                            }
                        }
                    } else {
                        // In state 4 the radius follows the out interpolator measured from the
                        // clock restarted at the end of growing.
                        animatedRipple.setRipple(center.x, center.y, animatedRipple.maxRadius * outInterpolator.getInterpolation(rippleProgress));
                        // Reaching full progress returns to state 0, which presumably makes
                        // isRunning() false and ends the 16 ms loop.
                        if (rippleProgress == 1.0F) {
                            animatedRipple.setState(0);
                        }
                    }
                    if (animatedRipple.isRunning()) {
                        animatedRipple.scheduleSelf(animationRunnable, SystemClock.uptimeMillis() + 16L);
                    }
                    animatedRipple.invalidateSelf();
                    return;
                } else {
                    return;
                }
            case 22:
                ((RippleView) this.target).invalidate();
                return;
            case 23:
                Switch switchView = (Switch) this.target;
                int switchStyle = Switch.defaultStyle;
                float switchProgress = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - switchView.startTime)) / switchView.animDuration);
                float interpolation = switchView.interpolator.getInterpolation(switchProgress);
                boolean checked = switchView.checked;
                float startPosition = switchView.startPosition;
                // The thumb moves toward 1 when checked and toward 0 when unchecked, starting from
                // startPosition; e.g. unchecked with a start of 1 and interpolation 0.25 gives
                // 0.75.
                switchView.thumbPosition = checked ? MathHelper.blend(1.0F, interpolation, startPosition, interpolation) : (1.0F - interpolation) * startPosition;
                if (switchProgress == 1.0F) {
                    switchView.stopAnimation();
                }
                if (switchView.running) {
                    // When the view has no attached handler, the animation is stopped instead of
                    // scheduled.
                    if (switchView.getHandler() != null) {
                        switchView.getHandler().postAtTime(switchView.frameRunnable, SystemClock.uptimeMillis() + 16L);
                    } else {
                        switchView.stopAnimation();
                    }
                }
                // Invalidates on every tick, including the final one, so the end position is
                // drawn.
                switchView.invalidate();
                return;
            case 24:
                drainQueue();
                return;
            case 25:
                ((ThemeApplyActivity) this.target).themeApplied = true;
                return;
            case 26:
                ((ThemeApplyActivity) ((ThemeHolder) this.target).owner).applyTheme();
                return;
            case 27:
                ThemeEachCategoryActivity themeEachCategoryActivity = (ThemeEachCategoryActivity) this.target;
                int selectedIndex = ThemeEachCategoryActivity.selectedIndex;
                // Dismisses the loading dialog, if any, before checking the result.
                Dialog dialog = themeEachCategoryActivity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ArrayList themes = themeEachCategoryActivity.themes;
                // A timeout toast appears only when the theme list exists but is empty; a null or
                // nonempty list shows nothing.
                if (themes != null && themes.size() <= 0) {
                    LogHelper.makeToast(themeEachCategoryActivity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                    return;
                }
                return;
            case 28:
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) ((BackDialogAction) this.target).activity;
                ArrayList videos = videoSelectorActivity.videoList;
                if (videos != null && !videos.isEmpty()) {
                    ArrayList currentVideos = videoSelectorActivity.videoList;
                    if (currentVideos != null && !currentVideos.isEmpty()) {
                        new LinearLayoutManager(videoSelectorActivity);
                        throw null;
                    }
                    MediaItem mediaItem = (MediaItem) videoSelectorActivity.videoList.get(0);
                    return;
                }
                return;
            default:
                ((Wallpaper3dPreview) ((WallpaperHolder) this.target).preview).loadingView.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Creates a type 6 task with target left null.
     */
    public DispatchRunnable2() {
        this.type = 6;
    }

    // Runs queued tasks until none is left; on failure the loop continues on another thread.
    private final void drainQueue() {
        while (true) {
            TaskQueue taskQueue = (TaskQueue) this.target;
            QueuedTask queuedTask;
            // Only taking the next task holds the queue's lock; the task runs after the lock is
            // released, so other threads can take tasks meanwhile.
            synchronized (taskQueue) {
                queuedTask = taskQueue.nextTask();
            }
            if (queuedTask == null) {
                return;
            }
            TaskGroup taskGroup = queuedTask.group;
            taskGroup.getClass();
            TaskQueue runner = (TaskQueue) this.target;
            // Timing is measured only when FINE logging is enabled; otherwise startNanos stays -1
            // and is never read.
            boolean loggable = TaskQueue.logger.isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
                startNanos = System.nanoTime();
                LogHelper.logTask(queuedTask, taskGroup, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                TaskQueue.runTask(runner, queuedTask);
            } catch (Throwable e) {
                try {
                    ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                    throw e;
                } finally {
                    // The failure log is written in finally, after the resubmission and even
                    // though the throwable propagates.
                    if (loggable) {
                        LogHelper.logTask(queuedTask, taskGroup, "failed a run in ".concat(LogHelper.formatElapsed(System.nanoTime() - startNanos)));
                    }
                }
            }
            if (loggable) {
                LogHelper.logTask(queuedTask, taskGroup, "finished run in ".concat(LogHelper.formatElapsed(System.nanoTime() - startNanos)));
            }
        }
    }
}
