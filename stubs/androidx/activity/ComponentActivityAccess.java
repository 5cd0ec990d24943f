// Reaches ComponentActivity's super.onBackPressed() (Activity.onBackPressed past the dispatcher),
// which the served androidx.activity 1.2.4 keeps in the synthetic package member access$001.
package androidx.activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ComponentActivityAccess {

    public static void superOnBackPressed(ComponentActivity activity) {
        try {
            Method method = ComponentActivity.class.getDeclaredMethod("access$001", ComponentActivity.class);
            method.setAccessible(true);
            method.invoke(null, activity);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stand-in (compile only) for activity 1.6+'s addObserverForBackInvoker, which unreached
     * branches of DispatchRunnable4 name: 1.2.4 has no back-invoked dispatcher to attach.
     */
    public static void addObserverForBackInvoker(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
    }
}
