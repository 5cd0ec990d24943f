/*
 * Stateless KeyedCallback built with no arguments; calls to back have no effect.
 */
package launcher.d3d.launcher.util;

import unnamed.KeyedCallback;

final class AppUtil$4 implements KeyedCallback {
    // The result is ignored.
    @Override
    public final void back(String path) {
    }

    public AppUtil$4() {
    }

}
