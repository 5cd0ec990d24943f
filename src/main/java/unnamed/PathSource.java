/*
 * Supplies a Path object and a string form of a path.
 */
package unnamed;

import android.graphics.Path;

public interface PathSource {
    Path getPath();

    String asPathString();
}
