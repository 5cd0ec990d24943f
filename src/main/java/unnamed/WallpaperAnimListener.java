/*
 * Moves DiyWallpaperEdit's panels from a ValueAnimator that produces a Float f. The top view and
 * panel move by (f - 1) * topDistance, the bottom view and panel by f * bottomDistance, and the
 * fade view's alpha becomes f. Mode 0 and every other mode run the same steps.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.diywallpaper.DiyWallpaperEdit;

public final class WallpaperAnimListener
        implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final DiyWallpaperEdit edit;

    public WallpaperAnimListener(DiyWallpaperEdit diyWallpaperEdit, int n) {
        this.mode = n;
        this.edit = diyWallpaperEdit;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f;
        switch (this.mode) {
            default: {
                f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // For example, with topDistance 200 and bottomDistance 300, f = 0 puts the top
                // parts at -200, the bottom parts at 0 and alpha at 0. At f = 1 the top parts are
                // at 0, the bottom parts at 300 and alpha is 1.
                this.edit.topView.setTranslationY((f - 1.0f) * this.edit.topDistance);
                this.edit.topPanel.setTranslationY((f - 1.0f) * this.edit.topDistance);
                this.edit.bottomView.setTranslationY(this.edit.bottomDistance * f);
                this.edit.bottomPanel.setTranslationY(this.edit.bottomDistance * f);
                this.edit.fadeView.setAlpha(f);
                return;
            }
            case 0: 
        }
        f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.edit.topView.setTranslationY((f - 1.0f) * this.edit.topDistance);
        this.edit.topPanel.setTranslationY((f - 1.0f) * this.edit.topDistance);
        this.edit.bottomView.setTranslationY(this.edit.bottomDistance * f);
        this.edit.bottomPanel.setTranslationY(this.edit.bottomDistance * f);
        this.edit.fadeView.setAlpha(f);
    }
}
