/*
 * snapshot copies the listener list while holding its lock, so callers iterate the copy while code
 * that also locks the list changes the original; getFlag and isStopped only read fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listeners told when their owner stops; flag says whether entries run.
 */
public final class ListenerRegistry {
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final AtomicBoolean flag = new AtomicBoolean();
    public boolean stopped;

    public static ArrayList<Listener> snapshot(ListenerRegistry registry) {
        synchronized (registry.listeners) {
            return new ArrayList<>(registry.listeners);
        }
    }

    public static AtomicBoolean getFlag(ListenerRegistry registry) {
        return registry.flag;
    }

    public boolean isStopped() {
        return stopped;
    }
}
