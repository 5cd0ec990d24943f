package launcher.d3d.launcher.guidepage;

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

/**
 * Guide that shows a finger swiping up. It is dismissed by the close button or by a multi-finger
 * upward shove.
 */
public class HideAppsGuideAnimView extends ConstraintLayout implements Insettable {

    private final int mHeight;

    public HideAppsGuideAnimView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HideAppsGuideAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //防止点击穿透
        setClickable(true);
        setFocusable(true);
        // Sets the finger's travel to 30% of the screen height, e.g. 600 px on a screen 2000 px
        // tall.
        mHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3f);
    }

    public static View getFinger(HideAppsGuideAnimView view) {
        return view.mFinger;
    }

    public static int getGuideHeight(HideAppsGuideAnimView view) {
        return view.mHeight;
    }

    /**
     * Insets are ignored, and the guide keeps its inflated layout.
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
        mShoveDetector = new ShoveGestureDetector(getContext(), new HideAppsGuideAnimView$ShoveListener(this));
        mFinger = findViewById(R.id.finger);
        mClose = findViewById(R.id.close);
        mClose.setOnClickListener(new HideAppsGuideAnimView$1(this));
        mAnimator = ValueAnimator.ofFloat(0f,1f);
        mAnimator.setDuration(3000);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        // Repeats until dismiss cancels it.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        final TrapezoidInterpolator yTInterpolator = new TrapezoidInterpolator(0.7f,1.0f);
        final TrapezoidInterpolator alphaTInterpolator = new TrapezoidInterpolator(0.0f,0.9f);
        mAnimator.addUpdateListener(new HideAppsGuideAnimView$2(this, yTInterpolator, alphaTInterpolator));

        // Its start callback fires once, not on each repeat, so the reset runs only before the
        // first cycle.
        mAnimator.addListener(new HideAppsGuideAnimView$3(this, 0));
        mAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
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
        // Only observes multi-finger events. Returning super still lets the close button receive
        // taps.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Detect two or more fingers.
        if (event.getPointerCount() > 1) {
            mShoveDetector.onTouchEvent(event);
        }
        // Consumes every touch so nothing behind the guide reacts. Single-finger touches are
        // ignored.
        return true;
    }

    /**
     * Call only while the view is attached, since the parent is cast and used without a check.
     * Both flags are written before the view is removed so the guide is not shown again. commit
     * writes synchronously.
     */
    public static void dismiss(HideAppsGuideAnimView view) {
        final Context context = view.getContext();
        LauncherInit.getInstance(context).
                putBoolean(LauncherInit.getPrefName(context),"pre_already_show_hide_app_guide_page",true);
        PreferenceManager.getDefaultSharedPreferences(view.getContext())
                .edit().putBoolean("pre_need_show_hide_app_guide_page",false).commit();
        view.setVisibility(View.GONE);
        if (view.mAnimator != null) {
            view.mAnimator.cancel();
            view.mAnimator.removeAllListeners();
            view.mAnimator.removeAllUpdateListeners();
            view.mAnimator = null;
        }
        final ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
    }
}
