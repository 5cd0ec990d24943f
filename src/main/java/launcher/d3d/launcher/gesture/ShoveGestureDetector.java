package launcher.d3d.launcher.gesture;

import android.content.Context;
import android.view.MotionEvent;

import pl.droidsonroids.gif.i;

/**
 * A vertical move of two or more fingers together. The listener hears when the second finger goes
 * down and when a finger goes up again; between the two the average Y of the fingers is followed.
 */
public class ShoveGestureDetector {
    private final i mListener;
    private boolean mInProgress;
    private float mPrevAverageY;
    private float mCurrAverageY;

    public ShoveGestureDetector(Context context, i listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mInProgress && event.getPointerCount() > 1) {
                    mCurrAverageY = averageY(event);
                    mPrevAverageY = mCurrAverageY;
                    mInProgress = true;
                    mListener.onShoveBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mInProgress) {
                    mPrevAverageY = mCurrAverageY;
                    mCurrAverageY = averageY(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mInProgress) {
                    mInProgress = false;
                    mListener.onShoveEnd(this);
                }
                break;
        }
        return true;
    }

    private static float averageY(MotionEvent event) {
        float sum = 0;
        for (int p = 0; p < event.getPointerCount(); p++) {
            sum += event.getY(p);
        }
        return sum / event.getPointerCount();
    }

    /** The fingers' average Y at the event before the last one (at the start, the start). */
    public float getPrevAverageY() {
        return mPrevAverageY;
    }

    /** The fingers' average Y at the last event. */
    public float getCurrAverageY() {
        return mCurrAverageY;
    }
}
