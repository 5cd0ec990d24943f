/*
 * Holds a latch, entries, an adapter, a scheduled flag and the last run time.
 */
package unnamed;

import java.util.ArrayList;

public final class NotifyTask {
    public WaitLatch latch;
    public final ArrayList entries = new ArrayList();
    public ComponentAdapter adapter;
    public boolean scheduled;
    public long lastRunMillis;
}
