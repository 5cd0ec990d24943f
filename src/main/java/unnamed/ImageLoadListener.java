/*
 * Glide request listener whose reaction depends on kind, with owner holding the object that kind
 * expects. Kind 0 records on a DynamicPicItem whether its image loaded, kind 1 dismisses a
 * VideoPreviewActivity's loading dialog whether the load succeeds or fails, and any other kind
 * hides a WallpaperSetActivity's loading view on success only. Every callback returns false, so
 * Glide still hands the result or failure to the target as usual.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

public final class ImageLoadListener implements RequestListener {
    public final Object owner;
    public final int kind;

    /**
     * The owner must match the kind because each callback casts it unchecked; kind 2 with a
     * DynamicPicItem owner throws ClassCastException when a load succeeds.
     */
    public ImageLoadListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        int i = this.kind;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                ((DynamicPicItem) obj2).loaded = false;
                return false;
            case 1:
                Dialog dialog = ((VideoPreviewActivity) obj2).loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return false;
                }
                return false;
            // A failure leaves the loading view of other kinds as it is.
            default:
                return false;
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        int i = this.kind;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                ((DynamicPicItem) obj3).loaded = true;
                return false;
            case 1:
                Dialog dialog = ((VideoPreviewActivity) obj3).loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return false;
                }
                return false;
            default:
                ((WallpaperSetActivity) obj3).loadingView.setVisibility(View.GONE);
                return false;
        }
    }
}
