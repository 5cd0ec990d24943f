/*
 * Interface for a named updater that takes two lists.
 */
package unnamed;

import java.util.List;

public interface ListUpdater {

    void update(List list, List list2);

    String getName();
}
