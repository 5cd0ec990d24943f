// Stands in for the Compose runtime's SnapshotStateKt (minified e = mutableStateOf): a state holder
// that keeps its value and, when the value changes, has the live compositions composed again.
package androidx.compose.runtime;

import java.util.Objects;

public final class SnapshotStateKt {

    public static <T> MutableState<T> e(T value) {
        return new StateHolder<>(value);
    }

    static final class StateHolder<T> implements MutableState<T> {
        private T value;

        StateHolder(T value) {
            this.value = value;
        }

        @Override
        public T getValue() {
            return value;
        }

        @Override
        public void setValue(T value) {
            if (!Objects.equals(this.value, value)) {
                this.value = value;
                ComposerImpl.invalidate();
            }
        }
    }
}
