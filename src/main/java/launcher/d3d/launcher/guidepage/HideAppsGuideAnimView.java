/*
 * Shows a hint for the hidden-apps feature: a finger image slides up and fades on an endless
 * three-second loop. A multi-finger upward shove or the close button dismisses it. The loop starts
 * once inflation finishes, is cancelled on detach and restarts on reattach. dismiss stores that
 * the guide was seen, stops and drops the animator, and removes the view from its parent.
 * GuideAnimListener is also shared with the notification access guide, and its type code chooses
 * the behaviour and the host class.
 */
package launcher.d3d.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.d3d.launcher.Insettable;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.gesture.ShoveGestureDetector;
import launcher.d3d.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.LauncherInit;

public class HideAppsGuideAnimView extends ConstraintLayout implements Insettable {

    /**
     * This is the finger's upward travel: 30 percent of the screen height. For example, a 2000 px
     * tall screen gives 600 px.
     */
    private final int mHeight;

    public HideAppsGuideAnimView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HideAppsGuideAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //防止点击穿透
        setClickable(true);
        setFocusable(true);
        mHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3f);
    }

    public static View getFinger(HideAppsGuideAnimView view) {
        return view.mFinger;
    }

    public static int getGuideHeight(HideAppsGuideAnimView view) {
        return view.mHeight;
    }

    /**
     * Insets are ignored, so the content keeps its inflated position.
     */
    @Override
    public final void setInsets(Rect insets) {

    }

    private ValueAnimator mAnimator;
    private View mFinger;
    private View mClose;
    private ShoveGestureDetector mShoveDetector;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The listener holds this view so that an upward shove can call dismiss on it.
        mShoveDetector = new ShoveGestureDetector(getContext(), new HideAppsGuideAnimView$ShoveListener(this));
        mFinger = findViewById(R.id.finger);
        mClose = findViewById(R.id.close);
        mClose.setOnClickListener(new CloseClickListener(this));
        mAnimator = ValueAnimator.ofFloat(0f,1f);
        mAnimator.setDuration(3000);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        // The animator repeats without end, and each cycle feeds 0 to 1 through
        // FingerUpdateListener. The start reset in GuideAnimListener runs only when start is
        // called, not on each repeat.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        final TrapezoidInterpolator yTInterpolator = new TrapezoidInterpolator(0.7f,1.0f);
        final TrapezoidInterpolator alphaTInterpolator = new TrapezoidInterpolator(0.0f,0.9f);
        mAnimator.addUpdateListener(new FingerUpdateListener(this, yTInterpolator, alphaTInterpolator));

        mAnimator.addListener(new GuideAnimListener(this, 0));
        // Starting here means onAttachedToWindow finds the animator already started and does not
        // start it again.
        mAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after onDetachedFromWindow cancelled it. After dismiss, mAnimator is
        // null, so a dismissed view never restarts.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Detect two or more fingers.
        if (ev.getPointerCount() > 1) {
            mShoveDetector.onTouchEvent(ev);
        }
        // Returns the default result, so taps still reach child views such as the close button;
        // the detector only observes the events.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Detect two or more fingers.
        if (event.getPointerCount() > 1) {
            mShoveDetector.onTouchEvent(event);
        }
        // Consumes every event that reaches this view, so later events of the same gesture keep
        // arriving here and none fall through to views below.
        return true;
    }

    /**
     * Marks the guide as shown in two stores, then hides the view, stops its animator and detaches
     * it from the parent.
     */
    public static void dismiss(HideAppsGuideAnimView view) {
        final Context context = view.getContext();
        LauncherInit.getInstance(context).
                putBoolean(LauncherInit.getPrefName(context),"pre_already_show_hide_app_guide_page",true);
        // commit writes synchronously, so the flag is saved before the view is removed.
        PreferenceManager.getDefaultSharedPreferences(view.getContext())
                .edit().putBoolean("pre_need_show_hide_app_guide_page",false).commit();
        view.setVisibility(View.GONE);
        // The animator is cancelled before its listeners are removed, and the field is set to null
        // so onAttachedToWindow cannot start it again.
        if (view.mAnimator != null) {
            view.mAnimator.cancel();
            view.mAnimator.removeAllListeners();
            view.mAnimator.removeAllUpdateListeners();
            view.mAnimator = null;
        }
        // Expects the view to still have a ViewGroup parent.
        final ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
    }

    static final class CloseClickListener implements View.OnClickListener {
        final HideAppsGuideAnimView host;

        public CloseClickListener(HideAppsGuideAnimView view) {
            this.host = view;
        }

        @Override
        public final void onClick(View view) {
            HideAppsGuideAnimView.dismiss(this.host);
        }
    }

    static final class FingerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final HideAppsGuideAnimView host;
        final TrapezoidInterpolator yInterpolator;
        final TrapezoidInterpolator alphaInterpolator;

        public FingerUpdateListener(HideAppsGuideAnimView view, TrapezoidInterpolator yInterpolator, TrapezoidInterpolator alphaInterpolator) {
            this.host = view;
            this.yInterpolator = yInterpolator;
            this.alphaInterpolator = alphaInterpolator;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            float value = (float) animator.getAnimatedValue();
            // The offset is negative, so the finger moves up. For example, with mHeight 600, an
            // interpolated y of 0.5 places the finger 300 px above its start.
            HideAppsGuideAnimView.getFinger(this.host).setTranslationY(-this.yInterpolator.getInterpolation(value) * HideAppsGuideAnimView.getGuideHeight(this.host));
            HideAppsGuideAnimView.getFinger(this.host).setAlpha(this.alphaInterpolator.getInterpolation(value));
        }
    }

    /**
     * host is typed as ViewGroup so both guide views can share this listener, and the type code
     * picks the cast.
     */
    static final class GuideAnimListener extends AnimatorListenerAdapter {
        // 0: hide apps guide, otherwise notification access guide
        public final int type;
        final ViewGroup host;

        public GuideAnimListener(ViewGroup group, int type) {
            this.type = type;
            this.host = group;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            switch (type) {
                // When the notification guide ends, it schedules that view's PassEndRunnable after
                // one second.
                case 1:
                    ((GuideEnableNotificationAccessView) this.host)
                            .postDelayed(new GuideEnableNotificationAccessView.PassEndRunnable(this), 1000L);
                    return;
                default:
                    super.onAnimationEnd(animator);
                    return;
            }
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            // Puts the finger back at its start, fully opaque, each time the animator is started.
            // This includes restarts after reattach.
            switch (type) {
                case 0: {
                    HideAppsGuideAnimView view = (HideAppsGuideAnimView) this.host;
                    HideAppsGuideAnimView.getFinger(view).setTranslationY(0.0F);
                    HideAppsGuideAnimView.getFinger(view).setAlpha(1.0F);
                    return;
                }
                default: {
                    // For the notification guide, this resets the finger and the background and
                    // sets the background to the drawable for the disabled state.
                    GuideEnableNotificationAccessView view = (GuideEnableNotificationAccessView) this.host;
                    GuideEnableNotificationAccessView.getIvFinger(view).setTranslationX(0.0F);
                    GuideEnableNotificationAccessView.getIvFinger(view).setTranslationY(0.0F);
                    GuideEnableNotificationAccessView.getIvBackground(view).setTranslationY(0.0F);
                    GuideEnableNotificationAccessView.getIvBackground(view)
                            .setBackgroundResource(R.drawable.guide_enable_notification_access_scroll_off);
                    return;
                }
            }
        }
    }
}
