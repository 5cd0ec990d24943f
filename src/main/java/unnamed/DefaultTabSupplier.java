/*
 * Keeps the object passed at construction, but get never yields a value.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * The color section's tab when none was saved.
 */
public final class DefaultTabSupplier implements Supplier<Integer> {
    public final com.android.customization.model.color.d controller;

    public DefaultTabSupplier(com.android.customization.model.color.d controller) {
        this.controller = controller;
    }

    @Override
    public Integer get() {
        // Every call to get throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
