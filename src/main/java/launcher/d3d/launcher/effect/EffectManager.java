/*
 * Picks a page-transition effect from the default shared preferences on each scroll and passes the
 * scroll on to it. The preference is read on every call, but a new effect object is built only
 * when the stored name differs from the last one seen. Unknown names, including the default
 * "none", leave no effect, so the pages are not moved here at all.
 */
package launcher.d3d.launcher.effect;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import launcher.d3d.launcher.PagedView;

/**
 * Applies the page transition chosen in the transition-effect setting (pref_transition_effect).
 */
public final class EffectManager {
    private static EffectManager sInstance;
    private String mEffectName;
    private IEffect mEffect;

    public static EffectManager getInstance() {
        if (sInstance == null) {
            sInstance = new EffectManager();
        }
        return sInstance;
    }

    /**
     * Places the pages for a scroll whose screen centre is at screenCenter.
     */
    public void screenScrolled(PagedView pagedView, int screenCenter) {
        String name = PreferenceManager.getDefaultSharedPreferences(pagedView.getContext()).getString("pref_transition_effect", "none");
        // TextUtils.equals treats two nulls as equal, and the first call compares against a null
        // name, so that call builds the effect.
        if (!TextUtils.equals(name, this.mEffectName)) {
            this.mEffectName = name;
            if ("rotate_up".equals(name)) {
                this.mEffect = new RotateEffect(true, 0);
            } else if ("rotate_down".equals(name)) {
                this.mEffect = new RotateEffect(false, 0);
            } else if ("turn".equals(name)) {
                this.mEffect = new RotateEffect(true, 1);
            } else if ("spin".equals(name)) {
                this.mEffect = new SpinEffect();
            } else {
                this.mEffect = null;
            }
        }
        if (this.mEffect != null) {
            this.mEffect.screenScrolled(pagedView, screenCenter);
        }
    }
}
