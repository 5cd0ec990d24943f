/*
 * Animates one item a short way toward another cell while shrinking it, as a hint that it will
 * make way. The constructor reads the item's current translation and scale and works out the end
 * values from the cell distance. animate starts either an endless back-and-forth or a single run,
 * and cancel stops it and puts the item back at zero offset and full size.
 */
package launcher.d3d.launcher;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves an item part of the way toward the cell it will go to. Mode 0 is the repeating hint: the
 * item stays moved and pulses in size; mode 1 plays the move once.
 */
public class CellLayout$ReorderPreviewAnimation {
    /**
     * The hint covers this fraction of the full cell distance.
     */
    private static final float HINT_FACTOR = 0.15f;
    final View child;
    final int mode;
    final boolean repeating;
    /**
     * The item's offset and scale when the animation was built; the animation moves from these to
     * the final values.
     */
    float initDeltaX;
    float initDeltaY;
    float finalDeltaX;
    float finalDeltaY;
    float initScale;
    float finalScale;
    private ValueAnimator mAnimator;

    public CellLayout$ReorderPreviewAnimation(final CellLayout layout, final View child, final int mode, final int cellX0,
            final int cellY0, final int cellX1, final int cellY1) {
        this.child = child;
        this.mode = mode;
        // Only mode 0 repeats; any other mode plays once.
        this.repeating = mode == 0;
        initDeltaX = child.getTranslationX();
        initDeltaY = child.getTranslationY();
        // Example: 200 px cells and a move from column 1 to column 2 give a hint offset of 200 ×
        // 0.15 = 30 px.
        final float factor = mode == 0 ? HINT_FACTOR : 1.0f;
        finalDeltaX = (cellX1 - cellX0) * layout.getCellWidth() * factor;
        finalDeltaY = (cellY1 - cellY0) * layout.getCellHeight() * factor;
        initScale = child.getScaleX();
        // Mode 0 shrinks the item to 90%; other modes end at full size.
        finalScale = mode == 0 ? 0.9f : 1.0f;
    }

    public void animate() {
        mAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The repeating hint runs 350 ms each way and reverses forever until cancel; the single
        // move runs 150 ms.
        mAnimator.setDuration(repeating ? 350 : 150);
        if (repeating) {
            mAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        mAnimator.addUpdateListener(new Workspace$11(this, 2));
        mAnimator.start();
    }

    public void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The item goes back to no offset and full scale, not to the start values read in the
        // constructor.
        child.setTranslationX(0);
        child.setTranslationY(0);
        child.setScaleX(1.0f);
        child.setScaleY(1.0f);
    }
}
