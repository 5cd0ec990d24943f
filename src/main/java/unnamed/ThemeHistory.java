/*
 * A single shared history in which a re-applied theme moves to the end.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The themes applied, most recent last.
 */
public final class ThemeHistory {
    public static final ThemeHistory instance = new ThemeHistory();

    public final ArrayList<ThemeItem> items = new ArrayList<>();

    public void record(ThemeItem item) {
        // remove drops the first equal entry, which means the same object, because ThemeItem keeps
        // Object.equals; each item appears at most once.
        items.remove(item);
        items.add(item);
    }
}
