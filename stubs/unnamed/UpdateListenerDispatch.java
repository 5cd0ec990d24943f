// Stand-in (compile only) for the app-usage module's progress listener of AnnularView: declarations
// that unreached branches of DispatchRunnable4 name.
package unnamed;

import android.animation.ValueAnimator;

import com.example.application.usetime.View.AnnularView;

public final class UpdateListenerDispatch implements ValueAnimator.AnimatorUpdateListener {

    public UpdateListenerDispatch(int kind, AnnularView view) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
