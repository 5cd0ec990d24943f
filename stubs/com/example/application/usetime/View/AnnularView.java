// Stand-in (compile only) for the app-usage module's AnnularView (com.example.application.usetime,
// not in this source): declarations that unreached branches of DispatchRunnable4 name.
package com.example.application.usetime.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class AnnularView extends View {
    public final HashMap valueMap = new HashMap();
    public boolean animateOnUpdate;
    public ValueAnimator progressAnimator;
    public int maxProgress;

    public AnnularView(Context context) {
        super(context);
    }
}
