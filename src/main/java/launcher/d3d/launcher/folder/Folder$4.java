package launcher.d3d.launcher.folder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * Runnable of the app picker; kind 1 brings its panel in, the reverse of its finish animation.
 */
final class Folder$4 implements Runnable {
    public final int kind;
    final AppsSelectActivity activity;

    public Folder$4(final AppsSelectActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                final LinearLayout panel = AppsSelectActivity.getLinearLayout(this.activity);
                final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(panel,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.4f, 1.0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.4f, 1.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
                break;
            }
        }
    }
}
