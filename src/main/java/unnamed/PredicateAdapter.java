/*
 * Acts as a Predicate whose test depends on kind. Kind 0 passes the string delegate and a Uri to
 * IntentSanitizer.Builder.g, kind 1 passes it with a ComponentName to IntentSanitizer.Builder.c,
 * and every other kind forwards a ClipData.Item to a java.util.function.Predicate delegate. and
 * and or are built by PathUtil, and negate wraps this in a NegatedPredicate of kind 1.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public PredicateAdapter(final Object delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Predicate and(final Predicate other) {
        switch (kind) {
            default: {
                return PathUtil.and(this, other);
            }
        }
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            case 0: {
                // Both branches build the same NegatedPredicate, so the kind does not change
                // negation.
                return new NegatedPredicate(this, 1);
            }
            default: {
                return new NegatedPredicate(this, 1);
            }
        }
    }

    @Override
    public final Predicate or(final Predicate other) {
        switch (kind) {
            default: {
                return PathUtil.or(this, other);
            }
        }
    }

    @Override
    public final boolean test(final Object object) {
        switch (kind) {
            case 0: {
                return IntentSanitizer.Builder.g((String) delegate, (Uri) object);
            }
            case 1: {
                return IntentSanitizer.Builder.c((String) delegate, (ComponentName) object);
            }
            default: {
                // For this branch the delegate must be a java.util.function.Predicate, and the
                // tested object must be a ClipData.Item.
                return ((java.util.function.Predicate) delegate).test((ClipData.Item) object);
            }
        }
    }

    public final Object delegate;
}
