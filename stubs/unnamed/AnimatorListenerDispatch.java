// Stand-in (compile only) for the app-usage module's animator listener of AnnularView: declarations
// that unreached branches of DispatchRunnable4 name.
package unnamed;

import android.animation.AnimatorListenerAdapter;

import com.example.application.usetime.View.AnnularView;

public final class AnimatorListenerDispatch extends AnimatorListenerAdapter {

    public AnimatorListenerDispatch(AnnularView view, int kind) {
    }
}
