package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of one scan for subscriber methods: the methods found so far and the checks that keep a
 * subclass override from being added twice. ParseStatePool hands these out and resets them.
 */
public final class ParseState {
    public final List<MethodSubscription> subscriberMethods = new ArrayList<>();
    public final HashMap anyMethodByEventType = new HashMap();
    public final Map<String, Class> subscriberClassByMethodKey = new HashMap<>();
    public final StringBuilder methodKeyBuilder = new StringBuilder(128);
    public Class subscriberClass;
    public boolean skipSuperClasses;

    public final boolean checkAdd(Method method, Class eventType) {
        methodKeyBuilder.setLength(0);
        methodKeyBuilder.append(method.getName());
        methodKeyBuilder.append('>').append(eventType.getName());
        String methodKey = methodKeyBuilder.toString();
        Class methodClass = method.getDeclaringClass();
        Class methodClassOld = subscriberClassByMethodKey.put(methodKey, methodClass);
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true;
        }
        // A subclass already holds this method, so the superclass copy is not added.
        subscriberClassByMethodKey.put(methodKey, methodClassOld);
        return false;
    }
}
