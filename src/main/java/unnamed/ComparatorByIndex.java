package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name. The kind only tells the call sites apart.
 */
public final class ComparatorByIndex implements Comparator<File> {
    public final int kind;

    public ComparatorByIndex(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
