/*
 * Posted on the terms view to replace it with its brother view. The brother is shown and the terms
 * view set GONE. If the terms view still has a parent, the hide listener is notified and the view
 * removed.
 */
package launcher.d3d.launcher.welcomeguide;

import android.view.View;
import android.view.ViewGroup;

public final class HideLoadingTermsRunnable implements Runnable {
    public final LauncherLoadingTermsCompleteListener completeListener;

    public HideLoadingTermsRunnable(LauncherLoadingTermsCompleteListener listener) {
        completeListener = listener;
    }

    @Override
    public final void run() {
        LauncherLoadingTermsView view = completeListener.view;
        LauncherLoadingTermsView.getBrother(view).setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) view.getParent();
        // A second run finds no parent after removal and so neither notifies nor removes again.
        if (parent != null) {
            // Called without a null check, so mOnHideListener must be set before the go ripple
            // completes.
            view.mOnHideListener.isHide();
            parent.removeView(view);
        }
    }
}
