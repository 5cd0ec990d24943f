package launcher.d3d.launcher.guidepage;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;

/**
 * Plays a looping seven-step finger demo over three images. The layout must contain iv_background,
 * iv_finger and iv_foreground, since onFinishInflate looks them up.
 */
public class GuideEnableUsageAccessView extends FrameLayout {
    private AnimatorSet animatorSet;

    public GuideEnableUsageAccessView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideEnableUsageAccessView(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static accessors let the separate listener classes reach the private image views.
     */
    public static ImageView getIvBackground(GuideEnableUsageAccessView view) {
        return view.ivBackground;
    }

    public static ImageView getIvFinger(GuideEnableUsageAccessView view) {
        return view.ivFinger;
    }

    public static ImageView getIvForeground(GuideEnableUsageAccessView view) {
        return view.ivForeground;
    }

    private ImageView ivBackground;
    private ImageView ivFinger;
    private ImageView ivForeground;

    private ValueAnimator scrollAnim;
    private ValueAnimator fingerMoveAnim1;
    private ValueAnimator fingerMoveAnim2;
    private ValueAnimator fingerClickAnim1;
    private ValueAnimator fingerClickAnim2;
    private ValueAnimator fingerClickAnim3;
    private ValueAnimator fingerLeave;

    /**
     * Call only after onFinishInflate and at most once, because it uses every animator and then
     * nulls them.
     */
    public final void destroy() {
        // Listeners come off before cancel so the end callback cannot post another replay. A
        // replay that is already posted finds animatorSet null and does nothing.
        animatorSet.removeAllListeners();
        animatorSet.cancel();

        scrollAnim.removeAllListeners();
        scrollAnim.cancel();

        fingerMoveAnim1.removeAllUpdateListeners();
        fingerMoveAnim1.cancel();

        fingerMoveAnim2.removeAllUpdateListeners();
        fingerMoveAnim2.cancel();

        fingerClickAnim1.removeAllUpdateListeners();
        fingerClickAnim1.cancel();

        fingerClickAnim2.removeAllUpdateListeners();
        fingerClickAnim2.cancel();

        fingerClickAnim3.removeAllListeners();
        fingerClickAnim3.cancel();

        fingerLeave.removeAllUpdateListeners();
        fingerLeave.cancel();

        animatorSet = null;
        scrollAnim = null;
        fingerMoveAnim1 = null;
        fingerMoveAnim2 = null;
        fingerClickAnim1 = null;
        fingerClickAnim2 = null;
        fingerClickAnim3 = null;
        fingerLeave = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ivBackground = findViewById(R.id.iv_background);
        ivFinger = findViewById(R.id.iv_finger);
        ivForeground = findViewById(R.id.iv_foreground);

        DisplayMetrics metric = new DisplayMetrics();
        // The context must be an Activity; any other context makes this cast throw.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        wm.getDefaultDisplay().getMetrics(metric);

        float scrollDis = -Utilities.pxFromDp(90f, metric);
        float fingerScrollDis = -Utilities.pxFromDp(35f, metric);

        // The background scrolls up 90 dp, and the finger follows only its first 35 dp.
        scrollAnim = ValueAnimator.ofFloat(0, scrollDis);
        scrollAnim.addUpdateListener(new GuideEnableUsageAccessView$1(this, fingerScrollDis));
        float fingerMoveDis = -Utilities.pxFromDp(40f, metric);
        fingerMoveAnim1 = ValueAnimator.ofFloat(0, fingerMoveDis);
        fingerMoveAnim1.addUpdateListener(new GuideEnableUsageAccessView$2(this, 0));

        fingerClickAnim1 = ValueAnimator.ofFloat(1, 0.9f);
        fingerClickAnim1.addUpdateListener(new GuideEnableUsageAccessView$3(this, 0));
        fingerClickAnim1.addListener(new GuideEnableUsageAccessView$4(this, 0));

        fingerClickAnim2 = ValueAnimator.ofFloat(0.9f, 1);
        fingerClickAnim2.addUpdateListener(new GuideEnableUsageAccessView$3(this, 2));
        fingerClickAnim2.addListener(new GuideEnableUsageAccessView$4(this, 1));

        float fingerMoveDis2 = Utilities.pxFromDp(14f, metric);
        // Starts at -40 dp, where fingerMoveAnim1 ends, so the finger does not jump. It then moves
        // right to +14 dp, 54 dp in all.
        fingerMoveAnim2 = ValueAnimator.ofFloat(fingerMoveDis, fingerMoveDis2);
        fingerMoveAnim2.addUpdateListener(new GuideEnableUsageAccessView$3(this, 3));

        fingerClickAnim3 = ValueAnimator.ofFloat(1, 0.9f);
        fingerClickAnim3.addUpdateListener(new GuideEnableUsageAccessView$2(this, 1));
        fingerClickAnim3.addListener(new GuideEnableUsageAccessView$9(this, 0));

        // Each frame adds this value to the finger's current offset, so the finger drifts by the
        // running sum, not by 150.
        fingerLeave = ValueAnimator.ofFloat(0, 150);
        fingerLeave.addUpdateListener(new GuideEnableUsageAccessView$3(this, 1));

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scrollAnim, fingerMoveAnim1, fingerClickAnim1, fingerClickAnim2,
                fingerMoveAnim2, fingerClickAnim3, fingerLeave);
        // Applies to every child, so each of the seven steps lasts 1000 ms and one pass takes 7 s.
        animatorSet.setDuration(1000);
        // Resets the views when a pass starts and replays the pass one second after it ends.
        animatorSet.addListener(new GuideEnableUsageAccessView$9(this, 1));
    }

    /**
     * Does nothing once destroy has run.
     */
    public final void startAnim() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
