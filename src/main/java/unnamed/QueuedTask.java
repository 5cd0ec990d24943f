/*
 * Abstract task with a run method and the TaskGroup it belongs to.
 */
package unnamed;

public abstract class QueuedTask {
    public TaskGroup group;

    public abstract void run();
}
