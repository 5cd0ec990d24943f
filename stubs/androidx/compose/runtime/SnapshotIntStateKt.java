// Stands in for the Compose runtime's SnapshotIntStateKt: an int state holder that has the live
// compositions composed again when its value changes.
package androidx.compose.runtime;

public final class SnapshotIntStateKt {

    public static MutableIntState mutableIntStateOf(int value) {
        return new IntStateHolder(value);
    }

    static final class IntStateHolder implements MutableIntState {
        private int value;

        IntStateHolder(int value) {
            this.value = value;
        }

        @Override
        public int getIntValue() {
            return value;
        }

        @Override
        public void setIntValue(int value) {
            if (this.value != value) {
                this.value = value;
                ComposerImpl.invalidate();
            }
        }
    }
}
