/*
 * Animator update listener that dispatches on kind. Kind 2 moves and scales a reorder-preview
 * child, kind 1 relayouts a widget resize frame, and kind 0 sets the workspace overlay alpha. Any
 * other kind sets a drag layer's background alpha. The runtime type of target must match the kind.
 */
package launcher.d3d.launcher;

import android.animation.ValueAnimator;
import android.view.View;

import launcher.d3d.launcher.dragndrop.DragLayer;

final class Workspace$11 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    final Object target;

    public Workspace$11(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 2: {
                final float float1 = (float)valueAnimator.getAnimatedValue();
                final CellLayout$ReorderPreviewAnimation animation = (CellLayout$ReorderPreviewAnimation) this.target;
                final View child = animation.child;
                // In mode 0 a repeating animation holds the final translation; the scale still follows the animated value
                final float progress = (animation.mode == 0 && animation.repeating) ? 1.0f : float1;
                // Linear interpolation: at progress 0.25, with initDeltaX 0 and finalDeltaX 40,
                // translationX is 0*0.75 + 40*0.25 = 10.
                final float translationX = animation.initDeltaX * (1.0f - progress) + animation.finalDeltaX * progress;
                final float translationY = animation.initDeltaY * (1.0f - progress) + animation.finalDeltaY * progress;
                child.setTranslationX(translationX);
                child.setTranslationY(translationY);
                // Scale uses the raw animated value, so it keeps changing even while a repeating
                // mode-0 animation holds the translation fixed. For example, a value of 0.5
                // between scales 1.0 and 0.9 gives 0.95.
                final float scale = (1.0f - float1) * animation.initScale + animation.finalScale * float1;
                child.setScaleX(scale);
                child.setScaleY(scale);
                break;
            }
            case 1:
                ((AppWidgetResizeFrame) this.target).requestLayout();
                break;
            case 0: {
                final float floatValue = (float)valueAnimator.getAnimatedValue();
                Workspace.setOverlayAlpha((Workspace) this.target, floatValue);
                break;
            }
            default:
                ((DragLayer)this.target).setBackgroundAlpha((Float)valueAnimator.getAnimatedValue());
        }
    }
}
