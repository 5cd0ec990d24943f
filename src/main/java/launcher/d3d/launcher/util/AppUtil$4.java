package launcher.d3d.launcher.util;

import unnamed.ym0;

/**
 * Holds no state, so any instance behaves the same as another.
 */
final class AppUtil$4 implements ym0 {
    // The result is ignored.
    @Override
    public final void back(String path) {
    }

    public AppUtil$4() {
    }

}
