/*
 * Accepts a file only when FileUtils.getExtension returns png or jpg in any letter case.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {
    @Override
    public final boolean accept(final File file) {
        return FileUtils.getExtension(file).equalsIgnoreCase("png") ? true : FileUtils.getExtension(file).equalsIgnoreCase("jpg");
    }
}
