/*
 * Describes one event-subscriber method with its event type, thread mode, priority and sticky
 * flag. Equality compares a text key built lazily from the declaring class, the method name and
 * the event type, while hashCode uses the Method itself.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class MethodSubscription {
    public final Class eventType;
    public final Method method;
    public String key;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public MethodSubscription(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized and building the key at most once per instance; key stays null until this runs,
     * which equals does for both sides. A method onEvent in com.a.Foo taking com.a.Bar gets the
     * key com.a.Foo#onEvent(com.a.Bar.
     */
    public final synchronized void buildKey() {
        if (this.key == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(this.method.getName());
            sb.append('(');
            sb.append(this.eventType.getName());
            this.key = sb.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MethodSubscription) {
            buildKey();
            MethodSubscription methodSubscription = (MethodSubscription) obj;
            methodSubscription.buildKey();
            return this.key.equals(methodSubscription.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.method.hashCode();
    }
}
