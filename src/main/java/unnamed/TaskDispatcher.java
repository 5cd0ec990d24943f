/*
 * getDefault creates one shared dispatcher on first use, and subscribe fills both maps. Each
 * subscription goes into its event type's list at the position its priority gives. The same event
 * type is then recorded under its subscriber. subscribe takes no lock around the two HashMaps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Logger;

/**
 * The app's event bus: subscriptions per event type, ordered by priority, and the event types
 * each subscriber is registered for.
 */
public final class TaskDispatcher {
    private static volatile TaskDispatcher defaultInstance;

    public final Map<Class<?>, CopyOnWriteArrayList<EventType>> subscriptionsByEventType = new HashMap<>();
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Logger logger = Logger.Default.get();

    public static TaskDispatcher getDefault() {
        // Reads the volatile field once into a local, so the fast path after creation costs a
        // single volatile read.
        TaskDispatcher instance = defaultInstance;
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                // Reads the field again inside the lock, because another thread may have created
                // the instance between the first check and the lock; without this re-read, two
                // instances could be made.
                instance = defaultInstance;
                if (instance == null) {
                    instance = defaultInstance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public final void subscribe(Object subscriber, MethodSubscription subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        EventType newSubscription = new EventType(subscriber, subscriberMethod);
        CopyOnWriteArrayList<EventType> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        } else if (subscriptions.contains(newSubscription)) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
        }
        int size = subscriptions.size();
        // Inserts before the first entry with strictly lower priority, and i == size appends. With
        // priorities [5, 3, 3], a new 4 lands at index 1, while a new 3 goes to the end, after the
        // other 3s, keeping registration order among equals.
        for (int i = 0; i <= size; i++) {
            if (i == size || subscriberMethod.priority > subscriptions.get(i).subscriberMethod.priority) {
                subscriptions.add(i, newSubscription);
                break;
            }
        }
        List<Class<?>> subscribedEvents = typesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);
    }
}
