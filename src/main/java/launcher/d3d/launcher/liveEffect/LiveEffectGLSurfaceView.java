package launcher.d3d.launcher.liveEffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stands in for the OpenGL preview of the live effects, which is not rebuilt: it draws nothing and
 * ignores touches; LiveEffectSurfaceView draws every effect on a canvas.
 */
public class LiveEffectGLSurfaceView extends View {
    public LiveEffectGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveEffectItem(LiveEffectItem item) {
    }

    public void handleTouchEvent(MotionEvent event) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
