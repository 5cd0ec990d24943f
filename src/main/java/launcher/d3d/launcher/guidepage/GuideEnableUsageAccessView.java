/*
 * Plays a looping demonstration on three stacked images: a background that scrolls, a finger that
 * moves and presses, and a foreground that changes picture. onFinishInflate builds seven
 * ValueAnimators and chains them in one AnimatorSet, with each step running for one second. Their
 * update listeners move or scale the finger and the background, and their end listeners swap
 * drawables so each press shows its result. When the whole set ends, a listener posts a restart
 * one second later, and the set's start listener puts every image back to its first state.
 * startAnim begins a pass and destroy stops the chain and drops the animators.
 */
package launcher.d3d.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

public class GuideEnableUsageAccessView extends FrameLayout {
    /**
     * Holds all seven steps in play order. It is null before onFinishInflate and after destroy,
     * which is why startAnim checks it.
     */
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
     * These static accessors let the nested listener classes, which hold only a reference to the
     * host, reach the private image views.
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

    /**
     * These fields are the step animators. They are declared in play order except fingerMoveAnim2,
     * which the set plays after both click steps.
     */
    private ValueAnimator scrollAnim;
    private ValueAnimator fingerMoveAnim1;
    private ValueAnimator fingerMoveAnim2;
    private ValueAnimator fingerClickAnim1;
    private ValueAnimator fingerClickAnim2;
    private ValueAnimator fingerClickAnim3;
    private ValueAnimator fingerLeave;

