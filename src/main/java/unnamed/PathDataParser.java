/*
 * Turns SVG-style path data text into an android Path through PathParser.
 */
package unnamed;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

public final class PathDataParser {

    public static Path parse(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }
}
