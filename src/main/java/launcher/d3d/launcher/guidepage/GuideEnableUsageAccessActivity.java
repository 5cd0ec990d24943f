package launcher.d3d.launcher.guidepage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;

/**
 * Opened over the system's usage-access settings: a card slides up from the bottom and its guide
 * view shows how to switch usage access on. A tap anywhere closes it, so the settings below can be
 * used.
 */
public class GuideEnableUsageAccessActivity extends Activity {
    private View mGuideContainer;
    private Animator mAnimator;
    private GuideEnableUsageAccessView mGuideView;

    public static View getGuideContainer(GuideEnableUsageAccessActivity activity) {
        return activity.mGuideContainer;
    }

    public static Animator getAnimator(GuideEnableUsageAccessActivity activity) {
        return activity.mAnimator;
    }

    public static GuideEnableUsageAccessView getGuideView(GuideEnableUsageAccessActivity activity) {
        return activity.mGuideView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_enable_usage_access);
        mGuideContainer = findViewById(R.id.guide_container);
        mGuideView = findViewById(R.id.guide_view);
        mGuideContainer.setAlpha(0.0f);
        mAnimator = ObjectAnimator.ofFloat(mGuideContainer, View.TRANSLATION_Y,
                Utilities.pxFromDp(200f, getResources().getDisplayMetrics()), 0.0f);
        mAnimator.setDuration(300);
        findViewById(R.id.guide_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // the settings screen opens first; the guide comes up once it is there
        mGuideContainer.postDelayed(new GuideEnableUsageAccessView.StartGuideRunnable(this, 1), 500L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGuideView.destroy();
    }
}
