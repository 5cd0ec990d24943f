// Stand-in (compile only) for androidx.activity.ComponentDialog (activity 1.5+; the served 1.2.4
// lacks it): declarations that unreached branches of unnamed.DispatchRunnable name.
package androidx.activity;

public abstract class ComponentDialog {
    public static void a(ComponentDialog dialog) {
        throw new UnsupportedOperationException();
    }
}
