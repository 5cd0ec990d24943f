// Stands in for the Compose compiler's @StabilityInferred, as the editor writes it (no parameters).
package androidx.compose.runtime.internal;

public @interface StabilityInferred {
}
