/*
 * A single Consumer whose action depends on an integer kind fixed at construction. Kind 1 passes
 * the stored Bundle to a SaveStateHandler's onSaveInstanceState. Any kind other than 0 or 1 adds
 * the accepted Integer to the stored IntSet. The BottomActionBar constructor always sets kind 0.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.widget.BottomActionBar;

import java.util.function.Consumer;

import launcher.d3d.launcher.util.IntSet;

public final class ConsumerDispatcher implements Consumer {
    /**
     * Its type depends on kind: a Context for kind 0, a Bundle for kind 1, otherwise an IntSet.
     */
    public final Object payload;
    public final int kind;

    public ConsumerDispatcher(BottomActionBar obj, Context context) {
        this.kind = 0;
        this.payload = context;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                // no argument is valid for this kind: null throws, anything else fails the cast
                if (o == null) {
                    throw null;
                } else {
                    throw new ClassCastException();
                }
            }

            case 1: {
                Bundle outState = (Bundle) payload;
                ((SaveStateHandler) o).onSaveInstanceState(outState);
                return;
            }

            default:
                ((IntSet) payload).add((Integer) o);
        }
    }

    public ConsumerDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
