/*
 * Wraps one deferred action as a Runnable: the constructor stores a target object and an int kind,
 * and run casts the target to the type that kind expects and calls one method with it. Kinds 0 to
 * 5 use app and androidx types, while 6 to 23 and the default hand the target to static methods of
 * library classes. Both fields are final, so the pairing is decided when the instance is created.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.wv$b;
import com.unity3d.ironsourceads.InitListener;
import com.weather.widget.WidgetWeatherActivity;

import launcher.d3d.launcher.widget.custom.CustomVideoWidgetView;
import launcher.d3d.launcher.widget.video.VideoWidgetBottomDialogFragment;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The caller must pair each kind with a target of the matching type; a mismatch shows up only
     * when run throws ClassCastException.
     */
    public TaskRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The kind selects which action is run on the target.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kinds 0 and 4 call a listener callback directly on the target.
                TimeChangeListener timeChangeListener = (TimeChangeListener) target;
                timeChangeListener.onTimeChange();
                break;
            case 1:
                final androidx.appcompat.widget.Toolbar toolbar = (Toolbar) target;
                // Collapses any expanded action view on the toolbar.
                toolbar.collapseActionView();
                break;
            case 2:
                VideoWidgetBottomDialogFragment.runPostedAction((VideoWidgetBottomDialogFragment) target);
                break;
            case 3:
                ((CustomVideoWidgetView) target).playRandomVideo();
                break;
            case 4:
                final WallpaperChangeListener listener = (WallpaperChangeListener) target;
                listener.onWallpaperChange();
                break;
            // Fires the click listener of the activity's clickView as if the user had tapped it.
            case 5:
                ((WidgetWeatherActivity) target).clickView.performClick();
                break;
            case 6:
                // From here on, each case passes the target to one static method.
                WorkInitializer.b((WorkInitializer) target);
                break;
            case 7:
                com.ironsource.bt.i((com.ironsource.ps) target);
                break;
            case 8:
                com.ironsource.bw.k((com.ironsource.bw) target);
                break;
            case 9:
                com.ironsource.ck.c((InitListener) target);
                break;
            case 10:
                com.ironsource.ct.k((IronSourceError) target);
                break;
            case 11:
                com.ironsource.ct.f((com.ironsource.qt) target);
                break;
            case 12:
                com.ironsource.go.P((com.ironsource.go) target);
                break;
            case 13:
                com.ironsource.kw.d((com.ironsource.kw) target);
                break;
            case 14:
                com.ironsource.nd.b((com.ironsource.nd) target);
                break;
            case 15:
                com.ironsource.od.d((com.ironsource.od) target);
                break;
            case 16:
                com.ironsource.p6.d((com.ironsource.p6) target);
                break;
            case 17:
                com.ironsource.qd.i((com.ironsource.qd) target);
                break;
            case 18:
                com.ironsource.qm.j((com.ironsource.qm) target);
                break;
            case 19:
                com.ironsource.rl.b((com.ironsource.rl) target);
                break;
            case 20:
                com.ironsource.t3.f((com.ironsource.uk) target);
                break;
            case 21:
                com.ironsource.tv_2.b((com.ironsource.tv_2) target);
                break;
            case 22:
                com.ironsource.ul.b((com.ironsource.ul) target);
                break;
            case 23:
                com.ironsource.wv.f((com.ironsource.wv) target);
                break;
            // Any kind outside 0 to 23, negative ones included, lands here.
            default:
                wv$b.b((wv$b) target);
                break;
        }
    }
}
