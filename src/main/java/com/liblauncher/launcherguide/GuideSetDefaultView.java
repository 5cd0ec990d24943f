/*
 * Holds a pending count and an animator set, with no behaviour of its own.
 */
package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;

public class GuideSetDefaultView {
    public int pendingCount;
    public AnimatorSet animator;
}
