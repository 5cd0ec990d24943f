// Stand-in (compile only) for androidx.fragment.app.FragmentTransition, package-private in the
// served fragment 1.3.6: declarations that unreached branches of unnamed.DispatchRunnable name. The
// pom deletes its class file after compiling, so the served library's own class runs.
package androidx.fragment.app;

import java.util.ArrayList;

public final class FragmentTransition {
    public static void c(int visibility, ArrayList views) {
        throw new UnsupportedOperationException();
    }
}
