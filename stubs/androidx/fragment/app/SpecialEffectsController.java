// Stand-in (compile only) for androidx.fragment.app.SpecialEffectsController and its Operation,
// package-private in the served fragment library: declarations that unreached branches of
// DispatchRunnable4 name. The pom puts the served classes back over them after compiling.
package androidx.fragment.app;

public abstract class SpecialEffectsController {

    public static class Operation {
    }
}
