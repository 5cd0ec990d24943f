// Stand-in (compile only) for androidx.fragment.app.DefaultSpecialEffectsController, package-private
// in the served fragment library: declarations that unreached branches of DispatchRunnable4 name.
// The pom puts the served class back over it after compiling.
package androidx.fragment.app;

public class DefaultSpecialEffectsController extends SpecialEffectsController {

    public void applyContainerChanges(SpecialEffectsController.Operation operation) {
    }
}
