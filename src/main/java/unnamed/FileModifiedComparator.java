package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by their last-modified time. The kind only tells the call sites
 * apart; all of them sort the same way.
 */
public final class FileModifiedComparator implements Comparator<File> {
    public final int kind;

    public FileModifiedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
