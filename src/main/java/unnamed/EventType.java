/*
 * Identifies one subscription, a subscriber object paired with one of its methods, so that equal
 * pairs can be found and removed in sets and lists.
 */
package unnamed;

/**
 * One registered subscriber method of one subscriber object. active turns false when the
 * subscriber is unregistered.
 */
public final class EventType {
    public final Object subscriber;
    public final MethodSubscription subscriberMethod;
    /**
     * Volatile, so a clear made by the unregistering thread is seen by threads that deliver
     * events.
     */
    public volatile boolean active;

    public EventType(Object subscriber, MethodSubscription subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof EventType) {
            EventType otherType = (EventType) other;
            // The subscriber is compared by identity, so two equal but distinct subscriber objects
            // stay separate subscriptions.
            return subscriber == otherType.subscriber && subscriberMethod.equals(otherType.subscriberMethod);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return subscriber.hashCode() + subscriberMethod.hashCode();
    }
}
