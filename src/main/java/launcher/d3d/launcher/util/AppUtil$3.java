/*
 * KeyedCallback that keeps the int given to its constructor in a public final field and does
 * nothing with any path passed to back.
 */
package launcher.d3d.launcher.util;

import unnamed.KeyedCallback;

final class AppUtil$3 implements KeyedCallback {
     public final int value;

    public AppUtil$3(int v) {
        value = v;
    }

    private final void back$launcher$d3d$launcher$util$FileUtil$2(String path) {

    }

    private final void back$launcher$d3d$launcher$util$AppUtil$3(String path) {

    }


    // The result is ignored for every variant.
    @Override
    public final void back(String path) {
    }
}
