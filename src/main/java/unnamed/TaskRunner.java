/*
 * Runs one of several delayed or cleanup actions, chosen by kind, on a stored target. These cover
 * a failed wallpaper store load, a category load timeout, hiding a preview's loading view,
 * launching the live wallpaper picker, and billing timeouts and disconnects. Each kind casts
 * target to a different type, so creators must pair them correctly.
 */
package unnamed;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.test3dwallpaper.LiveWallpaperService;
import com.test3dwallpaper.store.Wallpaper3dPreview;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import launcher.d3d.launcher.R;

public final class TaskRunner implements Runnable {
    public final int kind;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor always uses kind 4, so running it reports a billing timeout for the given
     * connection.
     */
    public TaskRunner(BillingConnection billing, BillingRequestListener listener) {
        this.kind = 4;
        this.target = billing;
    }

    public final Object target;
    @Override
    public final void run() {
        switch (kind) {
            // Handles a failed store load: cancels a task that is still running, dismisses the
            // loading dialog if it is showing, and shows a network-failure toast.
            case 3: {
                wallpaper3dStoreMain storeMain = (wallpaper3dStoreMain) ((TaskRunnable) this.target).payload;
                DialogHolder dialogHolder;
                AsyncTask task = storeMain.loadTask;
                // The task is cancelled only while it is actually running; the true argument
                // allows it to be interrupted.
                if (task != null && !task.isCancelled() && storeMain.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    storeMain.loadTask.cancel(true);
                }

                dialogHolder = storeMain.holder;
                if (dialogHolder != null) {
                    Dialog dialog = ((AlertDialog) dialogHolder.dialog);
                    if (dialog != null && dialog.isShowing()) {
                        wallpaper3dStoreMain.dismissLoading(storeMain);
                    }
                }

                Toast toast = Toast.makeText(storeMain, R.string.network_fail, Toast.LENGTH_LONG);
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 24 and 25 the toast goes through ToastCompat.applyPatch before it is
                // shown; on other versions it is shown unchanged.
                switch (sdkInt) {
                    case 24:
                    case 25:
                        ToastCompat.applyPatch(toast);
                    default:
                }

                toast.show();
                break;
            }
            // Dismisses the progress dialog and shows the timeout toast only when the wallpaper
            // list exists and is still empty; a null list shows no toast.
            case 2: {
                WallpaperEachCategoryActivity activity = (WallpaperEachCategoryActivity) this.target;
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (activity.wallpapers != null && activity.wallpapers.size() <= 0) {
                    LogHelper.makeToast(activity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                    break;
                }
                break;
            }
            case 1:
                ((Wallpaper3dPreview) this.target).loadingView.setVisibility(View.GONE);
                break;
            // Reports a result with code 3 and the TIMEOUT response, tagged EXECUTE_ASYNC_TIMEOUT.
            case 4: {
                BillingConnection billing = (BillingConnection) this.target;
                zzjs reason = zzjs.EXECUTE_ASYNC_TIMEOUT;
                ResponseCode timeout = BillingResponses.TIMEOUT;
                billing.reportResult(3, timeout, reason);
                break;
            }
            // Tells the billing listener the service disconnected; anything the listener throws is
            // logged instead of propagating.
            case 5: {
                DialogListener listener = (DialogListener) this.target;

                try {
                    ((BillingConnection) listener.connection).billingListener.onBillingServiceDisconnected();
                } catch (Throwable t) {
                    zzc.zzo("BillingClient", "Exception calling onBillingServiceDisconnected.", t);
                }

                return;
            }
            // Sets requested before launching the system live wallpaper chooser, preselected on
            // LiveWallpaperService.
            case 0: {
                PreviewHolder holder = (PreviewHolder) this.target;
                ((Wallpaper3dPreview) holder.preview).requested = true;
                ((Wallpaper3dPreview) holder.preview).startActivity((new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")).putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(((Wallpaper3dPreview) holder.preview).context, LiveWallpaperService.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            // Times out a pending request: resets the connection state to 0, sends a TIMEOUT
            // response for the request id, then notifies the request itself.
            default: {
                PendingRequest request = (PendingRequest) this.target;
                BillingConnection billing = (BillingConnection) request.billing;
                billing.setState(0);
                zzjs reason = zzjs.EXECUTE_ASYNC_TIMEOUT;
                ResponseCode timeout = BillingResponses.TIMEOUT;
                billing.sendResponse(request.requestId, timeout, reason);
                request.notifyResult(timeout);
            }
        }
    }
}
