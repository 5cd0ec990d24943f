/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores an integer code
 * and two untyped objects, and run() switches on the code and casts first and second to the types
 * that branch expects. A code paired with the wrong objects fails with ClassCastException only
 * when run() executes. The branches cover wallpaper store binding, image queries, serial task
 * draining, wallpaper changes, click debouncing and billing callbacks and timeouts. Only the
 * task-draining branch writes back to a field, replacing first so that a re-dispatched run resumes
 * where it stopped.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.da.config.activity.AppRecommendActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Future;

import launcher.d3d.launcher.billing.BillingManager;

import pl.droidsonroids.gif.GifInfoHandle;
import pl.droidsonroids.gif.GifTextureView;

public final class DispatchRunnable3 implements Runnable {
    public final int type;
    /**
     * Not final because the queue-draining branch stores the next pending task here before handing
     * this runnable back to the dispatcher.
     */
    public Object first;
    public final Object second;

    public DispatchRunnable3(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Cursor cursor = null;
        switch (this.type) {
            case 0:
                try {
                    // Failures while binding the loader to the store screen are printed and
                    // swallowed, so run() returns normally.
                    WallpaperStoreLoader wallpaperStoreLoader = (WallpaperStoreLoader) this.first;
                    wallpaperStoreLoader.bind((wallpaper3dStoreMain) this.second);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Context context = (Context) this.first;
                AppRecommendActivity appRecommendActivity = (AppRecommendActivity) this.second;
                RecommendApp recommendApp = appRecommendActivity.recommendApp;
                // Opens the recommended app by its name and parsed link, tagged with the fixed
                // source label big_resource.
                RecommendLauncher.open(context, recommendApp.name, Uri.parse(recommendApp.link), "big_resource");
                return;
            case 2:
                GifTextureView gifTextureView = (GifTextureView) this.first;
                GifInfoHandle gifInfoHandle = ((pl.droidsonroids.gif.d) this.second).b;
                ImageView.ScaleType[] scaleTypeArr = GifTextureView.g;
                // Hands the view the GIF handle taken from the second object.
                gifTextureView.d(gifInfoHandle);
                return;
            case 3:
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.first;
                ContentResolver contentResolver = imageSelectorActivity.getContentResolver();
                try {
                    // Sorted by date_added ascending; a failing query is swallowed and leaves
                    // cursor null, so the callback still receives folders built from an empty
                    // list.
                    cursor = contentResolver.query(uri, new String[]{"_data", "_display_name", "date_added", "_id"}, null, null, "date_added");
                } catch (Exception unused) {
                }
                ArrayList arrayList = new ArrayList();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // A row whose columns cannot be read is printed and skipped, and the
                        // remaining rows still load.
                        try {
                            String string = cursor.getString(cursor.getColumnIndex("_data"));
                            String string2 = cursor.getString(cursor.getColumnIndex("_display_name"));
                            long j = cursor.getLong(cursor.getColumnIndex("date_added"));
                            long j2 = cursor.getLong(cursor.getColumnIndex("_id"));
                            // Each image's content Uri is the external images Uri with its _id
                            // appended, so id 42 gives that Uri ending in /42.
                            arrayList.add(new Image(string, j, string2, 1L, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j2)));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    cursor.close();
                }
                // Reverses the ascending query order so the newest images come first before
                // folders are built.
                Collections.reverse(arrayList);
                ((ImageLoadCallback) this.second).onImagesLoaded(MediaUtil.buildFolders(imageSelectorActivity, arrayList, false));
                return;
            case 4:
                QueuedDispatcher queuedDispatcher = (QueuedDispatcher) this.second;
                BaseDispatcher baseDispatcher = queuedDispatcher.dispatcher;
                Runnable runnable = (Runnable) this.first;
                // Counts follow-up tasks fetched in this pass, which bounds how long one dispatch
                // keeps running queued work.
                int i = 0;
                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        // A task's failure is reported and the loop goes on, so one bad task does
                        // not stall the queue.
                        ErrorReporter.report(EmptyContext.INSTANCE, th);
                    }
                    Runnable nextTask = queuedDispatcher.nextTask();
                    if (nextTask == null) {
                        return;
                    }
                    // Kept in the field so a re-dispatched run continues with this task
                    this.first = nextTask;
                    runnable = nextTask;
                    i++;
                    // With tasks t0 to t16 queued, t0 through t15 run here; once t16 is fetched, i
                    // reaches 16, and if the dispatcher needs a dispatch this runnable reposts
                    // itself and t16 runs on the next pass. If no dispatch is needed, the check
                    // repeats after every later task.
                    if (i >= 16 && DispatchUtil.isDispatchNeeded(baseDispatcher, queuedDispatcher)) {
                        DispatchUtil.dispatch(baseDispatcher, queuedDispatcher, this);
                        return;
                    }
                }
            case 5:
                Context context2 = (Context) this.first;
                try {
                    // Tries three targets in turn, moving on only on ActivityNotFoundException:
                    // the live wallpaper preview for the class in second, then the system live
                    // wallpaper chooser, then a vendor-specific wallpaper action.
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context2, (Class<?>) this.second));
                    // NEW_TASK is set on every intent because context2 need not be an Activity,
                    // and starting an activity from a non-Activity context requires it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context2.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                    try {
                        Intent intent2 = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context2.startActivity(intent2);
                        return;
                    } catch (ActivityNotFoundException e4) {
                        e4.printStackTrace();
                        try {
                            Intent intent3 = new Intent();
                            intent3.setAction("com.bn.nook.CHANGE_WALLPAPER");
                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context2.startActivity(intent3);
                            return;
                        } catch (ActivityNotFoundException e5) {
                            // When none of the three resolves, the failure is only printed.
                            e5.printStackTrace();
                            return;
                        }
                    }
                }
            case 6:
                ((TaskHost) this.second).runTask((PendingTask) this.first);
                return;
            case 7:
                DebounceClickListener debounceClickListener = (DebounceClickListener) this.second;
                // The block is cleared before the listener is called, so the next click is
                // accepted even if the listener throws; with no listener, only the block is
                // cleared.
                debounceClickListener.blocked = false;
                View view = (View) this.first;
                View.OnClickListener onClickListener = debounceClickListener.listener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 8:
                String str = (String) this.first;
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) this.second;
                // On devices matched by this check, the running thread waits two seconds before
                // decoding; an interrupt cuts the wait short and is ignored.
                if (DeviceUtils2.isXiaomiDevice()) {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException unused2) {
                    }
                }
                Bitmap bitmap = BitmapUtil2.decodeFile(str);
                // When decoding returns null, nothing is applied or saved.
                if (bitmap != null) {
                    themeApplyActivity.getResources();
                    PointF screenSize = WallpaperHelper.getScreenSize((WindowManager) themeApplyActivity.getSystemService("window"));
                    // The bitmap is scaled to the measured screen size once, and that one scaled
                    // bitmap is used by every wallpaper call that follows.
                    Bitmap scaled = WallpaperHelper.scaleToScreen(bitmap, screenSize);
                    WallpaperHelper.setSystemWallpaper(themeApplyActivity, scaled, screenSize);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On Android N and later, a second call passes flag 2 as well.
                        WallpaperHelper.setWallpaperWithFlag(themeApplyActivity, scaled, screenSize, 2);
                    }
                    // The path is stored and the apply is announced only after the wallpaper calls
                    // return.
                    WallpaperHelper.saveWallpaperPath(themeApplyActivity, str, screenSize);
                    WallpaperHelper.notifyApplied(themeApplyActivity);
                    return;
                }
                return;
            case 9:
                BillingClientCore billingClient = (BillingClientCore) this.first;
                PurchasesQueryListener purchasesListener = (PurchasesQueryListener) this.second;
                zzjs reason = zzjs.EXECUTE_ASYNC_TIMEOUT;
                BillingResponse timeoutResponse = BillingResponses.asyncTimeout;
                // Logs under code 9 with the async-timeout reason and gives the purchases listener
                // that same timeout response.
                billingClient.logResult(9, timeoutResponse, reason);
                purchasesListener.onQueryPurchasesResponse(timeoutResponse, zzca.zzk());
                return;
            case 10:
                BillingClientCore billingClient2 = (BillingClientCore) this.first;
                BillingResponse response = (BillingResponse) this.second;
                BillingManager billingManager = billingClient2.broadcastManager.billingManager;
                PurchaseBroadcastManager broadcastManager = billingClient2.broadcastManager;
                if (billingManager != null) {
                    // Passes only the response; the purchases argument is null.
                    broadcastManager.billingManager.onPurchasesUpdated(response, null);
                    return;
                } else {
                    // Without a manager, the update is dropped after a log line.
                    zzc.zzn("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 11:
                Future future2 = (Future) this.first;
                if (future2.isDone() || future2.isCancelled()) {
                    return;
                }
                Runnable runnable2 = (Runnable) this.second;
                // Passing true lets the cancel interrupt the running task; the optional fallback
                // then runs on this thread.
                future2.cancel(true);
                zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
            case 12:
                BillingClientCore billingClient3 = (BillingClientCore) this.first;
                ProductDetailsQueryListener productDetailsListener = (ProductDetailsQueryListener) this.second;
                zzjs reason2 = zzjs.EXECUTE_ASYNC_TIMEOUT;
                BillingResponse timeoutResponse2 = BillingResponses.asyncTimeout;
                // Follows the purchases timeout branch but logs under code 7, and the listener
                // gets a DialogListener built with code 10 and two zzca.zzk() results.
                billingClient3.logResult(7, timeoutResponse2, reason2);
                productDetailsListener.onProductDetailsResponse(timeoutResponse2, new DialogListener(10, zzca.zzk(), zzca.zzk()));
                return;
            default:
                // Every code not matched above lands here, so first must be a DialogListener whose
                // client is a BillingClientCore.
                DialogListener dialogListener = (DialogListener) this.first;
                BillingResponse setupResponse = (BillingResponse) this.second;
                try {
                    BillingClientCore billingClient4 = (BillingClientCore) dialogListener.client;
                    billingClient4.setupListener.onBillingSetupFinished(setupResponse);
                    return;
                } catch (Throwable th2) {
                    // Throwables from the setup listener are logged and swallowed, so they do not
                    // escape run().
                    zzc.zzo("BillingClient", "Exception calling onBillingSetupFinished.", th2);
                    return;
                }
        }
    }

    /**
     * Takes the two objects in reverse order, obj into second and obj2 into first; the boolean is
     * ignored and only selects this overload. So new DispatchRunnable3(6, host, task, false) sets
     * first to task and second to host, as case 6 casts them.
     */
    public DispatchRunnable3(int i, Object obj, Object obj2, boolean z) {
        this.type = i;
        this.second = obj;
        this.first = obj2;
    }
}
