/*
 * Keeps three full-window views over the launcher: a live-effect view, an edge-effect view and the
 * magic-finger trail. The constructor registers this object as a lifecycle observer, and the views
 * are made only on ON_CREATE and added to the decor view. changeLiveEffectItem then maps the
 * stored pref names to items. Resume and pause go to the two effect views, and touches reach the
 * trail only through handleTouchEvent, which the launcher calls.
 */
package launcher.d3d.launcher.liveEffect;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.fingerslideanim.FingerSlideAnimView;
import launcher.d3d.launcher.fingerslideanim.MagicFingerItemHelper;

import pl.droidsonroids.gif.i;

/**
 * Shows the chosen effects over the launcher: the live effect (pref_live_effect_name picks the
 * family, the family's own pref the item), the edge light (pref_edge_effect_name: the neon item or
 * the marquee) and the magic-finger trail. The views go on top of the launcher's window once it is
 * created, follow its resume and pause, and let every touch through.
 */
public final class LauncherLiveEffectManagerHelper implements LifecycleEventObserver {
    /**
     * Held so that ON_CREATE can reach the launcher's window and prefs.
     */
    private final Launcher mLauncher;
    /**
     * These three fields are null until ON_CREATE.
     */
    private LiveEffectSurfaceView mLiveEffectView;
    private LiveEffectSurfaceView mEdgeEffectView;
    private FingerSlideAnimView mFingerAnimView;

    public LauncherLiveEffectManagerHelper(Launcher launcher) {
        this.mLauncher = launcher;
        // An observer added late still receives the events up to the current state, so ON_CREATE
        // reaches this object even when it registers after creation.
        launcher.getLifecycle().addObserver(this);
    }

    /**
     * Null before ON_CREATE.
     */
    public FingerSlideAnimView getFingerAnimView() {
        return this.mFingerAnimView;
    }

    /**
     * Shows the effects the prefs name now.
     */
    public void changeLiveEffectItem() {
        // Before ON_CREATE there is no view to update, so the call is dropped; ON_CREATE makes
        // this call itself, so the current prefs still take effect.
        if (this.mLiveEffectView == null) {
            return;
        }
        Launcher launcher = this.mLauncher;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        String family = i.getPrefLiveEffectName(launcher);
        LiveEffectItem item = null;
        // Within a family, a stored name that the list lacks gives the family's first item. A
        // family name matching no branch leaves item null, which is passed on as no effect.
        if (TextUtils.equals(family, "weathers")) {
            item = LiveEffectItemHelper.getItemByName(prefs.getString("pref_weather_live_effect_name", "rain"), LiveEffectItemHelper.getWeatherItems());
        } else if (TextUtils.equals(family, "flower")) {
            item = LiveEffectItemHelper.getItemByName(i.getPrefFlowerLiveEffectName(launcher), LiveEffectItemHelper.getFlowerItems());
        } else if (TextUtils.equals(family, "leaves")) {
            item = LiveEffectItemHelper.getItemByName(prefs.getString("pref_leaves_live_effect_name", "leaves0"), LiveEffectItemHelper.getLeavesItems());
        } else if (TextUtils.equals(family, "animals")) {
            item = LiveEffectItemHelper.getItemByName(prefs.getString("pref_animals_live_effect_name", "firefly"), LiveEffectItemHelper.getsAnimalsItems());
        } else if (TextUtils.equals(family, "footprint")) {
            item = LiveEffectItemHelper.getItemByName(prefs.getString("pref_footprint_live_effect_name", "footprint_default"), LiveEffectItemHelper.getFootPrintItems());
        } else if (TextUtils.equals(family, "Clock")) {
            // Clock has no family list and is found by its fixed name.
            item = LiveEffectItemHelper.getItemByName("Clock");
        }
        this.mLiveEffectView.setLiveEffectItem(item);

        // With the default "none", or any other unmatched value, edgeItem stays null.
        String edge = prefs.getString("pref_edge_effect_name", "none");
        LiveEffectItem edgeItem = null;
        if (TextUtils.equals(edge, "neon_light")) {
            edgeItem = LiveEffectItemHelper.getItemByName(prefs.getString("pref_neon_light_live_effect_name", "lamb1"), LiveEffectItemHelper.getNeonLightItems());
        } else if (TextUtils.equals(edge, "Marquee")) {
            edgeItem = LiveEffectItemHelper.getItemByName("Marquee");
        }
        // Both views are made together in ON_CREATE, so the earlier null check covers this view
        // too.
        this.mEdgeEffectView.setLiveEffectItem(edgeItem);
    }

    /**
     * Gets the launcher's touches before they are dispatched, for the magic-finger trail.
     */
    public void handleTouchEvent(MotionEvent event) {
        // Touches that arrive before ON_CREATE are ignored.
        if (this.mFingerAnimView != null) {
            this.mFingerAnimView.handleTouchEvent(event);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            Launcher launcher = this.mLauncher;
            // The views go on the decor view, so they sit above the launcher's content.
            ViewGroup decor = (ViewGroup) launcher.getWindow().getDecorView();
            this.mLiveEffectView = new LiveEffectSurfaceView(launcher);
            this.mEdgeEffectView = new LiveEffectSurfaceView(launcher);
            this.mFingerAnimView = new FingerSlideAnimView(launcher);
            String finger = PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_magic_finger_position_name", "none");
            // The item is looked up even for "none"; the view is then disabled on the next line.
            this.mFingerAnimView.setResourceIDsWithAnim(MagicFingerItemHelper.getMagicFingerItemByName(finger), false);
            this.mFingerAnimView.setEnabled(!TextUtils.equals(finger, "none"));
            // Later children draw on top, so the order of these calls puts the trail above the
            // edge light, and the edge light above the live effect.
            decor.addView(this.mLiveEffectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decor.addView(this.mEdgeEffectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decor.addView(this.mFingerAnimView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (MagicFingerItemHelper.getItems().isEmpty() && !TextUtils.equals(finger, "none")) {
                // The trails are listed by the panel's picker: made now (hidden), it finds the saved one.
                ((ViewStub) launcher.findViewById(R.id.effect_container)).inflate().setVisibility(View.GONE);
            }
            // Runs after the views exist, so the early return at its start is not taken.
            this.changeLiveEffectItem();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // Only the two effect views get resume and pause; the trail view is not told.
            this.mLiveEffectView.onResume();
            this.mEdgeEffectView.onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            this.mLiveEffectView.onPause();
            this.mEdgeEffectView.onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // The two effect views are released here; the views stay in the decor view, and the
            // trail view gets no call.
            this.mLiveEffectView.destroy();
            this.mEdgeEffectView.destroy();
        }
    }

    // A task this class once posted; what it did is known from no caller, and nothing posts it.
    public static void runPostedTask(LauncherLiveEffectManagerHelper helper) {
        throw new UnsupportedOperationException();
    }
}
