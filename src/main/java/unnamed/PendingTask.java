/*
 * Interface for work run through its single execute method.
 */
package unnamed;

public interface PendingTask {
    void execute();
}
