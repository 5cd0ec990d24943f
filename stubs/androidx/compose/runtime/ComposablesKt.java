// Stands in for the Compose runtime's ComposablesKt (minified a() = invalidApplier).
package androidx.compose.runtime;

public final class ComposablesKt {

    public static void a() {
        throw new IllegalStateException("Invalid applier");
    }
}
