/*
 * Plain holder of one MagicSurfaceView reference.
 */
package unnamed;

import com.gplibs.magicsurfaceview.MagicSurfaceView;

public final class MagicSurfaceTask {
    public MagicSurfaceView surface;
}
