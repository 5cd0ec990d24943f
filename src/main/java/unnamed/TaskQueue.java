/*
 * Keeps a shared DEFAULT queue whose tasks list is first in, first out. nextTask takes from the
 * front and gives null when the list is empty. runTask runs the task directly on the calling
 * thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Tasks run one after another by a worker on the backend's executor.
 */
public final class TaskQueue {
    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());
    public static final TaskQueue DEFAULT = new TaskQueue();

    public final Backend backend = new Backend();
    public final ArrayList<QueuedTask> tasks = new ArrayList<>();

    public QueuedTask nextTask() {
        // remove(0) shifts the remaining tasks down one place.
        return tasks.isEmpty() ? null : tasks.remove(0);
    }

    public static void runTask(TaskQueue queue, QueuedTask task) {
        task.run();
    }

    public static final class Backend {
        public final Object executor = Executors.newCachedThreadPool();
    }
}