    /**
     * Expects onFinishInflate to have run, since every field is dereferenced without a null check.
     */
    public final void destroy() {
        // Listeners are removed before cancel because cancel also reports the end to listeners.
        // Otherwise the set's end listener would post a restart for a view being torn down.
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

        // Nulling the fields makes any later startAnim call do nothing.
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
        // The context must be an Activity, because the display metrics are read through its window
        // manager; any other context fails this cast.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        wm.getDefaultDisplay().getMetrics(metric);

        // Both distances are negative, so the background scrolls up by 90 dp and the finger
        // follows only the first 35 dp of that scroll.
        float scrollDis = -Utilities.pxFromDp(90f, metric);
        float fingerScrollDis = -Utilities.pxFromDp(35f, metric);

        scrollAnim = ValueAnimator.ofFloat(0, scrollDis);
        scrollAnim.addUpdateListener(new ScrollUpdateListener(this, fingerScrollDis));
        float fingerMoveDis = -Utilities.pxFromDp(40f, metric);
        // The finger moves left by 40 dp, through FingerMoveListener type 0.
        fingerMoveAnim1 = ValueAnimator.ofFloat(0, fingerMoveDis);
        fingerMoveAnim1.addUpdateListener(new FingerMoveListener(this, 0));

        // This is the first press: it shrinks the finger to 90 percent and swaps the background
        // image when it ends.
        fingerClickAnim1 = ValueAnimator.ofFloat(1, 0.9f);
        fingerClickAnim1.addUpdateListener(new FingerStepListener(this, 0));
        fingerClickAnim1.addListener(new ImageSwapListener(this, 0));

        // This is the release: it grows the finger back to full size and swaps the foreground
        // image when it ends.
        fingerClickAnim2 = ValueAnimator.ofFloat(0.9f, 1);
        fingerClickAnim2.addUpdateListener(new FingerStepListener(this, 2));
        fingerClickAnim2.addListener(new ImageSwapListener(this, 1));

        float fingerMoveDis2 = Utilities.pxFromDp(14f, metric);
        // Starts at fingerMoveDis, where fingerMoveAnim1 left the finger, so the horizontal move
        // continues without a jump. It ends 14 dp right of the finger's resting position.
        fingerMoveAnim2 = ValueAnimator.ofFloat(fingerMoveDis, fingerMoveDis2);
        fingerMoveAnim2.addUpdateListener(new FingerStepListener(this, 3));

        // This is the second press. There is no release step after it, and its end listener shows
        // the last foreground image.
        fingerClickAnim3 = ValueAnimator.ofFloat(1, 0.9f);
        fingerClickAnim3.addUpdateListener(new FingerMoveListener(this, 1));
        fingerClickAnim3.addListener(new GuidePassListener(this, 0));

        // These raw values are not pixels of a target position. Each frame adds the current value
        // to the finger's offset, so the finger drifts off diagonally.
        fingerLeave = ValueAnimator.ofFloat(0, 150);
        fingerLeave.addUpdateListener(new FingerStepListener(this, 1));

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scrollAnim, fingerMoveAnim1, fingerClickAnim1, fingerClickAnim2,
                fingerMoveAnim2, fingerClickAnim3, fingerLeave);
        // AnimatorSet.setDuration applies to every child, so each of the seven steps lasts one
        // second. One pass takes seven seconds before the one-second restart delay.
        animatorSet.setDuration(1000);
        // At start, this listener resets the images. At end, it schedules the next pass.
        animatorSet.addListener(new GuidePassListener(this, 1));
    }

    public final void startAnim() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    /**
     * Drives the scroll step. The background takes the full animated offset, but the finger takes
     * it only while the offset is still above fingerScrollDis.
     */
    static final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final GuideEnableUsageAccessView host;
        final float fingerScrollDis;

        public ScrollUpdateListener(GuideEnableUsageAccessView view, float scrollDis) {
            this.host = view;
            this.fingerScrollDis = scrollDis;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            float value = (float) animator.getAnimatedValue();
            GuideEnableUsageAccessView.getIvBackground(this.host).setTranslationY(value);
            // Example with 90 dp = 180 px and 35 dp = 70 px: at -50 both images move to -50. At
            // -100 only the background moves, so the finger keeps the last frame value that was
            // above -70.
            if (value > this.fingerScrollDis) GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationY(value);

        }
    }

    /**
     * Type 0 serves fingerMoveAnim1 and sets an absolute horizontal offset. Type 1 serves
     * fingerClickAnim3 and scales the finger.
     */
    static final class FingerMoveListener implements ValueAnimator.AnimatorUpdateListener {
        // 0: move the finger horizontally, otherwise scale it
        public final int type;
        final GuideEnableUsageAccessView host;

        public FingerMoveListener(GuideEnableUsageAccessView view, int type) {
            this.type = type;
            this.host = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            switch (type) {
                case 0: {
                    float value = (float) animator.getAnimatedValue();
                    GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationX(value);
                    return;
                }
                default: {
                    float value = (float) animator.getAnimatedValue();
                    GuideEnableUsageAccessView.getIvFinger(this.host).setScaleX(value);
                    GuideEnableUsageAccessView.getIvFinger(this.host).setScaleY(value);
                    return;
                }
            }
        }
    }

    /**
     * Type 0 serves fingerClickAnim1, type 1 serves fingerLeave, type 2 serves fingerClickAnim2
     * and type 3 serves fingerMoveAnim2.
     */
    static final class FingerStepListener implements ValueAnimator.AnimatorUpdateListener {
        // 0 and 2: scale the finger, 1: move it away diagonally, otherwise move it horizontally
        public final int type;
        final GuideEnableUsageAccessView host;

        public FingerStepListener(GuideEnableUsageAccessView view, int type) {
            this.type = type;
            this.host = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            switch (type) {
                case 0: {
                    float value = (float) animator.getAnimatedValue();
                    GuideEnableUsageAccessView.getIvFinger(this.host).setScaleX(value);
                    GuideEnableUsageAccessView.getIvFinger(this.host).setScaleY(value);
                    return;
                }
                case 1: {
                    // This branch reads the offset already reached, so the motion accumulates. For
                    // example, frames with values 10 and then 20 move the finger 30 in total, not
                    // 20, and the step grows as the value rises.
                    float translationX = GuideEnableUsageAccessView.getIvFinger(this.host).getTranslationX();
                    float translationY = GuideEnableUsageAccessView.getIvFinger(this.host).getTranslationY();
                    float value = (float) animator.getAnimatedValue();
                    GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationX(translationX + value);
                    GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationY(translationY + value);
                    return;
                }
                case 2: {
                    float value = (float) animator.getAnimatedValue();
                    GuideEnableUsageAccessView.getIvFinger(this.host).setScaleX(value);
                    GuideEnableUsageAccessView.getIvFinger(this.host).setScaleY(value);
                    return;
                }
                default: {
                    float value = (float) animator.getAnimatedValue();
                    GuideEnableUsageAccessView.getIvFinger(this.host).setTranslationX(value);
                    return;
                }
            }
        }
    }

    /**
     * Swaps an image when a step finishes, so the next step shows the updated screen.
     * GuidePassListener with type 1 restores the first images at the start of each pass.
     */
    static final class ImageSwapListener extends AnimatorListenerAdapter {
        // 0: switch the background image, otherwise switch the foreground image
        public final int type;
        final GuideEnableUsageAccessView host;

        public ImageSwapListener(GuideEnableUsageAccessView view, int type) {
            this.type = type;
            this.host = view;
        }

        /**
         * Type 0 is attached to fingerClickAnim1 and the other type to fingerClickAnim2, so the
         * background changes after the first press and the foreground after the release.
         */
        @Override
        public final void onAnimationEnd(Animator animator) {
            switch (type) {
                case 0:
                    GuideEnableUsageAccessView.getIvBackground(this.host).setImageResource(R.drawable.guide_enable_usage_access_scroll2);
                    return;
                default:
                    GuideEnableUsageAccessView.getIvForeground(this.host).setImageResource(R.drawable.guide_enable_usage_access_foreground2);
                    return;
            }
        }
    }

    /**
     * host is typed as FrameLayout so both guide views can share this class, and the type code
     * decides which cast applies. A host of the wrong class for its type throws
     * ClassCastException.
     */
    static final class GuidePassListener extends AnimatorListenerAdapter {
        // 0: last click of the usage guide, 1: whole usage guide, otherwise notification guide
        public final int type;
        final FrameLayout host;

        public GuidePassListener(FrameLayout layout, int type) {
            this.type = type;
            this.host = layout;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            switch (type) {
                case 0:
                    // Runs after the second press and leaves the final foreground shown until the
                    // next pass resets it.
                    GuideEnableUsageAccessView.getIvForeground((GuideEnableUsageAccessView) this.host).setImageResource(R.drawable.guide_enable_usage_access_foreground3);
                    return;
                // The runnable is given this listener, not the view, and reaches the view through
                // host.
                case 1:
                    // replay the guide after a pause
                    ((GuideEnableUsageAccessView) this.host).postDelayed(new StartGuideRunnable(this, 0), 1000L);
                    return;
                default:
                    // In the notification guide, the background switches to the drawable for the
                    // enabled state when that guide's animation ends.
                    GuideEnableNotificationAccessView.getIvBackground((GuideEnableNotificationAccessView) this.host)
                            .setBackgroundResource(R.drawable.guide_enable_notification_access_scroll_on);
                    return;
            }
        }

        @Override
        public void onAnimationStart(Animator animator) {
            switch (type) {
                // Runs at the start of every pass. A replay therefore begins with an unmoved,
                // full-size finger, an unscrolled background and the first images that the end
                // listeners swapped away.
                case 1: {
                    GuideEnableUsageAccessView view = (GuideEnableUsageAccessView) this.host;
                    GuideEnableUsageAccessView.getIvFinger(view).setTranslationX(0.0F);
                    GuideEnableUsageAccessView.getIvFinger(view).setTranslationY(0.0F);
                    GuideEnableUsageAccessView.getIvFinger(view).setScaleY(1.0F);
                    GuideEnableUsageAccessView.getIvFinger(view).setScaleX(1.0F);
                    GuideEnableUsageAccessView.getIvBackground(view).setTranslationY(0.0F);
                    GuideEnableUsageAccessView.getIvBackground(view).setImageResource(R.drawable.guide_enable_usage_access_scroll);
                    GuideEnableUsageAccessView.getIvForeground(view).setImageResource(R.drawable.guide_enable_usage_access_foreground);
                    return;
                }
                default:
                    super.onAnimationStart(animator);
                    return;
            }
        }
    }

    /**
     * Delayed task posted by the guide listeners. For type 0 the target must be a
     * GuidePassListener whose host is a GuideEnableUsageAccessView. For any other type it
     * must be a GuideEnableUsageAccessActivity.
     */
    static final class StartGuideRunnable implements Runnable {
        // 0: restart the usage access guide animation, otherwise show the activity's guide
        public final int type;
        final Object target;

        public StartGuideRunnable(Object target, int type) {
            this.type = type;
            this.target = target;
        }

        @Override
        public final void run() {
            switch (type) {
                case 0:
                    ((GuideEnableUsageAccessView) ((GuidePassListener) this.target).host).startAnim();
                    return;
                // Makes the guide container visible and starts the activity's animator. The guide
                // view starts only when that animator exists and the view is non-null.
                default: {
                    GuideEnableUsageAccessActivity activity = (GuideEnableUsageAccessActivity) this.target;
                    GuideEnableUsageAccessActivity.getGuideContainer(activity).setAlpha(1.0F);
                    if (GuideEnableUsageAccessActivity.getAnimator(activity) != null) {
                        GuideEnableUsageAccessActivity.getAnimator(activity).start();
                        if (GuideEnableUsageAccessActivity.getGuideView(activity) != null) {
                            GuideEnableUsageAccessActivity.getGuideView(activity).startAnim();
                        }
                    }
                    return;
                }
            }
        }
    }
}
