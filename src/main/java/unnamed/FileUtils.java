package unnamed;

import java.io.File;

public abstract class FileUtils {
    /**
     * The part of the file name after its last dot, or "" when the name has no dot.
     */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }
}
