// Stand-in (compile only) for androidx.window's FoldingFeature, which no library in this build
// serves: declarations that unreached branches of unnamed.DispatchRunnable name.
package androidx.window.layout;

public interface FoldingFeature extends DisplayFeature {
    State getState();

    Orientation a();

    final class State {
        public static State c;
    }

    final class Orientation {
        public static Orientation b;
        public static Orientation c;
    }
}
