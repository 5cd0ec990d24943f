// Stands in for the MagicSurfaceView library (com.gplibs.magicsurfaceview), which no registry here
// serves: a GL surface view with its renderer.
package com.gplibs.magicsurfaceview;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class MagicSurfaceView extends GLSurfaceView {
    public final MagicRenderer renderer = new MagicRenderer();

    public MagicSurfaceView(Context context) {
        super(context);
    }

    public static class MagicRenderer {
        public Object glContext;
    }
}
