/*
 * Each slot can point at another WorkSlot and carries a released flag.
 */
package unnamed;

public final class WorkSlot {
    public WorkSlot holder;
    public boolean released;
}
