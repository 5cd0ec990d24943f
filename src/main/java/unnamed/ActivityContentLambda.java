/*
 * Adapts the editor activity's content builder to a two-argument function, taking a Compose
 * composer and a change flag boxed as a Number.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.welrovan.editlib.EditInfoActivity;

/**
 * The content an activity sets: kind 0 is the editor's.
 */
public final class ActivityContentLambda implements BinaryFunction {
    public final int kind;
    public final EditInfoActivity activity;

    public ActivityContentLambda(int kind, EditInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flag arrives boxed, so it is unboxed through Number; any other argument type throws
        // ClassCastException.
        return EditInfoActivity.onCreateContent(this.activity, (Composer) composer, ((Number) changed).intValue());
    }
}
