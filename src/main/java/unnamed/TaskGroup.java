/*
 * A holder of a single mutable name, with no behavior.
 */
package unnamed;

public final class TaskGroup {
    public String name;
}
