/*
 * An activity that holds a content view, two animators and a guide view as public fields.
 */
package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

public class GuideSetDefaultActivity extends Activity {
    public View contentView;
    public Animator firstAnimator;
    public Animator secondAnimator;
    public GuideSetDefaultView guideView;
}
