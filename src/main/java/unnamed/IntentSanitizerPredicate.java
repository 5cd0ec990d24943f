/*
 * A Predicate whose test dispatches on an integer kind, fixed at construction, to one of seven
 * static checks on IntentSanitizer.Builder. Each branch casts the argument to the ComponentName,
 * String or Uri that its check takes. and and or delegate to PathUtil helpers, and negate wraps
 * this predicate in a NegatedPredicate.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    public final int kind;

    public IntentSanitizerPredicate(int i) {
        this.kind = i;
    }

    @Override
    public boolean test(Object o) {
        // Kinds 0 to 5 each select one check, and every other value falls to the default. An
        // argument that doesn't match its kind's cast throws ClassCastException; for example, kind
        // 5 given a String fails.
        switch (kind) {
            case 0:
                return IntentSanitizer.Builder.j((ComponentName) o);
            case 1:
                return IntentSanitizer.Builder.i(o);
            case 2:
                return IntentSanitizer.Builder.p((String) o);
            case 3:
                return IntentSanitizer.Builder.b((String) o);
            case 4:
                return IntentSanitizer.Builder.f((String) o);
            case 5:
                return IntentSanitizer.Builder.m((Uri) o);
            default:
                return IntentSanitizer.Builder.o(o);
        }
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PathUtil.and(this, predicate);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PathUtil.or(this, predicate);
    }

    @Override
    public Predicate negate() {
        // Every branch builds the same NegatedPredicate around this instance with 1 as its second
        // argument, so the result differs only through this predicate's own test.
        switch (kind) {
            case 0:
                return new NegatedPredicate(this, 1);

            case 1:
                return new NegatedPredicate(this, 1);

            case 2:
                return new NegatedPredicate(this, 1);

            case 3:
                return new NegatedPredicate(this, 1);

            case 4:
                return new NegatedPredicate(this, 1);

            case 5:
                return new NegatedPredicate(this, 1);

            default:
                return new NegatedPredicate(this, 1);
        }
    }
}
