/*
 * Runs one of two actions on a view. Mode 0 requests focus and shows the soft keyboard through
 * Material's ViewUtils, and any other mode passes the view to w6$a.c.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.ironsource.w6$a;

public final class ViewFocusRunnable
        implements Runnable {
    public final int mode;
    public final View view;

    public ViewFocusRunnable(int n, View view) {
        this.mode = n;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                w6$a.c(this.view);
                return;
            }
            case 0: 
        }
        ViewUtils.requestFocusAndShowKeyboard(this.view);
    }
}
